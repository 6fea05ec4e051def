/*
 * Draws a clickable account plank: a rounded box whose fill, outline and text colors animate from
 * one shared touch and focus state, with an optional icon beside a title and an optional extra
 * line. Padding, the avatar start offset, the extra line count and the press scale come from the
 * passed size. Colors, rounding, opacities, typography and the text heights come from the set
 * chosen by screen width. The focus requester from the provider is tagged and handed to the click
 * handler, and the same provider yields the state that drives every animation.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsAccountPlank
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.drawOutline
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

@Composable
internal fun DsKitAccountPlankCustomForSharing(
    sizeIn: DsAccountPlank.Size.BaseSize,
    testTag: String,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    withOutline: Boolean = false,
    icon: SoleaItem? = null,
    titleText: String? = null,
    extraText: String? = null,
    focusRequesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    onClick: () -> Unit = {},
    onLongClick: ((ComposeViewProperties) -> Unit)? = null,
    screenWidth: Dp = screenWidthDp(),
) {
    // The provider runs on every recomposition and the tag is assigned again each time, so the
    // requester always carries this call's testTag.
    val focusRequester = focusRequesterProvider()
    focusRequester.aTestTag = testTag

    // Built from the same provider as the requester, so click handling, press scale and all four
    // color animations read one state and change together.
    val focusState = focusRequesterProvider.rememberTouchAndFocusState()
    // A different screenWidth can select a different set, which changes rounding, opacity,
    // outline, typography and text colors together.
    val narrow = DsAccountPlank.byWidth(screenWidth)

    // The fill takes its colors from the mapping object defined alongside this composable, not
    // from the width-based set; only the duration comes from that set.
    val fillColor = focusState.animateTouchFocusColor(
        label = "fillColor",
        durationMs = narrow.transitionDurationByState,
        targetValueByState = DsKitAccountPlankCustomForSharingFillColorByState,
    )
    val outlineColor = focusState.animateTouchFocusColor(
        label = "outlineColor",
        durationMs = narrow.transitionDurationByState,
        targetValueByState = narrow.outlineColorByState,
    )

    // Modifiers apply in order: click handling and press scale first, then the fill drawn behind,
    // then alpha, then the outline, which is drawn only when withOutline is true, and last a 1 dp
    // border that is always present.
    Box(
        modifier = modifier
            .combinedClickable(
                onClick = onClick,
                focusRequester = focusRequester,
                enabled = isEnabled,
                onLongClick = onLongClick,
                touchState = focusState,
                touchScale = ClickAnimation.scaleByTouchState(
                    touchState = focusState,
                    durationMs = narrow.transitionDurationByState,
                    targetValueByState = sizeIn.scaleRatioByState,
                ),
            )
            .drawBehind {
                // fillColor.value is read inside the draw lambda, so animation frames invalidate
                // drawing rather than recomposing the composable.
                drawRoundRect(
                    color = fillColor.value,
                    cornerRadius = CornerRadius(narrow.rounding.toPx()),
                )
            }
            .conditional(
                isEnabled,
                { alpha(narrow.enabledOpacity) },
                { alpha(narrow.disabledOpacity) },
            )
            .drawOutline(
                color = outlineColor,
                offset = narrow.outlineOffset,
                rounding = narrow.outlineRounding,
                strokeWidth = narrow.outlineThickness,
                enabled = withOutline,
            )
            .border(1.dp, DsColor.berbera.color, RoundedCornerShape(narrow.rounding)),
    ) {
        // The Row is aligned to the top, but both children align themselves to its vertical
        // center.
        Row(
            modifier = Modifier.padding(
                top = sizeIn.padTop,
                bottom = sizeIn.padBottom,
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The text column sits inside this check too, so a null icon leaves only the
            // background, outline and border, with no title or extra text.
            if (icon != null) {
                // The icon is fixed at 48 dp, and ContentScale.Inside only scales images down,
                // keeping their aspect ratio, never up.
                Image(
                    painter = rememberSoleaPainter(icon, 1f),
                    contentDescription = "AccountPlankIcon",
                    modifier = Modifier
                        .padding(
                            start = sizeIn.avatarOffsetLeft,
                            end = narrow.avatarOffsetRight,
                        )
                        .size(48.dp)
                        .align(Alignment.CenterVertically),
                    contentScale = ContentScale.Inside,
                )
                Column(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // This animation is created only when the icon branch is composed.
                    val titleColor = focusState.animateTouchFocusColor(
                        label = "titleColor",
                        durationMs = narrow.transitionDurationByState,
                        targetValueByState = narrow.titleTextColorByState,
                    )
                    // A null title still renders a text view at the fixed title height, so the
                    // extra line keeps its vertical position.
                    DsKitTextView(
                        typo = narrow.titleTypo,
                        color = titleColor.value,
                        testTag = "",
                        modifier = Modifier.height(narrow.titleHeight),
                        maxLines = narrow.titleLineCount,
                        text = titleText ?: "",
                        ellipsize = true,
                    )
                    // isNullOrBlank skips null, empty and whitespace-only text, so "  " shows no
                    // extra line; the check also smart-casts extraText to non-null for the text
                    // below.
                    if (!extraText.isNullOrBlank()) {
                        val extraColor = focusState.animateTouchFocusColor(
                            label = "extraColor",
                            durationMs = narrow.transitionDurationByState,
                            targetValueByState = narrow.extraTextColorByState,
                        )
                        // The maximum line count comes from the passed size, while the typography,
                        // top offset and height come from the width set.
                        DsKitTextView(
                            typo = narrow.extraTypo,
                            color = extraColor.value,
                            testTag = "",
                            modifier = Modifier
                                .padding(top = narrow.extraOffsetTop)
                                .height(narrow.extraHeight),
                            maxLines = sizeIn.extraLineCountMax,
                            text = extraText,
                            ellipsize = true,
                        )
                    }
                }
            }
        }
    }
}
