package ru.valvonex.utils

import android.app.Activity
import android.os.Build

object NavigationBarUtils {

    fun isHasGestureNavigation(activity: Activity?): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val insets = activity?.window?.decorView?.rootWindowInsets
            // Gesture navigation is inferred when the bottom gesture inset differs from the stable
            // one; a null activity or window compares null with null and gives false.
            insets?.stableInsets?.bottom != insets?.systemGestureInsets?.bottom
        } else {
            false
        }
    }

}
