/*
 * Draws one of several small Compose UI pieces, chosen by an integer kind that is fixed at
 * construction: a card with a button, a pager button label, a title block, a filter menu item,
 * selector labels, a clickable row, a sentence with an inline icon, dropdown menu entries and an
 * expand toggle. The secondary constructors set the kind and the order of the two captured values;
 * Content casts those values back to the types that kind expects. invoke is the Function3 entry
 * point and passes its arguments and composer through to the composable lambda. A kind whose
 * captured values have other types fails with a ClassCastException when it is composed.
 */
package app.ui.buttons

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bond.ui.ActionLambda
import app.bond.ui.ListingComposableSingletons
import app.bond.ui.ListingViewState
import app.bond.ui.MenuActionMarker
import app.bond.ui.MenuActionWrapper
import app.bond.ui.MenuItemContent
import app.bond.ui.UnitInvoker
import app.bond.ui.UserMenuIconLambda
import app.bond.ui3.TextComposables
import app.search.Filters
import app.ui.actions.InlineIconContent
import app.ui.actions.InvokeAction
import app.ui.actions.StateAction
import app.ui.icons.AppIcon
import app.ui.options.SelectableOption
import app.util.CommonUiUtils
import kotlin.jvm.internal.Ref

/** Composable content of several cards, buttons, list items and menus; [kind] selects which one. */
class ComposeContent(
    private val kind: Int,
    private val capturedFirst: Any?,
    private val capturedSecond: Any?
) : Function3<Any, Composer, Int, Unit> {

    /**
     * Always builds kind 0, the card, from a Context and a click callback.
     */
    constructor(capturedFirst: Context, capturedSecond: () -> Unit) : this(0, capturedFirst, capturedSecond)

    /**
     * The arguments come in a different order from the primary constructor: the extra value comes
     * first and the Context second. They are reordered so the Context becomes capturedFirst.
     */
    constructor(capturedSecond: Any?, context: Context, kind: Int) : this(kind, context, capturedSecond)

    /**
     * Always builds kind 7, the menu; the list holds the menu entries and the function receives
     * the selection.
     */
    constructor(actions: ArrayList<*>, onSelect: Function1<*, *>) : this(7, actions, onSelect)

    /**
     * Always builds kind 5. The function handles the row's clicks, and the float ref gives the
     * spacer height below the row.
     */
    constructor(onEvent: Function1<*, *>, bottomSpacing: Ref.FloatRef) : this(5, onEvent, bottomSpacing)

    // The composable lambda is compiled to take the composer and the change flags, so it can run from here.
    private val content: @Composable (Any) -> Unit = { _ -> Content() }

    /**
     * Passes the argument, composer and change flags straight to the composable lambda, so the
     * caller's composer does the composing.
     */
    override fun invoke(p0: Any, p1: Composer, p2: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as (Any, Composer, Int) -> Unit).invoke(p0, p1, p2)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Content() {
        // Any kind outside 0 to 8 falls through to the else branch, the expand toggle, because the
        // primary constructor accepts any Int.
        when (kind) {
            0 -> {
                val context = capturedFirst as Context
                val onClick = capturedSecond as () -> Unit
                Column(
                    modifier = Modifier.padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Strings here are read through the captured Context with getString, not
                    // through stringResource as in most other branches.
                    TextComposables.cardTitle(text = context.getString(2131820573))
                    TextComposables.cardBody(
                        text = context.getString(2131820572),
                        maxLines = Int.MAX_VALUE,
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth().height(40.dp),
                        horizontalArrangement = Arrangement.spacedBy(0.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The weighted spacer takes all free width, so the 68 by 40 dp button sits
                        // at the right end of the row.
                        Spacer(Modifier.weight(1f))
                        Button(
                            onClick = remember(onClick) { ClickAction(1, onClick) },
                            modifier = Modifier.width(68.dp).height(40.dp),
                        ) {
                            // Passes the button's RowScope and the current composer on to the
                            // label content, with change flags 0.
                            ButtonLabelContent(context, 0)(this, currentComposer, 0)
                        }
                    }
                }
            }

            1 -> {
                val pagerState = capturedFirst as PagerState
                val pages = capturedSecond as List<*>
                // The last page gets the first string and every other page gets the second. With
                // an empty list, lastIndex is -1, so no page matches and the second string is
                // shown.
                val text = if (pagerState.currentPage == pages.lastIndex) {
                    stringResource(2131820983)
                } else {
                    stringResource(2131820867)
                }
                TextComposables.label(
                    text = text,
                    color = MaterialTheme.colorScheme.onTertiary,
                )
            }

            2 -> Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                TextComposables.centeredTitle(
                    text = (capturedFirst as MutableState<String>).value,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                )
                // The subtitle line is drawn only when the state holds a non-empty string. That
                // check is what makes the non-null assertion on the next lines hold.
                val subtitle = capturedSecond as MutableState<String?>
                if (!subtitle.value.isNullOrEmpty()) {
                    TextComposables.styledLabel(
                        text = subtitle.value!!,
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.outline,
                        textAlign = TextAlign.Center,
                    )
                }
            }

            3 -> CommonUiUtils.filterMenuItem(
                (capturedFirst as ListingViewState).filter,
                remember { StateAction(capturedSecond as MutableState<*>, 9) },
                null,
            )

            4 -> {
                val context = capturedFirst as Context
                // A null Filters, or one whose display string is empty, shows the fallback string
                // in the outline colour. A non-empty display string is shown in the primary
                // colour. The display string can be computed up to three times in each
                // composition.
                val filters = capturedSecond as Filters?
                val text = if (!filters?.toDisplayString(context).isNullOrEmpty()) {
                    filters?.toDisplayString(context) ?: ""
                } else {
                    stringResource(2131820993)
                }
                val color = if (!filters?.toDisplayString(context).isNullOrEmpty()) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.outline
                }
                TextComposables.bodyText(
                    text = text,
                    color = color,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            5 -> {
                val onEvent = capturedFirst as Function1<*, *>
                // The whole row and its icon button each get their own remembered InvokeAction.
                // Both are keyed on the same onEvent, so both are rebuilt together when it
                // changes.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 8.dp)
                        .clickable(onClick = remember(onEvent) { InvokeAction(onEvent, 17) }),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    IconButton(
                        onClick = remember(onEvent) { InvokeAction(onEvent, 18) },
                        content = ListingComposableSingletons.iconContent,
                    )
                    Spacer(Modifier.width(8.dp))
                    TextComposables.bodyText(
                        text = stringResource(2131820848),
                        color = MaterialTheme.colorScheme.primary,
                    )
                }
                // The spacer's height in dp is read from the ref's element at composition time.
                // Ref.FloatRef is a plain holder, not Compose state, so changing it does not by
                // itself cause a recomposition.
                Spacer(Modifier.height(Dp((capturedSecond as Ref.FloatRef).element)))
            }

            6 -> {
                val onClick = capturedSecond as () -> Unit
                // The key in this map has to match the id passed to appendInlineContent below, or
                // the icon has nothing to draw. The placeholder reserves a 16 by 16 sp box centred
                // on the line.
                val inlineContent = mapOf(
                    "icon_id" to InlineTextContent(Placeholder(16.sp, 16.sp, PlaceholderVerticalAlign.Center)) {
                        InlineIconContent(2, onClick)(it, currentComposer, 0)
                    },
                )
                val text = buildAnnotatedString {
                    append(stringResource(2131820757))
                    appendInlineContent("icon_id")
                    append(" ")
                    val link = stringResource(2131820758)
                    // For a link string "ab cd", spaceIndex is 2, so "ab" is coloured and " cd" is
                    // appended plain after it. For a string with no space, linkEnd is its length,
                    // the whole string is coloured and nothing more is appended.
                    val spaceIndex = link.indexOf(' ')
                    val linkEnd = if (spaceIndex == -1) link.length else spaceIndex
                    // Only the first word gets the highlight colour.
                    withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary)) {
                        append(link.substring(0, linkEnd))
                    }
                    if (spaceIndex != -1) {
                        append(link.substring(spaceIndex))
                    }
                }
                // The caller's Modifier is extended here. Clicking the text runs the same onClick
                // that the inline icon receives.
                Text(
                    text = text,
                    modifier = (capturedFirst as Modifier)
                        .clickable(onClick = remember(onClick) { UnitInvoker(6, onClick) })
                        .padding(horizontal = 8.dp),
                    color = MaterialTheme.colorScheme.outline,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 24.sp,
                    inlineContent = inlineContent,
                )
            }

            // Each entry becomes either a dropdown item or a divider. Any wrapper that is neither
            // a UserMenuIconLambda nor the MenuActionMarker object throws
            // NoWhenBranchMatchedException while composing.
            7 -> for (action in capturedFirst as ArrayList<MenuActionWrapper>) {
                when (action) {
                    is UserMenuIconLambda -> {
                        val event = action.event
                        val onSelect = capturedSecond as Function1<*, *>
                        // The click handler is remembered under both onSelect and the entry's
                        // event. Each item keeps its own handler until either of those changes.
                        DropdownMenuItem(
                            text = { MenuItemContent(event, 0)(currentComposer, 0) },
                            onClick = remember(onSelect, event) { ActionLambda(6, onSelect, event) },
                            modifier = Modifier.padding(start = 12.dp, end = 8.dp),
                            leadingIcon = { MenuItemContent(event, 1)(currentComposer, 0) },
                        )
                    }

                    // This branch matches by equality with the MenuActionMarker object, not by
                    // type.
                    MenuActionMarker -> HorizontalDivider()

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            8 -> {
                val option = capturedSecond as SelectableOption
                val context = capturedFirst as Context
                // This follows the same rule as kind 4. A null or empty label gives the fallback
                // string in the outline colour; otherwise the label is shown in the primary
                // colour.
                val text = if (!option.label(context).isNullOrEmpty()) {
                    option.label(context) ?: ""
                } else {
                    stringResource(2131820993)
                }
                val color = if (!option.label(context).isNullOrEmpty()) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.outline
                }
                TextComposables.selectorLabel(
                    text = text,
                    color = color,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            else -> {
                val expanded = capturedSecond as MutableState<Boolean>
                val context = capturedFirst as Context
                // Reading expanded.value during composition subscribes this content to the state.
                // Toggling it recomposes both the text and the arrow.
                val text = if (expanded.value) {
                    context.getString(2131820756)
                } else {
                    context.getString(2131820956)
                }
                // Rotating the down arrow by 180 degrees turns it to point up while expanded.
                val rotation = if (expanded.value) 180f else 0f
                TextComposables.toggleLabel(
                    text = text,
                    color = MaterialTheme.colorScheme.primary,
                )
                Spacer(Modifier.width(8.dp))
                Icon(
                    painter = rememberVectorPainter(AppIcon.ArrowDown.imageVector),
                    contentDescription = null,
                    modifier = Modifier.rotate(rotation).height(16.dp),
                    tint = MaterialTheme.colorScheme.primary,
                )
            }
        }
    }
}
