@file:JvmName("EdgeToEdge")

package ru.valvonex.utils

import android.app.Activity
import androidx.core.view.ViewCompat

/**
 * Asks for the window insets again once the splash is up, so that the content laid out behind the
 * system bars (StatusBarHelper.setFullscreenMode) gets the current status bar height.
 */
fun Activity.checkForEdgeToEdge() {
    window?.decorView?.let { ViewCompat.requestApplyInsets(it) }
}
