/*
 * Frame that resumes BondListsRepository.removeList. invokeSuspend stores the incoming result,
 * sets the sign bit of resultState, and re-enters removeList with a null list and this frame.
 * savedRepository and savedList are not read or written in this class.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import bond.model.BondList;

public final class RemoveBondListContinuation extends ContinuationImpl {
   public BondListsRepository savedRepository;
   public BondList savedList;
   public Object result;
   public int resultState;
   public final BondListsRepository repository;

   public RemoveBondListContinuation(BondListsRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resultState |= Integer.MIN_VALUE;
      return repository.removeList(null, this);
   }
}
