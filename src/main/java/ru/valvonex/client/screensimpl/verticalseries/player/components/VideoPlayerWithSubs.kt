/*
 * Shows one item of a vertical video feed: a Media3 PlayerView hosted in Compose, with an optional
 * subtitle overlay placed in a ConstraintLayout. VideoPlayerWithSubs uses the shared
 * rendered-frame state to decide whether the preview image should stay visible. It delays
 * deactivation and composes VideoPlayer and the subtitles only while the delayed active flag is
 * true. VideoPlayer builds its view once and passes it to the screen through a FlowSurfaceEvent
 * carrying the item index and the scroll-by-user flag, which it then clears. When the view is
 * released, the preview-visible state is set back to true.
 */
package ru.valvonex.client.screensimpl.verticalseries.player.components

import android.view.Gravity
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.NoOpUpdate
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import kotlinx.coroutines.delay
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.FlowSurfaceEvent
import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerScreen
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.logging.L
import ru.valvonex.models.screen.state.FlowRenderedFrameState
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.ds.DsKitSubtitles
import ru.valvonex.uikit.compose.ds.DsKitSubtitlesSize
import ru.valvonex.uikit.compose.ds.DsKitSubtitlesStyle
import ru.valvonex.utils.ViewUtils

/**
 * All configuration happens in the factory and no update lambda is given, so parameter changes
 * after the view is created are not applied to the existing PlayerView.
 */
@Composable
fun VideoPlayer(
    itemIndex: Int,
    isMobile: Boolean,
    isMobileWithLargeScreen: Boolean,
    previewImageState: MutableState<Boolean>,
    scrollByUserState: MutableState<Boolean>,
    isInPipMode: Boolean,
    modifier: Modifier,
) {
    val screenLocals = LocalScreen.current
    AndroidView(
        factory = { context ->
            PlayerView(context).apply {
                // Keeps the last shown frame on screen when the player is reset, instead of
                // clearing the surface.
                setKeepContentOnPlayerReset(true)
                // Mobile and picture-in-picture fill the width; otherwise the view wraps its width
                // and only the height fills the parent.
                val isFullWidth = isMobile || isInPipMode
                layoutParams = FrameLayout.LayoutParams(
                    if (isFullWidth) FrameLayout.LayoutParams.MATCH_PARENT else FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER
                )
                // ZOOM fills the view and crops overflow; FIXED_HEIGHT keeps the full height and
                // derives the width from the video's aspect ratio.
                resizeMode = if (isFullWidth) {
                    AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                } else {
                    AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
                }
                useController = false
                // The built-in subtitle view is removed because subtitles are drawn by
                // DsKitSubtitles in Compose.
                ViewUtils.removeView(subtitleView)
                // The flag is read before the event is sent and cleared afterwards, so a later
                // view creation reports false unless scrolling sets it again.
                val isScrolledByUser = scrollByUserState.value
                screenLocals.event(FlowSurfaceEvent(this, itemIndex, false, isScrolledByUser))
                scrollByUserState.value = false
                // On large-screen mobiles a landscape video, e.g. 16:9 with a ratio of about 1.78,
                // switches to FIT so it is letterboxed rather than cropped by ZOOM.
                setAspectRatioListener { _, naturalAspectRatio, _ ->
                    if (isMobileWithLargeScreen && naturalAspectRatio > 1f) {
                        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                    }
                }
            }
        },
        modifier = modifier,
        onReset = NoOpUpdate,
        onRelease = { previewImageState.value = true },
    )
}

