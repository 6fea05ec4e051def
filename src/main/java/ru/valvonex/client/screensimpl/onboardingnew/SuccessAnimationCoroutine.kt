/*
 * Plays the success animation on a 100 ms tick. When the shared timer equals a sticker's appear or
 * dismiss start time, that sticker's state is put into the snapshot list. Once the timer passes
 * maxAnimationStartTime, the coroutine waits out the rest and fires EndAnimation.
 */
package ru.valvonex.client.screensimpl.onboardingnew

import androidx.compose.runtime.snapshots.SnapshotStateList

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.delay

import ru.valvonex.client.screensimpl.onboardingnew.event.OnboardingNewScreenEvents

private class SuccessAnimationCoroutine(
    private val timer: Ref.LongRef,
    private val animationEndTime: Long,
    private val maxAnimationStartTime: Long,
    private val stickersAnimations: List<StickerAnimation.StickerParams>,
    private val screen: OnboardingNewScreen,
    private val stickersAnimationStates: SnapshotStateList<Pair<StickerAnimation.StickerAnimationStateParams, StickerAnimation.StickerAnimationParams>>
) {

    suspend fun play() {
        while (timer.element < animationEndTime) {
            val invisibleShift = animationEndTime - maxAnimationStartTime
            // Example: end 1000, max start 700, timer starting at 0. Ticks run 0 to 700; at 800
            // the timer jumps to 1100, 300 ms pass and EndAnimation fires. A timer already at or
            // past the end fires nothing.
            if (timer.element > maxAnimationStartTime) {
                /**
                 * новых анимаций больше не будет,
                 * поэтому ждем конца [animationEndTime] и завершаем
                 */
                timer.element += invisibleShift
                delay(invisibleShift)
                screen.fireEvent(OnboardingNewScreenEvents.EndAnimation)
                break
            } else {
                // Only exact matches apply, so start times must fall on the timer's 100 ms steps,
                // and appear wins when both match. The state list must be at least as long as
                // stickersAnimations.
                stickersAnimations.forEachIndexed { index, stickerAnimationParams ->
                    if (timer.element == stickerAnimationParams.appearParams.startTime) {
                        stickersAnimationStates[index] =
                            stickerAnimationParams.appearState to stickerAnimationParams.appearParams
                    } else if (timer.element == stickerAnimationParams.dismissParams.startTime) {
                        stickersAnimationStates[index] =
                            stickerAnimationParams.dismissState to stickerAnimationParams.dismissParams
                    }
                }
                timer.element += ANIMATION_DELAY
                delay(ANIMATION_DELAY)
            }
        }
    }

    private companion object {
        private const val ANIMATION_DELAY = 100L
    }
}
