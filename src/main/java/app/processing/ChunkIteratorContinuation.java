/*
 * Continuation for ChunkProcessor.iterateChunks. invokeSuspend records the result, sets the sign
 * bit of resultState and re-enters iterateChunks with itself. savedProcessor and savedIterator are
 * not read here.
 */
package app.processing;

import app.coroutines.internal.ContinuationBase;

import java.util.Iterator;

public final class ChunkIteratorContinuation extends ContinuationBase {
   public ChunkProcessor savedProcessor;
   public Iterator savedIterator;
   public Object result;
   public int resultState;
   public final ChunkProcessor processor;

   public ChunkIteratorContinuation(ChunkProcessor processor, ContinuationBase completion) {
      super(completion);
      this.processor = processor;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resultState |= Integer.MIN_VALUE;
      return this.processor.iterateChunks(this);
   }
}
