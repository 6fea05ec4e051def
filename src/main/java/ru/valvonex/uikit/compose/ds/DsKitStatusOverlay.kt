/*
 * Draws a status overlay card: a full-size gradient box holding a column with a header row and,
 * optionally, a progress bar below it. The header row holds an image or stub, a text block with
 * title, subtitle and badge, and an optional control button. Layout values come from two sources:
 * the passed size and style, and a data set chosen by screen width between DsStatusOverlay.wide
 * and DsStatusOverlay.narrow. The caller's MutableState is shared with the control button, drives
 * the button's opacity animation and picks the progress bar style, so one state change restyles
 * both.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.animation.core.EaseInOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import kotlin.collections.first

import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsControlButton
import ru.valvonex.dskt.generated.organism.DsProgressBar
import ru.valvonex.dskt.generated.organism.DsStatusOverlay
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.animateTouchFocusFloat
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.testTag
import ru.valvonex.uikit.compose.toOffsetWithGravity
import ru.valvonex.uikit.compose.withGradient
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Optional inputs that are null fall back to the first entry of the matching design-system
 * registry. A subtitle or badge text that is null or blank is not drawn at all.
 */
@Composable
fun DsKitStatusOverlay(
    size: DsStatusOverlay.Size.BaseSize,
    style: DsStatusOverlay.Style.BaseStyle,
    imageUrl: String,
    title: String,
    progress: Int,
    state: MutableState<MetaComponentState>,
    modifier: Modifier,
    value: Int,
    subtitle: String?,
    badgeText: String?,
    badgeStyle: DsTextBadge.Style.BaseStyle?,
    badgeItem: SoleaTypedItem?,
    controlButtonItem: SoleaItem?,
    showStub: Boolean,
    showProgress: Boolean,
) {
    // Screens at least 600dp wide use the wide layout data
    val narrow = if (screenWidthDp() >= 600.dp) DsStatusOverlay.wide else DsStatusOverlay.narrow

    // The box aligns content at the start horizontally and by the chosen data's Y gravity
    // vertically. The column below uses that same gravity to turn its Y offset into a direction.
    Box(
        modifier = modifier.fillMaxSize().testTag("").withGradient(style.backgroundBlockGradient),
        contentAlignment = gravityToAlignment("start", narrow.contentSectionGravityY)
    ) {
        // The column has a fixed height from size and is inset horizontally by the left and right
        // offsets.
        Column(
            modifier = Modifier
                .recomposeTrafficLight()
                .height(size.contentSectionHeight)
                .offset(
                    x = 0.dp,
                    y = size.contentSectionOffsetY.toOffsetWithGravity(narrow.contentSectionGravityY)
                )
                .padding(
                    start = size.contentSectionOffsetLeft,
                    end = size.contentSectionOffsetRight,
                ),
        ) {
            Row(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(bottom = size.headerOffsetBottom)
                    .height(size.headerHeight),
                verticalAlignment = Alignment.Top,
            ) {
                // The image and the stub share this modifier, so a placeholder takes exactly the
                // image's slot. Since padding comes before size and clip, the end gap lies outside
                // the clipped, sized area.
                val imageModifier = Modifier
                    .recomposeTrafficLight()
                    .align(narrow.imageGravityY.gravityYToAlignment())
                    .padding(end = size.imageOffsetRight)
                    .size(width = size.imageWidth, height = size.imageHeight)
                    .clip(RoundedCornerShape(size.imageRounding))

                // A painter is only requested for a non-blank URL. The aspect ratio is a Dp-by-Dp
                // division that gives a Float; for example, 80dp by 60dp gives about 1.33.
                val imagePainter = when {
                    imageUrl.isNotBlank() -> rememberImageFetcherPainter(imageUrl, size.imageWidth / size.imageHeight)
                    else -> null
                }

                // Whenever a painter exists it wins over the stub. With no painter and showStub
                // false, the slot stays empty and the text column starts at the row's start.
                if (imagePainter != null) {
                    Image(
                        painter = imagePainter,
                        modifier = imageModifier,
                        contentScale = ContentScale.Crop,
                        contentDescription = null,
                    )
                } else if (showStub) {
                    DsKitStub(
                        "",
                        imageModifier,
                        size.imageWidth / size.imageHeight,
                        DsStub.Style.Rodi,
                        DsStub.RoundingMode.Vila,
                        false,
                    )
                }

                // weight(1f) gives the text block all width left over after the image and button,
                // which pushes the button to the end of the row.
                Column(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .align(size.textBlockGravityY.gravityYToAlignment())
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The title typography falls back to DsTypo.amphiris when size defines none,
                    // while its color follows the width-dependent data.
                    DsKitTextView(
                        modifier = Modifier.recomposeTrafficLight().padding(bottom = size.titleOffsetBottom),
                        text = title,
                        typo = size.titleTypo ?: DsTypo.amphiris,
                        textColor = narrow.titleTextColor,
                        maxLines = size.titleLineCount,
                        testTag = "",
                    )
                    subtitle?.takeIf { it.isNotBlank() }?.let {
                        DsKitTextView(
                            text = it,
                            typo = narrow.subtitleTypo,
                            textColor = narrow.subtitleTextColor,
                            maxLines = narrow.subtitleLineCount,
                            testTag = "",
                        )
                    }
                    // The badge size falls back to the first registry entry when size has none,
                    // and the style to the first entry when badgeStyle is null. badgeItem is
                    // wrapped in a SoleaItem only when present.
                    badgeText?.takeIf { it.isNotBlank() }?.let {
                        DsKitTextBadge(
                            text = it,
                            size = size.textBadgeSizeData ?: DsTextBadge.Size.all.values.first(),
                            style = badgeStyle ?: DsTextBadge.Style.all.values.first(),
                            testTag = "",
                            solitem = badgeItem?.let { item -> SoleaItem(item) },
                        )
                    }
                }

                // The button exists only when controlButtonItem is non-null, so the opacity
                // animation is also set up only in that case.
                controlButtonItem?.let {
                    // Opacity is animated from the shared state through the style's per-state
                    // opacity table with EaseInOut easing. The value parameter is passed as a
                    // lambda, not read once.
                    val opacity = state.animateTouchFocusFloat(
                        "MetaControlButtonOpacity",
                        { value },
                        style.controlButtonOpacityByState,
                        EaseInOut,
                    )
                    // The button style follows screen width, while its size comes from size with a
                    // registry fallback.
                    val buttonStyle = narrow.controlButtonStyleData
                    val buttonSize = size.controlButtonSizeData ?: DsControlButton.Size.all.values.first()

                    // The button gets the caller's state with hasExternalState = true, so its look
                    // follows the same state as the opacity. Its item callback does nothing.
                    DsKitControlButton(
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .padding(start = size.controlButtonOffsetLeft)
                            .align(size.controlButtonGravityY.gravityYToAlignment())
                            .alpha(opacity.value),
                        solitem = controlButtonItem,
                        styleData = buttonStyle,
                        sizeData = buttonSize,
                        onSolitemCallback = {},
                        testTag = "",
                        state = state,
                        hasExternalState = true,
                    )
                }
            }

            // progress is a percentage scaled to a fraction, so 45 becomes 0.45; no clamping is
            // done here. The bar style is looked up by the current state.value and falls back to
            // the first registered style.
            if (showProgress) {
                DsKitProgressBar(
                    value = progress / 100f,
                    modifier = Modifier.recomposeTrafficLight(),
                    isRoundingEnabled = narrow.progressBarIsRoundingEnabled,
                    directionData = narrow.progressBarDirectionData,
                    sizeData = narrow.progressBarSizeData,
                    styleData = style.progressBarStyleDataByState(state.value) ?: DsProgressBar.Style.all.values.first(),
                    testTag = "",
                )
            }
        }
    }
}
