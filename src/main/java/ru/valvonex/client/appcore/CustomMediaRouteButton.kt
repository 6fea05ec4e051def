/*
 * Lets a caller-supplied Runnable replace the stock MediaRouteButton click. A non-null runnable in
 * setCustomBehaviourRunnable turns custom mode on, and null restores the stock click.
 */
package ru.valvonex.client.appcore

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import androidx.mediarouter.app.MediaRouteButton

@StabilityInferred(parameters = 0)
class CustomMediaRouteButton : MediaRouteButton {
    var mIsCustomBehaviour: Boolean = false
    var mCustomBehaviourRunnable: Runnable? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // mIsCustomBehaviour stays true here, so clicks after detaching are consumed and do
        // nothing until the setter runs again.
        mCustomBehaviourRunnable = null
    }

    override fun performClick(): Boolean {
        return if (mIsCustomBehaviour) {
            if (mCustomBehaviourRunnable != null) {
                mCustomBehaviourRunnable!!.run()
            }
            true
        } else {
            super.performClick()
        }
    }

    fun setCustomBehaviourRunnable(customBehaviourRunnable: Runnable?) {
        mIsCustomBehaviour = customBehaviourRunnable != null
        mCustomBehaviourRunnable = customBehaviourRunnable
    }
}
