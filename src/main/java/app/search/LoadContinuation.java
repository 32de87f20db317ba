/*
 * Resume frame for SearchViewModel.fetchSearchResults: on resume it sets the high label bit and
 * re-enters that method on owner with a null first argument.
 */
package app.search;

import java.util.List;

public final class LoadContinuation extends d6.ContinuationImpl {
    /**
     * Lists and view model held across a suspension of fetchSearchResults.
     */
    public List filtered;
    public List items;
    public Object result;
    public int label;
    public SearchViewModel viewModel;
    public final SearchViewModel owner;

    public LoadContinuation(SearchViewModel vm, d6.ContinuationImpl k) {
        super(k);
        this.owner = vm;
    }

    @Override
    public Object invokeSuspend(Object r) {
        this.result = r;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchSearchResults(null, this);
    }
}
