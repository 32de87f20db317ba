package app.api;

import app.coroutines.internal.ContinuationBase;

import bond.model.BondList;

/**
 * Keeps the repository and list across a suspension of removeList.
 */
public final class RemoveBondListContinuation extends ContinuationBase {
   public BondListsRepository savedRepository;
   public BondList savedList;
   public Object result;
   public int resultState;
   public final BondListsRepository repository;

   public RemoveBondListContinuation(BondListsRepository repository, ContinuationBase completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resultState |= Integer.MIN_VALUE;
      // The list argument is null on resume; this frame holds savedRepository and savedList.
      return repository.removeList(null, this);
   }
}
