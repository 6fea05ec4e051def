package ru.valvonex.client.screensimpl.tvchannels

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screensimpl.tvchannels.events.ChangeModeClickEvent
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsProgressBar
import ru.valvonex.models.screen.state.TvChannelIsAdvState
import ru.valvonex.models.screen.state.TvChannelPlayerScreenState
import ru.valvonex.uikit.compose.ds.DsKitProgressBar

class TvChannelScreen : BaseComposeScreen() {

    /**
     * Player with the top panel, cast data, bottom controls and progress bar over it.
     * Shows the landing instead when the player state asks for it.
     */
    @Composable
    fun FullScreen(
        screenState: State<*>,
        tabs: State<*>,
        selectedTab: State<*>,
        castState: State<*>,
        playerState: State<TvChannelPlayerScreenState>,
        models: State<*>,
        channelState: State<*>,
        isAdvState: State<TvChannelIsAdvState>,
        streamState: State<*>,
        epgState: State<*>,
        progressState: State<*>,
        isFullScreen: MutableState<Boolean>,
        currentTime: MutableIntState,
        selectedListIndex: MutableState<Int?>,
        focusedTab: MutableState<*>,
    ) {
        val isPlayerVisible = remember { mutableStateOf(true) }
        val focusSteal = remember { mutableIntStateOf(0) }
        // Keyed on both values, so any write of false to isPlayerVisible relaunches this effect
        // and turns it straight back to true; bumping focusSteal also forces it true again.
        LaunchedEffect(isPlayerVisible.value, focusSteal.intValue) {
            isPlayerVisible.value = true
        }
        val isTabsFocused = remember { mutableStateOf<FocusRequester?>(null) }
        val isCastFocused = remember { mutableStateOf<FocusRequester?>(null) }
        // Stays null until the bottom controls have been laid out once.
        val controlsHeight = remember { mutableStateOf<Int?>(null) }
        // A null selection starts the channel list at its first item.
        val initialChannelIndex = selectedListIndex.value ?: 0
        // The initial index is only read when the list state is first created; later changes to
        // selectedListIndex do not scroll this list.
        val listState = rememberLazyListState(initialFirstVisibleItemIndex = initialChannelIndex)
        // The states above are remembered before this early return, so they keep their values
        // while the landing is shown and when the player comes back.
        if (playerState.value.hasToShowLanding) {
            Landing(playerState, 0.dp)
            // Runs during composition, so the event is sent again on every recomposition while the
            // landing is shown, not just once.
            fireEvent(ChangeModeClickEvent(false))
            return
        }
        Box(modifier = Modifier
            .recomposeTrafficLight()
            .fillMaxSize(),
            contentAlignment = Alignment.TopStart) {
            Player(
                models,
                epgState,
                channelState,
                castState,
                playerState,
                streamState,
                isAdvState,
                progressState,
                isFullScreen,
                isPlayerVisible,
                isCastFocused,
                controlsHeight,
                isTabsFocused,
            )
            // Top and bottom overlays are drawn only in windowed mode and while the player is
            // marked visible; otherwise only Player remains.
            if (!isFullScreen.value && isPlayerVisible.value) {
                Column(
                    modifier = Modifier.recomposeTrafficLight()
                        .align(Alignment.TopStart)
                        .background(
                            brush = Brush.verticalGradient(
                                colors = listOf(Color(0xF0000000), Color(0x01000000)),
                            ),
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TopPanel(
                        tabs,
                        selectedTab,
                        models,
                        focusedTab,
                        currentTime,
                        selectedListIndex,
                        { fireEvent(ChangeModeClickEvent(true)) },
                        { _, _ -> },
                        { _, _, _, _ -> },
                        tabsFocused = isTabsFocused,
                        focusSteal = focusSteal,
                        listState = listState
                    )
                    // Cast data is hidden for as long as an ad is playing.
                    if (!isAdvState.value.isAdv) {
                        CastData(
                            castState,
                            playerState,
                            models,
                            castFocusRequester = isCastFocused
                        )
                    }
                }

                Box(
                    modifier = Modifier.recomposeTrafficLight()
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .align(Alignment.BottomStart)
                        .background(
                            brush = Brush.verticalGradient(
                                colors = listOf(Color(0x10000000), Color(0xF0000000)),
                            )
                        )
                        .onGloballyPositioned { coordinates ->
                            controlsHeight.value = coordinates.size.height
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    NextCastData(
                        playerState,
                        Modifier.recomposeTrafficLight()
                            .align(Alignment.BottomStart)
                            .wrapContentWidth()
                    )
                    if (!isFullScreen.value) {
                        PlayerControls(
                            models,
                            epgState,
                            channelState,
                            isAdvState,
                            isFullScreen
                        )
                    }
                    // Progress is a percentage, so 45 becomes 0.45 of the bar's width.
                    DsKitProgressBar(
                        progress = playerState.value.progress / 100f,
                        contentDescription = LocalScreen.current.format("Progress"),
                        modifier = Modifier.recomposeTrafficLight()
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth(),
                        style = DsProgressBar.Style.Bunbu
                    )
                }
            }
        }
    }
}
