/*
 * Renders a live stream content card from state objects that a presenter publishes through the
 * base screen's flow provider. ScreenContent turns each state type into a Compose State and hands
 * them all to Screen. When the player is not fullscreen, Screen draws the player block above a
 * lazy list of content blocks; when it is fullscreen, Screen draws only the player block. One
 * remembered key-to-item map is shared by the rocket helper, the player block and the list blocks,
 * and one list state is shared by the list and the rocket helper. User actions leave the screen
 * through fireEvent.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import javax.inject.Inject

import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screens.state.BufferingState
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.client.screens.state.PlayPauseState
import ru.valvonex.client.screens.state.WatermarkState
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks.StreamBlock
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks.broadcastsBlock
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks.episodesBlock
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks.mainBlock
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks.watchAlsoBlock
import ru.valvonex.models.screen.state.TvPlayerModeState
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockState
import ru.valvonex.models.screen.state.livestream.BroadcastState
import ru.valvonex.models.screen.state.livestream.LiveStreamBroadcastsBlockState
import ru.valvonex.models.screen.state.livestream.LiveStreamMainBlockState
import ru.valvonex.models.screen.state.livestream.LiveStreamOtherBroadcastsBlockState
import ru.valvonex.models.screen.state.livestream.LiveStreamTimerState
import ru.valvonex.models.screen.state.livestream.LiveStreamWatchAlsoBlockState
import ru.valvonex.models.screen.state.livestream.RemindButtonState
import ru.valvonex.models.screen.state.livestream.StreamControlsInfoState
import ru.valvonex.models.screen.state.livestream.StreamMuteState
import ru.valvonex.models.screen.state.livestream.StreamPipState
import ru.valvonex.models.screen.state.livestream.StreamProgressState
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.screenWidthDp

/**
 * Compose screen with an empty injected constructor that passes the presenter class to
 * BaseComposeScreen. The presenter's flows supply every state that ScreenContent collects.
 */
