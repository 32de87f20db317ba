/*
 * Holds five shared U.a_2 values, each built from a fixed int key, a Function2 content object and
 * false. The last four wrap one NavIcons constant each, and BACK_ICON_LAMBDA is the content that
 * ActionButtonContent index 0 passes on.
 */
package app.events;

public abstract class ComposableLambdas {
    public static final U.a_2 LEADING_ICON = new U.a_2(1675464213, FabIconContent.INSTANCE, false);
    public static final U.a_2 BACK_ICON_LAMBDA = new U.a_2(-1076930437, NavIcons.BACK_ICON, false);
    public static final U.a_2 CLEAR_ICON_LAMBDA = new U.a_2(-1157777833, NavIcons.CLEAR_ICON, false);
    public static final U.a_2 USER_MENU_ICON_LAMBDA = new U.a_2(762097264, NavIcons.USER_MENU_ICON, false);
    public static final U.a_2 SEARCH_ICON_LAMBDA = new U.a_2(-1576756039, NavIcons.SEARCH_ICON, false);
}
