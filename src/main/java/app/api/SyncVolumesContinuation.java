/*
 * Resumption frame for WatchlistDataStore.syncVolumes. It keeps the result, sets the sign bit of
 * resultState, and calls syncVolumes with this frame. savedStores is not used within this class.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncVolumesContinuation extends ContinuationImpl {
   public WatchlistDataStore savedStores;
   public Object result;
   public int resultState;
   public final WatchlistDataStore stores;

   public SyncVolumesContinuation(WatchlistDataStore stores, ContinuationImpl completion) {
      super(completion);
      this.stores = stores;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resultState |= Integer.MIN_VALUE;
      return this.stores.syncVolumes(this);
   }
}
