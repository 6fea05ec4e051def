/*
 * Renders a tappable tile: an outlined, rounded row with an optional picture or icon at the start
 * and a title and extra text stacked beside it. DsKitPlankTile picks a style set from the screen
 * width and builds one touch-and-focus state. That state drives the click handling, outline color,
 * scale animation and background color, so they change together. ImageBlock, TitleTextBlock and
 * ExtraTextBlock take sizes, gravities and text styles from the same style set, and each draws
 * nothing when its input is missing.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsPlankTile
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.drawOutline
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.gravityToTextAlign
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

@Composable
fun DsKitPlankTile(
    sizeIn: DsPlankTile.Size.BaseSize,
    title: String?,
    extra: String?,
    testTag: String,

    modifier: Modifier = Modifier,

    imageUrl: String? = null,
    icon: SoleaItem? = null,

    screenWidth: Dp = screenWidthDp(),

    focusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda(),

    onClick: () -> Unit = {},
    onLongClick: ((ComposeViewProperties) -> Unit)? = null,
) {
    // Widths of 600.dp or more pick the wide set, so 600.dp gives wide and 599.dp gives narrow.
    // Despite its name, the value can hold either set, and every measurement below comes from it.
    val narrow = if (screenWidth >= 600.dp) DsPlankTile.wide else DsPlankTile.narrow

    // This one state object is shared by click handling, both animated colors and the scale
    // animation, so all of them react to the same touch or focus change.
    val state = rememberTouchAndFocusState(focusRequester = focusRequester)

    val outlineColor = animateTouchFocusColor(
        state,
        key = "outlineColor",
        tween = narrow.transitionDurationByState,
        colorByState = narrow.outlineColorByState,
    )

    // The lambda is called during composition, and the requester it returns is handed to
    // combinedClickable so D-pad focus reaches this tile.
    val flm = focusRequester()
    val anim = ClickAnimation.scaleByTouchState(
        null,
        state,
        tween = narrow.transitionDurationByState,
        scaleByState = narrow.scaleRatioByState,
        scale = narrow.touchedScaleRatio,
    )

    // The click modifier comes first in the chain, so the outline and test tag wrap the clickable
    // area. The outline is always requested (isNeed = true), and its color follows the animated
    // outline value.
    Box(
        modifier = modifier
            .combinedClickable(
                onClick = onClick,
                onLongClick = onLongClick,
                focusRequester = flm,
                touchState = state,
                animation = anim,
            )
            .drawOutline(
                color = outlineColor,
                offsetIn = narrow.outlineOffset,
                roundingIn = narrow.outlineRounding,
                thicknessIn = narrow.outlineThickness,
                isNeed = true,
            )
            .testTag(testTag),

        contentAlignment = Alignment.TopStart
    ) {
        // remember(narrow) keeps the same color lambda across recompositions until the style set
        // changes between wide and narrow.
        val backgroundColor = animateTouchFocusColor(
            state,
            key = "backgroundColor",
            tween = narrow.transitionDurationByState,
            colorByState = remember(narrow) {
                { state: TouchState ->
                    narrow.fillColorByState(state)
                }
            },
        )
        // A BaseSize height of 0.dp means no fixed height, so the row sizes to its content; a
        // nonzero height such as 72.dp fixes it. Padding is applied after background, so the fill
        // covers the padded edges too.
        Row(
            modifier = (if (sizeIn.height != 0.dp) Modifier.height(sizeIn.height) else Modifier)
                .fillMaxWidth(1f)
                .background(
                    color = backgroundColor.value,
                    shape = RoundedCornerShape(narrow.rounding)
                )
                .padding(start = narrow.padLeft, end = narrow.padRight),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Padding comes before size in the chain, so the end offset adds a gap outside the
            // fixed image container rather than shrinking it.
            ImageBlock(
                narrow = narrow,
                imageUrl = imageUrl,
                icon = icon,
                modifier = Modifier
                    .padding(
                        end = narrow.imageContainerOffsetRight
                    )
                    .size(
                        width = narrow.imageContainerWight,
                        height = narrow.imageContainerHeight,
                    )
                    .align(narrow.imageContainerGravityY.gravityYToAlignment())
            )
            // weight(1f) gives the text column whatever width the image container and its gap
            // leave. Its fixed height, combined with centered arrangement, keeps the title and
            // extra text vertically centered as a pair.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .height(narrow.titleBlockHeight)
                    .align(narrow.titleBlockGravityY.gravityYToAlignment()),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The title sits above the extra text, because the Column places its children in
                // call order.
                TitleTextBlock(
                    scope = this,
                    size = sizeIn,
                    title = title,
                    narrow = narrow,
                )
                ExtraTextBlock(
                    scope = this,
                    touchState = state,
                    size = sizeIn,
                    extra = extra,
                    narrow = narrow,
                )
            }
        }
    }
}

/**
 * Shows the picture when imageUrl is non-null; it falls back to the icon only when imageUrl is
 * null. If both are null, the Box stays empty but still takes the size its modifier gives it.
 */
