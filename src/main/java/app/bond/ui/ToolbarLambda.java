/*
 * Forwards the stored modifier and the composer to one of eight content functions, picked by
 * variant. Variant 0 goes to TextMeasureUtils.measureBounds and 1 to
 * IxmeRexLayouts.scaffoldContent. Variants 2 to 6 go to five ReportComposables functions, and any
 * other value goes to SignInScreens.SignInHeader.
 */
package app.bond.ui;

import app.bond.card.ReportComposables;
import app.bond.ui3.IxmeRexLayouts;
import app.util.TextMeasureUtils;
import signin.SignInScreens;

public final class ToolbarLambda implements k6.n_2 {
    public final int variant;
    public final Y.o_2 modifier;

    public ToolbarLambda(Y.o_2 modifier, int mask, int variant) {
        this.variant = variant;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        M.p_2 composer;
        int changed;
        // The branches differ only in the target call and in the value passed to M.d_2.V.
        switch (this.variant) {
            case 0:
                composer = (M.p_2)composerArg;
                changed = M.d_2.V(1);
                TextMeasureUtils.measureBounds(this.modifier, composer, changed);
                return X5.z_2.a;
            case 1:
                composer = (M.p_2)composerArg;
                changed = M.d_2.V(1);
                IxmeRexLayouts.scaffoldContent(this.modifier, composer, changed);
                return X5.z_2.a;
            case 2:
                composer = (M.p_2)composerArg;
                // Variants 2 to 6 pass M.d_2.V(7), while 0, 1 and the default pass M.d_2.V(1).
                changed = M.d_2.V(7);
                ReportComposables.ThinValueBar(this.modifier, composer, changed);
                return X5.z_2.a;
            case 3:
                composer = (M.p_2)composerArg;
                changed = M.d_2.V(7);
                ReportComposables.ValueBar(this.modifier, composer, changed);
                return X5.z_2.a;
            case 4:
                composer = (M.p_2)composerArg;
                changed = M.d_2.V(7);
                ReportComposables.NoDataMessage(this.modifier, composer, changed);
                return X5.z_2.a;
            case 5:
                composer = (M.p_2)composerArg;
                changed = M.d_2.V(7);
                ReportComposables.UnknownMarker(this.modifier, composer, changed);
                return X5.z_2.a;
            case 6:
                composer = (M.p_2)composerArg;
                changed = M.d_2.V(7);
                ReportComposables.ErrorMessage(this.modifier, composer, changed);
                return X5.z_2.a;
            // Reached by any variant outside 0 to 6, such as 7 or -1, and all of them get the
            // sign-in header.
            default:
                composer = (M.p_2)composerArg;
                changed = M.d_2.V(1);
                SignInScreens.SignInHeader(this.modifier, composer, changed);
                return X5.z_2.a;
        }
    }
}
