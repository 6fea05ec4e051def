/*
 * Stacks the trailer video surface and a fading controls layer in one full-size box. This class
 * owns two remembered states, the controls visibility flag and the hide-restart counter. Both are
 * passed to the key handler or the controls layer, which change them. The box carries the wrapper
 * focus requester and handles remote keys first, with the same states and focus requesters.
 * Expanding the trailer shows the controls, and the controls layer then hides them on its own
 * timer.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import ru.valvonex.models.screen.state.contentcard.TrailerAspectRatioState
import ru.valvonex.models.screen.state.contentcard.TrailerInfoState
import ru.valvonex.models.screen.state.contentcard.TrailerPlayerState
import ru.valvonex.models.screen.state.contentcard.TrailerProgressState
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.dpadFocusRequester
import ru.valvonex.uikit.compose.onDpadEvent

/**
 * Box, содержащий trailer video и controls
 */
internal class TrailerVideoAndControlsContent(
    private val controlsWrapperFr: DpadFocusRequester,
    private val showTrailerFull: MutableState<Boolean>,
    private val seekBarFr: DpadFocusRequester,
    private val playPauseFr: DpadFocusRequester,
    private val collapseTrailer: (focusLeft: Boolean) -> Unit,
    private val trailerAspectRatioState: State<TrailerAspectRatioState>,
    private val enableBg: MutableState<Boolean>,
    private val trailerPlayerState: State<TrailerPlayerState>,
    private val trailerInfoState: State<TrailerInfoState>,
    private val trailerProgressState: State<TrailerProgressState>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Starts hidden and lives as long as this composition. The key handler and
        // TrailerControlsContent write it, and the visibility check below reads it.
        val controlsVisible = remember {
            mutableStateOf(
                value = false,
            )
        }
        // Starts at 0, and only its changes are used, as keys that restart the hide timer in
        // TrailerControlsContent.
        val rescheduleControlsHide = remember {
            mutableIntStateOf(
                value = 0,
            )
        }

        // This box is the focus target that TrailerControlsContent requests after hiding the
        // controls, so key presses still reach the handler below.
        Box(
            modifier = Modifier
                .dpadFocusRequester(controlsWrapperFr, true) { }
                // обработка нажатий пульта для контролов трейлера
                .onDpadEvent(
                    onKeyEventFirst = trailerDpadEvent(
                        showTrailerFull = showTrailerFull,
                        collapseTrailer = collapseTrailer,
                        controlsVisible = controlsVisible,
                        seekBarFr = seekBarFr,
                        playPauseFr = playPauseFr,
                    ),
                )
                .fillMaxSize(),
        ) {
            // Drawn first, so the controls layer is placed on top of the video.
            TrailerVideoSurface(
                trailerAspectRatioState = trailerAspectRatioState,
            )

            // Видимость контролов следует за разворачиванием трейлера
            LaunchedEffect(
                showTrailerFull.value,
            ) {
                // Collapsing hides the controls at once, and expanding shows them, after which the
                // controls layer starts its hide delay.
                controlsVisible.value = showTrailerFull.value
            }

            // All three flags must be true. If enableBg is false, the controls stay hidden even
            // when the trailer is expanded and controlsVisible is true.
            AnimatedVisibilityIfSupported(
                visible = enableBg.value
                        && showTrailerFull.value
                        && controlsVisible.value,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // A new instance is built on each recomposition and invoked at once. It keeps only
                // references to the state holders, so the state lives in those holders and not in
                // the instance.
                TrailerControlsContent(
                    rescheduleControlsHide = rescheduleControlsHide,
                    trailerPlayerState = trailerPlayerState,
                    showTrailerFull = showTrailerFull,
                    controlsWrapperFr = controlsWrapperFr,
                    controlsVisible = controlsVisible,
                    playPauseFr = playPauseFr,
                    seekBarFr = seekBarFr,
                    collapseTrailer = collapseTrailer,
                    trailerInfoState = trailerInfoState,
                    trailerProgressState = trailerProgressState,
                )()
            }
        }
    }
}
