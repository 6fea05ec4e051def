/*
 * Draws a tappable "more" tile: a centred column with a caption and an optional icon, whose
 * background, outline, caption and icon colours and scale all follow one shared touch/focus state.
 * The screen width chooses the size set (wide from 600dp) and, through byWidth, the variant that
 * supplies every colour, duration, scale and rounding value. The type sets the aspect ratio and
 * the icon's top offset. The focus requester is resolved, tagged with the test tag and passed with
 * the state into combinedClickable, so D-pad focus and touch drive the same state the animations
 * read.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.organism.DsMoreTile
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.drawOutline
import ru.valvonex.uikit.compose.gravityToTextAlign
import ru.valvonex.uikit.compose.gravityXToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.tweenIfSupported
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.uikit.utils.loadIcons

@Composable
fun DsKitMoreTile(
    onClick: () -> Unit,
    caption: String,
    typeIn: DsMoreTile.Type.BaseType,
    variantIn: DsMoreTile.Variant.BaseVariant,
    testTag: String,
    modifier: Modifier = Modifier,
    screenWidth: Dp = screenWidthDp(),
    focusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    icon: SoleaItem? = null,
    withOutline: Boolean = false,
    onLongClick: ((ComposeViewProperties) -> Unit)? = null,
) {
    // Sizes switch to the wide set starting at 600dp
    val size: DsMoreTile.Narrow = if (screenWidth >= 600.dp) DsMoreTile.wide else DsMoreTile.narrow
    // Everything below that depends on state, including colours, durations, scale ratios, rounding
    // and outline geometry, is read from this width-adjusted variant rather than from variantIn.
    val currentVariant: DsMoreTile.Variant.BaseVariant = variantIn.byWidth(screenWidth)

    // Shared by click handling, all colour animations, icon loading and the crossfade duration; it
    // is built from the focus requester lambda so focus changes reach it as well as touches.
    val state = rememberTouchAndFocusState(focusRequester)

    val context = LocalContext.current
    // With no icon the painter stays null, and the crossfade below then draws nothing; the state
    // is passed so the icon colour key can follow touch and focus.
    val iconPainter = icon?.let { loadIcons(context, it, currentVariant.iconColorKeyByState, state) }
    val backgroundColor = animateTouchFocusColor(
        state,
        "backgroundColor",
        currentVariant.transitionDurationByState,
        currentVariant.fillColorByState,
    )

    // The lambda is invoked on every recomposition, and the test tag is assigned to the requester
    // it returns each time.
    val dpadFocusRequester = focusRequester()
    dpadFocusRequester.aTestTag = testTag

    val touchState by state
    // Recomputed only when the delegated touch state changes; the result sets the length of the
    // icon crossfade.
    val duration = remember(touchState) { currentVariant.transitionDurationByState(state.value) }
    val scaleRationByState = currentVariant.scaleRatioByState
    val touchedScaleRatio = currentVariant.touchedScaleRatio

    // Modifier order decides what each step covers: the click and scale animation come first, then
    // the rounded background, then the outline, which is drawn only when withOutline is true, then
    // the type's aspect ratio. Padding is applied last, so it insets only the caption and icon
    // while the background and outline keep the full tile size.
    Column(
        modifier = modifier
            .combinedClickable(
                onClick = onClick,
                focusRequester = dpadFocusRequester,
                onLongClick = onLongClick,
                touchState = state,
                clickAnimation = ClickAnimation.scaleByTouchState(
                    null,
                    state,
                    currentVariant.transitionDurationByState,
                    scaleRationByState,
                    touchedScaleRatio,
                    null
                )
            )
            .background(backgroundColor.value, RoundedCornerShape(currentVariant.rounding))
            .drawOutline(
                color = animateTouchFocusColor(
                    state,
                    "outlineColor",
                    currentVariant.transitionDurationByState,
                    currentVariant.outlineColorByState
                ),
                offsetIn = currentVariant.outlineOffset,
                roundingIn = currentVariant.outlineRounding,
                thicknessIn = currentVariant.outlineThickness,
                isNeed = withOutline
            )
            .aspectRatio(typeIn.aspectRatio)
            .padding(horizontal = size.padX, vertical = size.padY),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = size.captionGravityX.gravityXToAlignment()
    ) {
        // Created inside the column scope; it animates between caption colours over the same
        // per-state durations as the background and outline.
        val captionColor = animateTouchFocusColor(
            state,
            "captionColor",
            currentVariant.transitionDurationByState,
            currentVariant.captionTextColorByState
        )
        // Uses the same captionGravityX as the column's horizontal alignment, so the text aligns
        // the same way inside its own bounds as it does inside the tile.
        DsKitTextView(
            typo = size.captionTypo,
            color = captionColor.value,
            testTag = "",
            text = caption,
            textAlign = size.captionGravityX.gravityToTextAlign()
        )

        // Keyed on the painter, so a new painter for a new state fades in over duration
        // milliseconds; toInt drops any fractional part.
        CrossfadeIfSupported(iconPainter, animationSpec = tweenIfSupported(duration.toInt())) { painter ->
            if (painter != null) {
                // Reached only with a non-null painter, which can exist only when icon is
                // non-null, so the description is the icon's string form.
                Image(
                    painter = painter,
                    contentDescription = icon.toString(),
                    modifier = Modifier
                        .padding(top = typeIn.iconOffsetTop)
                        .width(size.iconWidth)
                        .height(size.iconHeight)

                )
            }
        }

    }
}

/**
 * Shows two tile types on a black background, one per row, with the same variant.
 */
@Preview
@Composable
private fun DsKitMoreTilePreview() {
    Column(
        modifier = Modifier
            .background(Color.Black, RectangleShape)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .padding(bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // With the width fixed at 200dp, the height comes from the Poster aspect ratio.
            DsKitMoreTile(
                onClick = {},
                caption = "Смотреть все",
                typeIn = DsMoreTile.Type.Poster,
                variantIn = DsMoreTile.Variant.Natrus.Narrow,
                testTag = "",
                modifier = Modifier
                    .padding(end = 16.dp)
                    .width(200.dp)
            )
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {

            // Same variant and width as above, so only the aspect ratio and the icon offset differ
            // between the two tiles.
            DsKitMoreTile(
                onClick = {},
                caption = "Смотреть все",
                typeIn = DsMoreTile.Type.HorizontalPosterAlt,
                variantIn = DsMoreTile.Variant.Natrus.Narrow,
                testTag = "",
                modifier = Modifier
                    .padding(end = 16.dp)
                    .width(200.dp)
            )
        }
    }
}