class LiveStreamContentCardScreen @Inject constructor() :
        BaseComposeScreen(LiveStreamContentCardScreenPresenter::class.java) {

    /**
     * Keeps one LiveStreamRocketHelper for this call site and hands it the list state, the
     * start/stop state and the shared item map.
     */
    @Composable
    fun ApplyRocket(
        keyToRocketItem: SnapshotStateMap<Any, LiveStreamRocketItem>,
        startStopState: State<OnStartStopScreenState>,
        lazyStateY: LazyListState
    ) {
        // With no keys, the same helper survives recompositions and is created again only if
        // ApplyRocket leaves the composition and returns.
        val rocketHelper = remember { LiveStreamRocketHelper() }
        // Runs on every recomposition of ApplyRocket, always with the list state and map that
        // Screen remembers, so the helper keeps seeing the same objects.
        rocketHelper.subscribeToScroll(lazyStateY, startStopState, keyToRocketItem)
    }

    /**
     * Receives State holders rather than plain values, so each .value read below ties this
     * composable's recomposition to that state. Chooses the fullscreen or card layout from
     * playerModeState.
     */
    @Composable
    fun Screen(
        mainBlockState: State<LiveStreamMainBlockState>,
        watchAlsoBlockState: State<LiveStreamWatchAlsoBlockState>,
        liveStreamBroadcastsBlockState: State<LiveStreamBroadcastsBlockState>,
        liveStreamOtherBroadcastsBlockState: State<LiveStreamOtherBroadcastsBlockState>,
        episodesBlockState: State<EpisodesBlockState>,
        playerModeState: State<TvPlayerModeState>,
        streamMuteState: State<StreamMuteState>,
        streamPipState: State<StreamPipState>,
        watermarkState: State<WatermarkState>,
        bufferingState: State<BufferingState>,
        broadcastState: State<BroadcastState>,
        streamControlsInfoState: State<StreamControlsInfoState>,
        playPauseState: State<PlayPauseState>,
        streamProgressState: State<StreamProgressState>,
        playerErrorState: State<ErrorState>,
        remindButtonState: State<RemindButtonState>,
        timerState: State<LiveStreamTimerState>,
        startStopState: State<OnStartStopScreenState>
    ) {
        val screenWidth = screenWidthDp()
        val gridConfig = GridConfig.LocalEven.current
        // The horizontal inset is the start position of grid column 2 on wide screens and column 1
        // otherwise. For example, a 1200dp width uses column 2 and an 800dp width uses column 1.
        val paddingStartEnd = gridConfig.columnStartPositionDp(if (screenWidth >= 1160.dp) 2 else 1)

        // This list state is created before the fullscreen branch, so it is remembered in both
        // layouts and is the same object that ApplyRocket observes.
        val lazyStateY = rememberLazyListState()
        // Shared item map, filled and read by the player block, the list blocks and the rocket
        // helper. Remembering it keeps the same map across recompositions and across fullscreen
        // switches.
        val keyToRocketItem = remember { SnapshotStateMap<Any, LiveStreamRocketItem>() }
        // Which episode cards are expanded, kept across recompositions of the list.
        val episodesExpandedStates = remember { SnapshotStateMap<Int, Boolean>() }

        // Called ahead of the branch so the rocket helper stays in the composition whether or not
        // the player is fullscreen.
        ApplyRocket(keyToRocketItem, startStopState, lazyStateY)

        if (!playerModeState.value.isFullscreen) {
            // Spacing between blocks, by width tier: 1160dp and up gives 64dp, 512dp to below
            // 1160dp gives 48dp, and anything narrower gives 32dp. For example, 800dp gives 48dp.
            // It is the top padding of every block after the main one and the list's bottom
            // content padding.
            val padding = when {
                screenWidth >= 1160.dp -> 64.dp
                screenWidth >= 512.dp -> 48.dp
                else -> 32.dp
            }
            val blockModifier = Modifier.padding(top = padding)

            // The player block sits above the list and does not scroll with it.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Each state is unwrapped here, so a change in any of them recomposes Screen.
                // remember keyed on the screen instance keeps the same onEvent reference between
                // recompositions.
                StreamBlock(
                    state = mainBlockState.value,
                    playerMode = playerModeState.value,
                    muteState = streamMuteState.value,
                    pipState = streamPipState.value,
                    watermarkState = watermarkState.value,
                    bufferingState = bufferingState.value,
                    broadcastState = broadcastState.value,
                    streamControlsInfoState = streamControlsInfoState.value,
                    playPauseState = playPauseState.value,
                    streamProgressState = streamProgressState.value,
                    remindButtonState = remindButtonState.value,
                    timerState = timerState.value,
                    onEvent = remember(this@LiveStreamContentCardScreen) { ::fireEvent },
                    streamErrorInfoState = playerErrorState.value,
                    keyToRocketItem = keyToRocketItem,
                    modifier = Modifier.safeDrawingPadding()
                )

                // Providing null for the overscroll configuration turns off the overscroll effect
                // for this list only.
                CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                    // Uses the shared lazyStateY so the scroll the rocket helper observes is this
                    // list's scroll. The bottom content padding lets the last block end with the
                    // same spacing as the gaps between blocks.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = lazyStateY,
                        contentPadding = PaddingValues(bottom = padding)
                    ) {
                        // Gets the State holder instead of its value, so the block reads it
                        // itself. The top gap is 40dp on widths of 1160dp and more, and 24dp
                        // otherwise.
                        mainBlock(
                            state = mainBlockState,
                            keyToRocketItem = keyToRocketItem,
                            onEvent = ::fireEvent,
                            modifier = Modifier
                                .padding(top = if (screenWidth >= 1160.dp) 40.dp else 24.dp)
                                .padding(horizontal = paddingStartEnd)
                        )

                        // Read once while the list content is built. The click lambda captures
                        // this snapshot, so the event carries the title from the composition that
                        // built the item.
                        val broadcastsState = liveStreamBroadcastsBlockState.value
                        // Broadcasts block, tagged "BroadcastsBlock" with isOtherBroadcasts false.
                        // A click sends the item index, the block title and BROADCASTS to the
                        // presenter.
                        broadcastsBlock(
                            title = broadcastsState.title,
                            subtitle = broadcastsState.subtitle,
                            broadcasts = ImmutableArray(broadcastsState.broadcasts),
                            paddingStartEnd = paddingStartEnd,
                            testTag = "BroadcastsBlock",
                            onClick = { index: Int ->
                                fireEvent(BlockClickEvent(index, broadcastsState.title, LiveStreamBlockType.BROADCASTS))
                            },
                            isLoading = broadcastsState.isLoading,
                            isOtherBroadcasts = false,
                            recomposeKey = broadcastsState.recomposeKey,
                            keyToRocketItem = keyToRocketItem,
                            modifier = blockModifier
                        )

                        // Gets the State holder and the remembered expansion map, but not the item
                        // map, so it is the one list block here that takes no part in item
                        // tracking.
                        episodesBlock(
                            state = episodesBlockState,
                            horizontalPadding = paddingStartEnd,
                            expandedStates = episodesExpandedStates,
                            modifier = blockModifier
                        )

                        // Same pattern as the first broadcasts block, with its own snapshot. The
                        // two calls differ only in their source state, test tag, isOtherBroadcasts
                        // flag and the block type in the click event.
                        val otherBroadcastsState = liveStreamOtherBroadcastsBlockState.value
                        broadcastsBlock(
                            title = otherBroadcastsState.title,
                            subtitle = otherBroadcastsState.subtitle,
                            broadcasts = ImmutableArray(otherBroadcastsState.broadcasts),
                            paddingStartEnd = paddingStartEnd,
                            testTag = "OtherBroadcastsBlock",
                            onClick = { index: Int ->
                                fireEvent(BlockClickEvent(index, otherBroadcastsState.title, LiveStreamBlockType.OTHER_BROADCASTS))
                            },
                            isLoading = otherBroadcastsState.isLoading,
                            isOtherBroadcasts = true,
                            recomposeKey = otherBroadcastsState.recomposeKey,
                            keyToRocketItem = keyToRocketItem,
                            modifier = blockModifier
                        )

                        // Last block in the list. It gets the State holder itself and registers
                        // with the shared item map like the other list blocks.
                        watchAlsoBlock(
                            state = watchAlsoBlockState,
                            paddingStartEnd = paddingStartEnd,
                            keyToRocketItem = keyToRocketItem,
                            modifier = blockModifier
                        )
                    }
                }
            }
        } else {
            // Fullscreen shows only the player block, filling the safe drawing area. The list and
            // its blocks leave the composition, but the item map, list state and expansion map
            // stay remembered in Screen. Here this is the screen instance, so onEvent has the same
            // key as in the card layout.
            StreamBlock(
                state = mainBlockState.value,
                playerMode = playerModeState.value,
                muteState = streamMuteState.value,
                pipState = streamPipState.value,
                watermarkState = watermarkState.value,
                bufferingState = bufferingState.value,
                broadcastState = broadcastState.value,
                streamControlsInfoState = streamControlsInfoState.value,
                playPauseState = playPauseState.value,
                streamProgressState = streamProgressState.value,
                remindButtonState = remindButtonState.value,
                timerState = timerState.value,
                onEvent = remember(this) { ::fireEvent },
                streamErrorInfoState = playerErrorState.value,
                keyToRocketItem = keyToRocketItem,
                modifier = Modifier
                    .safeDrawingPadding()
                    .fillMaxSize()
            )
        }
    }

    /**
     * Collects one flow for each state type from the flow provider and passes the resulting State
     * holders to Screen. The initial values are shown until each flow first emits.
     */
    @Composable
    override fun ScreenContent(flowProvider: BaseComposeScreen.FlowProvider) {
        // Content blocks start with isLoading set to true, so they show their loading form until
        // the presenter sends real state.
        val mainBlockState = flowProvider.ofType(LiveStreamMainBlockState::class.java)
            .collectAsState(LiveStreamMainBlockState().apply { isLoading = true })
        val watchAlsoBlockState = flowProvider.ofType(LiveStreamWatchAlsoBlockState::class.java)
            .collectAsState(LiveStreamWatchAlsoBlockState().apply { isLoading = true })
        val broadcastsBlockState = flowProvider.ofType(LiveStreamBroadcastsBlockState::class.java)
            .collectAsState(LiveStreamBroadcastsBlockState().apply { isLoading = true })
        val otherBroadcastsBlockState = flowProvider.ofType(LiveStreamOtherBroadcastsBlockState::class.java)
            .collectAsState(LiveStreamOtherBroadcastsBlockState().apply { isLoading = true })
        // Player-related states start from their default constructors, because they have no
        // loading flag to set.
        val playerModeState = flowProvider.ofType(TvPlayerModeState::class.java)
            .collectAsState(TvPlayerModeState())
        val muteState = flowProvider.ofType(StreamMuteState::class.java)
            .collectAsState(StreamMuteState())
        val watermarkState = flowProvider.ofType(WatermarkState::class.java)
            .collectAsState(WatermarkState())
        val bufferingState = flowProvider.ofType(BufferingState::class.java)
            .collectAsState(BufferingState())
        val broadcastState = flowProvider.ofType(BroadcastState::class.java)
            .collectAsState(BroadcastState())
        val streamControlsInfoState = flowProvider.ofType(StreamControlsInfoState::class.java)
            .collectAsState(StreamControlsInfoState())
        val playPauseState = flowProvider.ofType(PlayPauseState::class.java)
            .collectAsState(PlayPauseState())
        val streamProgressState = flowProvider.ofType(StreamProgressState::class.java)
            .collectAsState(StreamProgressState())
        val playerErrorState = flowProvider.ofType(ErrorState::class.java)
            .collectAsState(ErrorState())
        // Starts with the values 0 and 0 until the first emission, and rocket tracking sees this
        // value before then.
        val startStopState = flowProvider.ofType(OnStartStopScreenState::class.java)
            .collectAsState(OnStartStopScreenState(0, 0))
        // Episodes also start in the loading state, like the other content blocks.
        val episodesBlockState = flowProvider.ofType(EpisodesBlockState::class.java)
            .collectAsState(EpisodesBlockState().apply { isLoading = true })
        val remindButtonState = flowProvider.ofType(RemindButtonState::class.java)
            .collectAsState(RemindButtonState())
        val timerState = flowProvider.ofType(LiveStreamTimerState::class.java)
            .collectAsState(LiveStreamTimerState())
        val streamPipState = flowProvider.ofType(StreamPipState::class.java)
            .collectAsState(StreamPipState())
        // Passes holders, not values, so each state is read inside Screen and its recompositions
        // stay within Screen.
        Screen(
            mainBlockState = mainBlockState,
            watchAlsoBlockState = watchAlsoBlockState,
            liveStreamBroadcastsBlockState = broadcastsBlockState,
            liveStreamOtherBroadcastsBlockState = otherBroadcastsBlockState,
            episodesBlockState = episodesBlockState,
            playerModeState = playerModeState,
            streamMuteState = muteState,
            streamPipState = streamPipState,
            watermarkState = watermarkState,
            bufferingState = bufferingState,
            broadcastState = broadcastState,
            streamControlsInfoState = streamControlsInfoState,
            playPauseState = playPauseState,
            streamProgressState = streamProgressState,
            playerErrorState = playerErrorState,
            remindButtonState = remindButtonState,
            timerState = timerState,
            startStopState = startStopState
        )
    }
}
