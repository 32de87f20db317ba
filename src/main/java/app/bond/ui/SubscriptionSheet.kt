/*
 * Builds the scrolling content of a filter bottom sheet in Compose. It shows a header with a close
 * button, an optional horizontal row of saved items, a heading that depends on whether any filter
 * fields exist, and then one section for each FilterField found in features, in the fixed order
 * spread, yield, duration, price. Every selection and menu flag lives in MutableState objects
 * owned by the caller and passed into the constructor, so choices survive recomposition and the
 * caller sees them directly. A picked option is written back to its state and also reported
 * through onItemClick. Spread and yield are dimmed unless premium is active, and price and volume
 * are dimmed unless uiState allows price editing.
 */
package app.bond.ui

import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.bond.R
import app.currency.AlternateDurationLabel
import app.currency.DefaultDurationLabel
import app.currency.NumberFormatter
import app.currency.UiText
import app.dropdown.FilterDropdownMenu
import app.search.EffectivePlan
import app.typography.CaptionText
import app.typography.FootnoteText
import app.typography.HeadlineText
import app.typography.LabelText
import app.typography.TitleText
import app.typography.ValueText
import bond.model.DurationMetric
import bond.model.FilterField
import bond.model.PriceMetric
import bond.model.Spread
import bond.model.YieldMetric
import kotlin.jvm.internal.Ref

/**
 * Content of the filter bottom sheet: header, saved-search list and the filter sections.
 */
