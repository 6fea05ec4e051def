/*
 * Builds a design-system "subtle" text input in Compose. One size set, wide when the screen is at
 * least 600dp and narrow otherwise, supplies every measure, colour and duration. The entry
 * composable lays out an optional icon beside a column holding the label, the text field, a stripe
 * with an optional progress bar, an optional tooltip popup and the caption. Plain parameters are
 * wrapped with rememberUpdatedState so the child composables read current values through State
 * objects. The tooltip flag also switches the field, the stripe and the caption into their error
 * look. The text field hides its built-in cursor and draws its own blinking bar at the end of the
 * text, using the field's last text layout to find that position.
 */
package ru.valvonex.uikit.compose.ds.subtleInput

import androidx.compose.animation.VectorConverter
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateValueAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import ru.valvonex.dskt.generated.organism.DsSubtleInput
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.LoadState
import ru.valvonex.uikit.compose.LoadableBmpPainter
import ru.valvonex.uikit.compose.animateFloat
import ru.valvonex.uikit.compose.coloredShadow
import ru.valvonex.uikit.compose.dpadFocusRequester
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.tweenIfSupported
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.compose.ds.getFontFamily
import ru.valvonex.uikit.compose.ds.getFontStyle

@JvmField
val KEYBOARD_OPTIONS = KeyboardOptions(
    autoCorrectEnabled = false,
    imeAction = ImeAction.None,
    showKeyboardOnFocus = false,
)

/**
 * Draws the label text using the size set's label typo and colour, limited to its fixed label line
 * count.
 */
@Composable
fun Label(
    text: String,
    narrow: DsSubtleInput.Narrow,
    modifier: Modifier = Modifier,
) {
    val lines = narrow.labelLineCount
    DsKitTextView(
        narrow.labelTypo,
        narrow.labelColor,
        "",
        modifier,
        text = text,
        lines = lines,
    )
}

/**
 * Draws the caption text, animating its colour between the normal and error caption colours
 * whenever the flag in state flips.
 */
@Composable
fun Caption(
    text: String,
    state: State<Boolean>,
    narrow: DsSubtleInput.Narrow,
    modifier: Modifier = Modifier,
) {
    val targetColor = if (state.value) narrow.errorCaptionColor else narrow.normalCaptionColor
    // animateValueAsState needs a converter for Color, and the converter depends on the colour
    // space. Keying remember on the colour space builds a new converter only when the target's
    // colour space changes.
    val converter = remember(targetColor.colorSpace) { Color.VectorConverter(targetColor.colorSpace) }
    // Entering the error look takes the error duration, leaving it the normal one.
    val duration = if (state.value) narrow.errorTransitionDurationIn else narrow.normalTransitionDurationIn
    // The spec is keyed on the duration, so it is rebuilt only when the direction of the change
    // switches which duration applies.
    val animationSpec: DurationBasedAnimationSpec<Color> = remember(duration) { tweenIfSupported<Color>(duration) }

    // When the target changes mid-animation, the animation continues from the colour currently
    // shown rather than jumping to the old target.
    val captionColor = animateValueAsState(
        targetColor,
        converter,
        animationSpec,
        label = "ColorAnimation",
    )

    DsKitTextView(
        narrow.captionTypo,
        captionColor.value,
        "",
        modifier,
        text = text,
    )
}

/**
 * Draws the placeholder text in the placeholder typo and colour, limited to its own line count.
 * The text field shows it only while its text is empty.
 */
@Composable
fun TextFieldPlaceholder(
    text: String,
    narrow: DsSubtleInput.Narrow,
    modifier: Modifier = Modifier,
) {
    val lines = narrow.placeholderLineCount
    DsKitTextView(
        narrow.placeholderTypo,
        narrow.placeholderColor,
        "",
        modifier,
        text = text,
        lines = lines,
    )
}

/**
 * Connects a MutableState<String> to CustomBasicTextField. Every edit is written back into state,
 * so the caller's state always holds the current text. The error colouring follows errorState, and
 * the cursor is drawn only while activeState is true.
 */
