/*
 * Chooses by variant whether to call K.L0_2.b with the check icon, the text "confirm" and a color
 * from the K.j0_2.a lookup. Variant 0 calls it when isNameIssuerAndIssue is false, 1 when it is
 * true, 2 when useOnlyMoexIssuers is true, and any other value when it is false. Variants 0 and 1
 * are exact opposites, as are 2 and the default. So unless a branch takes the S() path, exactly
 * one of each pair makes the call for a given dialogState.
 */
package app.bond.ui;

import app.bond.ui3.TextComposables;
import garbevo.settings.UserSettingsViewState;

public final class ConfirmDialogLambda implements k6.n_2 {
    public final int variant;
    public final UserSettingsViewState dialogState;

    /**
     * Takes dialogState before variant, the reverse of the field order.
     */
    public ConfirmDialogLambda(UserSettingsViewState dialogState, int variant) {
        this.variant = variant;
        this.dialogState = dialogState;
    }

    // Draws a check mark next to the option that matches the current setting
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        M.p_2 composer;

        switch (this.variant) {
            case 0:
                composer = (M.p_2)composerArg;
                // Each branch goes to composer.S() instead when the low two bits of changedArg are
                // 2 and composer.E() is true. For example, changedArg 6 gives 6 & 3 = 2, while 5
                // gives 1.
                if ((((Number)changedArg).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else if (!this.dialogState.isNameIssuerAndIssue) {
                    K.L0_2.b(TextComposables.getCheckIcon(), "confirm", null,
                            ((K.h0_2) composer.k(K.j0_2.a)).a, composer, 48, 4);
                }

                return X5.z_2.a;

            case 1:
                composer = (M.p_2)composerArg;
                if ((((Number)changedArg).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else if (this.dialogState.isNameIssuerAndIssue) {
                    K.L0_2.b(TextComposables.getCheckIcon(), "confirm", null,
                            ((K.h0_2) composer.k(K.j0_2.a)).a, composer, 48, 4);
                }

                return X5.z_2.a;

            case 2:
                composer = (M.p_2)composerArg;
                if ((((Number)changedArg).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else if (this.dialogState.useOnlyMoexIssuers) {
                    K.L0_2.b(TextComposables.getCheckIcon(), "confirm", null,
                            ((K.h0_2) composer.k(K.j0_2.a)).a, composer, 48, 4);
                }

                return X5.z_2.a;

            // Reached by every variant other than 0, 1 and 2.
            default:
                composer = (M.p_2)composerArg;
                if ((((Number)changedArg).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else if (!this.dialogState.useOnlyMoexIssuers) {
                    K.L0_2.b(TextComposables.getCheckIcon(), "confirm", null,
                            ((K.h0_2) composer.k(K.j0_2.a)).a, composer, 48, 4);
                }

                return X5.z_2.a;
        }
    }
}
