/*
 * Draws a search bar that stays in its expanded form: a Surface holding an input field with the
 * caller's content below it in a column. SearchBar works out the container shape and a top padding
 * from an animated progress value and from the window insets that ancestors have not consumed, and
 * it reserves that padding in a custom layout step. SearchBarInputField wraps BasicTextField in
 * the Material text field decoration. It reports focus gains through onActiveChange, requests
 * focus when it first appears and passes the query text to onSearch on the keyboard search action.
 * The caller's interaction source is handed to the input field, so both composables read the same
 * focus state.
 */
@file:OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)

package app.bond.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.MutableWindowInsets
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.onConsumedWindowInsetsChanged
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.SearchBarColors
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.unit.offset
import androidx.compose.ui.zIndex

/**
 * Enter animation lasts 600 ms and starts after a 100 ms delay, with material3's
 * emphasized-decelerate easing (the exit uses its search bar's exit easing).
 */
public val searchBarSize: TweenSpec<Float> = TweenSpec(600, 100, CubicBezierEasing(0.05f, 0.7f, 0.1f, 1.0f))

private val searchBarExitSpec: TweenSpec<Float> = TweenSpec(350, 100, CubicBezierEasing(0.0f, 1.0f, 0.0f, 1.0f))

/**
 * Half the input field height, in dp units, is the corner radius the default shape starts from.
 * For a 56 dp field that is 28.
 */
public val searchBarPadding: Float = SearchBarDefaults.InputFieldHeight.value / 2

/**
 * The top padding computed in SearchBar adds this many dp on top of the unconsumed top inset.
 */
public val itemSpacing: Float = 8f

public val maxWidth: Float = 360f

public val maxHeight: Float = 720f

public val elevation: Float = 4f

/** Панель поиска, которая всегда показана в раскрытом виде. */
@Composable
public fun SearchBar(
    query: TextFieldValue,
    onQueryChange: (TextFieldValue) -> Unit,
    onSearch: (String) -> Unit,
    onActiveChange: (Boolean) -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    placeholder: (@Composable () -> Unit)?,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    shape: Shape = SearchBarDefaults.inputFieldShape,
    colors: SearchBarColors = SearchBarDefaults.colors(),
    tonalElevation: Dp,
    shadowElevation: Dp = SearchBarDefaults.ShadowElevation,
    windowInsets: WindowInsets = SearchBarDefaults.windowInsets,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable ColumnScope.() -> Unit,
) {
    // The target is fixed at 1f. That is the expanded end of the 0..1 range that the shape, corner
    // radius and top padding below read.
    val animationProgress: State<Float> = animateFloatAsState(targetValue = 1f, animationSpec = searchBarSize)
    val focusManager = LocalFocusManager.current
    val density = LocalDensity.current

    val defaultInputFieldShape = SearchBarDefaults.inputFieldShape
    val defaultFullScreenShape = SearchBarDefaults.fullScreenShape
    // derivedStateOf with structural equality makes readers recompose only when the boolean flips,
    // not on every change of the progress value.
    val useFullScreenShape by remember {
        derivedStateOf(structuralEqualityPolicy()) { animationProgress.value == 1f }
    }
    // The default input field shape loses its rounded corners while the bar expands.
    val animatedShape = remember(useFullScreenShape, shape) {
        when {
            // This branch is checked first, so the default shape never switches to the full-screen
            // shape. At progress 1 its radius is 0, which gives a plain rectangle. At progress 0.5
            // a 28 dp padding gives a 14 dp radius.
            shape == defaultInputFieldShape ->
                GenericShape { size, _ ->
                    val radius = with(density) { (searchBarPadding * (1 - animationProgress.value)).dp.toPx() }
                    addRoundRect(RoundRect(size.toRect(), CornerRadius(radius)))
                }
            // A custom shape is swapped for the full-screen shape only once progress equals
            // exactly 1f.
            useFullScreenShape -> defaultFullScreenShape
            else -> shape
        }
    }

    // The modifier chain below fills this holder with the insets that ancestors left unconsumed.
    val unconsumedInsets = remember { MutableWindowInsets() }
    // Keyed on density because the insets are converted to dp with it. For example, a 24 dp
    // unconsumed status bar gives 8 + 24 = 32 dp.
    val topPadding = remember(density) {
        derivedStateOf {
            itemSpacing.dp + unconsumedInsets.insets.asPaddingValues(density).calculateTopPadding()
        }
    }

    val containerColor = colors.containerColor
    val contentColor = contentColorFor(containerColor)
    // onConsumedWindowInsetsChanged comes before consumeWindowInsets so that it sees only what
    // ancestors consumed. It then consumes the rest, so content inside the bar does not pad for
    // the same insets again.
    val surfaceModifier = modifier
        .zIndex(1f)
        .onConsumedWindowInsetsChanged { consumedInsets ->
            unconsumedInsets.insets = windowInsets.exclude(consumedInsets)
        }
        .consumeWindowInsets(unconsumedInsets)
    // Reserves the unconsumed top insets above the bar as the animation progresses.
    val measureWithTopPadding = remember<MeasureScope.(Measurable, Constraints) -> MeasureResult>(
        topPadding,
        animationProgress,
    ) {
        { measurable, constraints ->
            val animatedTopPadding = lerp(0.dp, topPadding.value, animationProgress.value).roundToPx()
            // Shrinking the constraints by the padding keeps child plus padding within the
            // parent's limit. For example, with a max height of 800 px and 84 px of padding, the
            // child may take up to 716 px. The layout then reports the child height plus 84, and
            // the child is placed 84 px down.
            val placeable = measurable.measure(constraints.offset(vertical = -animatedTopPadding))
            layout(placeable.width, placeable.height + animatedTopPadding) {
                placeable.placeRelative(0, animatedTopPadding)
            }
        }
    }

    // The custom measure step is applied after the inset modifiers, so the padding it reads
    // reflects the insets just recorded.
    Surface(
        modifier = surfaceModifier.layout(measureWithTopPadding),
        shape = animatedShape,
        color = containerColor,
        contentColor = contentColor,
        tonalElevation = tonalElevation,
        shadowElevation = shadowElevation,
    ) {
        Column {
            // The caller's interaction source is passed on. The focus read further down therefore
            // reflects this field.
            SearchBarInputField(
                query = query,
                onQueryChange = onQueryChange,
                onSearch = onSearch,
                onActiveChange = onActiveChange,
                modifier = Modifier,
                enabled = enabled,
                placeholder = placeholder,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                colors = colors.inputFieldColors,
                interactionSource = interactionSource,
            )
            // The caller's content is laid out below the input field inside the same Surface.
            content()
        }
    }

    val isFocused = interactionSource.collectIsFocusedAsState().value
    // The bar is always active, so focus never has to be cleared here.
    val active = true
    val shouldClearFocus = !active && isFocused
    // The key never changes, so this effect runs once when the bar enters composition. It uses the
    // value of shouldClearFocus from that first composition.
    LaunchedEffect(active) {
        if (shouldClearFocus) {
            focusManager.clearFocus()
        }
    }

    // A back press is reported as onActiveChange(false). Because active is a constant here, the
    // bar itself stays shown, and what happens next is up to the caller.
    BackHandler(enabled = active) { onActiveChange(false) }
}

