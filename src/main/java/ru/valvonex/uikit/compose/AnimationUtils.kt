/*
 * Wraps Compose visibility, crossfade, scroll, shadow and animation-spec helpers so that each one
 * reads a flag from AppConfiguration.Restrictions.Qualitative whenever it runs, and falls back to
 * a static equivalent when that flag is off. The composables either show their content in a plain
 * Box or leave it out. The scroll extensions pass both an animated and an instant block to
 * scrollToItem, which runs one of them. The spec builders return snap() in place of a spring or
 * tween.
 */
package ru.valvonex.uikit.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.constants.AppConfiguration

@Composable
fun AnimatedVisibilityIfSupported(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn() + expandIn(),
    exit: ExitTransition = shrinkOut() + fadeOut(),
    content: @Composable () -> Unit
) {
    // When ANIMATED_VISIBILITY is off, enter and exit are ignored, and hidden content leaves
    // composition at once with no exit animation.
    if (AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.ANIMATED_VISIBILITY.isOn) {
        AnimatedVisibility(visible, modifier, enter, exit, content = { content() })
    } else {
        if (visible) {
            Box(modifier, content = { content() })
        }
    }
}

@Composable
fun AnimatedVisibilityIfSupported(
    state: MutableTransitionState<Boolean>,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn() + expandIn(),
    exit: ExitTransition = fadeOut() + shrinkOut(),
    content: @Composable () -> Unit
) {
    if (AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.ANIMATED_VISIBILITY.isOn) {
        AnimatedVisibility(state, modifier, enter, exit, content = { content() })
    } else {
        // Without animation, content stays shown while either the target or the current state is
        // true. The transition below, which has no animations, moves currentState to the target.
        updateTransition(state, label = null)
        if (state.targetState || state.currentState) {
            Box(modifier, content = { content() })
        }
    }
}

@Composable
fun <T> CrossfadeIfSupported(
    targetState: T,
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Float> = tween(),
    content: @Composable (T) -> Unit
) {
    if (AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.ANIMATED_VISIBILITY.isOn) {
        // The Crossfade lambda receives each target it is fading between, so the outgoing and
        // incoming states can both be composed for a while.
        Crossfade(targetState, modifier, animationSpec) { target ->
            content(target)
        }
    } else {
        // Without animation, only the current target is composed, so a new target replaces the old
        // content at once and animationSpec is unused.
        Box(modifier, content = { content(targetState) })
    }
}

suspend fun LazyListState.animateScrollToItemIfSupported(index: Int, scrollOffset: Int) {
    // Both blocks get the same index and scrollOffset, so the list ends at the same position
    // whether or not the scroll is animated.
    scrollToItem(
        animateBlock = { animateScrollToItem(index, scrollOffset) },
        scrollBlock = { scrollToItem(index, scrollOffset) },
    )
}

suspend fun LazyGridState.animateScrollToItemIfSupported(index: Int = 0, scrollOffset: Int = 0) {
    scrollToItem(
        animateBlock = { animateScrollToItem(index, scrollOffset) },
        scrollBlock = { scrollToItem(index, scrollOffset) },
    )
}

/**
 * Only one of the two blocks runs, and it is awaited, so the caller resumes after that scroll
 * finishes. The ANIMATE_SCROLL_TO_ITEM flag is read again on each call.
 */
suspend fun scrollToItem(
    animateBlock: suspend () -> Unit,
    scrollBlock: suspend () -> Unit,
) {
    if (AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.ANIMATE_SCROLL_TO_ITEM.isOn) {
        animateBlock()
    } else {
        scrollBlock()
    }
}

fun Modifier.shadowIfSupported(
    elevation: Dp,
    shape: RoundedCornerShape,
    clip: Boolean = elevation > 0.dp,
    ambientColor: Color = DefaultShadowColor,
    spotColor: Color = DefaultShadowColor,
): Modifier {
    // With SHADOW on, an elevation of 0.dp and the default clip of false return this unchanged,
    // while 0.dp with clip true still applies shadow so content is clipped to the shape. With
    // SHADOW off, neither the shadow nor the clip is applied.
    return if (AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.SHADOW.isOn && (elevation > 0.dp || clip)) {
        shadow(elevation, shape, clip, ambientColor, spotColor)
    } else this
}

fun <T> springIfSupported(
    dampingRatio: Float = Spring.DampingRatioNoBouncy,
    stiffness: Float = Spring.StiffnessMedium,
): FiniteAnimationSpec<T> {
    // When SMOOTH_ANIMATION is off, snap() jumps straight to the target value, and dampingRatio
    // and stiffness are ignored.
    return if (AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.SMOOTH_ANIMATION.isOn) {
        spring(dampingRatio, stiffness)
    } else snap()
}

fun tweenIfSupported(
    durationMillis: Int,
    delayMillis: Int = 0,
    easing: Easing = FastOutSlowInEasing,
): DurationBasedAnimationSpec<Float> {
    // Durations under 50 ms snap even when smooth animation is on: 40 gives snap(), while 50 gives
    // a 50 ms tween. In the snap branch, delayMillis is dropped.
    return if (AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.SMOOTH_ANIMATION.isOn && durationMillis >= 50) {
        tween(durationMillis, delayMillis, easing)
    } else snap()
}

/** [tweenIfSupported] for any animated type, as callers that name the type (tweenIfSupported<Color>) ask for it. */
@JvmName("tweenIfSupportedOf")
fun <T> tweenIfSupported(
    durationMillis: Int,
    delayMillis: Int = 0,
    easing: Easing = FastOutSlowInEasing,
): DurationBasedAnimationSpec<T> {
    // The JvmName is needed because this overload erases to the same JVM signature as the Float
    // version. The snap rules here are the same as in that version.
    return if (AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.SMOOTH_ANIMATION.isOn && durationMillis >= 50) {
        tween(durationMillis, delayMillis, easing)
    } else snap()
}
