package ru.valvonex.client.screensimpl.tvchannels

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.models.screen.state.TvChannelIsAdvState
import ru.valvonex.models.screen.state.TvChannelPlayerAddState
import ru.valvonex.models.screen.state.TvPlayerModeState
import ru.valvonex.uikit.compose.dimenResource

class TvChannelScreen : BaseComposeScreen() {

    /*
     * Lays out the player container with the player view or the valvoro,
     * the watermark, the cast data, the player controls and the quality menu.
     */
    @Composable
    fun Player(
        playerMode: State<TvPlayerModeState>,
        controlsState: State<TvControlsState>,
        playerAddState: State<TvChannelPlayerAddState>,
        castDataState: State<CastDataState>,
        castUIState: State<SingleCastUIState>,
        watermarkState: State<WatermarkState>,
        advState: State<TvChannelIsAdvState>,
        lifecycleState: State<Lifecycle.Event>,
        qualityMenuVisible: MutableState<Boolean>,
        isValvoroVisible: MutableState<Boolean> = remember { mutableStateOf(true) },
        bitrate: MutableState<Bitrate?> = remember { mutableStateOf(null) },
        timeInfo: MutableState<TimeInfo?> = remember { mutableStateOf(null) },
        tsParam: MutableState<String?> = remember { mutableStateOf(null) },
    ) {
        val mode = playerMode.value
        val containerSize = remember { mutableStateOf(IntSize.Zero) }
        // Shared between the watermark and the cast data / player controls
        val visibility = remember { mutableStateOf<String?>(null) }
        // Written by the watermark and read by the player controls.
        val timeStamp = remember { mutableStateOf<String?>(null) }

        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .then(
                    if (mode.isFullscreen)
                        Modifier.recomposeTrafficLight().fillMaxHeight(1f)
                    else
                        Modifier.recomposeTrafficLight().height(dimenResource(2131168089))
                )
                .onSizeChanged { containerSize.value = it }
                .testTag(LocalScreen.current.format("PlayerContainer")),
        ) {

            var isPlayerAdded by remember { mutableStateOf(false) }
            // Keyed on isValvoroTv, so it runs on first composition and on every change of that
            // flag. isPlayerAdded follows the flag only after the frame that saw the change. Each
            // change also closes the quality menu.
            LaunchedEffect(playerAddState.value.isValvoroTv) {
                isPlayerAdded = playerAddState.value.isValvoroTv
                qualityMenuVisible.value = false
            }

            if (playerAddState.value.isAdded) {
                // Both checks are needed. When the flag turns true, the player view stays for one
                // frame until isPlayerAdded catches up. When it turns false, the valvoro is
                // dropped at once.
                if (isPlayerAdded && playerAddState.value.isValvoroTv) {
                    Valvoro(playerAddState, playerMode, null, isValvoroVisible)
                } else {
                    // factory runs only when a new view is created, so the mode passed there is
                    // the one current at that moment. update runs again whenever lifecycleState,
                    // castDataState or mode change.
                    AndroidView(
                        factory = { context ->
                            createPlayerView(context, mode, isValvoroVisible)
                        },
                        modifier = Modifier.recomposeTrafficLight().fillMaxSize(),
                        update = { view ->
                            updatePlayerView(view, lifecycleState.value, castDataState.value, mode)
                        })
                }
            }

            // Box draws later children on top, so the watermark is placed above the player or
            // valvoro. The third argument is true only while no ad is playing.
            Watermark(
                watermarkState,
                playerMode,
                !advState.value.isAdv,
                tsParam,
                bitrate,
                visibility,
                timeInfo,
                timeStamp,
                null,
                isValvoroVisible
            )

            // Cast data is hidden during ads, but the controls below stay visible.
            if (!qualityMenuVisible.value && !mode.isFullscreen && !advState.value.isAdv) {
                CastData(
                    castDataState,
                    castUIState,
                    playerMode,
                    Modifier
                        .recomposeTrafficLight()
                        .align(Alignment.TopStart)
                        .padding(top = 16.dp),
                    visibility,
                    bitrate
                )
            }
            if (!qualityMenuVisible.value && !mode.isFullscreen) {
                PlayerControls(
                    playerMode,
                    controlsState,
                    playerAddState,
                    advState,
                    qualityMenuVisible,
                    timeStamp
                )
            }

            // When open, the menu takes the place of the cast data and controls, fullscreen
            // included.
            if (qualityMenuVisible.value) {
                QualityMenu(
                    playerMode,
                    controlsState,
                    qualityMenuVisible
                )
            }
        }
    }
}
