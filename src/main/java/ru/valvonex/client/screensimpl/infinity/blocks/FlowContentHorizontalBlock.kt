/*
 * Renders one horizontal content card of an infinity feed. While the block is loading it shows
 * placeholder stubs; otherwise it shows a video preview sized from the container width and aspect
 * ratio, a footer with the title and a more icon, an optional synopsis, and a row of rating and
 * meta chips. FlowContentHorizontalBlock picks between the two from block.isLoading. In the full
 * card, the rendered-frame state compared with previousIndex decides whether this card's video is
 * the current one. In compact mode that choice swaps the overlays between playback controls and
 * static info. Visibility changes go through InfinityRocketHelper, which fires a
 * VisibleSingleItemEvent via the screen locals.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.flow.CommonFlowConstants
import ru.valvonex.client.screensimpl.flow.VideoPlayerWithSubs
import ru.valvonex.client.screensimpl.infinity.InfinityRocketHelper
import ru.valvonex.client.screensimpl.infinity.VisibleSingleItemEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.models.papirus.infinity.InfinityPostWrapper
import ru.valvonex.models.screen.state.FlowItemState
import ru.valvonex.models.screen.state.FlowRenderedFrameState
import ru.valvonex.models.screen.state.FlowVideoEndState
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.compose.UseDsIconPainterAndComposeOnSuccess
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.DsKitTextView

/**
 * Draws the title on the left and the more icon at the right end of one full-width box. A null
 * title is shown as an empty string. The icon Image is composed only inside the success callback
 * of UseDsIconPainterAndComposeOnSuccess, and it has no content description.
 */
@Composable
fun BlockFooter(
    content: InfinityPostWrapper,
    blockConstants: FlowContentHorizontalBlockConstants,
    onMoreClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp, end = 6.dp)
    ) {
        // The 22dp end padding keeps the single ellipsized title line from running under the icon,
        // which is aligned CenterEnd in the same Box.
        DsKitTextView(
            blockConstants.titleTypo,
            DsColor.sofia.color,
            "",
            Modifier
                .padding(end = 22.dp)
                .align(Alignment.CenterStart),
            text = content.title() ?: "",
            lines = 1,
            ellipsize = true
        )
        // Only the icon handles onMoreClick. The title text has no click handler of its own.
        UseDsIconPainterAndComposeOnSuccess(blockConstants.moreIcon, 1f) { painter ->
            Image(
                painter,
                null,
                Modifier
                    .align(Alignment.CenterEnd)
                    .clickable(onClick = onMoreClick)
            )
        }
    }
}

/**
 * Chooses between the loading stub and the full card. Every parameter except horizontalPadding is
 * passed through to FlowHorizontalBlock, and horizontalPadding is used only by the stub. A null
 * content on a loaded block renders nothing, because FlowHorizontalBlock draws only when content
 * is non-null.
 */
@Composable
fun FlowContentHorizontalBlock(
    block: InfinityBlockState,
    content: InfinityPostWrapper?,
    showcaseContainerWidth: Dp,
    pagePosition: Int,
    currentPlayerItem: State<PlayerItem?>,
    horizontalPadding: Dp,
    blockConstants: FlowContentHorizontalBlockConstants,
    onEvent: (ScreenEvent) -> Unit,
    onMarketClicked: () -> Unit,
    playerItemState: FlowItemState,
    previousIndex: Int,
    previousStateFactory: State<() -> Boolean>,
    renderedFrameState: State<FlowRenderedFrameState>,
    onVideoStarted: State<(Int, InfinityPostWrapper, Boolean?) -> Unit?>,
    currentFlowVideoState: State<FlowVideoState?>,
    onTimeUpdateState: State<(Long) -> Unit>,
    isFlowVideoEndState: State<FlowVideoEndState>,
    isCompactMode: Boolean,
    modifier: Modifier = Modifier
) {
    // While the block is loading, only width, padding and constants matter; all player and event
    // state is ignored.
    if (block.isLoading) {
        FlowHorizontalBlockStub(
            blockConstants = blockConstants,
            contentWidth = showcaseContainerWidth,
            horizontalPadding = horizontalPadding
        )
    } else {
        FlowHorizontalBlock(
            block = block,
            content = content,
            showcaseContainerWidth = showcaseContainerWidth,
            pagePosition = pagePosition,
            currentPlayerItem = currentPlayerItem,
            blockConstants = blockConstants,
            onEvent = onEvent,
            onMarketClicked = onMarketClicked,
            playerItemState = playerItemState,
            previousIndex = previousIndex,
            previousStateFactory = previousStateFactory,
            renderedFrameState = renderedFrameState,
            onTimeUpdateState = onTimeUpdateState,
            onVideoStarted = onVideoStarted,
            currentFlowVideoState = currentFlowVideoState,
            isFlowVideoEndState = isFlowVideoEndState,
            isCompactMode = isCompactMode,
            modifier = modifier
        )
    }
}

