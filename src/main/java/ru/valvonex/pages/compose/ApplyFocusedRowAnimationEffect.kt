/*
 * Shows or hides the focus outline and the row's alpha when the focused row changes, and does
 * nothing while isFast() holds true.
 */
package ru.valvonex.pages.compose

import java.util.concurrent.atomic.AtomicBoolean
import ru.valvonex.uikit.compose.FocusOutline
import ru.valvonex.uikit.compose.SlowInFastOutSpicy
import ru.valvonex.uikit.compose.tweenIfSupported

private class ApplyFocusedRowAnimationEffect(
    private val isFast: () -> AtomicBoolean,
    private val alphaByRow: AnimatableAlphasHolder,
    private val row: Int,
    private val targetValue: Float,
    private val focus: FocusOutline,
) {

    suspend fun run() {
        if (!isFast().get()) {
            // getOrNull gives null for a row outside alphas, so the outline still changes but no
            // alpha is touched.
            val alpha = alphaByRow.alphas.value.getOrNull(row)
                // A target of 0 hides the outline and alpha at once with snapTo. Any other target
                // sets the outline to 1 and animates the alpha to 1 with tweenIfSupported(300), so
                // a targetValue of 0.5 still ends at 1.
                if (targetValue == 0f) {
                focus.alpha.floatValue = 0f
                alpha?.snapTo(targetValue)
            } else {
                focus.alpha.floatValue = 1f
                alpha?.animateTo(
                    targetValue = 1f,
                    animationSpec = tweenIfSupported(300, easing = SlowInFastOutSpicy),
                )
            }
        }
    }
}

/**
 * Moves the row's alpha towards targetValue, as ApplyFocusedRowAnimationEffect does.
 */
internal suspend fun applyFocusedRowEffect(
    isFast: () -> AtomicBoolean,
    alphaByRow: AnimatableAlphasHolder,
    row: Int,
    targetValue: Float,
    focus: FocusOutline,
) = ApplyFocusedRowAnimationEffect(isFast, alphaByRow, row, targetValue, focus).run()