@Composable
fun Value(
    state: MutableState<String>,
    dpadFocus: DpadFocusRequester,
    narrow: DsSubtleInput.Narrow,
    errorState: State<Boolean>,
    activeState: Boolean,
    field: String,
    modifier: Modifier = Modifier,
) {
    val value = state.value
    // Attaches the D-pad focus requester with an empty callback, then fixes the field height to
    // the size set's value height. The caller's modifier is applied first.
    val fieldModifier = modifier
        .dpadFocusRequester(dpadFocus, true) {}
        .height(narrow.valueHeight)
    val isError = errorState.value
    val style = narrow.valueTypo
    val lines = narrow.valueLineCount
    // The field is single-line only when the line count is exactly 1. For example, a count of 2
    // gives a multi-line field capped by maxLines = 2.
    val singleLine = narrow.valueLineCount == 1
    val normalColor = narrow.normalValueColor
    val errorColor = narrow.errorValueColor
    val cursorColor = narrow.cursorColor
    val cursorBlinkDuration = narrow.cursorBlinkCycleDuration
    val cursorWidth = narrow.cursorWidth
    val cursorHeight = narrow.cursorHeight
    val cursorOffsetX = narrow.cursorOffsetX
    val cursorAlignment = gravityYToAlignment(narrow.cursorGravityY)

    // The placeholder lambda shows the field argument, which DsKitSubtleInput fills with its
    // placeholder text.
    CustomBasicTextField(
        value,
        { newValue -> state.value = newValue },
        style,
        fieldModifier,
        isError,
        activeState,
        { TextFieldPlaceholder(field, narrow) },
        keyboardOptions = KEYBOARD_OPTIONS,
        singleLine = singleLine,
        maxLines = lines,
        normalColor = normalColor,
        errorColor = errorColor,
        cursorColor = cursorColor,
        cursorBlinkCycleDuration = cursorBlinkDuration,
        cursorWidth = cursorWidth,
        cursorHeight = cursorHeight,
        cursorOffsetX = cursorOffsetX,
        cursorAlignment = cursorAlignment,
    )
}

/**
 * The input's text field: the text in the value typo, coloured by the error flag, the placeholder
 * while the text is empty, and while the field is active a blinking cursor of the given colour,
 * width and height after the text (moved by cursorOffsetX, placed vertically by
 * cursorAlignment), fading out and in over each blink cycle.
 */
@Composable
fun CustomBasicTextField(
    value: String,
    onValueChange: (String) -> Unit,
    typo: DsTypo,
    modifier: Modifier,
    isError: Boolean,
    isActive: Boolean,
    placeholder: @Composable () -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    normalColor: Color,
    errorColor: Color,
    cursorColor: Color,
    cursorBlinkCycleDuration: Int,
    cursorWidth: Dp,
    cursorHeight: Dp,
    cursorOffsetX: Dp,
    cursorAlignment: Alignment.Vertical,
) {
    // Holds the latest layout result reported through onTextLayout. It is null until the first
    // layout, and in that case the cursor is drawn at x = 0.
    val textLayout = remember { mutableStateOf<TextLayoutResult?>(null) }
    // The style is rebuilt on every composition from the typo, with only the colour chosen by
    // isError. Typo size and line height are read as sp.
    val textStyle = TextStyle(
        color = if (isError) errorColor else normalColor,
        fontFamily = getFontFamily(typo),
        fontStyle = getFontStyle(typo),
        fontSize = typo.size.sp,
        lineHeight = typo.lineHeight.sp,
    )
    // Alpha goes from 1 to 0 over half the cycle, then reverses, so one fade-out plus fade-in
    // takes the full cycle. For example, a 1000 ms cycle gives 500 ms each way. The division is an
    // integer division, so an odd cycle such as 999 gives 499 ms each way. The transition runs
    // even while the field is inactive; its value is read only when the cursor is drawn.
    val cursorAlpha = rememberInfiniteTransition(label = "CursorBlink_InfiniteTransition").animateFloat(
        1f,
        0f,
        infiniteRepeatable(
            animation = tween(durationMillis = cursorBlinkCycleDuration / 2, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "CursorBlink_FloatAnimation",
    )
    // Used to convert the text-end x position from pixels to dp before offsetting the cursor.
    val density = LocalDensity.current
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        maxLines = maxLines,
        // The field's own cursor is hidden; the one drawn below follows the size set.
        cursorBrush = SolidColor(Color.Transparent),
        onTextLayout = { textLayout.value = it },
        decorationBox = { innerTextField ->
            Box(contentAlignment = Alignment.CenterStart) {
                // The placeholder and the inner text field share one Box aligned CenterStart. The
                // placeholder sits underneath and is emitted only while the text is empty.
                if (value.isEmpty()) {
                    placeholder()
                }
                innerTextField()
                // The custom cursor exists only while isActive is true. Otherwise no cursor is
                // visible, because the built-in one is transparent.
                if (isActive) {
                    // Takes the left edge of the cursor rectangle at offset value.length, the
                    // position just after the last character, in pixels. For "abc", that is the
                    // right edge of "c". It falls back to 0 before any layout is reported.
                    val textEnd = textLayout.value?.getCursorRect(value.length)?.left ?: 0f
                    // matchParentSize spans the decoration box. wrapContentHeight then places the
                    // bar vertically by cursorAlignment, and wrapContentWidth(Start) pins it to
                    // the left edge. The offset shifts it to the text end plus cursorOffsetX: for
                    // example, 120px at density 2 gives 60dp + cursorOffsetX. Finally the bar is
                    // sized, faded by the blink alpha and filled.
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .wrapContentHeight(cursorAlignment)
                            .wrapContentWidth(Alignment.Start)
                            .offset(x = with(density) { textEnd.toDp() } + cursorOffsetX)
                            .size(cursorWidth, cursorHeight)
                            .alpha(cursorAlpha.value)
                            .background(cursorColor, RectangleShape),
                    )
                }
            }
        },
    )
}

