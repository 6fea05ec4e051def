/*
 * Zero-argument callback with two jobs chosen by variant. Variant 0 returns the animatable's
 * current value as a Float while the first state is true and the second is false, and 0f
 * otherwise. Any other variant calls the overlay show/hide routine with the scope and job from the
 * first two slots and returns Unit.
 */
package ru.valvonex.client.screensimpl.player

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class PlayerScreenLambda30(
    val first: Any?,
    val second: Any?,
    val animatable: Animatable<*, *>,
    val variant: Int,
) : Function0<Any> {

    override fun invoke(): Any {
        when (variant) {
            0 -> {
                val shownState = first as State<*>
                val blockedState = second as State<*>
                return if ((shownState.value as Boolean) && !(blockedState.value as Boolean)) {
                    (animatable.value as Number).toFloat()
                } else {
                    0f
                }
            }
            else -> {
                PlayerScreen.`PlayerOverlay_GTO9Crk$showOrHideControls$default`(
                    first as CoroutineScope, second as Job, animatable, true, false, 48,
                )
                return Unit
            }
        }
    }
}
