/*
 * Bundles ten composable content blocks behind one two-argument function. Blocks 0, 1, 3 and 9
 * always emit text or a top bar once past the flags check. Blocks 2, 4, 6 and 7 draw a check icon
 * only when two captured values match, and block 8 draws an icon button only when a click handler
 * is present. Block 5 and the else branch build a column through explicit composer calls before
 * emitting text. Any kind outside 0..9 falls into the else branch.
 */
package app.bond.ui

import android.content.Context
import bond.model.BondName
import bond.model.BondSorting
import bond.model.BrokerType
import app.events.IconContent
import composition.ColumnGroups
import app.codes.CodeUtils
import app.currency.BloombergPriceSource
import resources.CurrencyOption
import app.currency.DateOption
import app.currency.EffectivePremiumOption
import resources.IncomeOption
import app.currency.IsinOption
import app.currency.IssuerOption
import app.currency.MoexOption
import app.currency.OriginalOption
import app.currency.RatingOption
import app.currency.ResourceString
import app.currency.SpreadOption
import search.MenuOption
import garbevo.settings.UserSettingsViewState
import app.bond.ui3.TextComposables
import toolbar.TopBar
import toolbar.TopBarTitle

// Composable content blocks; [kind] selects which one runs and how the two captured arguments are read.
internal class ContentLambda2(
    private val kind: Int,
    private val arg0: Any?,
    private val arg1: Any?
) : (Any?, Any?) -> Any {
    /**
     * Each branch casts composer to M.p_2 and flags to Number, so a wrong argument type throws
     * ClassCastException. The result is always Unit.
     */
    override fun invoke(composer: Any?, flags: Any?): Any {
        when (kind) {
            0 -> {
                val composer2 = composer as M.p_2
                // In every branch, the low two bits of flags are compared with 2. Content is
                // emitted unless they equal 2 and E() is true; for example, flags 2 with E() false
                // still emits.
                if (((flags as Number).toInt() and 3) != 2 || !composer2.E()) {
                    // The text appears when the Boolean state is true or the length of value.a.p
                    // in the second state is above zero. When both fail, nothing is drawn.
                    if ((arg0 as M.Z_2<Boolean>).value || (arg1 as M.Z_2<H0.u_2>).value.a.p.length > 0) {
                        val a = x1.c_2.c(2131820889, composer2)
                        val b = androidx.compose.foundation.layout.c_2.b(Y.l_2.a, 32, 2)
                        TextComposables.bodyText(a, b, 0L, null, M0.i_2(5), 0, false, 0, 0, null, composer2, 48, 8124)
                    }
                } else {
                    composer2.S()
                }
            }
            1 -> {
                val composer3 = composer as M.p_2
                if (((flags as Number).toInt() and 3) != 2 || !composer3.E()) {
                    // Each sort type ordinal 0..7 has its own label. Any further ordinal throws
                    // NoWhenBranchMatchedException, so a new sort type needs a branch here.
                    val sortTypeLabel: ResourceString = when ((arg0 as BondSorting).type.ordinal) {
                        0 -> RatingOption
                        1 -> CurrencyOption
                        2 -> IncomeOption
                        3 -> SpreadOption
                        4 -> EffectivePremiumOption
                        5 -> IssuerOption
                        6 -> OriginalOption
                        7 -> DateOption
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val context = arg1 as Context
                    // An empty vararg array is passed, so the label is formatted with no
                    // arguments.
                    val emptyArray = arrayOf<Any?>()
                    TextComposables.titleText(sortTypeLabel.format(context, *emptyArray), null, 0L, null, null, 0, false, 0, 0, null, composer3, 0, 8190)
                } else {
                    composer3.S()
                }
            }
            2 -> {
                val composer4 = composer as M.p_2
                if (((flags as Number).toInt() and 3) != 2 || !composer4.E()) {
                    // The check marks the entry whose sorting equals, by equals, the sorting held
                    // in the menu model's state.
                    if ((arg0 as ListMenuModel).state.sorting == (arg1 as BondSorting)) {
                        val imageVector = TextComposables.getCheckIcon()
                        val s = ((composer4.k(K.j0_2.a) as K.h0_2)).s
                        K.L0_2.b(imageVector, "sort type icon", null, s, composer4, 48, 4)
                    }
                } else {
                    composer4.S()
                }
            }
            3 -> {
                val composer5 = composer as M.p_2
                if (((flags as Number).toInt() and 3) != 2 || !composer5.E()) {
                    val context2 = arg1 as Context
                    val emptyArray2 = arrayOf<Any?>()
                    // Unlike block 1, the ResourceString arrives ready-made in arg0 rather than
                    // being chosen from an enum.
                    TextComposables.titleText((arg0 as ResourceString).format(context2, *emptyArray2), null, 0L, null, null, 0, false, 0, 0, null, composer5, 0, 8190)
                } else {
                    composer5.S()
                }
            }
            4 -> {
                val composer6 = composer as M.p_2
                if (((flags as Number).toInt() and 3) != 2 || !composer6.E()) {
                    // The comparison uses ==, so whether the icon shows depends on the equals of
                    // the concrete Titled type.
                    if ((arg0 as Titled) == (arg1 as Titled)) {
                        val imageVector2 = TextComposables.getCheckIcon()
                        val s2 = ((composer6.k(K.j0_2.a) as K.h0_2)).s
                        K.L0_2.b(imageVector2, "options menu icon", null, s2, composer6, 48, 4)
                    }
                } else {
                    composer6.S()
                }
            }
            5 -> {
                val m = composer as M.p_2
                val intValue = (flags as Number).toInt()
                if ((intValue and 3) == 2 && m.E()) {
                    m.S()
                } else {
                    // The Y calls with fixed keys here and the ColumnGroups.end and m.q(false)
                    // calls at the end of this branch bracket the column content, so a change at
                    // one end must be matched at the other.
                    m.Y(-483455358)
                    val companion = Y.l_2.a
                    val columnMeasurePolicy = v.r_2.a(v.j_2.c, Y.b_2.B, m)
                    m.Y(-1323940314)
                    val intValue2 = m.P
                    val k = m.m()
                    val factory = t0.i_2.b
                    val materializeModifier = r0.V_2.h(companion)
                    m.b0()
                    if (m.O) {
                        m.l(factory)
                    } else {
                        m.k0()
                    }
                    M.d_2.R(m, columnMeasurePolicy, t0.i_2.e)
                    M.d_2.R(m, k, t0.i_2.d)
                    val setter = t0.i_2.f
                    // writeCodeAndHandler runs when O is true or when N() differs from the value
                    // read from P earlier in this branch.
                    if (m.O || m.N() != intValue2) {
                        CodeUtils.writeCodeAndHandler(intValue2, m, intValue2, setter)
                    }
                    CodeUtils.writeTwoAndFinish(0, materializeModifier, M.A0_2(m), m, 2058660585)
                    val brokerType = arg0 as BrokerType
                    val text = brokerType.title
                    val context3 = arg1 as Context
                    val emptyArray3 = arrayOf<Any?>()
                    TextComposables.bodyText(text.format(context3, *emptyArray3), null, 0L, null, null, 0, false, Integer.MAX_VALUE, 0, null, m, 805306368, 7678)
                    m.X(-41424700)
                    // The broker title is always shown. The extra line below it is added only for
                    // BrokerType.ANY.
                    if (brokerType == BrokerType.ANY) {
                        val string = x1.c_2.c(2131820723, m)
                        val s3 = ((m.k(K.j0_2.a) as K.h0_2)).A
                        TextComposables.TextWithModifier(string, null, s3, null, 0L, null, 0, false, 0, 0, null, m, 0, 0, 16378)
                    }
                    // This branch closes with a different Boolean pattern than the else branch and
                    // also calls m.q(false) afterwards, so the two closings differ.
                    ColumnGroups.end(m, false, false, true, false)
                    m.q(false)
                }
            }
            6 -> {
                val composer7 = composer as M.p_2
                if (((flags as Number).toInt() and 3) != 2 || !composer7.E()) {
                    // The check appears only beside the broker type equal to the settings'
                    // currentBrokerType.
                    if ((arg0 as BrokerType) == (arg1 as UserSettingsViewState).currentBrokerType) {
                        val imageVector3 = TextComposables.getCheckIcon()
                        val s4 = ((composer7.k(K.j0_2.a) as K.h0_2)).a
                        K.L0_2.b(imageVector3, "confirm", null, s4, composer7, 48, 4)
                    }
                } else {
                    composer7.S()
                }
            }
            7 -> {
                val composer8 = composer as M.p_2
                if (((flags as Number).toInt() and 3) != 2 || !composer8.E()) {
                    // This uses identity (===), so the check shows only when both are the same
                    // MenuOption instance, unlike the == comparisons in blocks 2, 4 and 6.
                    if ((arg0 as MenuOption) === (arg1 as MenuOption)) {
                        val imageVector4 = TextComposables.getCheckIcon()
                        val s5 = ((composer8.k(K.j0_2.a) as K.h0_2)).s
                        K.L0_2.b(imageVector4, "options menu icon", null, s5, composer8, 48, 4)
                    }
                } else {
                    composer8.S()
                }
            }
            8 -> {
                val composer9 = composer as M.p_2
                if (((flags as Number).toInt() and 3) != 2 || !composer9.E()) {
                    // When onClick is null, nothing is drawn and arg1 is never cast, so a wrong
                    // arg1 type fails only when a handler is present.
                    val onClick = arg0 as (() -> Unit)?
                    if (onClick != null) {
                        val content = U.b_2.c(-1181705188, IconContent(4, arg1 as i0.f), composer9)
                        K.T0_2.g(onClick, null, false, null, null, content, composer9, 196608, 30)
                    }
                } else {
                    composer9.S()
                }
            }
            9 -> {
                val composer10 = composer as M.p_2
                if (((flags as Number).toInt() and 3) != 2 || !composer10.E()) {
                    // arg0 must be a non-null String and arg1 a () -> Unit, or the cast throws.
                    TopBar.Content(TopBarTitle((arg0 as String)), null, null, null, (arg1 as () -> Unit), composer10, 196608)
                } else {
                    composer10.S()
                }
            }
            else -> {
                val m2 = composer as M.p_2
                val intValue3 = (flags as Number).toInt()
                if ((intValue3 and 3) == 2 && m2.E()) {
                    m2.S()
                } else {
                    m2.Y(-483455358)
                    val companion2 = Y.l_2.a
                    val columnMeasurePolicy2 = v.r_2.a(v.j_2.c, Y.b_2.B, m2)
                    m2.Y(-1323940314)
                    val intValue4 = m2.P
                    val k2 = m2.m()
                    val factory2 = t0.i_2.b
                    val materializeModifier2 = r0.V_2.h(companion2)
                    m2.b0()
                    if (m2.O) {
                        m2.l(factory2)
                    } else {
                        m2.k0()
                    }
                    M.d_2.R(m2, columnMeasurePolicy2, t0.i_2.e)
                    M.d_2.R(m2, k2, t0.i_2.d)
                    val setter2 = t0.i_2.f
                    if (m2.O || m2.N() != intValue4) {
                        CodeUtils.writeCodeAndHandler(intValue4, m2, intValue4, setter2)
                    }
                    CodeUtils.writeTwoAndFinish(0, materializeModifier2, M.A0_2(m2), m2, 2058660585)
                    val context4 = arg0 as Context
                    // Here arg0 is the Context and arg1 the BondName, the reverse of blocks 1, 3
                    // and 5, where the Context is arg1.
                    val string2 = com.google.android.gms.internal.measurement.W1_2.F(context4, 2131820676)
                    val bondName = arg1 as BondName
                    val ordinal = bondName.type.ordinal
                    // Ordinals 0..2 choose an identifier label and 3 and 4 have none. Any further
                    // ordinal throws NoWhenBranchMatchedException.
                    val idLabel: ResourceString? = when (ordinal) {
                        0 -> MoexOption
                        1 -> IsinOption
                        2 -> BloombergPriceSource
                        3 -> null
                        4 -> null
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // A missing label becomes the empty string, so for ordinals 3 and 4 the title
                    // is the prefix followed by a trailing space.
                    var label = idLabel?.format(context4)
                    if (label == null) {
                        label = ""
                    }
                    val string3 = string2 + " " + label
                    val fontWeight = G0.u_2.u
                    TextComposables.titleText(string3, null, 0L, fontWeight, null, 0, false, 0, 0, null, m2, 24576, 8174)
                    val s6 = ((m2.k(K.j0_2.a) as K.h0_2)).f_2
                    val value = bondName.name
                    // The bond's name is shown below the title with the same font weight as the
                    // title.
                    TextComposables.outlinedLabel(value, null, s6, fontWeight, 0L, null, 0, false, 0, 0, null, m2, 24576, 0, 16362)
                    ColumnGroups.end(m2, false, true, false, false)
                }
            }
        }
        return Unit
    }
}
