/*
 * Builds the ConstraintLayout content for a video item with subtitles. It writes the shared
 * content tracker, rebuilds the scope's references, then places a VideoPlayer and a DsKitSubtitles
 * overlay. The player is constrained to one reference, and the subtitle block is given both
 * references so it can be positioned against the player. The subtitle block and text size are
 * chosen from isWide and isPortrait, and the height passed to either block is the screen height
 * minus the tab bar.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.zIndex
import androidx.compose.foundation.layout.wrapContentSize
import androidx.constraintlayout.compose.ConstraintLayoutScope

import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.ds.DsKitSubtitles
import ru.valvonex.uikit.compose.ds.DsKitSubtitlesSize
import ru.valvonex.uikit.compose.ds.DsKitSubtitlesStyle

// Content of the ConstraintLayout scope when helpers are in use
internal class VideoPlayerWithSubsHelpersContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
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
        // This write pairs with the read of the same state in
        // VideoPlayerWithSubsMeasurePolicy.measure, which ties measuring to each run of this
        // content.
        contentTracker.value = Unit

        // Стандартный механизм ConstraintLayout
        scope.reset()
        scope.createRefs()
        // The refs are created after reset(), so each composition starts from a cleared scope;
        // surfaceViewRef anchors the player and helpersRef the subtitles.
        val surfaceViewRef = scope.createRef()
        val helpersRef = scope.createRef()

        VideoPlayer(
            flowConstants = flowConstants,
            itemIndex = itemIndex,
            isMobileOrTabletPortraitHighlight = isMobileOrTabletPortraitHighlight,
            previewImageState = previewImageState,
            videoSizeState = videoSizeState,
            scrollByUserState = scrollByUserState,
            fireEvent = fireEvent,
            modifier = with(scope) {
                Modifier
                    .wrapContentSize()
                    .constrainAs(surfaceViewRef, VideoPlayerWithSubsConstraints)
            }
        )
        // Uses the custom subtitle screen height when it is set, otherwise the device height in
        // dp; for example, 800 dp with tabBarHeight 56 leaves 744 for the subtitles.
        val screenHeight = flowConstants.customScreenHeightForSubs?.value ?: LocalConfiguration.current.screenHeightDp.toFloat()

        val textBarHeightDp = screenHeight - flowConstants.tabBarHeight

        // Wide landscape gets the fallback block and SMALL text; every other case gets the
        // player-relative position block and MEDIUM text, and zIndex 10 keeps the text above the
        // player.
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
    }
}
