package ru.valvonex.uikit.input

import android.animation.ValueAnimator
import android.util.TypedValue

import com.google.android.exoplayer2.ui.StyledPlayerControlViewLayoutManager

import ru.valvonex.uikit.UiKitAltRowButton
import ru.valvonex.uikit.UiKitSimpleControlButton

class UiKitInputAnimatorUpdateListener private constructor(
    private val classId: Int,
    private val target: Any,
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * classId picks the branch in onAnimationUpdate and must match the type of target.
     */
    constructor(input: UiKitInput) : this(classId = 0, target = input)
    constructor(manager: StyledPlayerControlViewLayoutManager) : this(classId = 1, target = manager)
    constructor(button: UiKitAltRowButton) : this(classId = 2, target = button)
    constructor(button: UiKitSimpleControlButton) : this(classId = 3, target = button)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (classId) {
            0 -> {
                val input = target as UiKitInput
                // Requires an Int animator; the value is a size in pixels.
                val textSize = animation.animatedValue as Int
                input.mPlaceholderView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            }

            1 -> {
                val manager = target as StyledPlayerControlViewLayoutManager
                val alpha = animation.animatedValue as Float

                // Set all view's alphas synchronously.
                manager.controlsBackground?.alpha = alpha
                manager.centerControls?.alpha = alpha
                manager.minimalControls?.alpha = alpha
            }

            2 -> {
                val button = target as UiKitAltRowButton
                // Scales the icon equally on both axes.
                button.mIcon.scaleX = animation.animatedValue as Float
                button.mIcon.scaleY = animation.animatedValue as Float
            }

            else -> {
                // Reached for classId 3, the only other value a constructor can set.
                val button = target as UiKitSimpleControlButton
                button.mIcon.scaleX = animation.animatedValue as Float
                button.mIcon.scaleY = animation.animatedValue as Float
            }
        }
    }

}
