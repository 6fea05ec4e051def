/*
 * Draws a text input from design tokens, with animated colours and a placeholder that moves up.
 * DsKitInput owns three states and hands them to every part: touchState, which is shared by most
 * parts; inputState, Initial or Rearranged; and visibilityState, masked or unmasked. Each part is
 * built through a Restart or Recompose object that takes the part's arguments and is invoked at
 * once. The edit box's focus listener also gets touchState, inputState and input, so the other
 * parts follow its focus. The error flag is passed down both as a value and as a state.
 */
package ru.valvonex.uikit.compose.ds.input

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsInput
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.custom.AnimatedWordsMatrix
import ru.valvonex.uikit.compose.animateTouchFocusFloat
import ru.valvonex.uikit.compose.dpadFocusRequester
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.getFontFamily
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

/**
 * The design kit's text input: a rounded body filled by its style for the touch state, with an
 * optional icon at the start, a placeholder that moves up once the field is focused or filled,
 * the edit box, an optional button or reveal icon at the end, a stripe with the progress bar at
 * the bottom, and a caption under the body. The error flag switches every colour to its error
 * token; a disabled input takes no text.
 */
@Composable
fun DsKitInput(
    params: DsKitInputParams,
    input: MutableState<String>,
    testTag: String,
    modifier: Modifier = Modifier,
    settings: DsKitInputSettings = DsKitInputSettings.default,
    progress: Float = 0f,
    isError: MutableState<Boolean> = remember { mutableStateOf(false) },
    buttonFocusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    onValueChanged: (String) -> Unit = {},
    onFocusChanged: (Boolean) -> Unit = {},
    needOpenKeyboard: Boolean = false,
) {
    // The wide tokens apply from 600dp screen width up, the narrow ones below.
    val common = if (screenWidthDp() >= 600.dp) DsInput.wide else DsInput.narrow
    val style = params.style
    val type = params.type
    val iconType = params.iconType
    val error = isError.value
    // Starts Idle. Its holder is shared by the fill, icon, placeholder, edit box, button opacity
    // and stripe, so they animate together.
    val touchState = remember { mutableStateOf(TouchState.Idle) }
    // Chosen only at first composition: text present then starts Rearranged. The remember has no
    // key, so later changes to input do not reset it here.
    val inputState = remember {
        mutableStateOf(if (input.value.isEmpty()) InputState.Initial else InputState.Rearranged)
    }
    // Starts masked. It only has an effect when the icon type has a reveal.
    val visibilityState = remember { mutableStateOf(InputVisibilityState.Masked) }
    // Keyed on the token set, so crossing 600dp rebuilds the duration lookup.
    val transitionDurationByState = remember(common) { TransitionDurationByState(common) }
    // The key is the error state holder, not its value. The remembered lambda is kept while errors
    // come and go, so it reads the value itself.
    val fillColor = animateTouchFocusColor(
        touchState,
        "inputFill",
        transitionDurationByState,
        remember(style, isError) { BackgroundColorByState(style, isError) },
    )
    // Column order puts the caption under the body.
    Column(modifier = modifier.testTag(testTag)) {
        // The body has a fixed height, and its parts are placed inside it with align and padding.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(type.bodyHeight)
                .background(fillColor.value, RoundedCornerShape(type.bodyRounding))
        ) {
            // Copied to a local so the null check below covers the call.
            val icon = settings.icon
            if (iconType.hasIcon && icon != null) {
                IconRestart(
                    common, style, type, iconType, error, icon, touchState, transitionDurationByState,
                    Modifier
                        .align(Alignment.TopStart)
                        .padding(start = iconType.iconOffsetLeft, top = type.iconOffsetTop),
                )()
            }
            // Shared by the words matrix and the placeholder, so both start at the same horizontal
            // spot.
            val placeholderModifier =
                Modifier.padding(start = iconType.placeholderOffsetLeft, end = iconType.placeholderOffsetRight)
            val words = settings.wordsMatrixSettings
            // The words take the placeholder's place only while the field is Initial. Once
            // inputState turns Rearranged, the placeholder is drawn instead.
            if (words != null && inputState.value == InputState.Initial) {
                // The empty field shows its words in turn where the placeholder stands.
                AnimatedWordsMatrix(
                    words,
                    false,
                    placeholderModifier.padding(top = PlaceholderOffsetTopDp(type)(InputState.Initial)),
                )
            } else PlaceholderRestart(
                common, style, type, iconType, error, touchState, inputState, transitionDurationByState,
                settings.placeholder,
                placeholderModifier,
            )()
            // Always drawn, and after the placeholder, so it lies above it in the Box.
            EditBoxRestart(
                common, style, type, iconType, error, settings.isEnabled, settings.withPhoneMask,
                touchState, inputState, visibilityState, input, transitionDurationByState,
                onValueChanged, onFocusChanged, needOpenKeyboard,
            )()
            val buttonIcon = settings.buttonIcon
            if (iconType.hasButton && buttonIcon != null) {
                ButtonRecompose(
                    common, style, type, iconType, error, settings.isButtonEnabled, buttonIcon,
                    touchState, transitionDurationByState, buttonFocusRequester, settings.onButtonClick,
                    Modifier.align(Alignment.TopEnd),
                )()
            }
            // Needs both the icon type's reveal flag and the setting.
            if (iconType.hasReveal && settings.isRevealEnabled) {
                Reveal(
                    common, type, style, error, visibilityState,
                    Modifier.align(Alignment.TopEnd),
                )
            }
            // Without a progress bar the stripe gets 0f, so its bar has zero width whatever
            // progress is.
            Stripe(
                common, style, error, touchState, transitionDurationByState,
                if (settings.hasProgressBar) progress else 0f,
                Modifier.align(Alignment.BottomStart),
            )
        }
        // The caption shows only when hasCaption is set and the caption is non-null. orEmpty just
        // gives the type a String. isError goes in as the state holder.
        CaptionRecompose(common, settings.caption.orEmpty(), settings.hasCaption && settings.caption != null, isError)()
    }
}

