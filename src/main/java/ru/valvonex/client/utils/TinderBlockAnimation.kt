/*
 * Animates a card-swipe style screen with Compose modifiers. Each nested object pairs a private
 * state data class with a TwoWayConverter that packs its fields into an AnimationVector, fixed
 * target states and tween specs from tweenIfSupported. Its extension function picks a target from
 * its flag or index arguments. It animates toward that target with animateValueAsState or
 * animateFloatAsState inside composed and applies the result as offset, alpha, scale or zIndex
 * after recomposeTrafficLight(). Text and Button also keep remembered counters or enum state that
 * their finishedListener advances, which turns one flag change into a multi-step sequence; callers
 * drive everything by recomposing with new arguments.
 */
package ru.valvonex.client.utils

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector3D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateValueAsState
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.uikit.compose.tweenIfSupported

object TinderBlockAnimation {

    /**
     * The second control point's y of 1.40 exceeds 1, so the curve overshoots past the target
     * before settling back; Poster's appear spec and CollectionLoadingPoster use it.
     */
    private val customEasing = CubicBezierEasing(0.45f, 0.00f, 0.20f, 1.40f)

    /**
     * Visible content sits at alpha 1 and offset 0; hidden content fades to 0 while sliding 160 dp
     * down over 300 ms with EaseIn.
     */
    object TinderBlock {
        private val idleState = TinderState(alpha = 1f, offset = 0f)
        private val endState = TinderState(alpha = 0f, offset = 160f)

        private data class TinderState(val alpha: Float, val offset: Float)

        // v1 carries alpha and v2 carries offset; both lambdas must use the same order, or the two
        // fields swap mid-animation.
        private val twoWayConverter = TwoWayConverter<TinderState, AnimationVector2D>(
            convertToVector = { state -> AnimationVector(state.alpha, state.offset) },
            convertFromVector = { vector -> TinderState(vector.v1, vector.v2) }
        )

        private val spec = tweenIfSupported<TinderState>(
            durationMillis = 300,
            easing = EaseIn
        )

        // composed gives each call site its own animation state. animateValueAsState starts at the
        // first target, so the initial composition shows idle or end immediately and only later
        // changes of isVisible animate.
        fun Modifier.animateTinder(isVisible: Boolean): Modifier = this.composed {
            val targetState = if (isVisible) idleState else endState
            val animatedVector by animateValueAsState(
                targetValue = targetState,
                typeConverter = twoWayConverter,
                animationSpec = spec
            )

            recomposeTrafficLight()
                .offset(y = animatedVector.offset.dp)
                .alpha(animatedVector.alpha)
        }
    }

    /**
     * Same targets as TinderBlock, but slower: 750 ms after a 100 ms delay, with a milder
     * overshoot curve (d = 1.20 instead of 1.40).
     */
    object TinderCollectionBlock {
        private val idleState = TinderState(alpha = 1f, offset = 0f)
        private val endState = TinderState(alpha = 0f, offset = 160f)

        private data class TinderState(val alpha: Float, val offset: Float)

        private val twoWayConverter = TwoWayConverter<TinderState, AnimationVector2D>(
            convertToVector = { state -> AnimationVector(state.alpha, state.offset) },
            convertFromVector = { vector -> TinderState(vector.v1, vector.v2) }
        )

        // задаём кастомную кривую
        private val spec = tweenIfSupported<TinderState>(
            durationMillis = 750,
            delayMillis = 100,
            easing = CubicBezierEasing(
                a = 0.45f,
                b = 0.00f,
                c = 0.20f,
                d = 1.20f
            )
        )

        /**
         * Works like animateTinder, differing only in the spec it animates with.
         */
        fun Modifier.animateCollection(isVisible: Boolean): Modifier = this.composed {
            val targetState = if (isVisible) idleState else endState
            val animatedVector by animateValueAsState(
                targetValue = targetState,
                typeConverter = twoWayConverter,
                animationSpec = spec
            )

            recomposeTrafficLight()
                .offset(y = animatedVector.offset.dp)
                .alpha(animatedVector.alpha)
        }
    }

    /**
     * Offsets here are stored positive-up; animateText negates them when it applies them.
     */
    object Text {

        private data class TinderTextState(val alpha: Float, val offset: Float)

        private val twoWayConverter = TwoWayConverter<TinderTextState, AnimationVector2D>(
            convertToVector = { state -> AnimationVector(state.alpha, state.offset) },
            convertFromVector = { vector -> TinderTextState(vector.v1, vector.v2) }
        )

        private val appearSpec = tweenIfSupported<TinderTextState>(
            durationMillis = 300,
            delayMillis = 100,
            easing = EaseOut,
        )

        private val loadingSpec = tweenIfSupported<TinderTextState>(
            durationMillis = 800,
            easing = LinearEasing
        )

