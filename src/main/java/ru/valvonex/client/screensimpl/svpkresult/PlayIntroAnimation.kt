/*
 * Plays the result screen intro at most once: it reveals the content and then, outside slow mode,
 * asks the screen to start the video.
 */
package ru.valvonex.client.screensimpl.svpkresult

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay
import ru.valvonex.models.screen.state.supervpk.SuperVpkResultsStartAnimationState
import ru.valvonex.models.screen.state.supervpk.SvpkResultsState

private suspend fun playIntroAnimation(
    hasPlayedIntro: MutableState<Boolean>,
    startCount: Int,
    animationState: State<SuperVpkResultsStartAnimationState>,
    vpkState: State<SvpkResultsState>,
    isVisible: MutableState<Boolean>,
    screen: SvpkResultScreen,
) {
    // Any one of these skips the whole run: the intro already played, a non-positive start count,
    // or the animation not requested.
    if (hasPlayedIntro.value || startCount <= 0 || !animationState.value.startAnimation) {
        return
    }

    if (!vpkState.value.isSlow) {
        delay(600)
    }

    isVisible.value = true
    hasPlayedIntro.value = true

    // In slow mode the content appears without the 600 ms wait and no video start event is sent.
    // Otherwise the video starts 800 ms after entry.
    if (vpkState.value.isSlow) {
        return
    }

    delay(200)

    screen.fireEvent(SvpkResultScreenEvents.StartVideoEvent())
}
