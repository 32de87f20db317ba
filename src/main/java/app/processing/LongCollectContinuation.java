/*
 * Resumes ChunkProcessor.collectLongs. The result is saved, the sign bit of resultState is set,
 * and collectLongs is called with this frame. The four Long fields and savedProcessor are not read
 * in this class.
 */
package app.processing;

import app.coroutines.internal.ContinuationBase;

public final class LongCollectContinuation extends ContinuationBase {
   public ChunkProcessor savedProcessor;
   public Long first;
   public Long second;
   public Long third;
   public Long fourth;
   public Object result;
   public int resultState;
   public final ChunkProcessor processor;

   public LongCollectContinuation(ChunkProcessor processor, ContinuationBase completion) {
      super(completion);
      this.processor = processor;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resultState |= Integer.MIN_VALUE;
      return this.processor.collectLongs(this);
   }
}
