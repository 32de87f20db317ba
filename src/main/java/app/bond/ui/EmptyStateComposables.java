/*
 * Exposes the empty FilterComposables content, which draws nothing, as one ComposableLambda built
 * once when the class loads.
 */
package app.bond.ui;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class EmptyStateComposables {
    public static final ComposableLambda emptyComposable;

    static {
        final FilterComposables emptyContent = FilterComposables.emptyContent;
        emptyComposable = new ComposableLambda(1942515380, emptyContent, false);
    }
}
