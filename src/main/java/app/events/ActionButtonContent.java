/*
 * Draws one of three button contents chosen by index, each wired to the stored onClick callback,
 * and returns Unit. Index 0 draws T0_2.g with BACK_ICON_LAMBDA as its content, index 1 draws
 * ButtonFactory's Button in DEFAULT_STYLE, and any other index draws T0_2.m in the dropdown style.
 * Every branch is skipped when the second argument's low two bits equal 2 and composer.E() is
 * true, and in that case only composer.S() runs.
 */
package app.events;

import K.T0_2;

import app.bond.chart.ButtonStyles;
import app.buttons.ButtonFactory;
import app.buttons.ButtonStyle;
import app.handlers.ClickHandler;
import app.bond.ui.UnitInvoker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonContent implements Function2 {
    public final int index;
    public final Function0 onClick;

    public ActionButtonContent(int i, Function0 onClick) {
        this.index = i;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        M.p_2 composer = (M.p_2) obj;
        int i = this.index;
        Function0 actionCallback = this.onClick;
        switch (i) {
            case 0:
                // For example, a second argument of 6 gives 6 & 3 = 2, so whether this branch is
                // skipped then rests on composer.E(). A value of 1 gives 1, so the branch always
                // draws.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    composer.X(-1308546393);
                    boolean changed = composer.f(actionCallback);
                    Object remembered = composer.N();
                    // A new ClickHandler is built and stored through h0 only when f returns true
                    // for the callback or N() returns M.l_2.a. Otherwise the object N() returned
                    // is reused as it is.
                    if (changed || remembered == M.l_2.a) {
                        remembered = new ClickHandler(2, actionCallback);
                        composer.h0(remembered);
                    }
                    composer.q(false);
                    T0_2.g((Function0) remembered, null, false, null, null, ComposableLambdas.BACK_ICON_LAMBDA, composer, 196608, 30);
                }
                break;
            case 1:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    // Unlike the other branches, onClick is passed straight through, with no
                    // wrapper and no X/q bracket around it.
                    ButtonFactory.INSTANCE.Button(ButtonStyle.DEFAULT_STYLE, null, null, null, this.onClick, composer, 196614);
                }
                break;
            default:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    composer.X(-786828707);
                    boolean changed2 = composer.f(actionCallback);
                    Object remembered2 = composer.N();
                    if (changed2 || remembered2 == M.l_2.a) {
                        remembered2 = new UnitInvoker(27, actionCallback);
                        composer.h0(remembered2);
                    }
                    composer.q(false);
                    T0_2.m((Function0) remembered2, null, false, null, null, null, null, ButtonStyles.dropdownButtonStyle, composer, 805306368, 510);
                }
                break;
        }
        return unit;
    }
}
