/*
 * Stores the arguments for ListMenu, BondListSection or KeyedItem in four untyped slots plus a
 * mode number, then calls that composable from invoke. Each public constructor sets the mode and
 * decides which of its arguments go into target, secondary, action and trailing. invoke casts the
 * slots back in that same order.
 */
package app.bond.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bond.ui3.BondListSection
import app.keyed.KeyedItem
import app.listmenu.ListMenu
import app.state.KeyedItemState
import bond.model.BondList

// Re-runs one of three composables with the arguments it was created with.
internal class CardContentLambda private constructor(
        private val mode: Int,
        private val enabled: Boolean,
        private val target: Any,
        private val secondary: Any,
        private val action: Any,
        private val trailing: Any,
) {
        /**
         * Mode 2: target holds state, secondary holds the key, action holds the modifier and
         * trailing holds the content.
         */
        constructor(
                state: KeyedItemState,
                key: String,
                modifier: Modifier,
                enabled: Boolean,
                content: @Composable () -> Unit,
        ) : this(2, enabled, state, key, modifier, content)

        /**
         * Mode 1: modifier goes into secondary and onChange into action, which is the reverse of
         * the parameter order.
         */
        constructor(
                list: BondList,
                enabled: Boolean,
                onChange: (Any?) -> Unit,
                modifier: Modifier,
                itemModifier: Modifier,
        ) : this(1, enabled, list, modifier, onChange, itemModifier)

        /**
         * Mode 0: target holds onDismiss, secondary holds the ListMenuModel, action holds onSelect
         * and trailing holds onAction.
         */
        constructor(
                enabled: Boolean,
                onDismiss: () -> Unit,
                displayed: ListMenuModel,
                onSelect: (Any?) -> Unit,
                onAction: (Any?) -> Unit,
        ) : this(0, enabled, onDismiss, displayed, onSelect, onAction)

        @Suppress("UNCHECKED_CAST")
        @Composable
        operator fun invoke() {
                // The primary constructor is private, so mode is only ever 0, 1 or 2, and else
                // serves mode 2. Changing a constructor's slot order without changing its branch
                // here breaks these casts.
                when (mode) {
                        0 -> ListMenu(
                                enabled,
                                target as () -> Unit,
                                secondary as ListMenuModel,
                                action as (Any?) -> Unit,
                                trailing as (Any?) -> Unit,
                        )
                        1 -> BondListSection(
                                target as BondList,
                                enabled,
                                action as (Any?) -> Unit,
                                secondary as Modifier,
                                trailing as Modifier,
                        )
                        else -> KeyedItem(
                                target as KeyedItemState,
                                secondary as String,
                                action as Modifier,
                                enabled,
                                trailing as @Composable () -> Unit,
                        )
                }
        }
}
