/*
 * Shows three white-circle dots that pulse in turn as an indeterminate progress indicator. init
 * builds a centred horizontal row of dots, one scale animator per dot, and a looping primary
 * animator that counts through dot indices. When the view is attached, the primary animator's
 * updates start the matching dot's pulse. When it is detached, the primary animator is cancelled
 * and stripped of listeners, so the next attach begins from a clean state.
 */
package ru.valvonex.uikit

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import ru.valvonex.utils.ResourceUtils

class DotProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private val dotCount = 3
    private val margin = ResourceUtils.dipToPx(context, 3.5f)
    private val dotDiameter = ResourceUtils.dipToPx(context, 6f)
    private val minScale: Float = 1f
    private val maxScale: Float = 1.66f
    private val animationDuration = 1000L

    private val mainLayout: LinearLayout
    private val animators = ArrayList<ValueAnimator>()
    private var primaryAnimator: ValueAnimator? = null

    init {
        // Scaled dots grow past their 6dp boxes: 6 × 1.66 ≈ 10dp, about 2dp beyond each edge,
        // which fits inside the 3.5dp margins only if neither this view nor the row clips
        // children.
        clipChildren = false
        clipToPadding = false
        val llParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }
        mainLayout = LinearLayout(context).apply {
            layoutParams = llParams
            clipChildren = false
            clipToPadding = false
            this@DotProgressBar.addView(this)
        }

        animators.clear()
        for (i in 0 until dotCount) {
            val dotView = View(context)
            dotView.layoutParams = LayoutParams(dotDiameter, dotDiameter).apply {
                setMargins(margin, margin, margin, margin)
            }
            dotView.setBackgroundResource(R.drawable.cicrle_ff)
            mainLayout.addView(dotView)

            val dotAnimator = ValueAnimator.ofFloat(minScale, maxScale).apply {
                addUpdateListener { animation: ValueAnimator ->
                    dotView.scaleX = animation.animatedValue as Float
                    dotView.scaleY = animation.animatedValue as Float
                }
                // 1000 / 3 = 333ms per direction. With one reverse repeat, a pulse goes 1 → 1.66 →
                // 1 over about 666ms, so consecutive dots' pulses overlap.
                duration = this@DotProgressBar.animationDuration / this@DotProgressBar.dotCount
                repeatCount = 1
                repeatMode = ValueAnimator.REVERSE
                interpolator = LinearInterpolator()
            }
            animators += dotAnimator
        }
        primaryAnimator?.let {
            it.cancel()
            it.removeAllUpdateListeners()
            it.removeAllListeners()
        }
        // Counts 0 to dotCount once per animationDuration. The listener added on attach uses the
        // value as a dot index; dotCount itself comes only at a cycle's exact end, as dot 0.
        primaryAnimator = ValueAnimator.ofInt(0, dotCount).apply {
            repeatMode = ValueAnimator.RESTART
            repeatCount = Animation.INFINITE
            duration = animationDuration
            interpolator = LinearInterpolator()
            // Started on attach, where its update listener is also added, and cancelled on detach.
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        primaryAnimator?.apply {
            // Runs on every frame of the primary animator, so the current dot's animator gets
            // start() many times while its index holds. The % maps the end value 3 to dot 0.
            addUpdateListener { animation ->
                animators[animation.animatedValue as Int % dotCount].start()
            }
            // The isStarted check keeps a reattach from restarting a loop that is already running.
            if (!isStarted) start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        primaryAnimator?.apply {
            // Removing update listeners here matters because onAttachedToWindow adds a new one on
            // each attach.
            cancel()
            removeAllUpdateListeners()
            removeAllListeners()
        }
    }

}
