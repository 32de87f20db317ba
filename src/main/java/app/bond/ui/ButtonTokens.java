/*
 * Holds two U.a_2 constants built once when the class loads, each from a fixed int, one
 * FilterComposables entry and false; the fields are final and assigned only here.
 */
package app.bond.ui;

public abstract class ButtonTokens {
    public static final U.a_2 primaryStyle;
    public static final U.a_2 secondaryStyle;

    static {
        FilterComposables separatorContent = FilterComposables.separatorContent;
        int i = -587459505;
        primaryStyle = new U.a_2(i, separatorContent, false);
        FilterComposables resetFiltersButtonAlt = FilterComposables.resetFiltersButtonAlt;
        secondaryStyle = new U.a_2(-1699117605, resetFiltersButtonAlt, false);
    }
}