/**
 * Builds the loaded card: a preview box with layered overlays, then the footer, synopsis and chips
 * row in one fixed-width column. The overlays read isCurrentFlowVideoNow, isFlowVideoEndState and
 * isCompactMode to decide which of them are visible.
 */
@Composable
fun FlowHorizontalBlock(
    block: InfinityBlockState,
    content: InfinityPostWrapper?,
    showcaseContainerWidth: Dp,
    pagePosition: Int,
    currentPlayerItem: State<PlayerItem?>,
    blockConstants: FlowContentHorizontalBlockConstants,
    onEvent: (ScreenEvent) -> Unit,
    onMarketClicked: () -> Unit,
    playerItemState: FlowItemState,
    previousIndex: Int,
    previousStateFactory: State<() -> Boolean>,
    renderedFrameState: State<FlowRenderedFrameState>,
    onTimeUpdateState: State<(Long) -> Unit>,
    onVideoStarted: State<(Int, InfinityPostWrapper, Boolean?) -> Unit?>,
    currentFlowVideoState: State<FlowVideoState?>,
    isFlowVideoEndState: State<FlowVideoEndState>,
    isCompactMode: Boolean,
    modifier: Modifier = Modifier
) {
    // isWide is read once here and reused for the visible event, the more-click event and the
    // duration overlay. The corner radius and preview URL call isWideScreen() again where they are
    // used.
    val isWide = isWideScreen()
    val renderedFrame = renderedFrameState.value
    // The remembered state is overwritten on every recomposition rather than keyed. For example, a
    // rendered frame with index 3 and renderedFrame true gives true when previousIndex is 3 and
    // false when it is 4.
    val isCurrentFlowVideoNow = remember { mutableStateOf(false) }
    isCurrentFlowVideoNow.value =
        renderedFrame.index == previousIndex && renderedFrame.renderedFrame
    // isCurrentFlowVideoNow is still computed when content is null, but nothing is drawn.
    if (content != null) {
        // Set by the onVisibilityChanged callback below and read by SubscribeToVisibleSingleItem
        // on the next composition.
        val visible = remember { mutableStateOf(false) }
        val screen: ScreenLocals = LocalScreen.current
        // A new helper instance is created on each composition because it is not wrapped in
        // remember.
        val rocketHelper = InfinityRocketHelper()
        // The VisibleSingleItemEvent carries the block, its page position and the wide flag
        // read at composition.
        rocketHelper.SubscribeToVisibleSingleItem(visible.value, pagePosition, currentPlayerItem) {
            screen.fireEvent(VisibleSingleItemEvent(block, pagePosition, isWide))
        }
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopCenter
        ) {
            // The outer Box centres this fixed-width column. The whole column calls
            // onMarketClicked with no indication, and a remembered lambda passed to
            // onVisibilityChanged copies the flag into visible.
            Column(
                modifier = modifier
                    .width(showcaseContainerWidth)
                    .combinedClickable(onMarketClicked, indication = null)
                    .onVisibilityChanged(remember { { isVisible: Boolean -> visible.value = isVisible } })
            ) {
                // The height is derived as width divided by aspectRatio; for example, 320dp with a
                // ratio of 16/9 gives 180dp. Corners are 16dp on wide screens and 12dp otherwise,
                // over a varna background.
                Box(
                    modifier = Modifier
                        .width(showcaseContainerWidth)
                        .height(showcaseContainerWidth / blockConstants.aspectRatio)
                        .clip(RoundedCornerShape(if (isWideScreen()) 16.dp else 12.dp))
                        .background(DsColor.varna.color, RectangleShape)
                        .align(Alignment.CenterHorizontally),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The preview URL depends on the wide-screen flag, and a null URL is passed as
                    // an empty string. The player gets the same width and derived height as its
                    // box, plus a freshly remembered false state.
                    VideoPlayerWithSubs(
                        CommonFlowConstants(),
                        content.previewUrl(isWideScreen()) ?: "",
                        renderedFrameState,
                        previousIndex,
                        isCompactMode,
                        false,
                        currentFlowVideoState,
                        null,
                        remember { mutableStateOf(false) },
                        onEvent,
                        Modifier.clip(RoundedCornerShape(if (isWideScreen()) 16.dp else 12.dp)),
                        showcaseContainerWidth,
                        showcaseContainerWidth / blockConstants.aspectRatio,
                        false,
                        previousStateFactory,
                        true
                    )
                    // The end overlay needs all three conditions. An end signal with
                    // flowVideoIndex 5 therefore leaves a card with previousIndex 4 untouched, and
                    // nothing shows outside compact mode.
                    val videoEndState = isFlowVideoEndState.value
                    val showVideoEnd = isCompactMode &&
                            videoEndState.flowVideoEnd &&
                            videoEndState.flowVideoIndex == previousIndex
                    // End controls cover the whole preview with 300 ms fades. FlowVideoEndControls
                    // also receives showVideoEnd.
                    AnimatedVisibilityIfSupported(
                        visible = showVideoEnd,
                        modifier = Modifier.fillMaxSize(),
                        enter = fadeIn(animationSpec = tween(durationMillis = 300)),
                        exit = fadeOut(animationSpec = tween(durationMillis = 300)),
                        content = {
                            FlowVideoEndControls(playerItemState, onEvent, previousIndex, showVideoEnd)
                        }
                    )
                    // The sound button shows only in compact mode while this card's video is
                    // current and the end overlay is hidden.
                    AnimatedVisibilityIfSupported(
                        visible = isCompactMode && isCurrentFlowVideoNow.value && !showVideoEnd,
                        modifier = Modifier.align(Alignment.TopEnd),
                        enter = fadeIn(),
                        exit = fadeOut(),
                        content = {
                            FlowSoundButton(onTimeUpdateState, onEvent)
                        }
                    )
                    // The timer uses the same condition as the sound button. It passes no enter or
                    // exit transitions, so AnimatedVisibilityIfSupported's defaults apply.
                    AnimatedVisibilityIfSupported(
                        visible = isCompactMode && isCurrentFlowVideoNow.value && !showVideoEnd,
                        modifier = Modifier.align(Alignment.BottomEnd),
                        content = {
                            FlowVideoTimer(onVideoStarted, Modifier.align(Alignment.BottomEnd))
                        }
                    )
                    // Badges use the complement of the playback condition without the end check.
                    // They always show outside compact mode, and in compact mode they show only
                    // when this card is not current. When the card is current and ended, neither
                    // badges nor the sound button are visible.
                    AnimatedVisibilityIfSupported(
                        visible = !isCompactMode || !isCurrentFlowVideoNow.value,
                        modifier = Modifier.align(Alignment.TopStart),
                        enter = fadeIn(),
                        exit = fadeOut(),
                        content = {
                            FlowContentBadges(content)
                        }
                    )
                    // Duration shares the BottomEnd corner with the timer. Their visibility
                    // conditions never hold at the same time.
                    AnimatedVisibilityIfSupported(
                        visible = !isCompactMode || !isCurrentFlowVideoNow.value,
                        modifier = Modifier.align(Alignment.BottomEnd),
                        content = {
                            FlowContentDuration(content, isWide)
                        }
                    )
                }
                // The callback is rebuilt only when one of the five keys changes, and the event
                // carries exactly those values.
                val onFooterClick = remember(content, onEvent, block, isWide, pagePosition) {
                    {
                        onEvent(InfinityMoreClickEvent(content, block, isWide, pagePosition))
                    }
                }
                BlockFooter(content, blockConstants, onFooterClick)
                // The synopsis is shown only when it is non-null and non-empty, at 88% alpha and
                // up to three ellipsized lines. The text below calls shortDescription() a second
                // time.
                val synopsis = content.shortDescription()
                if (!synopsis.isNullOrEmpty()) {
                    DsKitTextView(
                        blockConstants.synopsisTypo,
                        alpha(0.88f, DsColor.sofia.color),
                        "",
                        Modifier.padding(top = 8.dp),
                        text = content.shortDescription() ?: "",
                        lines = 3,
                        ellipsize = true
                    )
                }
                // The row appears when the rating is above zero, with null counted as zero, or
                // when metaText is non-empty. Inside the row a non-null rating always draws a
                // chip, so a 0 rating with meta present shows "0.0".
                if ((content.rating() ?: 0f) > 0f || !content.metaText().isNullOrEmpty()) {
                    Row(
                        modifier = Modifier.padding(top = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        val rating = content.rating()
                        if (rating != null) {
                            // Ratings of 7 and above use beirut, lower ones axum. For example,
                            // 7.96 becomes 79.6, then 79, then 7.9, and is shown as "7.9" rather
                            // than "8.0". String.format uses the default locale, so the decimal
                            // separator follows it.
                            val ratingColor = if (rating >= 7f) DsColor.beirut else DsColor.axum
                            // rating is cut down to one decimal before formatting
                            val formattedRating =
                                String.format("%.1f", (rating * 10).toInt() / 10f)
                            DsKitTextView(
                                blockConstants.ratingTypo,
                                ratingColor.color,
                                "",
                                Modifier
                                    .clip(RoundedCornerShape(6.dp))
                                    .height(20.dp)
                                    .background(alpha(0.16f, ratingColor.color), RectangleShape)
                                    .padding(horizontal = 8.dp, vertical = 2.dp),
                                text = formattedRating,
                                lines = 1,
                                ellipsize = true
                            )
                        }
                        // Each meta string becomes its own tbilisi chip on a 16% alpha background;
                        // an empty collection draws no chips.
                        val stamps = content.metaText()
                        if (stamps != null) {
                            stamps.forEach { stamp ->
                                DsKitTextView(
                                    DsTypo.marynae,
                                    DsColor.tbilisi.color,
                                    "",
                                    Modifier
                                        .clip(RoundedCornerShape(6.dp))
                                        .height(20.dp)
                                        .background(alpha(0.16f, DsColor.tbilisi.color), RectangleShape)
                                        .padding(horizontal = 8.dp, vertical = 2.dp),
                                    text = stamp,
                                    lines = 1,
                                    ellipsize = true
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Placeholder layout that mirrors the card: a poster at the block's aspect ratio, a 160x20 title
 * bar, two full-width lines and a 280dp line for the synopsis, all static. Unlike the loaded card,
 * it applies horizontalPadding around its fixed-width column.
 */
@Composable
fun FlowHorizontalBlockStub(
    blockConstants: FlowContentHorizontalBlockConstants,
    contentWidth: Dp,
    horizontalPadding: Dp
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = horizontalPadding)
                .width(contentWidth),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // One rounding mode, derived from blockConstants.screenWidth, is shared by every stub
            // so their corners match.
            val cornerType = DsStub.RoundingMode.Poster.Narrow.byWidth(blockConstants.screenWidth)
            DsKitStub(
                "",
                modifier = Modifier.fillMaxWidth(),
                aspectRatio = blockConstants.aspectRatio,
                roundingMode = cornerType,
                isAnimated = false
            )
            DsKitStub(
                "",
                modifier = Modifier.size(width = 160.dp, height = 20.dp),
                roundingMode = cornerType,
                isAnimated = false
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                DsKitStub(
                    "",
                    modifier = Modifier.height(12.dp).fillMaxWidth(),
                    roundingMode = cornerType,
                    isAnimated = false
                )
                DsKitStub(
                    "",
                    modifier = Modifier.height(12.dp).fillMaxWidth(),
                    roundingMode = cornerType,
                    isAnimated = false
                )
                DsKitStub(
                    "",
                    modifier = Modifier.size(width = 280.dp, height = 12.dp),
                    roundingMode = cornerType,
                    isAnimated = false
                )
            }
        }
    }
}