        /**
         * Plays a fade-in and then pulses alpha while the collection loads. A remembered counter
         * starts at -1 and picks both the target and the spec; each finished animation either
         * advances it or calls onAnimationEnd.
         */
        @Stable
        fun Modifier.animateText(
            showCollectionLoading: Boolean,
            isCollectionLoaded: Boolean,
            onAnimationEnd: () -> Unit,
            initialOffset: Dp,
        ): Modifier = composed {
            // Re-evaluated on every composition; without showCollectionLoading the target falls
            // back to this hidden state at the full initialOffset.
            var targetState: TinderTextState = remember {
                TinderTextState(0f, initialOffset.value)
            }
            // Top and bottom share one offset and differ only in alpha. With initialOffset 40 dp,
            // y goes from -40 dp to -8 dp, so the text drops 32 dp as it appears. The remember has
            // no key, so a later change to initialOffset is ignored.
            val topState = remember {
                TinderTextState(1f, initialOffset.value - 32)
            }
            val bottomState = remember {
                TinderTextState(0.24f, initialOffset.value - 32)
            }
            val currentAnimation = remember {
                mutableIntStateOf(-1)
            }
            if (showCollectionLoading) {
                // Counter -1 is odd in Kotlin (-1 % 2 == -1), so the first step goes to topState;
                // after that, even counts fade to 0.24 and odd counts return to 1.
                targetState = if (currentAnimation.intValue % 2 != 0) {
                    topState
                } else {
                    bottomState
                }
            }
            // Only the first step uses the delayed 300 ms EaseOut fade-in; every pulse after it is
            // an 800 ms linear tween.
            val spec = when {
                currentAnimation.intValue < 0 -> appearSpec
                else -> loadingSpec
            }

            val animatedState = animateValueAsState(
                targetValue = targetState,
                typeConverter = twoWayConverter,
                animationSpec = spec,
                finishedListener = {
                    if ((isCollectionLoaded && currentAnimation.intValue >= 2) ||
                        currentAnimation.intValue >= 7
                    ) {
                        // Ends the loop once the collection is loaded and at least three pulses
                        // (counts 0 to 2) have played, or after the pulse at count 7 regardless.
                        // The counter is not advanced then, so the text rests on topState.
                        onAnimationEnd()
                    } else {
                        // Changing the counter recomposes this modifier, which swaps the target
                        // and starts the next pulse.
                        currentAnimation.intValue++
                    }
                }
            )
            val state = animatedState.value

            // Negating turns positive offsets into upward shifts.
            recomposeTrafficLight()
                .offset(y = (-state.offset).dp)
                .alpha(state.alpha)
        }
    }

    object Poster {
        private data class TinderPosterState(
            val scale: Float,
            val alpha: Float,
            val zIndex: Float
        )

        private val activePosterState = TinderPosterState(
            scale = 1f,
            alpha = 1f,
            zIndex = 1f
        )

        private val dismissedPosterState = TinderPosterState(
            scale = 0.8f,
            alpha = 0f,
            zIndex = 0f
        )

        /**
         * zIndex is animated with scale and alpha, so the active box's draw order rises toward 1
         * while the leaving one sinks toward 0.
         */
        private val twoWayConverter = TwoWayConverter<TinderPosterState, AnimationVector3D>(
            convertToVector = { state ->
                AnimationVector(
                    state.scale,
                    state.alpha,
                    state.zIndex
                )
            },
            convertFromVector = { vector ->
                TinderPosterState(
                    scale = vector.v1,
                    alpha = vector.v2,
                    zIndex = vector.v3
                )
            }
        )

        private val appearSpec = tweenIfSupported<TinderPosterState>(
            durationMillis = 600,
            delayMillis = 100,
            easing = customEasing
        )

        private val dismissSpec = tweenIfSupported<TinderPosterState>(
            durationMillis = 300,
            easing = EaseIn
        )

        /**
         * Two poster boxes alternate, so the parity of the current index decides which one is
         * shown. For index 5, 5 % 2 = 1 activates box 1 and dismisses box 0. The appear and
         * dismiss specs are chosen per target, so entering takes 700 ms with overshoot and leaving
         * takes 300 ms.
         */
        fun Modifier.animatePosterByState(currentPosterIndex: Int, posterBoxIndex: Int): Modifier = this.composed {
            val shouldBeActive = currentPosterIndex % 2 == posterBoxIndex

            val targetState = if (shouldBeActive) activePosterState else dismissedPosterState

            val animatedState by animateValueAsState(
                targetValue = targetState,
                typeConverter = twoWayConverter,
                animationSpec = if (shouldBeActive) appearSpec else dismissSpec
            )

            // One scale value sets both axes, so the poster shrinks evenly rather than stretching.
            recomposeTrafficLight().graphicsLayer {
                this.alpha = animatedState.alpha
                this.scaleX = animatedState.scale
                this.scaleY = animatedState.scale
            }.zIndex(animatedState.zIndex)
        }
    }

