/*
 * Holds six static U.a_2 values, each built from a fixed int, false and one content member. Five
 * use FilterComposables members, and defaultAction uses ScreenDialogLambda.durationSelect. Java
 * builds them once, when the class is first initialised.
 */
package app.bond.ui;

public abstract class ToolbarActionKeys {
    public static final U.a_2 primaryAction = new U.a_2(1636266841, FilterComposables.separatorContentTwo, false);
    public static final U.a_2 secondaryAction = new U.a_2(-433787616, FilterComposables.confirmButtonTwo, false);
    public static final U.a_2 tertiaryAction = new U.a_2(-508665810, FilterComposables.filterSelectRow, false);
    public static final U.a_2 quaternaryAction = new U.a_2(-1304502563, FilterComposables.durationSelectRow, false);
    public static final U.a_2 quinaryAction = new U.a_2(-937834510, FilterComposables.priceSelectRow, false);
    public static final U.a_2 defaultAction = new U.a_2(-457491395, ScreenDialogLambda.durationSelect, false);
}
