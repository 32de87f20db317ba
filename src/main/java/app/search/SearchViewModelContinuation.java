/*
 * Resume frame for the static SearchViewModel.loadSearchHistory: on resume it stores the result,
 * sets the high label bit and calls that method again with this view model and a null argument.
 */
package app.search;

public final class SearchViewModelContinuation extends d6.ContinuationImpl {
    public Object result;
    public int label;
    public final SearchViewModel viewModel;

    public SearchViewModelContinuation(SearchViewModel viewModel, d6.ContinuationImpl k) {
        super(k);
        this.viewModel = viewModel;
    }

    @Override
    public Object invokeSuspend(Object r) {
        this.result = r;
        this.label |= Integer.MIN_VALUE;
        return SearchViewModel.loadSearchHistory(viewModel, null, this);
    }
}
