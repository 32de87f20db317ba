/*
 * Holds two static U.a_2 values built on ScreenDialogLambda.placeholder and
 * ScreenDialogLambda.confirm.
 */
package app.bond.ui;

public abstract class SecondaryActionKeys {
    public static final U.a_2 shareKey = new U.a_2(1048198014, ScreenDialogLambda.placeholder, false);
    public static final U.a_2 exportKey = new U.a_2(-393066427, ScreenDialogLambda.confirm, false);
}
