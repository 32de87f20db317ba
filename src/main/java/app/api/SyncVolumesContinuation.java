package app.api;

import app.coroutines.internal.ContinuationBase;

/**
 * Keeps the stores across a suspension of syncVolumes.
 */
public final class SyncVolumesContinuation extends ContinuationBase {
   public VolumeStores savedStores;
   public Object result;
   public int resultState;
   public final VolumeStores stores;

   public SyncVolumesContinuation(VolumeStores stores, ContinuationBase completion) {
      super(completion);
      this.stores = stores;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets only the sign bit and leaves the lower bits as they were.
      this.resultState |= Integer.MIN_VALUE;
      return this.stores.syncVolumes(this);
   }
}
