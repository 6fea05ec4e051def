package ru.valvonex.uikit.input

import android.animation.ValueAnimator
import android.util.TypedValue

import ru.valvonex.uikit.UiKitAltRowButton

class UiKitInputAnimatorUpdateListener private constructor(
    private val classId: Int,
    private val target: Any,
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * classId picks the branch in onAnimationUpdate and must match the type of target.
     *
     * The player controls' layout manager (ExoPlayer's StyledPlayerControlViewLayoutManager) and
     * UiKitSimpleControlButton are not targets: the manager is package-private in ExoPlayer with
     * private views, and the button animates its private icon view with its own listener.
     */
    constructor(input: UiKitInput) : this(classId = 0, target = input)
    constructor(button: UiKitAltRowButton) : this(classId = 2, target = button)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (classId) {
            0 -> {
                val input = target as UiKitInput
                // Requires an Int animator; the value is a size in pixels.
                val textSize = animation.animatedValue as Int
                input.mPlaceholderView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            }

            else -> {
                // Reached for classId 2, the only other value a constructor can set.
                val button = target as UiKitAltRowButton
                // Scales the icon equally on both axes.
                button.mIcon.scaleX = animation.animatedValue as Float
                button.mIcon.scaleY = animation.animatedValue as Float
            }
        }
    }

}