/**
 * Draws the stripe in the colour the mode gives for the current error flag. If the mode has a
 * progress bar, the bar is laid on top, aligned horizontally to "start" and vertically by the size
 * set's gravity.
 */
@Composable
fun Stripe(
    difference: State<Float>,
    stripeState: State<Boolean>,
    narrow: DsSubtleInput.Narrow,
    mode: DsSubtleInput.StripeMode.BaseStripeMode,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.background(mode.stripeColorByState(stripeState.value), RectangleShape),
    ) {
        if (mode.hasProgressBar) {
            ProgressBar(
                difference = difference,
                errorState = stripeState,
                narrow = narrow,
                mode = mode,
                modifier = Modifier
                    .height(narrow.progressBarHeight)
                    .align(gravityToAlignment("start", narrow.progressBarGravityY)),
            )
        }
    }
}

/**
 * Draws a bar whose width is the animated progress fraction of the available width. Its colour is
 * the mode's error or normal colour, chosen by errorState.
 */
@Composable
fun ProgressBar(
    difference: State<Float>,
    errorState: State<Boolean>,
    narrow: DsSubtleInput.Narrow,
    mode: DsSubtleInput.StripeMode.BaseStripeMode,
    modifier: Modifier = Modifier,
) {
    // Duration comes from the size set, the target from the current progress
    val progress by animateFloat(
        difference,
        { narrow.progressBarWidthTransitionDuration },
        { difference.value },
    )

    val color = if (errorState.value)
        mode.errorProgressBarColor
    else
        mode.normalProgressBarColor

    // The fraction is applied to the stripe's width. For example, progress 0.25 fills a quarter of
    // it, and 0 (what a null progress becomes upstream) gives a zero-width bar.
    Box(
        modifier = modifier
            .fillMaxWidth(fraction = progress)
            .background(color, RectangleShape)
    )
}

/**
 * Draws the icon image as a square of iconSize with padding after it, plus a coloured shadow taken
 * from the type. Both the shadow and the image use one opacity: accentDifference when active is
 * true, otherwise difference.
 */
@Composable
fun Icon(
    difference: State<Float>,
    accentDifference: State<Float>,
    active: Boolean,
    placeHolderPainter: LoadableBmpPainter,
    item: SoleaItem,
    type: DsSubtleInput.Type.BaseType,
    narrow: DsSubtleInput.Narrow,
    modifier: Modifier = Modifier,
) {
    val shadow = type.iconActiveShadow
    // Padding comes before the size, so the end padding adds to the icon square. The total width
    // is iconSize + iconOffsetRight.
    val sizedModifier = modifier
        .padding(end = narrow.iconOffsetRight)
        .height(narrow.iconSize)
        .width(narrow.iconSize)
    // While active the blinking opacity is used, otherwise the highlight one
    val iconAlpha = (if (active) accentDifference.value else difference.value)
    Image(
        painter = placeHolderPainter,
        contentDescription = null,
        modifier = sizedModifier
            .coloredShadow(
                alpha = iconAlpha,
                color = shadow.color,
                blurRadius = shadow.blurRadius,
                offsetY = shadow.offsetY,
                offsetX = shadow.offsetX,
            )
            .alpha(if (active) accentDifference.value else difference.value),
        contentScale = ContentScale.FillWidth,
    )
}

