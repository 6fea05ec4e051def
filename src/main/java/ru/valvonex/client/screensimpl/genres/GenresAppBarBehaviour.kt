/*
 * Stores whether the app bar is open as one boolean in a Bundle and replays it on restore.
 * Restoring attaches a layout change listener to the aspect ratio layout nested in the app bar's
 * grid layout. That listener re-applies the saved state without animation on each layout pass, and
 * restoring also posts one animated setExpanded call. Saving detaches the listener before writing
 * the Bundle, so the re-application stops at the next save.
 */
package ru.valvonex.client.screensimpl.genres

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.View.OnLayoutChangeListener
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import com.google.android.material.appbar.AppBarLayout
import ru.valvonex.uikit.UiKitAspectRatioLayout
import ru.valvonex.uikit.grid.UiKitGridLayout

/**
 * [AppBarLayout.Behavior] that saves and restores only the expanded state
 * of the AppBar.
 */
class GenresAppBarBehaviour(
    context: Context? = null,
    attrs: AttributeSet? = null
) : AppBarLayout.Behavior(context, attrs) {
    /**
     * Set only by onRestoreInstanceState and kept so that the same instance can be removed during
     * save.
     */
    private var mOnLayoutChangeListener: OnLayoutChangeListener? = null

    /**
     * We serialize our state only.
     */
    override fun onSaveInstanceState(c: CoordinatorLayout, abl: AppBarLayout): Parcelable {
        // Delegates to the one-argument overload and ignores the parent layout.
        return onSaveInstanceState(abl)
    }

    fun onSaveInstanceState(abl: AppBarLayout): Bundle {
        val listener = mOnLayoutChangeListener
        if (listener != null) {
            // If the ratio layout is not found, the listener stays attached.
            getRatioLayout(abl)?.let { ratioLayout ->
                ratioLayout.removeOnLayoutChangeListener(listener)
            }
        }
        val bundle = Bundle()
        // A bottom edge of 0 counts as collapsed; any other value, including a partly scrolled
        // bar, is saved as expanded.
        bundle.putBoolean(KEY_IS_EXPANDED, abl.bottom != 0)
        return bundle
    }

    override fun onRestoreInstanceState(
        parent: CoordinatorLayout, appBar: AppBarLayout,
        state: Parcelable
    ) {
        // A Parcelable that is not a Bundle throws ClassCastException here, and a missing key
        // reads as false.
        val expanded = (state as Bundle).getBoolean(KEY_IS_EXPANDED)
        // Runs on every layout pass of the ratio layout until onSaveInstanceState removes it; each
        // restore overwrites the field with a new instance.
        mOnLayoutChangeListener = OnLayoutChangeListener { v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
            // The public two-argument form: the saved state, without animation.
            appBar.setExpanded(
                expanded,
                false,
            )
        }

        getRatioLayout(appBar)?.let { ratioLayout ->
            ratioLayout.addOnLayoutChangeListener(mOnLayoutChangeListener)
        }

        // Posted to run later on the view's message queue rather than during restore; unlike the
        // listener, this call animates.
        appBar.post {
            appBar.setExpanded(
                expanded,
                true,
            )
        }
    }

    companion object Constants {
        private const val KEY_IS_EXPANDED = "isExpanded"

        /**
         * Searches only direct children and takes the first match at each level. Returns null when
         * the app bar has no UiKitGridLayout child, or when that grid has no
         * UiKitAspectRatioLayout child.
         */
        private fun getRatioLayout(appBar: AppBarLayout): UiKitAspectRatioLayout? {
            return appBar.children
                .find { it is UiKitGridLayout }
                ?.let { it as UiKitGridLayout }
                ?.children
                ?.find { it is UiKitAspectRatioLayout }
                ?.let { (it as? UiKitAspectRatioLayout) }
        }
    }
}
