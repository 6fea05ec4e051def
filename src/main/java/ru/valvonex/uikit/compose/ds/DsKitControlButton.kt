/*
 * Renders a design-system control button as a Compose composable whose colors, opacities and
 * gradients follow its touch/focus state, its checked flag and its enabled flag. Screen width
 * picks a wide or narrow DsControlButton variant, which supplies gravities and transition timings,
 * while the caller's style and size supply the per-state values and the dimensions. A single touch
 * state, built from the focus requester, drives the click handling, every animated value and the
 * crossfade of the icon and text row. The outer box draws the fill and fades by enabled state;
 * inside it sit an optional background picture, a gradient-backed content box holding icon, title,
 * superscript and status icon, and an optional color badge.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsColorBadge
import ru.valvonex.dskt.generated.organism.DsControlButton
import ru.valvonex.dskt.generated.organism.DsSuperscript
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.animateTouchFocusFloat
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.tweenIfSupported
import ru.valvonex.uikit.utils.SoleaItem

/**
 * The function never writes isChecked, and onClick does not toggle it, so the button shows a
 * checked look only when the caller passes its own state and updates it. The default holders are
 * remembered per call site, so an unchecked, enabled default survives recomposition.
 */
@Composable
public fun DsKitControlButton(
    styleIn: DsControlButton.Style.BaseStyle,
    sizeIn: DsControlButton.Size.BaseSize,
    title: String? = null,
    soleaItem: SoleaItem? = null,
    onClick: () -> Unit,
    testTag: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    statusIconName: String? = null,
    bgPictureUrl: String? = null,
    colorBadgeStyle: DsColorBadge.Style.BaseStyle? = null,
    isChecked: MutableState<Boolean> = remember { mutableStateOf(false) },
    isEnabled: MutableState<Boolean> = remember { mutableStateOf(true) },
    isClickAnimated: Boolean = false,
    screenWidth: Dp = screenWidthDp(),
    focusRequesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    onLongClick: ((ComposeViewProperties) -> Unit)? = null,
    enabled: Boolean? = null,
    bezelClickAnimation: Boolean = false,
    animationDuration: Long? = null,
    isFocusable: Boolean = true,
) {
    // Wide applies when screenWidth is 600.dp or more, so 599.dp gives narrow and 600.dp gives
    // wide; the variant also keys the remembered duration selector below.
    val dsCButton = if (screenWidth >= 600.dp) DsControlButton.wide else DsControlButton.narrow
    // A plain enabled flag stands for the isEnabled state; the bezel click animation is the
    // scale-on-click one; a caller's animation duration (ms) replaces the variant's timings.
    val isEnabled = if (enabled == null) isEnabled else remember { mutableStateOf(enabled) }.also { it.value = enabled }
    // Either flag alone switches on the scale animation built below.
    val isClickAnimated = isClickAnimated || bezelClickAnimation
    // Remembered per variant and duration, so the lambda is rebuilt only when one of them changes;
    // with animationDuration = 250 every TouchState maps to 250 ms, and with null the variant's
    // own per-state timings are used.
    val transitionDurationByState: (TouchState) -> Int = remember(dsCButton, animationDuration) {
        animationDuration?.let { duration -> { _: TouchState -> duration.toInt() } } ?: dsCButton.transitionDurationByState
    }
    val style = styleIn
    val size = sizeIn
    // The touch state is taken from the same provider as focusRequester, so focus changes and
    // presses feed one state that every animation below reads.
    val touchState = rememberTouchAndFocusState(focusRequesterProvider)
    val focusRequester = focusRequesterProvider()
    // The test tag is written on each composition, so it follows changes to testTag.
    focusRequester.aTestTag = testTag

    // Keyed on the state holder objects, not their values: the lambda reads isEnabled.value and
    // isChecked.value each time it runs, so flipping either picks a new target color without
    // rebuilding it.
    val fillColor: (TouchState) -> Color = remember(style, isEnabled, isChecked) {
        { touchState -> Color(style.fillColorByState(isEnabled.value, isChecked.value, touchState).value) }
    }
    val animatedFillColor = animateTouchFocusColor(
        touchState,
        label = "fillColor",
        durationSelector = transitionDurationByState,
        targetSelector = fillColor
    )

    // Null tells combinedClickable to click without any scale effect.
    val clickAnimation = if (isClickAnimated) ClickAnimation.scaleByTouchState(
        touchState = touchState,
        transitionDurationByState = transitionDurationByState
    ) else null

    // Modifier order matters: the rounded clip sits before drawBehind, so the fill rectangle is
    // drawn with rounded corners, and graphicsLayer comes last among these, so its alpha fades the
    // fill and all children together.
    Box(
        modifier = modifier
            .combinedClickable(
                focusRequester = focusRequester,
                clickEnabled = isEnabled.value,
                onClick = onClick,
                onLongClick = onLongClick,
                touchAndFocusState = touchState,
                clickAnimation = clickAnimation,
                focusEnabled = isFocusable,
            )
            .height(size.height)
            .clip(RoundedCornerShape(size.rounding))
            .drawBehind {
                // Reading the animated color inside the draw scope means color changes only
                // redraw, without recomposing the box.
                drawRect(animatedFillColor.value)
            }
            .graphicsLayer {
                // Both opacities come from the style, and the alpha lambda reads isEnabled when
                // the layer is updated.
                alpha =
                    if (isEnabled.value) style.enabledOpacity else style.disabledOpacity
            }
    ) {
        // Фоновая картинка
        val hasBackgroundPicture = !bgPictureUrl.isNullOrEmpty()
        // Null and empty URLs both count as having no picture, and that choice also decides which
        // gradient goes under the content.
        if (hasBackgroundPicture) {
            // Picture opacity depends on checked and touch state only; the disabled look comes
            // from the outer alpha.
            val bgPictureOpacity = animateTouchFocusFloat(
                touchState,
                label = "bgPictureOpacity",
                durationSelector = transitionDurationByState,
                targetSelector = { touchState ->
                    style.bgPictureOpacityByState(isChecked.value, touchState)
                }
            )

            // Only the end corners are rounded, matching the button's rounding, and the picture is
            // placed by the variant's gravities with its own fixed width and height from the size.
            Image(
                painter = rememberImageFetcherPainter(bgPictureUrl ?: "", 1f),
                contentDescription = "controlButtonBackground",
                modifier = Modifier.width(size.bgPictureWidth).height(size.bgPictureHeight)
                    .clip(
                        RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = size.rounding,
                            bottomEnd = size.rounding,
                            bottomStart = 0.dp
                        )
                    )
                    .alpha(bgPictureOpacity.value)
                    .align(
                        gravityToAlignment(
                            gravityX = dsCButton.bgPictureGravityX,
                            gravityY = dsCButton.bgPictureGravityY
                        )
                    )
            )
        }

        // Подложка под текст
        val textBgModifier = if (hasBackgroundPicture) {
            // With a picture, the content box gets the overlay gradient; start and end colors are
            // animated separately and rebuilt into a horizontal brush on each recomposition.
            val gradientStart = animateTouchFocusColor(
                touchState,
                label = "bgPictureOverlayGradientStartColor",
                durationSelector = transitionDurationByState,
                targetSelector = { touchState ->
                    style.bgPictureOverlayGradientByState(
                        isChecked.value,
                        touchState
                    ).startColor
                }
            )
            // Same selector as the start color, taking endColor of the same gradient for the same
            // checked and touch state.
            val gradientEnd = animateTouchFocusColor(
                touchState,
                label = "bgPictureOverlayGradientEndColor",
                durationSelector = transitionDurationByState,
                targetSelector = { touchState ->
                    style.bgPictureOverlayGradientByState(
                        isChecked.value,
                        touchState
                    ).endColor
                }
            )
            // The gradient runs left to right from the start color to the end color across the
            // content box only, not across the whole button.
            Modifier.background(
                brush = Brush.horizontalGradient(colors = listOf(gradientStart.value, gradientEnd.value))
            )
        } else {
            // Градиентный фон
            val gradientStart = animateTouchFocusColor(
                touchState,
                label = "fillGradientStartColor",
                durationSelector = transitionDurationByState,
                targetSelector = { touchState ->
                    style.fillGradientByState(
                        isChecked.value,
                        touchState
                    ).startColor
                }
            )
            // End color of the same fill gradient, animated with the same duration selector as its
            // start color.
            val gradientEnd = animateTouchFocusColor(
                touchState,
                label = "fillGradientEndColor",
                durationSelector = transitionDurationByState,
                targetSelector = { touchState ->
                    style.fillGradientByState(
                        isChecked.value,
                        touchState
                    ).endColor
                }
            )
            // Same horizontal brush layout as the picture branch, so only the colors differ
            // between the two cases.
            Modifier.background(
                brush = Brush.horizontalGradient(colors = listOf(gradientStart.value, gradientEnd.value))
            )
        }
        // The content box wraps its content, so its gradient covers just the padded row and the
        // badge; the crossfade inside runs over the touch state object, with its duration taken
        // from the current TouchState when composed, and the lambda's touchState shadows the outer
        // one.
        Box(modifier = textBgModifier.wrapContentSize()) {
            // Иконка и текст
            CrossfadeIfSupported(
                targetState = touchState,
                modifier = Modifier.padding(
                    horizontal = size.padX,
                    vertical = size.padY
                ).wrapContentWidth(),
                animationSpec = tweenIfSupported(durationMillis = transitionDurationByState(touchState.value))
            ) { touchState ->
                Row(
                    modifier = Modifier
                ) {
                    // The icon is drawn only when soleaItem is given, and its presence also picks
                    // the title's start offset below.
                    soleaItem?.let {
                        // Icon color is a key chosen from enabled, checked and touch state, then
                        // applied through withColor instead of being animated.
                        val iconColor = style.iconColorKeyByState(
                            isEnabled.value,
                            isChecked.value,
                            touchState.value
                        )
                        // Icon opacity ignores the enabled flag.
                        val iconOpacity = animateTouchFocusFloat(
                            touchState,
                            label = "iconOpacity",
                            durationSelector = transitionDurationByState,
                            targetSelector = { touchState ->
                                style.iconOpacityByState(
                                    isChecked.value,
                                    touchState
                                )
                            }
                        )

                        // Icon size comes from the size and its vertical alignment from the size's
                        // icon gravity.
                        Image(
                            modifier = Modifier.align(gravityYToAlignment(size.iconGravityY))
                                .alpha(iconOpacity.value)
                                .size(size.iconSize),
                            contentDescription = "controlButtonIcon",
                            painter = soleaItem.withColor(iconColor).rememberSoleaPainter(1f)
                        )
                    }
                    // An empty title is skipped like a null one, so no caption view or its padding
                    // is laid out.
                    if (!title.isNullOrEmpty()) {
                        // The caption color is recomputed from all three flags for each touch
                        // state and converted from the style's raw value into a Compose Color.
                        val titleColor = animateTouchFocusColor(
                            touchState,
                            label = "titleColor",
                            durationSelector = transitionDurationByState,
                            targetSelector = { touchState ->
                                Color(
                                    style.captionTextColorByState(
                                        isEnabled.value,
                                        isChecked.value,
                                        touchState
                                    ).value
                                )
                            }
                        )

                        // The start padding uses the has-icon or no-icon offset; a missing
                        // captionTypo falls back to DsTypo.amphiris, and captionLineCount caps the
                        // lines.
                        DsKitTextView(
                            modifier = Modifier
                                .padding(
                                    start = if (soleaItem != null) size.captionOffsetLeftWhenHasIcon
                                    else size.captionOffsetLeftWhenNoIcon
                                ).height(size.captionHeight)
                                .align(gravityYToAlignment(size.captionGravityY)),
                            style = size.captionTypo ?: DsTypo.amphiris,
                            color = titleColor.value,
                            testTag = "",
                            text = title,
                            maxLines = size.captionLineCount
                        )
                    }
                    // The subtitle is drawn as a superscript aligned by the variant's gravity,
                    // unlike the title, which uses the size's gravity.
                    if (!subtitle.isNullOrEmpty()) {
                        // The superscript style is picked per enabled, checked and touch state,
                        // and a missing size falls back to DsSuperscript.Size.Kisa.
                        DsKitSuperscript(
                            modifier = Modifier
                                .padding(
                                    start = size.superscriptOffsetLeft
                                ).height(size.superscriptHeight)
                                .align(gravityYToAlignment(dsCButton.superscriptGravityY)),
                            style = style.superscriptStyleDataByState(
                                isEnabled.value,
                                isChecked.value,
                                touchState.value
                            ),
                            size = size.superscriptSizeData
                                ?: DsSuperscript.Size.Kisa,
                            testTag = "",
                            text = subtitle
                        )
                    }
                    // The status icon is built from its name and a color key, so it needs no
                    // SoleaItem from the caller.
                    if (!statusIconName.isNullOrEmpty()) {
                        val iconColor = style.statusIconColorKeyByState(
                            isEnabled.value,
                            isChecked.value,
                            touchState.value
                        )
                        // Unlike the leading icon, status icon opacity also depends on the enabled
                        // flag.
                        val iconOpacity = animateTouchFocusFloat(
                            touchState,
                            label = "statusIconOpacity",
                            durationSelector = transitionDurationByState,
                            targetSelector = { touchState ->
                                style.statusIconOpacityByState(
                                    isEnabled.value,
                                    isChecked.value,
                                    touchState
                                )
                            }
                        )
                        // Offset, size and alignment mirror the leading icon, but the alignment
                        // comes from the variant rather than the size.
                        Image(
                            modifier = Modifier
                                .padding(
                                    start = size.statusIconOffsetLeft
                                ).size(size.statusIconSize)
                                .align(gravityYToAlignment(dsCButton.statusIconGravityY))
                                .alpha(iconOpacity.value),
                            contentDescription = "controlButtonStatusIcon",
                            painter = SoleaItem.iconOf(statusIconName, iconColor)
                                .rememberSoleaPainter(1f)
                        )
                    }
                }
            }
            // Цветной бейдж
            if (colorBadgeStyle != null) {
                // Badge opacity uses all three flags, like the status icon.
                val colorBadgeOpacity = animateTouchFocusFloat(
                    touchState,
                    label = "colorBadgeOpacity",
                    durationSelector = transitionDurationByState,
                    targetSelector = { touchState ->
                        style.colorBadgeOpacityByState(
                            isEnabled.value,
                            isChecked.value,
                            touchState
                        )
                    }
                )
                // The badge sits in the content box, outside the row, so it overlays the content,
                // placed by the variant's gravities and inset by the size's X and Y offsets.
                DsKitColorBadge(
                    style = colorBadgeStyle,
                    testTag = "",
                    modifier = Modifier.padding(
                        horizontal = size.colorBadgeOffsetX,
                        vertical = size.colorBadgeOffsetY
                    ).alpha(colorBadgeOpacity.value)
                        .align(
                            gravityToAlignment(
                                gravityX = dsCButton.colorBadgeGravityX,
                                gravityY = dsCButton.colorBadgeGravityY
                            )
                        )
                )
            }
        }
    }
}

/**
 * Sample call with Moxxi style, Mugen size, a title and a filter icon, everything else left at its
 * defaults.
 */
@Composable
private fun ControlButtonPreview() {
    // IntrinsicSize.Max sizes the width from the content's maximum intrinsic width, since the
    // button sets only its height.
    DsKitControlButton(
        styleIn = DsControlButton.Style.Moxxi,
        sizeIn = DsControlButton.Size.Mugen,
        title = "title",
        soleaItem = SoleaItem(SoleaTypedItem.filter_20, SoleaColors.bypass),
        onClick = { },
        testTag = "",
        modifier = Modifier.width(IntrinsicSize.Max),
    )
}
