/*
 * Suspend lambda that calls restartSearch on the view model for each string it receives. invoke
 * builds a fresh instance through create and runs it at once. The string itself is not stored, so
 * only the arrival of a value matters.
 */
package app.search;

import kotlin.coroutines.Continuation;

public final class ReloadSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SearchViewModel viewModel;
    public ReloadSuspend(SearchViewModel vm, Continuation k) {
        super(2, k);
        this.viewModel = vm;
    }

    @Override
    public Object invoke(Object v, Object k) {
        String val = (String) v;
        ReloadSuspend reload = (ReloadSuspend) create(val, (Continuation) k);
        reload.invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Continuation create(Object element, Continuation k) {
        SearchViewModel vm = viewModel;
        return new ReloadSuspend(vm, k);
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingleton =  kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Runs without suspending, so Unit is returned directly.
        viewModel.restartSearch();
        return kotlin.Unit.INSTANCE;
    }
}
