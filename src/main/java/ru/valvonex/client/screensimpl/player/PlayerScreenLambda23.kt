/*
 * Reads an Animatable's current value and returns either that Float or a Boolean test on it,
 * picked by the classId fixed at construction. The return type is Any, so callers must cast to
 * Float or Boolean to match the id they built.
 */
package ru.valvonex.client.screensimpl.player

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable

class PlayerScreenLambda23(
    val animatable: Animatable<Float, AnimationVector1D>,
    val classId: Int
) : Function0<Any> {
    override operator fun invoke(): Any {
        // Ids 0, 2, 3 and 5 test value > 0f. Id 4 returns the raw Float. Id 1, ids of 6 or more,
        // and negative ids test value == 1f. For a value of 0.5f these give true, 0.5f and false.
        when (classId) {
            0 -> {
                PlayerScreen.castBtnSize
                return invoke2()
            }

            1 -> {
                PlayerScreen.castBtnSize
                return invoke3()
            }

            2 -> {
                PlayerScreen.castBtnSize
                return invoke4()
            }

            3 -> {
                PlayerScreen.castBtnSize
                return invoke5()
            }

            4 -> {
                return animatable.value
            }

            5 -> {
                return animatable.value > 0f
            }

            else -> {
                // This is exact float equality, so 0.999f gives false and only a value of exactly
                // 1f gives true.
                return animatable.value == 1f
            }
        }
    }

    private fun invoke2(): Boolean {
        return animatable.value > 0f
    }

    private fun invoke3(): Boolean {
        return animatable.value == 1f
    }

    private fun invoke4(): Boolean {
        return animatable.value > 0f
    }

    private fun invoke5(): Boolean {
        return animatable.value > 0f
    }
}
