/*
 * Defines eight U.a_2 constants in one static initializer, each pairing a fixed int with a
 * different FilterComposables entry and false. They are built once, when the class is first used,
 * and as final fields they are never reassigned afterwards.
 */
package app.bond.ui;

public abstract class ColorTokens {
    public static final U.a_2 primaryColor;
    public static final U.a_2 secondaryColor;
    public static final U.a_2 tertiaryColor;
    public static final U.a_2 surfaceColor;
    public static final U.a_2 onSurfaceColor;
    public static final U.a_2 errorColor;
    public static final U.a_2 outlineColor;
    public static final U.a_2 backgroundColor;

    static {
        // Which entry backs which field is decided only here, line by line; a field's name does
        // not derive from the entry passed to it, so check each pairing before changing one.
        FilterComposables dividerContentAlt = FilterComposables.dividerContentAlt;
        primaryColor = new U.a_2(-1790856526, dividerContentAlt, false);
        FilterComposables confirmButtonAlt = FilterComposables.confirmButtonAlt;
        secondaryColor = new U.a_2(776865803, confirmButtonAlt, false);
        FilterComposables newListButtonAlt = FilterComposables.newListButtonAlt;
        tertiaryColor = new U.a_2(638063165, newListButtonAlt, false);
        FilterComposables moreIcon = FilterComposables.moreIcon;
        surfaceColor = new U.a_2(-1042237585, moreIcon, false);
        FilterComposables dragDropIcon = FilterComposables.dragDropIcon;
        onSurfaceColor = new U.a_2(1691829464, dragDropIcon, false);
        FilterComposables renameIcon = FilterComposables.renameIcon;
        errorColor = new U.a_2(1537361625, renameIcon, false);
        FilterComposables deleteLabel = FilterComposables.deleteLabel;
        outlineColor = new U.a_2(466333069, deleteLabel, false);
        FilterComposables removeIcon = FilterComposables.removeIcon;
        backgroundColor = new U.a_2(-2044051760, removeIcon, false);
    }
}
