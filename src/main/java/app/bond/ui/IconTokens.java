/*
 * Holds one U.a_2 built at class load from a fixed int, FilterComposables.listMenuIcon and false.
 */
package app.bond.ui;

public abstract class IconTokens {
    public static final U.a_2 defaultIconStyle;

    static {
        FilterComposables listMenuIcon = FilterComposables.listMenuIcon;
        int i = 211381120;
        defaultIconStyle = new U.a_2(i, listMenuIcon, false);
    }
}
