/*
 * Holds two composable bodies for the player with subtitles. VideoPlayerWithSubsContent stores
 * every argument of a VideoPlayerWithSubs call and its masks, and runs the call again with a new
 * Composer. VideoPlayerWithSubsContent1 fills a ConstraintLayout scope: it resets the scope,
 * creates references, draws VideoPlayer against one reference and DsKitSubtitles positioned
 * relative to it, and then registers a side effect built from the scope, the start and end states
 * and a channel.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.models.screen.state.FlowRenderedFrameState
import ru.valvonex.models.screen.state.FlowVideoSizeState
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.ds.DsKitSubtitles
import ru.valvonex.uikit.compose.ds.DsKitSubtitlesSize
import ru.valvonex.uikit.compose.ds.DsKitSubtitlesStyle

/** Re-invokes [VideoPlayerWithSubs] with the captured arguments on recomposition. */
internal class VideoPlayerWithSubsContent(
    private val flowConstants: CommonFlowConstants,
    private val previewUrl: String?,
    private val renderedFirstFrame: State<FlowRenderedFrameState>,
    private val itemIndex: Int,
    private val isActiveNow: Boolean,
    private val isHighlight: Boolean,
    private val videoSizeState: State<FlowVideoSizeState>,
    private val subtitleText: String?,
    private val scrollByUserState: MutableState<Boolean>,
    private val fireEvent: (event: ScreenEvent) -> Unit,
    private val modifier: Modifier,
    private val previewWidth: Dp?,
    private val previewHeight: Dp?,
    private val usePreviewAspectRatio: Boolean,
    private val errorState: State<ErrorState>,
    private val forceFastExitAnimation: Boolean,
    private val changed: Int,
    private val changed1: Int,
    private val defaultMask: Int,
) : @Composable ((Composer?, Int) -> Unit) {
    /**
     * Only the first changed mask gets its lowest bit set before updateChangedFlags; changed1 goes
     * through updateChangedFlags unchanged, and p2 is ignored.
     */
    @Composable
    override fun invoke(
        p1: Composer?,
        p2: Int,
    ) = VideoPlayerWithSubs(
        flowConstants,
        previewUrl,
        renderedFirstFrame,
        itemIndex,
        isActiveNow,
        isHighlight,
        videoSizeState,
        subtitleText,
        scrollByUserState,
        fireEvent,
        modifier,
        previewWidth,
        previewHeight,
        usePreviewAspectRatio,
        errorState,
        forceFastExitAnimation,
        p1,
        RecomposeScopeImplKt.updateChangedFlags(changed or 0b0001),
        RecomposeScopeImplKt.updateChangedFlags(changed1),
        defaultMask,
    )
}

/**
 * Shares its scope, start, end and channel with the VideoPlayerWithSubsEffect it creates, so that
 * effect sees the same references the layout built.
 */
internal class VideoPlayerWithSubsContent1(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Unit>,
    private val start: MutableState<ConstrainedRef?>,
    private val end: MutableState<ConstrainedRef?>,
    private val flowConstants: CommonFlowConstants,
    private val itemIndex: Int,
    private val isMobileOrTabletPortraitHighlight: Boolean,
    private val previewImageState: MutableState<ImageState?>,
    private val videoSizeState: State<VideoSize?>,
    private val scrollByUserState: MutableState<Boolean>,
    private val fireEvent: (VideoThumbnailViewModelContract.Event) -> Unit,
    private val isWide: Boolean,
    private val isPortrait: Boolean,
    private val subtitleText: String,
    private val isHighlight: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Устанавливаем состояние контента как отслеживаемое
        contentTracker.value = Unit
        // The source is set to Content only while it is still Unknown, so a source that was set
        // earlier is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        
        // The scope is reset before any reference is requested. The result of createRefs() is
        // discarded, and the two references used below come from createRef().
        scope.reset()
        scope.createRefs()
        val surfaceViewRef = scope.createRef()
        val helpersRef = scope.createRef()
        
        // Рендерим видео плеер
        VideoPlayer(
            flowConstants = flowConstants,
            itemIndex = itemIndex,
            isMobileOrTabletPortraitHighlight = isMobileOrTabletPortraitHighlight,
            previewImageState = previewImageState,
            videoSizeState = videoSizeState,
            scrollByUserState = scrollByUserState,
            fireEvent = fireEvent,
            modifier = with(scope) {
                // The player takes its content size and is constrained through surfaceViewRef. The
                // position block also receives that reference as surfaceView.
                Modifier
                    .wrapContentSize()
                    .constrainAs(surfaceViewRef, VideoPlayerWithSubsConstraints)
            }
        )
        // customScreenHeightForSubs takes priority; when it is null, the configuration's screen
        // height in dp is used.
        val screenHeight = flowConstants.customScreenHeightForSubs?.value ?: LocalConfiguration.current.screenHeightDp.toFloat()

        // For example, an 800 dp screen with a tab bar height of 56 leaves 744 for subtitle
        // placement.
        val textBarHeightDp = screenHeight - flowConstants.tabBarHeight

        // The position block applies when the layout is not wide or is portrait. Only wide
        // landscape uses the fallback block, and only that case gets SMALL instead of MEDIUM.
        // zIndex 10 draws the subtitles above the player.
        DsKitSubtitles(
            text = subtitleText,
            headerText = "",
            modifier = Modifier
                .conditional(
                    condition = (!isWide || isPortrait),
                    ifTrue = VideoPlayerWithSubsPositionBlock(
                        isWide = isWide,
                        isHighlight = isHighlight,
                        textBarHeightDp = textBarHeightDp,
                        scope = scope,
                        subtitlePaddingFromSides = flowConstants.subtitlePaddingFromSides,
                        helpersRef = helpersRef,
                        surfaceView = surfaceViewRef
                    ),
                    ifFalse = VideoPlayerWithSubsFallbackBlock(
                        textBarHeightDp = textBarHeightDp,
                        scope = scope,
                        helpersRef = helpersRef
                    )
                )
                .zIndex(10f),
            size = if (isWide && !isPortrait) DsKitSubtitlesSize.SMALL else DsKitSubtitlesSize.MEDIUM,
            style = DsKitSubtitlesStyle.WITH_BG,
            maxLines = 5,
        )

        // Используем remember с ключами scope и channel - создаем новый callback только при их изменении
        remember(scope, channel) {
            // The remember keys mean a new effect object is made only when scope or channel
            // changes, but SideEffect still runs it after every successful composition.
            VideoPlayerWithSubsEffect(
                scope = scope,
                start = start,
                end = end,
                channel = channel
            )
        }.also { SideEffect(it) }
    }
}