    /**
     * When loading shows, posters shrink to half size and move 20 dp down over 600 ms; the
     * overshooting curve briefly carries them past those values.
     */
    object CollectionLoadingPoster {
        private data class TinderPostLoadingState(
            val scale: Float,
            val offset: Float
        )

        private val idleState = TinderPostLoadingState(scale = 1f, offset = 0f)
        private val endState = TinderPostLoadingState(scale = 0.5f, offset = 20f)

        private val twoWayConverter = TwoWayConverter<TinderPostLoadingState, AnimationVector2D>(
            convertToVector = { state -> AnimationVector(state.scale, state.offset) },
            convertFromVector = { vector -> TinderPostLoadingState(vector.v1, vector.v2) }
        )

        private val spec = tweenIfSupported<TinderPostLoadingState>(
            durationMillis = 600,
            easing = customEasing
        )

        @Stable
        fun Modifier.animatePostersToCollectionLoading(
            showCollectionLoading: Boolean,
        ): Modifier = composed {
            val targetState = if (showCollectionLoading) endState else idleState
            val animatedState by animateValueAsState(
                targetValue = targetState,
                typeConverter = twoWayConverter,
                animationSpec = spec
            )

            // Offset is applied outside the scale, so the 20 dp shift is not reduced by the 0.5
            // scale.
            recomposeTrafficLight()
                .offset(y = animatedState.offset.dp)
                .scale(animatedState.scale)
        }
    }

    /**
     * When loading shows, the button row fades out and shrinks to 0.75 over 300 ms.
     */
    object ButtonsWithText {
        private data class TinderButtonsRowState(
            val scale: Float,
            val alpha: Float
        )

        private val idleState = TinderButtonsRowState(scale = 1f, alpha = 1f)
        private val endState = TinderButtonsRowState(scale = 0.75f, alpha = 0f)

        private val twoWayConverter = TwoWayConverter<TinderButtonsRowState, AnimationVector2D>(
            convertToVector = { state -> AnimationVector(state.scale, state.alpha) },
            convertFromVector = { vector -> TinderButtonsRowState(vector.v1, vector.v2) }
        )

        private val spec = tweenIfSupported<TinderButtonsRowState>(
            durationMillis = 300,
            easing = EaseIn
        )

        @Stable
        fun Modifier.animateButtonsWithText(showCollectionLoading: Boolean): Modifier = composed {
            val targetState = if (showCollectionLoading) endState else idleState
            val animatedState by animateValueAsState(
                targetValue = targetState,
                typeConverter = twoWayConverter,
                animationSpec = spec
            )

            recomposeTrafficLight()
                .scale(animatedState.scale)
                .alpha(animatedState.alpha)
        }
    }

    object Button {
        private val collapseSpec = tweenIfSupported<Float>(
            durationMillis = 350,
            easing = EaseOut
        )

        private enum class ButtonAnimationState {
            IDLE,
            COLLAPSE,
            EXPAND
        }

        /**
         * Each time itemIndex changes to a non-zero value, the scale shrinks to 0.75 and then
         * springs back to 1. Index 0 never pulses.
         */
        @Stable
        fun Modifier.animateButtonScale(itemIndex: Int, delayMillis: Int): Modifier = composed {
            // Keyed on itemIndex, so a new index resets the state to IDLE before the effect below
            // starts the pulse.
            var animationState by remember(itemIndex) { mutableStateOf(ButtonAnimationState.IDLE) }

            // Remembered without a key, so the delayMillis from the first composition stays fixed
            // for this call site.
            val spec = remember {
                tweenIfSupported<Float>(
                    durationMillis = 500,
                    delayMillis = delayMillis,
                    easing = EaseOut
                )
            }

            // Runs again each time the index changes; only this step leaves IDLE.
            LaunchedEffect(itemIndex) {
                if (itemIndex != 0) {
                    animationState = ButtonAnimationState.COLLAPSE
                }
            }

            val animatedScale by animateFloatAsState(
                targetValue = when (animationState) {
                    ButtonAnimationState.COLLAPSE -> 0.75f
                    ButtonAnimationState.EXPAND, ButtonAnimationState.IDLE -> 1f
                },
                animationSpec = if (animationState == ButtonAnimationState.COLLAPSE) {
                    // Shrinking uses the fixed 350 ms spec, while the return to 1 uses the 500 ms
                    // spec with the caller's delay.
                    collapseSpec
                } else {
                    spec
                },
                finishedListener = {
                    animationState = when (animationState) {
                        // After the collapse ends, EXPAND targets 1 again. After that ends, IDLE
                        // keeps the same target, so no further animation starts and the sequence
                        // stops.
                        ButtonAnimationState.COLLAPSE -> ButtonAnimationState.EXPAND
                        else -> ButtonAnimationState.IDLE
                    }
                }
            )

            recomposeTrafficLight()
                .scale(animatedScale, animatedScale)
        }
    }
}