/** Поле ввода запроса панели поиска. */
@Composable
public fun SearchBarInputField(
    query: TextFieldValue,
    onQueryChange: (TextFieldValue) -> Unit,
    onSearch: (String) -> Unit,
    onActiveChange: (Boolean) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    placeholder: (@Composable () -> Unit)?,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    colors: TextFieldColors,
    interactionSource: MutableInteractionSource,
) {
    // A constant that makes the focus request at the end of this function run whenever the field
    // is not yet focused.
    val active = true
    val focusRequester = remember { FocusRequester() }
    // Falls back to the field colors when the text style has no color of its own.
    val textColor = LocalTextStyle.current.color.takeOrElse {
        // takeOrElse is inline, so this state read is a normal composable call, but it happens
        // only when the style color is unspecified.
        val focused = interactionSource.collectIsFocusedAsState().value
        val targetColor = when {
            !enabled -> colors.disabledTextColor
            focused -> colors.focusedTextColor
            else -> colors.unfocusedTextColor
        }
        // rememberUpdatedState returns the latest color on each recomposition without creating a
        // new state object.
        rememberUpdatedState(targetColor).value
    }

    BasicTextField(
        value = query,
        onValueChange = { onQueryChange(it) },
        modifier = modifier
            .height(SearchBarDefaults.InputFieldHeight)
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onFocusChanged { if (it.isFocused) onActiveChange(true) }
            .semantics {
                // The accessibility click action moves focus into the field and returns true to
                // mark the action as handled.
                onClick {
                    focusRequester.requestFocus()
                    true
                }
            },
        enabled = enabled,
        textStyle = LocalTextStyle.current.merge(TextStyle(color = textColor)),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearch(query.text) }),
        singleLine = true,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(rememberUpdatedState(colors.cursorColor).value),
        decorationBox = { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value = query.text,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = true,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                placeholder = placeholder,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                colors = colors,
            )
        },
    )

    // The focus flag is read at composition and captured by the effect below. Because active is
    // constant, focus is requested once on entry, and only if the field is unfocused then.
    val shouldRequestFocus = active && !interactionSource.collectIsFocusedAsState().value
    LaunchedEffect(active) {
        if (shouldRequestFocus) {
            focusRequester.requestFocus()
        }
    }
}