internal class SubscriptionSheet(
    val items: List<*>,
    val onItemClick: (Any) -> Unit,
    val padding: Ref.FloatRef,
    val onClose: () -> Unit,
    val selectedItem: MutableState<*>,
    val features: List<FilterField>,
    val plan: EffectivePlan,
    val showFootnote: Boolean,
    val selectedCategory: MutableState<PriceMetric>,
    val selectedPeriod: MutableState<DurationMetric>,
    val selectedGroup: MutableState<YieldMetric>,
    val uiState: State<SharedState>,
    val pricing: Spread,
    val unitState: MutableState<*>,
    val context: Context,
    val isSubscribed: Boolean,
    val isTrialEligible: Boolean,
    val durationState: MutableState<Boolean>,
    val priceState: MutableState<Boolean>,
    val volumeState: MutableState<Boolean>,
    val volumeValue: MutableState<*>,
    val navigator: NumberFormatter,
) {
    /**
     * Lets the sheet be called like a composable function. It reads the constructor's State
     * objects, so Compose recomposes it whenever any of those values changes.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // animateContentSize sits outside verticalScroll, so growth and shrinking of the whole
        // sheet animate. This happens, for example, when the volume row appears after Volume is
        // picked.
        Column(
            modifier = Modifier
                .animateContentSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp)) {
                HeadlineText(
                    text = stringResource(id = R.string.subscription_header),
                    modifier = Modifier.align(Alignment.CenterStart),
                    fontWeight = FontWeight.Bold
                )
                IconButton(onClick = { onClose() }, modifier = Modifier.align(Alignment.CenterEnd)) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
            // The saved-item row is left out entirely when items is empty, so no blank 120 dp
            // strip is reserved for it.
            if (items.isNotEmpty()) {
                LazyRow(
                    modifier = Modifier.fillMaxWidth().height(120.dp),
                    contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Passes the list, the click callback and the shared selected-item state
                    // straight through, so selection inside the row uses the same state the caller
                    // holds.
                    bondListItems(items, onItemClick, selectedItem)
                }
            }
            Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 18.dp)) {
                // With an empty features list, none of the sections below render. The
                // no_yields_available message, allowed up to three lines, is then the only content
                // under the header.
                if (features.isNotEmpty()) {
                    TitleText(
                        text = stringResource(id = R.string.edit_saved_search_details),
                        modifier = Modifier.align(Alignment.CenterStart),
                        fontWeight = FontWeight.ExtraBold
                    )
                } else {
                    TitleText(
                        text = stringResource(id = R.string.no_yields_available),
                        modifier = Modifier.align(Alignment.CenterStart),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 3
                    )
                }
            }
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                // All option lists and selected wrappers are rebuilt on every recomposition from
                // the current state values. Because of this, each dropdown's selected option
                // follows any outside change to selectedCategory, selectedPeriod or selectedGroup.
                val priceOptions = PriceMetric.options.map { PriceMetricOption(it) }
                val selectedPrice = PriceMetricOption(selectedCategory.value)
                val durationOptions = DurationMetric.options.map { DurationMetricOption(it) }
                val selectedDuration = DurationMetricOption(selectedPeriod.value)
                val yieldOptions = YieldMetric.options.map { YieldMetricOption(it) }
                val selectedYield = YieldMetricOption(selectedGroup.value)
                // These sizes are remembered across recompositions, start at zero and are filled
                // in by onSizeChanged. Until the first layout pass they yield a dropdown x-offset
                // of 0.
                val priceSize = remember { mutableStateOf(IntSize.Zero) }
                val durationSize = remember { mutableStateOf(IntSize.Zero) }
                // Spread and yield are dimmed unless premium is active
                val premiumEnabled = plan == EffectivePlan.EffectivePremium || uiState.value.showHint

                if (FilterField.Spread in features) {
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        // The alpha only changes how the content looks. The section still receives
                        // enabled separately, so it can decide for itself whether to accept input.
                        CompositionLocalProvider(
                            LocalContentAlpha provides if (premiumEnabled) ContentAlpha.high else ContentAlpha.disabled
                        ) {
                            SpreadSection(spread = pricing, onChange = onItemClick, enabled = premiumEnabled)
                        }
                    }
                    Spacer(modifier = Modifier.height(14.dp))
                }
                // YieldSection gets selectedGroup as well as onItemClick. It can therefore update
                // the shared selection itself, not just report it.
                if (FilterField.Yield in features) {
                    Box(modifier = Modifier.fillMaxWidth()) {
                        CompositionLocalProvider(
                            LocalContentAlpha provides if (premiumEnabled) ContentAlpha.high else ContentAlpha.disabled
                        ) {
                            YieldSection(
                                enabled = premiumEnabled,
                                unitState = unitState,
                                options = yieldOptions,
                                selectedOption = selectedYield,
                                onChange = onItemClick,
                                context = context,
                                selectedYield = selectedGroup
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(14.dp))
                }
                // onSizeChanged measures the whole duration column, note included. Its width
                // drives the menu offset: at 900 px wide, 900 / 4.5 = 200 px, which is 100 dp at
                // density 2.
                if (FilterField.Duration in features) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .onSizeChanged { durationSize.value = it }
                    ) {
                        // Tapping anywhere on the row opens the menu, just like the arrow button.
                        // Both only set durationState to true, and the menu reads that flag.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { durationState.value = true },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Column(modifier = Modifier.weight(1f)) {
                                LabelText(text = stringResource(id = R.string.duration))
                                // Maps the enum position to a label: ordinal 0 gives
                                // DefaultDurationLabel and 1 gives AlternateDurationLabel. Any
                                // other ordinal throws during composition, so a new DurationMetric
                                // value needs its own branch here.
                                val periodItem: UiText = when (selectedPeriod.value.ordinal) {
                                    0 -> DefaultDurationLabel
                                    1 -> AlternateDurationLabel
                                    else -> throw NoWhenBranchMatchedException()
                                }
                                ValueText(
                                    text = periodItem.asString(context),
                                    color = MaterialTheme.colorScheme.onSurfaceVariant
                                )
                            }
                            Box {
                                IconButton(onClick = { durationState.value = true }) {
                                    Icon(imageVector = Icons.Default.ArrowDropDown, contentDescription = null)
                                }
                                // On a pick, the new value is stored first, then the menu is
                                // closed, and only then does onItemClick receive the raw
                                // DurationMetric. The caller therefore already sees the updated
                                // selectedPeriod when the callback runs.
                                FilterDropdownMenu(
                                    expanded = durationState.value,
                                    options = durationOptions,
                                    selectedOption = selectedDuration,
                                    offset = DpOffset(x = with(LocalDensity.current) { (durationSize.value.width / 4.5f).toDp() }, y = 0.dp),
                                    onDismissRequest = { durationState.value = false },
                                    onOptionSelected = { option ->
                                        selectedPeriod.value = option.value
                                        durationState.value = false
                                        onItemClick(option.value)
                                    }
                                )
                            }
                        }
                        // The subscribed note takes precedence over trial eligibility. With
                        // isSubscribed and isTrialEligible both true, the subscribed text is
                        // shown, and the default text appears only when both are false.
                        val durationNote = if (isSubscribed) {
                            stringResource(id = R.string.duration_note_subscribed)
                        } else if (isTrialEligible) {
                            stringResource(id = R.string.duration_note_trial)
                        } else {
                            stringResource(id = R.string.duration_note_default)
                        }
                        Spacer(modifier = Modifier.height(14.dp))
                        CaptionText(
                            text = durationNote,
                            modifier = Modifier.fillMaxWidth().padding(bottom = 14.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            textAlign = TextAlign.Start,
                            maxLines = 3
                        )
                    }
                }
                if (FilterField.Price in features) {
                    // onSizeChanged records the width of the price block, and the price dropdown's
                    // x-offset is derived from it as width / 4.5.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .onSizeChanged { priceSize.value = it }
                    ) {
                        // The row is clickable only when canEditPrice is true. Otherwise, tapping
                        // the row does nothing here, though PriceSection still receives priceState
                        // as its expanded flag.
                        var priceRowModifier: Modifier = Modifier.fillMaxWidth()
                        if (uiState.value.canEditPrice) {
                            priceRowModifier = priceRowModifier.clickable { priceState.value = true }
                        }
                        Row(modifier = priceRowModifier, verticalAlignment = Alignment.CenterVertically) {
                            CompositionLocalProvider(
                                LocalContentAlpha provides if (uiState.value.canEditPrice) ContentAlpha.high else ContentAlpha.disabled
                            ) {
                                PriceSection(
                                    context = context,
                                    selectedMetric = selectedCategory,
                                    expanded = priceState,
                                    uiState = uiState
                                )
                            }
                        }
                        // The menu is a sibling of the price row inside the same Box. Its offset
                        // comes from priceSize, so it follows the measured width of that Box
                        // rather than the screen.
                        FilterDropdownMenu(
                            expanded = priceState.value,
                            options = priceOptions,
                            selectedOption = selectedPrice,
                            offset = DpOffset(x = with(LocalDensity.current) { (priceSize.value.width / 4.5f).toDp() }, y = 0.dp),
                            onDismissRequest = { priceState.value = false },
                            onOptionSelected = { option ->
                                selectedCategory.value = option.value
                                priceState.value = false
                                onItemClick(option.value)
                            }
                        )
                    }
                    // The volume row exists only while Volume is the selected price metric.
                    // Picking Volume in the price menu makes it appear on the next recomposition,
                    // and picking anything else removes it along with the footnote.
                    if (selectedCategory.value == PriceMetric.Volume) {
                        Spacer(modifier = Modifier.height(14.dp))
                        var volumeRowModifier: Modifier = Modifier.fillMaxWidth()
                        // Volume editing uses the same canEditPrice flag as the price row, so the
                        // two are always enabled or dimmed together.
                        if (uiState.value.canEditPrice) {
                            volumeRowModifier = volumeRowModifier.clickable { volumeState.value = true }
                        }
                        Row(modifier = volumeRowModifier, verticalAlignment = Alignment.CenterVertically) {
                            CompositionLocalProvider(
                                LocalContentAlpha provides if (uiState.value.canEditPrice) ContentAlpha.high else ContentAlpha.disabled
                            ) {
                                // volumeState is read nowhere else in this class. Whatever it
                                // opens is driven inside VolumeSection, which also formats
                                // volumeValue with the given NumberFormatter.
                                VolumeSection(
                                    amount = volumeValue,
                                    context = context,
                                    formatter = navigator,
                                    expanded = volumeState,
                                    uiState = uiState
                                )
                            }
                        }
                        // The footnote belongs to the volume branch. It therefore needs both
                        // showFootnote and Volume to be the selected price metric.
                        if (showFootnote) {
                            Spacer(modifier = Modifier.height(14.dp))
                            FootnoteText(
                                text = stringResource(id = R.string.volume_footnote),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                maxLines = 2
                            )
                        }
                    }
                }
            }

            // The trailing gap takes padding.element as a dp value. FloatRef is not snapshot
            // state, so changing it does not trigger recomposition, and a new value is only used
            // the next time this content recomposes for another reason.
            Spacer(modifier = Modifier.height(Dp(padding.element)))
        }
    }
}
