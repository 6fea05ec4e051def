/*
 * Once the bottom block is visible, animates the main block's alpha with tweenIfSupported(350) to
 * 1f for slow results or 0.7f otherwise. It then sets shrinkApplied so that later runs skip the
 * animation.
 */
package ru.valvonex.client.screensimpl.svpkresult

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import ru.valvonex.models.screen.state.supervpk.SvpkResultsState
import ru.valvonex.uikit.compose.tweenIfSupported

internal suspend fun CoroutineScope.mainBlockShrinkEffect(
    isBottomBlockVisible: MutableState<Boolean>,
    shrinkApplied: MutableState<Boolean>,
    animatedAlpha: Animatable<Float, AnimationVector1D>,
    vpkState: State<SvpkResultsState>,
) {
    if (isBottomBlockVisible.value && !shrinkApplied.value) {
        val alpha = if (vpkState.value.isSlow) 1f else .7f
        animatedAlpha.animateTo(
            alpha,
            tweenIfSupported(350),
        )
        // This line is reached only after animateTo returns, so a cancelled animation leaves the
        // flag false and the next run animates again.
        shrinkApplied.value = true
    }
}
