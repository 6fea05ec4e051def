/*
 * Provides two Compose modifiers that animate a block between shown and hidden. animateDefault
 * fades and shrinks it in place, and animateCollection fades it and slides it right by the screen
 * width. Each packs a two-field state into an AnimationVector2D, so a single animateValueAsState
 * drives both fields with one spec. Both specs share duration, delay and easing, so the variants
 * move in step.
 */
package ru.valvonex.client.utils

import android.annotation.SuppressLint
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.animateValueAsState
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.tweenIfSupported

object CloudBlockAnimation {

    object CloudDefault {
        data class CloudDefaultState(
            val scale: Float,
            val alpha: Float,
        )

        /**
         * The shown target is full size and opaque; endState is the hidden target at 60% size and
         * fully transparent.
         */
        private val idleState = CloudDefaultState(
            scale = 1f,
            alpha = 1f,
        )

        private val endState = CloudDefaultState(
            scale = 0.6f,
            alpha = 0f,
        )

        /**
         * v1 carries alpha and v2 carries scale; both lambdas must use the same mapping, or the
         * two fields would swap on every frame.
         */
        private val twoWayConverter =
            TwoWayConverter<CloudDefaultState, AnimationVector2D>(
                convertToVector = {
                    AnimationVector2D(
                        v1 = it.alpha,
                        v2 = it.scale,
                    )
                },
                convertFromVector = {
                    CloudDefaultState(
                        alpha = it.v1,
                        scale = it.v2,
                    )
                }
            )

        /**
         * Asks for a 600 ms run after a 100 ms delay. The 1.2 control point lifts the eased
         * progress above 1 near the end, so values briefly overshoot before settling.
         */
        private val spec: DurationBasedAnimationSpec<CloudDefaultState> = tweenIfSupported<CloudDefaultState>(
            durationMillis = 600,
            delayMillis = 100,
            easing = CubicBezierEasing(0.45f, 0f, 0.2f, 1.2f)
        )

        @SuppressLint("ComposeModifierComposed")
        fun Modifier.animateDefault(isVisible: Boolean): Modifier = composed {
            // The target flips with isVisible, and a flip during a running animation continues
            // from the current value instead of restarting.
            val state = animateValueAsState(
                targetValue = if (isVisible) idleState else endState,
                typeConverter = twoWayConverter,
                animationSpec = spec,
            )

            // Starts from the empty Modifier because composed already chains this result after the
            // receiver.
            return@composed Modifier.recomposeTrafficLight()
                .alpha(state.value.alpha)
                .scale(
                    scale = state.value.scale,
                )
        }
    }

    object CloudCollection {
        data class CloudCollectionState(
            val alpha: Float,
            val offset: Float,
        )

        private val idleState = CloudCollectionState(
            alpha = 1f,
            offset = 0f
        )

        /**
         * Uses the same mapping rule as the default converter, with v2 holding the horizontal
         * offset in dp.
         */
        private val twoWayConverter =
            TwoWayConverter<CloudCollectionState, AnimationVector2D>(
                convertToVector = {
                    AnimationVector2D(
                        v1 = it.alpha,
                        v2 = it.offset,
                    )
                },
                convertFromVector = {
                    CloudCollectionState(
                        alpha = it.v1,
                        offset = it.v2,
                    )
                }
            )

        private val spec: DurationBasedAnimationSpec<CloudCollectionState> = tweenIfSupported<CloudCollectionState>(
            durationMillis = 600,
            delayMillis = 100,
            easing = CubicBezierEasing(0.45f, 0f, 0.2f, 1.2f)
        )

        @SuppressLint("ComposeModifierComposed")
        fun Modifier.animateCollection(isVisible: Boolean): Modifier = composed {
            val screenWidthDp: Float = screenWidthDp().value
            // The hidden target sits one screen width to the right and is rebuilt only when that
            // width changes; on a 360 dp screen the block ends 360 dp right and fully transparent.
            val endState = remember(screenWidthDp) {
                CloudCollectionState(
                    alpha = 0f,
                    offset = screenWidthDp,
                )
            }

            val state = animateValueAsState(
                targetValue = if (isVisible) idleState else endState,
                typeConverter = twoWayConverter,
                animationSpec = spec,
            )

            // The offset float is read as dp, the same unit screenWidthDp supplies.
            return@composed Modifier.recomposeTrafficLight()
                .offset(
                    x = state.value.offset.dp,
                    y = 0.dp,
                )
                .alpha(state.value.alpha)
        }
    }
}
