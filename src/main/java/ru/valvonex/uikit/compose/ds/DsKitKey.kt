/*
 * Draws one keyboard key in Compose: a sized, rounded, tinted box that takes clicks, long clicks
 * and focus, and shows an icon or else text. Each setting can arrive under two names, and the
 * first non-null one wins, with a DsKey default as the last fallback. A single touch-and-focus
 * state is created from the focus requester provider and passed to the click modifier. The same
 * state drives the animated fill and text colors and the icon color, so pressing or focusing the
 * key recolors it. A preview places two keys side by side in a 160 dp row.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsKey
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.tools.accessibility.applyAsAccessibilityAction
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Nullable parameters exist so that a missing value can fall through to its keyboard alias; only
 * animation, delay, width and test tag are plain values.
 */
@Composable
fun DsKitKey(
    onClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    text: String? = null,
    icon: SoleaTypedItem.Graphic? = null,
    colorIn: DsKey.Color.BaseColor? = null,
    fillIn: DsKey.Fill.BaseFill? = null,
    sizeIn: DsKey.Size.BaseSize? = null,
    textTypo: DsTypo? = null,
    isEnabled: Boolean? = null,
    shouldDelayBetweenClicks: Boolean = true,
    animateClick: Boolean = true,
    screenWidth: Dp = screenWidthDp(),
    testTag: String = "",
    focusRequesterProvider: (() -> DpadFocusRequester)? = null,
    onLongClick: ((ComposeViewProperties) -> Unit)? = null,
    onLongClickRelease: (() -> Unit)? = null,
    // The names below are the ones the keyboards give the parameters above; each, when given,
    // stands for its parameter. The focus requester of the key also comes as onTapRight or fr.
    action: (() -> Unit)? = null,
    title: String? = null,
    imagePainterResId: SoleaTypedItem.Graphic? = null,
    color: DsKey.Color.BaseColor? = null,
    fill: DsKey.Fill.BaseFill? = null,
    size: DsKey.Size.BaseSize? = null,
    textFontStyle: DsTypo? = null,
    enabled: Boolean? = null,
    onTapRight: (() -> DpadFocusRequester)? = null,
    fr: (() -> DpadFocusRequester)? = null,
    onLongPress: ((ComposeViewProperties) -> Unit)? = null,
    onLongPressRelease: (() -> Unit)? = null,
    /** The key has no look of its own for a selected state; the flag is taken and left so. */
    isSelected: Boolean = false,
) {
    // The primary name is checked before its alias, so given both, onClick wins over action; given
    // neither, clicks run an empty lambda.
    val onClick: () -> Unit = onClick ?: action ?: {}
    val text = text ?: title
    val icon = icon ?: imagePainterResId
    // For example, colorIn null and color given yields color; both null yields DsKey.Color.Miry,
    // and fill and size follow the same pattern.
    val colorIn = colorIn ?: color ?: DsKey.Color.Miry
    val fillIn = fillIn ?: fill ?: DsKey.Fill.Kaustus
    val sizeIn = sizeIn ?: size ?: DsKey.Size.Marcetei
    val textTypo = textTypo ?: textFontStyle
    // A key is enabled unless one of the two flags is set to false.
    val isEnabled = isEnabled ?: enabled ?: true
    // The provider is invoked on every composition below and also handed to
    // rememberTouchAndFocusState, so both receive requesters from the same source.
    val focusRequesterProvider = focusRequesterProvider ?: onTapRight ?: fr ?: rememberFocusRequesterLambda()
    val onLongClick = onLongClick ?: onLongPress
    val onLongClickRelease = onLongClickRelease ?: onLongPressRelease
    val focusRequester = focusRequesterProvider()
    // The tag is written onto the requester on each composition, so a changed testTag reaches it
    // on the next one.
    focusRequester.aTestTag = testTag
    // Tokens switch at 600 dp: a 599 dp screen gets DsKey.narrow and a 600 dp screen gets
    // DsKey.wide; callers may pass screenWidth to force either.
    val dsKey = if (screenWidth >= 600.dp) DsKey.wide else DsKey.narrow

    // This state is shared by both color animations, the icon color and combinedClickable, which
    // is how presses and focus reach the colors.
    val touchAndFocusState = rememberTouchAndFocusState(focusRequesterProvider)

    // The state-to-color lambda is remembered with fillIn and isEnabled as keys, so a new one is
    // built only when either changes.
    val fillColor = animateTouchFocusColor(
        touchAndFocusState,
        "fillColor",
        { 0 },
        remember(fillIn, isEnabled) { { state: TouchState -> fillIn.fillColorByState(isEnabled, state) } },
    )

    // Keyed on isEnabled and colorIn for the same reason; the text color animates between
    // per-state colors.
    val textColor = animateTouchFocusColor(
        touchAndFocusState,
        "textColor",
        { 0 },
        remember(isEnabled, colorIn) { { state: TouchState -> colorIn.textColorByState(isEnabled, state) } },
    )

    // Unlike fill and text, the icon color is read directly from the current state, so it changes
    // without animation.
    val colorIcon = colorIn.iconColorKeyByState(
        isEnabled,
        touchAndFocusState.value
    )

    // Size comes before alpha and background, so the opacity and the rounded fill cover exactly
    // the key's bounds; accessibility exposes the same onClick with the Button role.
    Box(
        modifier = modifier
            .then(
                if (sizeIn.width > 0.dp) {
                    Modifier.width(sizeIn.width)
                } else {
                    Modifier.widthIn(min = sizeIn.widthMin)
                }
            )
            .height(sizeIn.height)
            .alpha(if (isEnabled) dsKey.enabledOpacity else dsKey.disabledOpacity)
            .background(fillColor.value, RoundedCornerShape(dsKey.rounding))
            .combinedClickable(
                onClick = onClick,
                focusRequester = focusRequester,
                isEnabled = isEnabled,
                needWaitForClick = shouldDelayBetweenClicks,
                onLongClick = onLongClick,
                onLongClickRelease = onLongClickRelease,
                touchAndFocusState = touchAndFocusState,
                animateClick = animateClick
            )
            .applyAsAccessibilityAction(describedInteractionHandler(label = "", role = Role.Button, action = onClick))
        ,
        contentAlignment = Alignment.TopStart
    ) {
        // The icon takes precedence: with both icon and text, the text is not drawn but goes into
        // the content description; with neither, the box stays empty.
        if (icon != null) {
            Image(
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth()
                    .align(gravityToAlignment(dsKey.iconGravityX, dsKey.iconGravityY)),
                painter = rememberSoleaPainter(
                    item = SoleaItem(
                        item = icon,
                        colors = colorIcon
                    ),
                    emptyAspectRatio = 1f
                ),
                contentDescription = if (text != null) "key icon with the text: \"$text\"" else "key icon"
            )
        } else if (text != null) {
            // An explicit textTypo overrides the token typography of the chosen wide or narrow
            // set.
            DsKitTextView(
                textTypo ?: dsKey.textTypo,
                textColor.value,
                "",
                Modifier
                    .align(gravityToAlignment(dsKey.textGravityX, dsKey.textGravityY)),
                text = text,
            )
        }
    }
}

@Composable
fun DsKitKeyPreview() {
    // Within 160 dp, the first key takes its size's width, 4 dp of spacing follows, and the second
    // key fills what remains.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .width(160.dp)
            .background(Color.White)
    ) {
        // Delay between clicks is off, so repeated taps in the preview register at once.
        DsKitKey(
            onClick = {},
            modifier = Modifier,
            text = "@",
            sizeIn = DsKey.Size.Marcetei,
            shouldDelayBetweenClicks = false,
            testTag = "KeyboardButtonKey_@"
        )
        Spacer(Modifier.width(4.dp))
        DsKitKey(
            onClick = {},
            text = "@mail.com",
            modifier = Modifier.fillMaxWidth(), // Ключ занимает всю доступную ширину после предыдущего
            sizeIn = DsKey.Size.Marcetei,
            shouldDelayBetweenClicks = false,
            testTag = "KeyboardButtonKey_@mail.com"
        )
    }
}
