/*
 * Builds the panel content each time f runs. The composer arrives as the second argument, and a
 * base modifier is wrapped with captureController and B.f.a(12). A click handler built from
 * bondSelection and onBondClick is added only when clickable is true. The two widths are then
 * ordered by displayMode, three content objects are each wrapped under a fixed key, and everything
 * goes to B1.D_2.a in one call. All fields are read-only and are handed out among the three
 * content objects.
 */
package app.bond.ui

import android.content.Context
import app.bond.display.DisplayMode
import app.search.SearchBondInfo

/**
 * Content of the animated panel: a capturable card with rounded corners that is optionally
 * clickable and lays out two panes with their widths plus extra content.
 */
class AnimatedFilterPanel(
    val captureController: V5.b_2,
    val clickable: Boolean,
    val bondSelection: SearchBondInfo?,
    val onBondClick: (SearchBondInfo) -> Unit,
    val displayMode: DisplayMode,
    val primaryWidth: Float,
    val secondaryWidth: Float,
    val scrollState: s.w_2,
    val selectable: Boolean,
    val actionHandler: J7.c_2,
    val context: Context,
    val showHeader: Boolean,
    val showFooter: Boolean,
    val showDivider: Boolean,
    val selectedItemState: M.Z_2<bond.model.F_2?>,
    val title: String,
    val onDismiss: (Any?) -> Unit,
    val filterModel: bond.model.G,
    val filterListHolder: FilterListHolder,
    val themeColors: F5.h,
    val iconSet: E5.h,
    val labelStrings: W4.x0_2,
    val tracker: W4.B3_2,
    val modifierStyle: P7.t_2
) : k6.o_2<Any?, Any?, Any?, Any?> {

    /**
     * Only p2 is used, as the composer; p1 and p3 are ignored and the result is always Unit.
     */
    override fun f(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as M.p_2
        // panelModifier is built from this starting value, so when clickable is false, g on
        // modifier joins Y.l_2.a a second time and no click part is added.
        var clickModifier: Y.o_2 = Y.l_2.a
        val panelModifier = m0.c_2.m(
            dev.shreyaspatil.capturable.a_2.a(clickModifier, captureController),
            B.f.a(12)
        )

        composer.X(-692551092)
        // The X and q calls nest in balanced pairs on both paths: one outer pair whatever
        // clickable is, and one inner pair only inside the branch.
        if (clickable) {
            composer.X(-692548145)
            // The handler is rebuilt when h or f reports a change, or when N returns M.l_2.a;
            // otherwise the object from N is reused, and the cast below fails if that object is
            // not a () -> Unit.
            val invalid = composer.h(bondSelection) or composer.f(onBondClick)
            var onClick = composer.N()
            if (invalid || onClick === M.l_2.a) {
                onClick = BondClickAction(bondSelection, onBondClick, 0)
                composer.h0(onClick)
            }
            composer.q(false)
            clickModifier = androidx.compose.foundation.a_2.e(7, clickModifier, onClick as () -> Unit, false)
        }
        composer.q(false)
        val modifier = panelModifier.g(clickModifier)

        // The widths only keep their order when both panes are shown
        val primaryWidth = when (displayMode) {
            // Outside Both the two values swap places: primary 0.6 and secondary 0.4 are passed as
            // 0.6, 0.4 with Both and as 0.4, 0.6 with any other mode.
            DisplayMode.Both -> this.primaryWidth
            else -> secondaryWidth
        }
        val explicitWidth = when (displayMode) {
            DisplayMode.Both -> secondaryWidth
            else -> this.primaryWidth
        }

        val primaryContent = U.b_2.c(
            -1619682916,
            PrimaryPaneContent(
                selectable, actionHandler, scrollState, captureController, bondSelection, context,
                onBondClick, showHeader, 0
            ),
            composer
        )

        val secondaryContent = U.b_2.c(
            -1208933730,
            SecondaryPaneContent(
                showFooter, actionHandler, scrollState, bondSelection, onBondClick, showDivider,
                showHeader, selectedItemState, title
            ),
            composer
        )

        val extraContent = U.b_2.c(
            593249598,
            PanelExtraContent(
                scrollState, onDismiss, filterModel, filterListHolder, bondSelection, themeColors,
                iconSet, labelStrings, tracker, modifierStyle
            ),
            composer
        )

        B1.D_2.a(
            modifier,
            scrollState,
            displayMode,
            primaryWidth,
            primaryContent,
            explicitWidth,
            secondaryContent,
            extraContent,
            composer,
            14180352
        )
        return Unit
    }
}