/**
 * Shows the type's icon only while the input is focused and its painter has left the Initial load
 * state. Otherwise it holds the horizontal space with an empty box. The icon fades to its active
 * or inactive opacity as filled changes, and blinks while the error flag is set.
 */
@Composable
fun AnimatedIcon(
    type: DsSubtleInput.Type.BaseType,
    narrow: DsSubtleInput.Narrow,
    active: State<Boolean>,
    difference: State<Boolean>,
    errorState: State<Boolean>,
    modifier: Modifier = Modifier,
) {
    // The item is built only for types that have an icon and is remembered per type. With no icon,
    // nothing at all is emitted, not even the spacer.
    val item = if (type.hasIcon) {
        remember(type) { SoleaItem(type.icon, type.iconColorKey) }
    } else {
        null
    }
    item?.let {
        val placeHolderPainter = rememberSoleaPainter(item, 1f)

        // Both conditions are required. A focused field whose image is still Initial shows the
        // spacer, and so does an unfocused field with a loaded image.
        if (placeHolderPainter.loadState != LoadState.Initial && active.value) {
            // Fades between the inactive and active icon opacities when the filled flag changes,
            // taking the duration of the look it goes to.
            val firstIconOpacity = animateFloatAsState(
                if (difference.value) narrow.iconActiveOpacity else narrow.iconInactiveOpacity,
                tweenIfSupported(
                    if (difference.value) narrow.iconActiveTransitionDurationIn else narrow.iconInactiveTransitionDurationIn
                ),
                label = "IconOpacity_Highlight",
            )
            // Unlike the cursor, each direction here takes the full iconBlinkCycleDuration. For
            // example, a 600 ms cycle means 1200 ms from start opacity to end opacity and back.
            val infiniteTransition = rememberInfiniteTransition(label = "IconOpacity_InfiniteTransition")
            val blinkOpacity = infiniteTransition.animateFloat(
                narrow.iconBlinkOpacityStart,
                narrow.iconBlinkOpacityEnd,
                infiniteRepeatable(
                    animation = tween(
                        durationMillis = narrow.iconBlinkCycleDuration,
                        easing = LinearEasing,
                    ),
                    repeatMode = RepeatMode.Reverse,
                ),
                label = "IconOpacity_FloatAnimation",
            )
            // The error flag is passed as active, so Icon uses the blink opacity while in error
            // and the filled-based highlight opacity otherwise.
            Icon(
                difference = firstIconOpacity,
                accentDifference = blinkOpacity,
                active = errorState.value,
                placeHolderPainter = placeHolderPainter,
                item = item,
                type = type,
                narrow = narrow,
                modifier = modifier,
            )
        } else {
            // This box has the size set's icon space width and no height, so the text column stays
            // at the same horizontal position whether or not the icon is shown.
            Box(
                modifier = Modifier
                    .width(narrow.iconSpaceX)
            )
        }
    }
}

/**
 * @param value: Текущее значение поля ввода
 * @param aTestTag: Уникальный идентификатор компонента для тестирования
 * @param modifier: Модификатор для стилизации компонента
 * @param progress: Текущее состояние прогресс-бара
 * @param label: Текст метки, отображаемый над полем ввода
 * @param caption: Текст вспомогательной надписи
 * @param placeholder: Текст-заполнитель поля ввода
 * @param hasCaption: Флаг наличия вспомогательной надписи
 * @param hasLabel: Флаг наличия метки
 * @param hasTooltip: Флаг наличия подсказки; также переводит поле, полоску и надпись в состояние ошибки
 * @param tooltip: Текст подсказки (если hasTooltip = true)
 * @param errorLabel: Сообщение об ошибке в подсказке (если hasTooltip = true)
 * @param isFocused: Флаг фокуса (иконка отображается только в фокусе)
 * @param isFilled: Флаг заполненности (управляет подсветкой иконки)
 * @param isError: Флаг ошибки (иконка мигает)
 * @param type: Тип компонента (определяет иконку и её тень)
 * @param stripeMode: Режим отображения полоски под полем ввода
 * @param dpadFocus: Источник DpadFocusRequester для D-pad управления
 */
