/*
 * Wraps the divider content and the reset-filters check icon of FilterComposables in two
 * ComposableLambda constants, each under its own fixed integer key, created once when the class
 * loads.
 */
package app.bond.ui;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class FilterDialogComposables {
    public static final ComposableLambda dividerComposable;
    public static final ComposableLambda resetFiltersComposable;

    static {
        final FilterComposables dividerContent = FilterComposables.dividerContent;
        dividerComposable = new ComposableLambda(512136095, dividerContent, false);
        final FilterComposables resetFiltersButton = FilterComposables.resetFiltersButton;
        resetFiltersComposable = new ComposableLambda(445685035, resetFiltersButton, false);
    }
}
