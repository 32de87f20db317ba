/*
 * Holds five static U.a_2 values. Each pairs a fixed int and false with one ScreenDialogLambda
 * member: deleteAll, rename, remove, restore and archive, in field order.
 */
package app.bond.ui;

public abstract class TertiaryActionKeys {
    public static final U.a_2 headerKey = new U.a_2(-637078375, ScreenDialogLambda.deleteAll, false);
    public static final U.a_2 footerKey = new U.a_2(-582305577, ScreenDialogLambda.rename, false);
    public static final U.a_2 menuKey = new U.a_2(-1971314994, ScreenDialogLambda.remove, false);
    public static final U.a_2 filterKey = new U.a_2(1962969398, ScreenDialogLambda.restore, false);
    public static final U.a_2 sortKey = new U.a_2(751665837, ScreenDialogLambda.archive, false);
}
