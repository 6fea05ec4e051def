/*
 * Switches an activity's window between immersive full-screen system UI flags and the flags it had
 * when the hider was built. The constructor records the decor view's visibility flags, and
 * showInitial and resetToDefault restore them. setup registers the visibility listener, clears
 * translucent status and enters immersive mode. While the current flags are immersive, any system
 * UI visibility change re-applies them, so hidden bars keep being hidden again.
 */
package ru.valvonex.tools.view.systemui

import android.app.Activity
import android.view.View
import android.view.WindowManager

open class SystemUiHider(activity: Activity?) : ISystemUiHider {
    var mActivity: Activity? = activity
    /**
     * Compares the stored flags, not the reported visibility, so immersive mode is re-applied only
     * after hide and not after showInitial.
     */
    private val mUiListener = View.OnSystemUiVisibilityChangeListener { visibility: Int ->
        if (mCurrentUiFlags == IMMERSIVE_FLAGS) {
            hide()
        }
    }
    private val mInitialUiFlags: Int
    var mCurrentUiFlags: Int
    init {
        val decorView = mActivity?.window?.decorView
        // With a null activity or window this is 0, and the calls below do nothing.
        mInitialUiFlags = decorView?.systemUiVisibility ?: 0
        mCurrentUiFlags = mInitialUiFlags
    }
    override fun hide() {
        mCurrentUiFlags = IMMERSIVE_FLAGS
        mActivity?.window?.decorView?.systemUiVisibility = mCurrentUiFlags
    }
    /**
     * Turns translucent status back on, which setup clears, then restores the recorded flags.
     */
    fun resetToDefault() {
        mActivity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
        showInitial()
    }

    override fun showInitial() {
        mCurrentUiFlags = mInitialUiFlags
        mActivity?.window?.decorView?.systemUiVisibility = mCurrentUiFlags
    }

    override fun setup() {
        mActivity?.window?.decorView?.setOnSystemUiVisibilityChangeListener(mUiListener)
        mActivity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        hide()
    }

    companion object {
        const val IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LOW_PROFILE or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
}
