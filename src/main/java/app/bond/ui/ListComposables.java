/*
 * Exposes the FilterComposables close-icon content, the branch that builds and caches its vector,
 * as a ComposableLambda.
 */
package app.bond.ui;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ListComposables {
    public static final ComposableLambda listComposable;

    static {
        final FilterComposables closeIconContent = FilterComposables.closeIconContent;
        listComposable = new ComposableLambda(940690509, closeIconContent, false);
    }
}
