/*
 * Draws the selection layer of a genre card: a state-colored background plus a centered check icon
 * that pops in by scaling and fades out by alpha. setChecked is the single entry point. It stores
 * the flag, cancels one of two prebuilt animators and starts the other, then calls
 * refreshDrawableState so onCreateDrawableState adds state_checked and the background follows. The
 * icon's own checked flag is set by the animator listeners, not directly, so it changes only when
 * an animation starts or ends.
 */
package ru.valvonex.client.screens.view.genreview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Checkable
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import ru.valvonex.screen.R
import ru.valvonex.uikit.CheckableImageView
import ru.valvonex.uikit.ViewStateHelper

class SubscriptionMetaGenreOverlay @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Checkable {
    private val mIconView = CheckableImageView(context)

    /**
     * Source of truth for isChecked and the drawable state; the icon's own flag may lag behind it
     * while an animation is pending.
     */
    private var mIsChecked = false

    private val mCheckAnimator: Animator
    private val mUncheckAnimator: Animator


    init {
        // Starts invisible by scale, since the show animation grows the icon from zero.
        mIconView.scaleX = 0f
        mIconView.scaleY = 0f

        mIconView.setImageResource(R.drawable.viva_check_round_filled_icon_dskt)
        val param = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        param.gravity = Gravity.CENTER
        addView(mIconView, param)

        val colors = intArrayOf(ContextCompat.getColor(context, R.color.ui_kit_filter_background_pressed_selected_dskt),
                ContextCompat.getColor(context, R.color.ui_kit_filter_background_default_selected_dskt))
        this.background = ViewStateHelper.generateStateList(200,
                200,
                STATES,
                colors,
                0)
        // Both animators are built once here and reused, so setChecked can cancel whichever one is
        // running.
        mCheckAnimator = getCheckAnimator()
        mUncheckAnimator = getUncheckAnimator()
    }

    private fun getCheckAnimator(): Animator {
        val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f)
        val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f)
        val animator = ObjectAnimator.ofPropertyValuesHolder(mIconView, scaleX, scaleY)
        animator.startDelay = 100
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = 200
        animator.addListener(object : AnimatorListenerAdapter() {
            // The hide animation leaves alpha at 0, so alpha is restored here before the icon
            // grows again.
            override fun onAnimationStart(animation: Animator) {
                mIconView.alpha = 1f
                mIconView.scaleX = 0f
                mIconView.scaleY = 0f
                mIconView.isChecked = true
            }
        })
        return animator
    }

    private fun getUncheckAnimator(): Animator {
        val animator = ObjectAnimator.ofFloat(mIconView, View.ALPHA, 1f, 0f)
        animator.duration = 200
        animator.addListener(object : AnimatorListenerAdapter() {
            // Also runs when the hide is cancelled, resetting scale so the next show starts from
            // zero.
            override fun onAnimationEnd(animation: Animator) {
                mIconView.scaleX = 0f
                mIconView.scaleY = 0f
                mIconView.isChecked = false
            }
        })
        return animator
    }

    override fun isChecked(): Boolean {
        return mIsChecked
    }

    /**
     * Reserves one extra slot for state_checked and merges it in only while checked; the
     * refreshDrawableState call in setChecked makes the view call this again.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + CHECKED_STATE_SET.size)
        if (mIsChecked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        // A disabled overlay ignores the call, including one made through toggle, and keeps its
        // current state.
        if (!isEnabled) {
            return
        }
        if (checked != mIsChecked) {
            mIsChecked = checked

            val showAnimation = mCheckAnimator
            val hideAnimation = mUncheckAnimator

            if (checked) {
                // Keeps the icon hidden during the show animation's start delay.
                mIconView.scaleX = 0F
                mIconView.scaleY = 0F

                // Cancel the hide first: its end callback zeroes scale and unchecks the icon, and
                // that must happen before the show sets the icon checked, not during the show.
                hideAnimation.cancel()
                showAnimation.start()
            } else {
                showAnimation.cancel()
                hideAnimation.start()
            }

            refreshDrawableState()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // While disabled this clears only the icon's checked look; mIsChecked and the background
        // stay as they were, and enabling brings the look back in line with mIsChecked.
        mIconView.isChecked = enabled && mIsChecked
        mIconView.isEnabled = enabled
    }

    override fun toggle() {
        isChecked = !mIsChecked
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
        /**
         * An empty set matches any state, so in a first-match state list it only works as the
         * last, fallback row after the checked one.
         */
        private val STATES = arrayOf(CHECKED_STATE_SET, intArrayOf())
    }
}