/** The edit box: the text, masked while a reveal input is hidden, with the focus it reports. */
@Composable
internal fun EditBox(
    common: DsInput.Narrow,
    style: DsInput.Style.BaseStyle,
    type: DsInput.Type.BaseType,
    iconType: DsInput.IconType.BaseIconType,
    isError: Boolean,
    isEnabled: Boolean,
    withPhoneMask: Boolean,
    touchState: MutableState<TouchState>,
    inputState: MutableState<InputState>,
    visibilityState: MutableState<InputVisibilityState>,
    input: MutableState<String>,
    transitionDurationByState: (TouchState) -> Int,
    onValueChanged: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    needOpenKeyboard: Boolean,
) {
    // Remembered for the field's whole life. It is attached through EditBoxFocusModifier and
    // handed to requestEditBoxFocus.
    val focusRequester = remember { FocusRequester() }
    val textColor = animateTouchFocusColor(
        touchState,
        "editBoxText",
        transitionDurationByState,
        remember(style, isError) { EditBoxTextColor(style, isError) },
    )
    // Masking needs the icon type's reveal. Without a reveal, text shows plainly even though
    // visibilityState starts Masked.
    val masked = iconType.hasReveal && visibilityState.value == InputVisibilityState.Masked
    // Relaunches each time needOpenKeyboard changes, and the flag is passed along, so a change to
    // false also reaches requestEditBoxFocus.
    LaunchedEffect(needOpenKeyboard) {
        requestEditBoxFocus(needOpenKeyboard, focusRequester)
    }
    // Text and cursor share one animated colour. onValueChange is remembered per input holder and
    // callback, and the phone keyboard is used only with the phone mask. In the modifier, padding
    // comes before height, so the field is editboxHeight tall plus its top and bottom padding. The
    // end padding follows inputState.
    BasicTextField(
        value = input.value,
        onValueChange = remember(input, onValueChanged) { EditBoxValueChange(input, onValueChanged) },
        enabled = isEnabled,
        singleLine = common.editboxLineCount == 1,
        textStyle = common.editboxTypo.toTextStyle().copy(color = textColor.value),
        cursorBrush = SolidColor(textColor.value),
        visualTransformation = if (masked) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = if (withPhoneMask) KeyboardOptions(keyboardType = KeyboardType.Phone) else KeyboardOptions.Default,
        modifier = EditBoxFocusModifier(focusRequester)(Modifier)
            .onFocusChanged(EditBoxFocusState(onFocusChanged, touchState, inputState, input))
            .fillMaxWidth()
            .padding(
                start = iconType.editboxPadLeft,
                end = iconType.editboxPadRightByState(inputState.value.state),
                top = type.editboxPadTop,
                bottom = type.editboxPadBottom,
            )
            .height(type.editboxHeight),
    )
}

