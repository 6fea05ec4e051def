/*
 * Reacts to focus changes, either for a UiKitInput's edit box or, with classId 1, by showing a
 * toast in a test group. For an input, an empty box animates the placeholder's line height, text
 * size and top offset between the low and raised positions. Then the input's focus listener is
 * told, along with the user-focus flag, and the state moves between its focused and unfocused
 * forms and is repainted. Losing focus clears the flag after that move, and the plain focus
 * listener is called last. A transition that changes nothing returns early, so the plain listener
 * is skipped then.
 */
package ru.valvonex.uikit.input

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

import ru.valvonex.uikit.input.UiKitInput.State
import ru.valvonex.uikittest.BaseUiKitTestGroup

class UiKitInputOnFocusChangeListener private constructor(
    private val classId: Int,
    private val target: Any,
) : View.OnFocusChangeListener {
    constructor(input: UiKitInput) : this(classId = 0, target = input)
    constructor(group: BaseUiKitTestGroup) : this(classId = 1, target = group)

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (classId) {
            0 -> {
                val input = target as UiKitInput
                val isFocused = hasFocus
                // With text, the placeholder is already raised and stays there, so nothing is
                // animated. While disabled nothing is animated either.
                if (input.mEditText.length() == 0 && input.mCurrentState !== UiKitInput.State.DISABLED) {
                    val isUnFocus = !isFocused
                    // Cancels a running animation so that two sets do not drive the same
                    // placeholder at once; a new set replaces it each time.
                    if (input.mAnimatorSet != null && input.mAnimatorSet!!.isRunning) {
                        input.mAnimatorSet!!.cancel()
                    }
                    input.mAnimatorSet = AnimatorSet()
                    // ObjectAnimator calls the placeholder's "lineHeight" setter with each value,
                    // from the raised to the initial height when focus is lost, and the reverse
                    // when it is gained.
                    val animatorLineHeight = if (isUnFocus) {
                        ObjectAnimator.ofInt(
                            input.mPlaceholderView,
                            "lineHeight",
                            *intArrayOf(
                                input.mRearrangedPlaceholderStyle.lineHeight,
                                input.mInitialPlaceholderStyle.lineHeight
                            )
                        )
                            .setDuration(input.mAttrs.transitionDurationOut.toLong())
                    } else {
                        ObjectAnimator.ofInt(
                            input.mPlaceholderView,
                            "lineHeight",
                            *intArrayOf(
                                input.mInitialPlaceholderStyle.lineHeight,
                                input.mRearrangedPlaceholderStyle.lineHeight
                            )
                        )
                            .setDuration(input.mAttrs.transitionDurationIn.toLong())
                    }
                    // This animator has no target; UiKitInputAnimatorUpdateListener applies each
                    // value to the placeholder as a text size in pixels.
                    val animatorTextSize = if (isUnFocus) {
                        ValueAnimator.ofInt(
                            input.mRearrangedPlaceholderStyle.textSize,
                            input.mInitialPlaceholderStyle.textSize
                        )
                    } else {
                        ValueAnimator.ofInt(
                            input.mInitialPlaceholderStyle.textSize,
                            input.mRearrangedPlaceholderStyle.textSize
                        )
                    }
                    // Losing focus uses transitionDurationOut and gaining it uses
                    // transitionDurationIn, the same split as the line-height animator.
                    animatorTextSize.duration = (if (isUnFocus) {
                        input.mAttrs.transitionDurationOut
                    } else {
                        input.mAttrs.transitionDurationIn
                    }).toLong()
                    animatorTextSize.addUpdateListener(UiKitInputAnimatorUpdateListener(input))
                    // Moves the placeholder's top padding between the two offsets. For example,
                    // with an initial offset of 20 and a raised one of 8, gaining focus runs from
                    // 20 to 8.
                    val animatorPaddingTop = if (isUnFocus) {
                        ValueAnimator.ofInt(
                            input.mTypeAttrs.rearrangedPlaceholderOffsetTop,
                            input.mTypeAttrs.initialPlaceholderOffsetTop
                        )
                    } else {
                        ValueAnimator.ofInt(
                            input.mTypeAttrs.initialPlaceholderOffsetTop,
                            input.mTypeAttrs.rearrangedPlaceholderOffsetTop
                        )
                    }
                    animatorPaddingTop.setDuration((if (isUnFocus) {
                        input.mAttrs.transitionDurationOut
                    } else {
                        input.mAttrs.transitionDurationIn
                    }).toLong())
                    // Only the top padding changes on each frame; the sides are kept and the
                    // bottom is set to 0.
                    animatorPaddingTop.addUpdateListener { valueAnimator ->
                        val topPadding = valueAnimator.animatedValue as Int
                        input.mPlaceholderView.setPadding(
                            input.mPlaceholderView.paddingLeft,
                            topPadding,
                            input.mPlaceholderView.paddingRight,
                            0
                        )
                    }
                    // All three animations start together, each with its own duration.
                    input.mAnimatorSet!!.playTogether(
                        animatorLineHeight,
                        animatorTextSize,
                        animatorPaddingTop
                    )
                    input.mAnimatorSet!!.start()
                }
                // Sees the user-focus flag before the unfocus branch below clears it.
                if (input.mOnInputFocusChangeListener != null) {
                    input.mOnInputFocusChangeListener!!.onFocusChange(
                        v,
                        isFocused,
                        input.mIsFocusedFromUser,
                        input.mEditText.text.toString()
                    )
                }
                // Gaining focus moves DEFAULT to FOCUSED and DEFAULT_ERROR to FOCUSED_ERROR. Any
                // other state returns, which also skips the plain listener below.
                if (isFocused) {
                    when (input.mCurrentState) {
                        State.DEFAULT -> {
                            input.mCurrentState = State.FOCUSED
                            input.mCurrentState.apply(input)
                        }
                        State.DEFAULT_ERROR -> {
                            input.mCurrentState = State.FOCUSED_ERROR
                            input.mCurrentState.apply(input)
                        }
                        State.FOCUSED, State.FOCUSED_ERROR, State.DISABLED -> return
                    }
                } else {
                    // Losing focus moves the focused states back. DISABLED and the unfocused
                    // states return, so the flag is not cleared and the plain listener is not
                    // called.
                    when (input.mCurrentState) {
                        State.FOCUSED -> {
                            input.mCurrentState = State.DEFAULT
                            input.mCurrentState.apply(input)
                        }
                        State.FOCUSED_ERROR -> {
                            input.mCurrentState = State.DEFAULT_ERROR
                            input.mCurrentState.apply(input)
                        }
                        State.DISABLED, State.DEFAULT, State.DEFAULT_ERROR -> return
                    }
                    // Cleared only after leaving a focused state, so the next focus counts as from
                    // the user only if performClick sets the flag again.
                    input.mIsFocusedFromUser = false
                }
                if (input.mOnFocusChangeListener != null) {
                    input.mOnFocusChangeListener!!.onFocusChange(v, hasFocus)
                }
            }

            else -> {
                // For any classId other than 0, the target is treated as a test group, which shows
                // the new focus value as a toast.
                val group = target as BaseUiKitTestGroup
                group.showToast(v.context, "Focus: $hasFocus")
            }
        }
    }
}
