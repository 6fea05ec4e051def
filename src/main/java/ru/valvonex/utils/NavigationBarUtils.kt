/*
 * Reads navigation bar facts from system resources and window insets.
 */
package ru.valvonex.utils

import android.app.Activity
import android.content.Context
import android.os.Build

object NavigationBarUtils {

    /** Height of the navigation bar in px (the system dimen), 0 where the system has none. */
    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int {
        val resources = context.resources
        val resId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resId > 0) resources.getDimensionPixelSize(resId) else 0
    }

    /**
     * On API 29+ gesture navigation is assumed when the stable and gesture bottom insets differ. A
     * null activity or window gives two nulls and so false, as does any older API.
     */
    fun isHasGestureNavigation(activity: Activity?): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val insets = activity?.window?.decorView?.rootWindowInsets
            insets?.stableInsets?.bottom != insets?.systemGestureInsets?.bottom
        } else {
            false
        }
    }

}