@Composable
fun ImageBlock(
    narrow: DsPlankTile.Narrow,
    imageUrl: String?,
    icon: SoleaItem?,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        if (imageUrl != null) {
            // The picture and the icon each use their own X and Y gravity pair to place themselves
            // inside the container.
            Image(
                painter = rememberImageFetcherPainter(
                    url = imageUrl, aspectRatio = 1.0f
                ),
                contentDescription = null,
                modifier = Modifier.align(
                    narrow.pictureGravityX.gravityToAlignment(
                        narrow.pictureGravityY
                    )
                ),
            )
        } else if (icon != null) {
            Image(
                painter = rememberSoleaPainter(
                    solea = icon,
                    emptyAspectRatio = 1f,
                ),
                contentDescription = null,
                modifier = Modifier.align(
                    narrow.iconGravityX.gravityToAlignment(
                        narrow.iconGravityY
                    )
                ),
            )
        }
    }
}

@Composable
fun TitleTextBlock(
    scope: ColumnScope,
    size: DsPlankTile.Size.BaseSize,
    title: String?,
    narrow: DsPlankTile.Narrow,
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // A null or empty title draws nothing, leaving the Row with no children.
        if (!title.isNullOrEmpty()) {
            // A titleHeightMax of 0.dp or less means no height cap. isSingleLine is true only when
            // the line limit is exactly 1.
            DsKitTextView(
                typography = narrow.titleTypo,
                textColor = narrow.titleTextColor,
                tag = "NotificationTitle",
                modifier = Modifier
                    .weight(1f, fill = true)
                    .let { if (narrow.titleHeightMax > 0.dp) it.heightIn(max = narrow.titleHeightMax) else it },
                text = title,
                maxLines = narrow.titleLineCountMax,
                isSingleLine = narrow.titleLineCountMax == 1,
                textAlign = narrow.titleTextGravityX.gravityToTextAlign(),
            )
        }
    }
}

@Composable
fun ExtraTextBlock(
    scope: ColumnScope,
    touchState: MutableState<TouchState>,
    size: DsPlankTile.Size.BaseSize,
    extra: String?,
    narrow: DsPlankTile.Narrow,
) {
    // A null or empty extra draws nothing, so its top offset also disappears and the title alone
    // stays centered in the column.
    if (!extra.isNullOrEmpty()) {
        // The height cap follows the same rule as the title: it applies only when extraHeightMax
        // is above 0.dp.
        DsKitTextView(
            typography = narrow.extraTypo,
            textColor = narrow.extraTextColor,
            tag = "NotificationText",
            modifier = Modifier
                .padding(
                    top = narrow.extraOffsetTop
                )
                .let { if (narrow.extraHeightMax > 0.dp) it.heightIn(max = narrow.extraHeightMax) else it },
            text = extra,
            maxLines = narrow.extraLineCountMax,
            isSingleLine = narrow.extraLineCountMax == 1,
            textAlign = narrow.extraTextGravityX.gravityToTextAlign(),
        )
    }
}