@Composable
fun VideoPlayerWithSubs(
    constants: VerticalSeriesPlayerScreen.CommonVerticalSeriesConstants,
    frameRenderedFlow: State<FlowRenderedFrameState>,
    itemIndex: Int,
    isActiveNow: Boolean,
    isHighlight: Boolean,
    subtitleText: String?,
    scrollByUserState: MutableState<Boolean>,
    isMobile: Boolean,
    isMobileWithLargeScreen: Boolean,
    isInPipMode: Boolean,
    modifier: Modifier,
) {
    // Passed to VideoPlayer, whose release callback sets it to true.
    val previewImageVisibleState = remember { mutableStateOf(true) }

    val renderedFrameInfo = frameRenderedFlow.value
    // Example: if frame state is index 3 with renderedFrame true, item 3 gets false and item 4
    // gets true; item 3 also gets true while no frame is rendered.
    previewImageVisibleState.value = (renderedFrameInfo.index != itemIndex) || !(renderedFrameInfo.renderedFrame)

    // Gates whether the player and subtitles are composed at all.
    val isActiveStateDelayed = remember { mutableStateOf(false) }

    // Only logs; it re-runs whenever the activity, index, frame state or preview flag changes.
    LaunchedEffect(isActiveNow, itemIndex, renderedFrameInfo, previewImageVisibleState.value) {
        if (isActiveNow) {
            val frameIdx = renderedFrameInfo.index
            val renderedFrame = renderedFrameInfo.renderedFrame
            L.d("[VideoPlayerWithSubs] idx: $itemIndex, frame idx: $frameIdx, frame render: $renderedFrame, previewState: ${previewImageVisibleState.value}")
        }
    }
    // deactivation is applied with a short delay, activation right away
    LaunchedEffect(isActiveNow) {
        // If isActiveNow flips back to true within 200 ms, the keyed effect is cancelled and
        // restarted, so the player stays composed without a gap.
        if (!isActiveNow) delay(200)
        isActiveStateDelayed.value = isActiveNow
    }

    // When this turns false, the AndroidView leaves composition and its onRelease callback runs.
    if (isActiveStateDelayed.value) {
        val isPortrait = constants.isPortrait
        val isWidescreen = constants.isWideScreen

        ConstraintLayout(modifier = modifier.background(DsColor.ibiza.color, RectangleShape)) {
            val (videoRef, subsRef) = createRefs()
            VideoPlayer(
                itemIndex = itemIndex,
                isMobile = isMobile,
                isMobileWithLargeScreen = isMobileWithLargeScreen,
                previewImageState = previewImageVisibleState,
                scrollByUserState = scrollByUserState,
                isInPipMode = isInPipMode,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .wrapContentSize()
                    .constrainAs(videoRef) {
                        // Linking all four sides centres the wrap-content video in the parent.
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
            )
            // Subtitles are hidden in picture-in-picture mode and when the text is null or empty.
            if (!isInPipMode && !subtitleText.isNullOrEmpty()) {
                val customSubsHeight = constants.customScreenHeightForSubs
                // The custom height takes precedence over the screen height; the tab bar height is
                // then subtracted.
                val height = customSubsHeight ?: LocalConfiguration.current.screenHeightDp.dp
                val heightWithoutTabbar = height - constants.tabBarHeight
                val padding = constants.subtitlePaddingFromSides
                DsKitSubtitles(
                    text = subtitleText,
                    "",
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .conditional(!isWidescreen || isPortrait, {
                            // Example: 700dp usable height, not widescreen, gives 0.16 × 700 =
                            // 112dp; when highlighted the top padding is 112 + 350 = 462dp from
                            // the parent top, otherwise a 16dp margin below the video.
                            val fraction = if (isWidescreen) 0.24f else 0.16f
                            val subHeight = heightWithoutTabbar * fraction
                            val topOffsetPadding =
                                if (isHighlight) {
                                    subHeight + heightWithoutTabbar / 2
                                } else {
                                    if (isWidescreen) 20.dp else 16.dp
                                }
                            this
                                .padding(
                                    start = padding,
                                    top = if (isHighlight) topOffsetPadding else 0.dp,
                                    end = padding,
                                )
                                .wrapContentSize(Alignment.Center)
                                .constrainAs(subsRef) {
                                    start.linkTo(parent.start)
                                    end.linkTo(parent.end)

                                    // Highlighted subtitles hang from the parent top, with their
                                    // offset applied as padding; otherwise they follow the video's
                                    // bottom edge with the offset applied as a margin.
                                    top.linkTo(
                                        anchor = if (isHighlight) parent.top else videoRef.bottom,
                                        margin = if (isHighlight) 0.dp else topOffsetPadding
                                    )
                                }
                        }, {
                            // Example: 700dp usable height gives 0.17 × 700 = 119dp, so the top
                            // margin is 119 + 350 = 469dp from the parent top, with the width
                            // capped at 600dp.
                            val subHeight = heightWithoutTabbar * 0.17f
                            val topOffsetPadding = subHeight + heightWithoutTabbar / 2
                            this
                                .widthIn(min = 0.dp, max = 600.dp)
                                .wrapContentSize(Alignment.Center)
                                .constrainAs(subsRef) {
                                    start.linkTo(parent.start)
                                    end.linkTo(parent.end)

                                    top.linkTo(
                                        anchor = parent.top,
                                        margin = topOffsetPadding
                                    )
                                }

                        })
                        .zIndex(10f),
                    subtitlesSize = if (isWidescreen && !isPortrait) DsKitSubtitlesSize.SMALL else DsKitSubtitlesSize.MEDIUM,
                    subtitlesStyle = DsKitSubtitlesStyle.WITH_BG,
                    maxLines = 5
                )
            }
        }
    }
}
