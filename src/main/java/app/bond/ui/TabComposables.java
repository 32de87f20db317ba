/*
 * Exposes the FilterComposables close button drawn with a fixed color, index 3, as a
 * ComposableLambda created when the class loads.
 */
package app.bond.ui;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class TabComposables {

    public static final ComposableLambda tabComposable;

    static {
        final FilterComposables clueAdviserCloseButton = FilterComposables.clueAdviserCloseButton;
        tabComposable = new ComposableLambda(-1422096753, clueAdviserCloseButton, false);
    }
}
