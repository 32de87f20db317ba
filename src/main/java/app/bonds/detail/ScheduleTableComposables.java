/*
 * Holds one a_2 built once at class load, wrapping CopyInnComposable.instance with a fixed key and
 * false.
 */
package app.bonds.detail;

import U.a_2;

public abstract class ScheduleTableComposables {
    public static final a_2 composable;

    static {
        CopyInnComposable copyInnComposable = CopyInnComposable.instance;
        composable = new a_2(1664750318, copyInnComposable, false);
    }
}