@Composable
fun DsKitSubtleInput(
    value: MutableState<String>,
    aTestTag: String,
    modifier: Modifier = Modifier,
    progress: Float? = null,
    label: String = "",
    caption: String = "",
    placeholder: String = "",
    hasCaption: Boolean = true,
    hasLabel: Boolean = true,
    hasText: Boolean = true,
    hasTooltip: Boolean = false,
    tooltip: String = "",
    errorLabel: String = "",
    isFocused: Boolean = true,
    isFilled: Boolean = false,
    isError: Boolean = false,
    type: DsSubtleInput.Type.BaseType = DsSubtleInput.Type.all.values.first(),
    stripeMode: DsSubtleInput.StripeMode.BaseStripeMode = DsSubtleInput.StripeMode.all.values.first(),
    dpadFocus: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
) {
    // The choice is made from the screen width on each composition. For example, 599dp selects the
    // narrow set and 600dp the wide one.
    val narrow: DsSubtleInput.Narrow =
        if (screenWidthDp() >= 600.dp) DsSubtleInput.wide
        else DsSubtleInput.narrow

    // dpadFocus is invoked on every composition, and the test tag is written onto whatever
    // requester it returns each time.
    val focusRequester = dpadFocus().also { it.aTestTag = aTestTag }
    val focused = rememberUpdatedState(isFocused)
    val filled = rememberUpdatedState(isFilled)
    val erroredState = rememberUpdatedState(isError)
    // hasTooltip, not isError, is the flag that drives the error look of the value, stripe and
    // caption. isError only reaches the icon, where it selects blinking.
    val error = rememberUpdatedState(hasTooltip)
    Row(
        modifier = modifier,
    ) {
        // When a label is shown, the icon is pushed down by the label height so it starts beside
        // the body rather than beside the label.
        AnimatedIcon(
            type = type,
            narrow = narrow,
            active = focused,
            difference = filled,
            errorState = erroredState,
            modifier = Modifier
                .padding(top = if (hasLabel) narrow.labelHeight else 0.dp),
        )
        Column {
            if (hasLabel) {
                Label(
                    text = label,
                    narrow = narrow,
                    modifier = Modifier
                        .padding(bottom = narrow.labelOffsetBottom)
                        .height(narrow.labelHeight),
                )
            }
            // The body has the fixed bodyHeight of the size set and holds the field, the stripe
            // and the tooltip anchor.
            Column(
                modifier = Modifier
                    .height(narrow.bodyHeight),
            ) {
                // Holds the text field's measured width in dp as a plain float. It is updated on
                // every global positioning and used to shift the tooltip.
                val labelWidth = remember { mutableFloatStateOf(0f) }
                val density = LocalDensity.current
                Value(
                    state = value,
                    dpadFocus = focusRequester,
                    narrow = narrow,
                    errorState = error,
                    activeState = hasText,
                    field = placeholder,
                    modifier = Modifier
                        .fillMaxWidth()
                        .onGloballyPositioned(
                            remember(density) {
                                { coordinates ->
                                    labelWidth.floatValue = with(density) { coordinates.size.width.toDp().value }
                                }
                            }
                        ),
                )
                // A null progress becomes 0, so the progress bar (if the mode has one) is drawn
                // with zero width.
                Stripe(
                    difference = rememberUpdatedState(progress ?: 0f),
                    stripeState = error,
                    narrow = narrow,
                    mode = stripeMode,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = narrow.stripeOffsetTop)
                        .height(narrow.stripeHeight),
                )
                // The popup is anchored to a box offset by tooltipOffsetY. Inside it, the column
                // is shifted right by the measured field width. For example, a 300dp-wide field
                // places the tooltip 300dp to the right.
                if (hasTooltip) {
                    Box(
                        modifier = Modifier.offset(y = narrow.tooltipOffsetY),
                    ) {
                        Popup(
                            properties = PopupProperties(),
                        ) {
                            Column(
                                modifier = Modifier.offset(
                                    x = labelWidth.floatValue.dp
                                ),
                            ) {
                                // The tooltip text and then the error label are stacked in the
                                // caption typo, both in the label colour.
                                DsKitTextView(
                                    narrow.captionTypo,
                                    narrow.labelColor,
                                    "",
                                    text = tooltip,
                                )
                                DsKitTextView(
                                    narrow.captionTypo,
                                    narrow.labelColor,
                                    "",
                                    text = errorLabel,
                                )
                            }
                        }
                    }
                }
            }
            // The caption's colour follows the tooltip flag through error. Its height uses the
            // label height.
            if (hasCaption) {
                Caption(
                    text = caption,
                    state = error,
                    narrow = narrow,
                    modifier = Modifier
                        .padding(top = narrow.captionOffsetTop)
                        .height(narrow.labelHeight),
                )
            }
        }
    }
}
