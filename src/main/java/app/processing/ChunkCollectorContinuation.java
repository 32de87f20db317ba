/*
 * Resumption frame for ChunkProcessor.collectChunks. It stores the result, sets the top bit of
 * resultState while keeping its lower bits, and calls collectChunks with this frame.
 */
package app.processing;

import app.coroutines.internal.ContinuationBase;

public final class ChunkCollectorContinuation extends ContinuationBase {
   public ChunkProcessor savedProcessor;
   public int savedIndex;
   public Object result;
   public int resultState;
   public final ChunkProcessor processor;

   public ChunkCollectorContinuation(ChunkProcessor processor, ContinuationBase completion) {
      super(completion);
      this.processor = processor;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resultState |= Integer.MIN_VALUE;
      return this.processor.collectChunks(this);
   }
}
