/*
 * Installs a press handler on the player overlay that sorts each press by the time since the
 * previous one. It uses lastTapTime and tapCount, which live outside the handler so they persist
 * across presses. A press after the double-tap timeout starts a new sequence and either shows or
 * hides the controls or, while fast seek is visible, refreshes that overlay. A second quick press
 * hides visible controls and, while the finger stays down, adds one hit every 300 ms and publishes
 * it in fastSeekTapState. Every press first sends TipGuideScreenEvent.TerminateCurrent.
 */
package ru.valvonex.client.screensimpl.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.ViewConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withTimeoutOrNull
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.screensimpl.player.components.FastSeekTap
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideScreenEvent
import ru.valvonex.logging.L
import ru.valvonex.models.screen.state.player.PlayerControlsInfoState

// Detects taps and double taps and long presses
// Long presses simulated by double taps
internal suspend fun PointerInputScope.handlePlayerOverlayTaps(
    screenLocals: ScreenLocals,
    viewConfiguration: ViewConfiguration,
    controlsAreVisible: State<Boolean>,
    fastSeekTapState: MutableState<FastSeekTap>,
    fastSeekOverlayIsVisible: State<Boolean>,
    controlsAreFullyVisible: State<Boolean>,
    controlsInfoState: State<PlayerControlsInfoState>,
    lastTapTime: MutableLongState,
    tapCount: MutableIntState,
    coroutineScope: CoroutineScope,
    supervisorControlsJob: Job?,
    controlsAnimation: Animatable<Float, AnimationVector1D>,
    supervisorFastSeekJob: Job?,
    fastSeekOverlayAnimation: Animatable<Float, AnimationVector1D>
) {
    // Only onPress is supplied, so all tap counting happens here. With a 300 ms timeout and a last
    // press at 1000, a press at 1250 continues the sequence, while one at 1300 starts a new one.
    detectTapGestures(
        onPress = {

            screenLocals.fireEvent(TipGuideScreenEvent.TerminateCurrent)

            val now = System.currentTimeMillis()

            if (now - lastTapTime.longValue >= viewConfiguration.doubleTapTimeoutMillis) {
                // first tap in a sequence
                tapCount.intValue = 1
                L.d("[PlayerScreen] single tap $it")
                if (!fastSeekOverlayIsVisible.value) {
                    // Controls are hidden only when they are fully visible and not pinned by
                    // keepPlayerControlsUp. Otherwise the call asks to show them.
                    val hideControls =
                        controlsAreFullyVisible.value && !controlsInfoState.value.keepPlayerControlsUp
                    PlayerScreen.showOrHideControls(
                        coroutineScope = coroutineScope,
                        supervisorControlsJob = supervisorControlsJob,
                        controlsAnimation = controlsAnimation,
                        targetValueHide = hideControls
                    )
                } else {
                    PlayerScreen.showOrHideFastSeek(
                        coroutineScope = coroutineScope,
                        supervisorFastSeekJob = supervisorFastSeekJob,
                        fastSeekOverlayAnimation = fastSeekOverlayAnimation
                    )
                    // Builds the FastSeekTap from isLeft alone, leaving its other fields at their
                    // defaults.
                    fastSeekTapState.value = FastSeekTap(isLeft = it)
                }
                // Every path stores the press time, so the timeout is always measured from the
                // immediately preceding press.
                lastTapTime.longValue = now
            } else {

                // Quick presses at 0, 100, 200 and 300 ms, each released at once, give tapCount
                // values of 1, then 2 (hold path, reset to 0), then 1 (refresh), then 2 again.
                tapCount.intValue++

                if (tapCount.intValue == 2) {
                    // Here controls are hidden whenever they are visible at all, not only when
                    // fully visible.
                    if (controlsAreVisible.value) {
                        PlayerScreen.showOrHideControls(
                            coroutineScope = coroutineScope,
                            supervisorControlsJob = supervisorControlsJob,
                            controlsAnimation = controlsAnimation,
                            targetValueHide = true
                        )
                    }
                    L.d("[PlayerScreen] second tap ${it} timeDiff ${now - lastTapTime.longValue}")

                    // simulate a long press: count hits every 300 ms until the press is released
                    var timesHit = 1 // the second tap is the first hit

                    PlayerScreen.showOrHideFastSeek(
                        coroutineScope = coroutineScope,
                        supervisorFastSeekJob = supervisorFastSeekJob,
                        fastSeekOverlayAnimation = fastSeekOverlayAnimation
                    )
                    // timesHit starts at 1 for the second press itself, and isSomeoneHolding marks
                    // the finger as still down.
                    fastSeekTapState.value =
                        FastSeekTap(isSomeoneHolding = true, isLeft = it, timesHit = timesHit)

                    try {
                        // A null result means the press was still down when the 300 ms ran out,
                        // which keeps the loop going.
                        var wasReleased = withTimeoutOrNull(300) {
                            tryAwaitRelease()
                        }
                        while (wasReleased == null) {
                            // A release between 900 and 1200 ms after the second press leaves a
                            // final timesHit of 4, having published 1, 2, 3 and 4.
                            timesHit++
                            L.d("[PlayerScreen] long press (simulated from double-tap) $it, timesHit: $timesHit")

                            PlayerScreen.showOrHideFastSeek(
                                coroutineScope = coroutineScope,
                                supervisorFastSeekJob = supervisorFastSeekJob,
                                fastSeekOverlayAnimation = fastSeekOverlayAnimation
                            )
                            fastSeekTapState.value =
                                FastSeekTap(
                                    isSomeoneHolding = true,
                                    isLeft = it,
                                    timesHit = timesHit
                                )

                            wasReleased = withTimeoutOrNull(300) {
                                tryAwaitRelease()
                            }
                        }
                    } catch (_: Exception) {
                        // ignored, the tap sequence is reset below
                    }
                    tapCount.intValue = 0
                    // now is the start time of the second press, not its release. After a hold
                    // longer than the timeout, the next press therefore starts a new sequence.
                    lastTapTime.longValue = now
                } else {
                    // Further quick presses do nothing unless fast seek is already showing.
                    if (fastSeekOverlayIsVisible.value) {
                        PlayerScreen.showOrHideFastSeek(
                            coroutineScope = coroutineScope,
                            supervisorFastSeekJob = supervisorFastSeekJob,
                            fastSeekOverlayAnimation = fastSeekOverlayAnimation
                        )
                        fastSeekTapState.value = FastSeekTap(isLeft = it)
                    }

                    lastTapTime.longValue = now
                }
            }
        }
    )
}
