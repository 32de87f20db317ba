/*
 * Builds three U.a_2 constants at class load, each from a fixed int, a FilterComposables entry and
 * false; the final fields are assigned only here.
 */
package app.bond.ui;

public abstract class TypographyTokens {
    public static final U.a_2 titleStyle;
    public static final U.a_2 bodyStyle;
    public static final U.a_2 captionStyle;

    static {
        FilterComposables spacerContent = FilterComposables.spacerContent;
        FilterComposables confirmButton = FilterComposables.confirmButton;
        int i = -1747044443;
        titleStyle = new U.a_2(i, spacerContent, false);
        bodyStyle = new U.a_2(2132680556, confirmButton, false);
        FilterComposables newListButton = FilterComposables.newListButton;
        captionStyle = new U.a_2(-1998178090, newListButton, false);
    }
}
