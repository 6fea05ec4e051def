/*
 * Handles pointer input for the player overlay. For each gesture it looks only at the first
 * pointer event. If that event is a press, it calls showOrHideControls with the shared job holder,
 * scope, Animatable and the current keepPlayerControlsUp flag.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import ru.valvonex.models.screen.state.livestream.StreamControlsInfoState

internal class PlayerOverlayGestureHandler(
    private val streamControlsInfoState: StreamControlsInfoState,
    private val currentHideControlsJob: Ref.ObjectRef<Job?>,
    private val coroutineScope: CoroutineScope,
    private val controlsAnimation: Animatable<Float, AnimationVector1D>,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // awaitEachGesture runs the block once per gesture and waits for all pointers to lift
        // before the next one, so a gesture triggers at most one call.
        awaitEachGesture {
            // The event is read in the Main pass and is not consumed, so other pointer handlers
            // still receive the same press.
            val event = awaitPointerEvent(PointerEventPass.Main)
            // If the first event is anything other than a press, such as a move, the gesture ends
            // without a call.
            if (event.type == PointerEventType.Press) {
                showOrHideControls(
                    currentHideControlsJob = currentHideControlsJob,
                    coroutineScope = coroutineScope,
                    controlsAnimation = controlsAnimation,
                    keepPlayerControlsUp = streamControlsInfoState.keepPlayerControlsUp
                )
            }
        }
    }
}
