/*
 * Renders the infinity feed screen body from the scaffold's padding. It forwards its stored list
 * state, blocks, dimensions and State holders to screen.Infinity. When landingState's value is
 * visible, it draws a teaser tile over a bottom gradient inside the captured BoxScope. It then
 * attaches a visible-items callback to the vertical list. The tile is emitted after the feed in
 * the same box, so it is drawn on top of it. Only landingState is read here, through its value;
 * every other State is handed on unread.
 */
package ru.valvonex.client.screensimpl.infinity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.time.Duration
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screens.state.BufferingState
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.client.screensimpl.flow.flow.FlowVideoCuesState
import ru.valvonex.client.screensimpl.infinity.blocks.InfinityBlockRenderer
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsTeaserTile
import ru.valvonex.models.screen.state.FlowPlayerPositionState
import ru.valvonex.models.screen.state.FlowRenderedFrameState
import ru.valvonex.models.screen.state.FlowVideoEndState
import ru.valvonex.models.screen.state.FlowVideoSizeState
import ru.valvonex.models.screen.state.FlowVolumeState
import ru.valvonex.models.screen.state.RefreshState
import ru.valvonex.models.screen.state.TurkDiziState
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.models.screen.state.infinity.InfinityPlayStopState
import ru.valvonex.models.screen.state.infinity.InfinityVideoItemFocusedState
import ru.valvonex.uikit.compose.ApplyItemsVisibleChangedLogic
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.DsKitTeaserTile
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Every input is held as a constructor field, so this composable lambda can be passed around as an
 * object. thisBox supplies the BoxScope whose align modifier places the overlay, and is920 picks
 * the tile width rule.
 */
internal class InfinityScreenLandingLambda(
    private val screen: InfinityScreen,
    private val verticalListState: LazyListState,
    private val refreshState: State<RefreshState>,
    private val blocks: ImmutableArray<InfinityBlockState>,
    private val infinityBlockRenderer: InfinityBlockRenderer,
    private val itemWidth: Dp,
    private val smallItemWidth: Dp,
    private val spacingStartEnd: Dp,
    private val spacingBetween: Dp,
    private val infinityWidth: Dp,
    private val playStopState: State<InfinityPlayStopState>,
    private val startState: State<OnStartStopScreenState>,
    private val renderedFlowRenderedFrameState: State<FlowRenderedFrameState>,
    private val videoSizeState: State<FlowVideoSizeState>,
    private val playerPositionState: State<FlowPlayerPositionState>,
    private val videoEndState: State<FlowVideoEndState>,
    private val volumeState: State<FlowVolumeState>,
    private val bufferingState: State<BufferingState>,
    private val flowCuesState: State<FlowVideoCuesState>,
    private val errorState: State<ErrorState>,
    private val videoItemFocusedState: State<InfinityVideoItemFocusedState>,
    private val turkDiziState: State<TurkDiziState>,
    private val landingState: State<InfinityBlockState>,
    private val thisBox: BoxScope,
    private val is920: Boolean
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(values: PaddingValues) {
        val verticalSpacing = 12.dp

        // Top padding adds 12dp to the scaffold's top inset, so a 56dp inset gives 68dp. Bottom is
        // a fixed 60dp. Start and end stay zero because horizontal spacing reaches Infinity
        // through its own parameters.
        val padding: PaddingValues = PaddingValues(
            bottom = 60.dp,
            top = values.calculateTopPadding() + verticalSpacing,
        )
        // The feed is composed first so the landing overlay below draws over it. Its
        // contentPadding is the adjusted padding, not the raw values.
        screen.Infinity(
            listState = verticalListState,
            refreshState = refreshState,
            blocks = blocks,
            blockRenderer = infinityBlockRenderer,
            itemWidth = itemWidth,
            smallItemWidth = smallItemWidth,
            spacingBetween = spacingBetween,
            spacingStartEnd = spacingStartEnd,
            infinityWidth = infinityWidth,
            playStopState = playStopState,
            startState = startState,
            renderedFilmFrameState = renderedFlowRenderedFrameState,
            videoSizeState = videoSizeState,
            playerPositionState = playerPositionState,
            videoEndState = videoEndState,
            volumeState = volumeState,
            bufferingState = bufferingState,
            cuesState = flowCuesState,
            errorState = errorState,
            videoItemFocusedState = videoItemFocusedState,
            contentPadding = padding,
            turkDiziState = turkDiziState
        )

        // Reading landingState.value here makes this composable recompose when the landing state
        // changes, which shows or hides the tile.
        val landingStateValue = landingState.value
        if (landingStateValue.isVisible) {
            // align(Alignment.BottomCenter) is only available inside a BoxScope, so the captured
            // scope is entered here. This pins the strip to the bottom of the enclosing box. Its
            // gradient runs from fully transparent at the top to 0.48 alpha at the bottom.
            with(thisBox) {
                // Landing tile drawn over a bottom gradient
                Box(
                    Modifier
                        .fillMaxWidth()
                        .background(
                            brush = Brush.verticalGradient(
                                listOf(
                                    DsColor.metz.colorWithAlpha(alpha = 0.0f),
                                    DsColor.metz.colorWithAlpha(alpha = 0.48f),
                                )
                            )
                        )
                        .align(Alignment.BottomCenter),
                ) {
                    // A null title is passed as empty text; the tile is still shown.
                    val title = landingStateValue.title ?: ""
                    // The image is built only when captionImage is non-null. The click handler is
                    // remembered with screen and the landing value as keys, so it is rebuilt only
                    // when either changes. The width is 70% of the screen width when is920 is set,
                    // so a 960dp screen gives 672dp; otherwise it is infinityWidth. The tile is
                    // centred in the strip, with spacingStartEnd at the sides and 24dp above and
                    // below.
                    DsKitTeaserTile(
                        title = title,
                        image = landingStateValue.captionImage?.let { SoleaItem.pictureOf(it) },
                        size = DsTeaserTile.Size.Fopea,
                        style = DsTeaserTile.Style.Nindi,
                        caption = LocalScreen.current.format("LandingTile"),
                        onClick = remember(screen, landingStateValue) { LandingTileClick(screen, landingStateValue) },
                        modifier = Modifier
                            .padding(
                                horizontal = spacingStartEnd,
                                vertical = 24.dp,
                            )
                            .then(
                                Modifier
                                    .width(if (is920) screenWidthDp() * 0.7f else infinityWidth)
                                    .align(Alignment.Center)
                            ),
                        titleMaxLines = 1,
                        isLoading = false
                    )
                }
            }
        }

        // Remembered with screen as the key, so the same callback instance is handed to the list
        // on every recomposition.
        val onChangedCallback = remember(screen) { ItemsVisibleChangedCallback(screen) }
        // Hooks the callback to changes in the vertical list's visible items, passing a zero
        // Duration argument.
        verticalListState.ApplyItemsVisibleChangedLogic(Duration.ZERO, onItemsVisibleChanged = onChangedCallback)
    }
}