/** The placeholder: in the middle of the empty field, moved up (and smaller) once it rearranges. */
@Composable
internal fun Placeholder(
    common: DsInput.Narrow,
    style: DsInput.Style.BaseStyle,
    type: DsInput.Type.BaseType,
    iconType: DsInput.IconType.BaseIconType,
    isError: Boolean,
    touchState: MutableState<TouchState>,
    inputState: MutableState<InputState>,
    transitionDurationByState: (TouchState) -> Int,
    placeholder: String,
    modifier: Modifier,
) {
    // The colour lambda gets inputState as well, so its target can differ between Initial and
    // Rearranged.
    val color = animateTouchFocusColor(
        touchState,
        "placeholderText",
        transitionDurationByState,
        remember(style, inputState, isError) { PlaceholderTextColor(style, inputState, isError) },
    )
    val state = inputState.value
    // Both the target offset and the tween duration are looked up by the current input state.
    // Switching Initial to Rearranged therefore slides the placeholder with the duration for that
    // state.
    val offsetTop = animateDpAsState(
        targetValue = PlaceholderOffsetTopDp(type)(state),
        animationSpec = tween(PlaceholderOffsetTopState(common)(state)),
        label = "placeholderOffsetTop",
    )
    // A type without a rearranged typography keeps the initial one in both states.
    val typo = if (state == InputState.Rearranged) type.rearrangedPlaceholderTypo ?: common.initialPlaceholderTypo
    else common.initialPlaceholderTypo
    // The height follows the state too, so the moved placeholder occupies its own height.
    DsKitTextView(
        typo = typo,
        color = color.value,
        text = placeholder,
        maxLines = common.placeholderLineCount,
        modifier = modifier
            .padding(top = offsetTop.value)
            .height(type.placeholderHeightByState(state.state)),
    )
}

/** The icon at the start of the field, its opacity following the touch state. */
@Composable
internal fun Icon(
    common: DsInput.Narrow,
    style: DsInput.Style.BaseStyle,
    type: DsInput.Type.BaseType,
    iconType: DsInput.IconType.BaseIconType,
    isError: Boolean,
    icon: SoleaItem,
    touchState: MutableState<TouchState>,
    transitionDurationByState: (TouchState) -> Int,
    modifier: Modifier,
) {
    // Keyed on the error state holder, as with the fill.
    val opacity = animateTouchFocusFloat(
        touchState,
        "iconOpacity",
        transitionDurationByState,
        remember(style, isError) { IconOpacity(style, isError) },
    )
    Image(
        painter = rememberSoleaPainter(soleaItem = icon, emptyAspectRatio = 1f),
        contentDescription = null,
        modifier = modifier
            .size(common.iconSize)
            .alpha(opacity.value),
    )
}

/** The button at the end of the field; it takes clicks and D-pad focus only while enabled. */
@Composable
internal fun Button(
    common: DsInput.Narrow,
    style: DsInput.Style.BaseStyle,
    type: DsInput.Type.BaseType,
    iconType: DsInput.IconType.BaseIconType,
    isError: Boolean,
    isButtonEnabled: Boolean,
    buttonIcon: SoleaItem,
    touchState: MutableState<TouchState>,
    transitionDurationByState: (TouchState) -> Int,
    buttonFocusRequester: () -> DpadFocusRequester,
    onButtonClick: () -> Unit,
    modifier: Modifier,
) {
    // The button has its own touch state. It is set only by D-pad focus, Focused or Idle. The
    // field's touchState goes into the opacity target instead.
    val buttonTouchState = remember { mutableStateOf(TouchState.Idle) }
    val opacity = animateTouchFocusFloat(
        buttonTouchState,
        "buttonIconOpacity",
        transitionDurationByState,
        remember(style, isButtonEnabled, isError, touchState) {
            // isButtonEnabled is a key, so enabling or disabling the button builds a new target
            // lambda.
            ButtonIconOpacityState(style, isButtonEnabled, isError, touchState)
        },
    )
    // Width comes from the icon type and height from the field type. D-pad focus and clicks both
    // take isButtonEnabled, so a disabled button gets neither.
    Box(
        contentAlignment = Alignment.TopCenter,
        modifier = modifier
            .padding(start = common.buttonOffsetLeft, end = common.buttonOffsetRight, top = type.buttonOffsetTop)
            .width(iconType.buttonWidth)
            .height(type.buttonHeight)
            .dpadFocusRequester(buttonFocusRequester(), isButtonEnabled) { focused ->
                buttonTouchState.value = if (focused) TouchState.Focused else TouchState.Idle
            }
            .clickable(enabled = isButtonEnabled) { onButtonClick() },
    ) {
        Image(
            painter = rememberSoleaPainter(soleaItem = buttonIcon, emptyAspectRatio = 1f),
            contentDescription = null,
            modifier = Modifier
                .padding(top = type.buttonIconOffsetTop)
                .size(common.buttonIconSize)
                .alpha(opacity.value),
        )
    }
}

