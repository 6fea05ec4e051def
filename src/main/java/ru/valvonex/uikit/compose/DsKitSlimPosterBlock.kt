/*
 * Renders a poster card with a title and an optional footer line below it, and animates its colors
 * and scale in response to touch and focus. A single touch state is written by the touchAndFocus
 * modifier on the outer column and read by four animations: title color, text-section fill, footer
 * color and scale. Each color target is chosen by availability, with upcoming checked before
 * locked. Sizes, typography and colors come from a width-selected block object, while padding and
 * the poster type come directly from the Poster type object.
 */
package ru.valvonex.uikit.compose

import ru.valvonex.dskt.TouchState
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.RectangleShape
import ru.valvonex.dskt.generated.group.DsSlimPosterBlock
import ru.valvonex.dskt.generated.organism.DsPosterPlate
import ru.valvonex.dskt.generated.organism.DsTextBadge

@Composable
fun DsKitSlimPosterBlock(
    modifier: Modifier = Modifier,
    imageUrl: String,
    title: String,
    blockType: DsSlimPosterBlock.Type.Poster,
    blockStatus: DsSlimPosterBlock.Status.BaseStatus,
    badgeText: String,
    badgeStyle: DsTextBadge.Style.BaseStyle,
    footerTitle: String,
    ageRating: Int,
    isUpcoming: Boolean,
    isLocked: Boolean,
    screenWidth: Float = screenWidthDp().value,
    focusRequester: () -> FocusRequester = { FocusRequester() },
) {
    // Selects the token set from screenWidth, which defaults to the current screen width in dp.
    // Passing an explicit value fixes the layout regardless of the device's width.
    val block = DsSlimPosterBlock.byWidth(screenWidth)
    // The state starts Idle. Because remember keeps the same state object across recompositions,
    // the animations below continue from their current value instead of restarting.
    val touchState = remember { mutableStateOf(TouchState.Idle) }

    // For each interaction state, a base color is picked by availability and then given that
    // availability's title opacity through alpha. All three targets use the same opacity, so
    // transparency depends on availability and not on whether the card is touched, focused or
    // idle.
    val titleTextColor = animateTouchFocusColor(
        touchState,
        transitionName = "titleTextColor",
        touchedTransitionDuration = block.touchedTransitionDuration,
        focusedTransitionDuration = block.focusedTransitionDuration,
        idleTransitionDuration = block.idleTransitionDuration,
        touchedColor = when {
            // Upcoming is checked before locked. An item with isUpcoming = true and isLocked =
            // true therefore takes the upcoming colors, and the locked branch applies only when
            // isUpcoming is false.
            isUpcoming -> block.upcomingTouchedTitleTextColor
            isLocked -> block.lockedTouchedTitleTextColor
            else -> block.availableTouchedTitleTextColor
        }.alpha(
            when {
                isUpcoming -> block.upcomingTitleOpacity
                isLocked -> block.lockedTitleOpacity
                else -> block.availableTitleOpacity
            },
        ),
        focusedColor = when {
            isUpcoming -> block.upcomingFocusedTitleTextColor
            isLocked -> block.lockedFocusedTitleTextColor
            else -> block.availableFocusedTitleTextColor
        }.alpha(
            when {
                isUpcoming -> block.upcomingTitleOpacity
                isLocked -> block.lockedTitleOpacity
                else -> block.availableTitleOpacity
            },
        ),
        idleColor = when {
            isUpcoming -> block.upcomingIdleTitleTextColor
            isLocked -> block.lockedIdleTitleTextColor
            else -> block.availableIdleTitleTextColor
        }.alpha(
            when {
                isUpcoming -> block.upcomingTitleOpacity
                isLocked -> block.lockedTitleOpacity
                else -> block.availableTitleOpacity
            },
        ),
    )

    // The fill color passes through without an alpha call, unlike the two text colors. Any
    // transparency it has comes only from the token colors themselves.
    val textSectionFillColor = animateTouchFocusColor(
        touchState,
        transitionName = "textSectionFillColor",
        touchedTransitionDuration = block.touchedTransitionDuration,
        focusedTransitionDuration = block.focusedTransitionDuration,
        idleTransitionDuration = block.idleTransitionDuration,
        touchedColor = when {
            isUpcoming -> block.upcomingTouchedTextSectionFillColor
            isLocked -> block.lockedTouchedTextSectionFillColor
            else -> block.availableTouchedTextSectionFillColor
        },
        focusedColor = when {
            isUpcoming -> block.upcomingFocusedTextSectionFillColor
            isLocked -> block.lockedFocusedTextSectionFillColor
            else -> block.availableFocusedTextSectionFillColor
        },
        idleColor = when {
            isUpcoming -> block.upcomingIdleTextSectionFillColor
            isLocked -> block.lockedIdleTextSectionFillColor
            else -> block.availableIdleTextSectionFillColor
        },
    )

    // The footer's base colors come from blockStatus, but its opacity comes from block. The status
    // decides the hue, and the width-selected tokens decide how transparent it is.
    val extraTextColor = animateTouchFocusColor(
        touchState,
        transitionName = "extraTextColor",
        touchedTransitionDuration = block.touchedTransitionDuration,
        focusedTransitionDuration = block.focusedTransitionDuration,
        idleTransitionDuration = block.idleTransitionDuration,
        touchedColor = when {
            isUpcoming -> blockStatus.upcomingTouchedExtraTextColor
            isLocked -> blockStatus.lockedTouchedExtraTextColor
            else -> blockStatus.availableTouchedExtraTextColor
        }.alpha(
            when {
                isUpcoming -> block.upcomingExtraOpacity
                isLocked -> block.lockedExtraOpacity
                else -> block.availableExtraOpacity
            },
        ),
        focusedColor = when {
            isUpcoming -> blockStatus.upcomingFocusedExtraTextColor
            isLocked -> blockStatus.lockedFocusedExtraTextColor
            else -> blockStatus.availableFocusedExtraTextColor
        }.alpha(
            when {
                isUpcoming -> block.upcomingExtraOpacity
                isLocked -> block.lockedExtraOpacity
                else -> block.availableExtraOpacity
            },
        ),
        idleColor = when {
            isUpcoming -> blockStatus.upcomingIdleExtraTextColor
            isLocked -> blockStatus.lockedIdleExtraTextColor
            else -> blockStatus.availableIdleExtraTextColor
        }.alpha(
            when {
                isUpcoming -> block.upcomingExtraOpacity
                isLocked -> block.lockedExtraOpacity
                else -> block.availableExtraOpacity
            },
        ),
    )

    // The scale ratio is applied to the whole outer column, so the poster and the text section
    // grow or shrink together.
    val scale = animateTouchFocusFloat(
        touchState,
        touchedTransitionDuration = block.touchedTransitionDuration,
        focusedTransitionDuration = block.focusedTransitionDuration,
        idleTransitionDuration = block.idleTransitionDuration,
        touchedValue = block.touchedScaleRatio,
        focusedValue = block.focusedScaleRatio,
        idleValue = block.idleScaleRatio,
    )

    // touchAndFocus comes before scale in the chain and connects the shared touchState to this
    // column. The focusRequester factory is passed on as is.
    Column(
        modifier =
            modifier
                .touchAndFocus(
                    touchState = touchState,
                    focusRequester = focusRequester,
                ).scale(scale.value),
        verticalArrangement = Arrangement.Top,
    ) {
        // The poster always uses the Narrow size and the type defined on the Poster type object.
        // The Float screen width is converted to Dp here.
        DsKitPoster(
            modifier = Modifier,
            imageUrl = imageUrl,
            type = DsSlimPosterBlock.Type.Poster.posterType,
            size = DsPosterPlate.Size.Usnos.Narrow,
            ageRating = ageRating,
            textBadge = badgeText,
            textBadgeStyle = badgeStyle,
            screenWidth = screenWidth.dp,
        )

        // background is applied before padding, so the fill also covers the padded area. The top
        // inset is the offset plus the top padding added together.
        Column(
            modifier =
                Modifier
                    .background(textSectionFillColor.value, RectangleShape)
                    .fillMaxWidth()
                    .padding(
                        start = DsSlimPosterBlock.Type.Poster.textSectionPadX,
                        top =
                            DsSlimPosterBlock.Type.Poster.textSectionOffsetTop +
                                DsSlimPosterBlock.Type.Poster.textSectionPadTop,
                        bottom = DsSlimPosterBlock.Type.Poster.textSectionPadBottom,
                    ),
            verticalArrangement = Arrangement.Top,
        ) {
            // singleLine is true only when the maximum line count is exactly 1. Any other count
            // lets the title wrap.
            DsKitTextView(
                text = title,
                typo = block.titleTypo,
                singleLine = block.titleLineCountMax == 1,
                color = titleTextColor.value,
            )
            // A footer that is empty or contains only whitespace is skipped, so no empty text line
            // is added under the title.
            if (footerTitle.isNotBlank()) {
                DsKitTextView(
                    text = footerTitle,
                    typo = block.extraTypo,
                    singleLine = block.extraLineCountMax == 1,
                    color = extraTextColor.value,
                )
            }
        }
    }
}