/** The reveal icon: shows or hides the text of a secret input. */
@Composable
private fun Reveal(
    common: DsInput.Narrow,
    type: DsInput.Type.BaseType,
    style: DsInput.Style.BaseStyle,
    isError: Boolean,
    visibilityState: MutableState<InputVisibilityState>,
    modifier: Modifier,
) {
    val isRevealed = visibilityState.value == InputVisibilityState.Unmasked
    // When the state's icon is not a SoleaTypedItem, the unmasked reveal icon is used.
    val iconData = common.revealIconDataByState(visibilityState.value.state) as? SoleaTypedItem
        ?: common.unmaskedRevealIconData
    // The toggle is remembered per state holder, so every click flips the same visibilityState
    // that EditBox reads.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .padding(top = type.revealOffsetTop, end = type.revealOffsetRight)
            .width(common.revealWidth)
            .height(common.revealHeight)
            .clickable(onClick = remember(visibilityState) { RevealIconToggle(visibilityState) }),
    ) {
        // Colour key and opacity are picked by the error flag and whether the text is revealed.
        Image(
            painter = rememberSoleaPainter(
                soleaItem = SoleaItem(iconData, style.revealColorKeyByState(isError, isRevealed)),
                emptyAspectRatio = 1f,
            ),
            contentDescription = null,
            modifier = Modifier
                .padding(start = common.revealIconOffsetLeft, top = common.revealIconOffsetTop)
                .size(common.revealIconSize)
                .alpha(style.revealIconOpacityByState(isError, isRevealed)),
        )
    }
}

/** The stripe along the bottom of the body and, over it, the progress bar at [progress] (0..1). */
@Composable
private fun Stripe(
    common: DsInput.Narrow,
    style: DsInput.Style.BaseStyle,
    isError: Boolean,
    touchState: MutableState<TouchState>,
    transitionDurationByState: (TouchState) -> Int,
    progress: Float,
    modifier: Modifier,
) {
    val stripeColor = animateTouchFocusColor(
        touchState,
        "stripeFill",
        transitionDurationByState,
        remember(style, isError) { StripeColorLambda(style, isError) },
    )
    // Clamped before animating, e.g. 1.5 gives 1 and -0.2 gives 0, so the bar never exceeds the
    // stripe.
    val progressFraction = animateFloatAsState(
        targetValue = progress.coerceIn(0f, 1f),
        animationSpec = tween(common.progressBarWidthTransitionDuration),
        label = "progressBarWidth",
    )
    // The stripe's colour follows touchState like the fill's.
    Box(
        modifier = modifier
            .padding(start = common.stripeOffsetLeft, end = common.stripeOffsetRight, bottom = common.stripeOffsetBottom)
            .fillMaxWidth()
            .height(common.stripeHeight)
            .background(stripeColor.value),
    ) {
        // The fraction applies to the stripe's width, e.g. 0.25 fills a quarter. The bar colour
        // depends only on the error flag, not on the touch state.
        Box(
            modifier = Modifier
                .fillMaxWidth(progressFraction.value)
                .height(common.progressBarHeight)
                .background(common.progressBarFillColorByState(isError)),
        )
    }
}

/** The caption under the body, in the error colour while the input is in error. */
@Composable
internal fun Caption(
    common: DsInput.Narrow,
    caption: String,
    hasCaption: Boolean,
    isError: MutableState<Boolean>,
) {
    // Returning here draws nothing, including the top offset.
    if (!hasCaption) return
    // The error value is read here, so a change to isError recolours the caption.
    DsKitTextView(
        typo = common.captionTypo,
        color = CaptionTextColorByState(common)(isError.value),
        text = caption,
        modifier = Modifier.padding(top = common.captionOffsetTop),
    )
}

/** The typography as a text style: its font, size and line height. */
@Composable
private fun DsTypo.toTextStyle(): TextStyle =
    TextStyle(fontFamily = getFontFamily(this), fontSize = size.sp, lineHeight = lineHeight.sp)
