package ru.valvonex.utils

import android.app.Activity
import android.view.WindowManager

object ActivityUtils {
    /** Keeps the screen on (or lets it go off) while the activity's window is shown. */
    @JvmStatic
    fun setWindowKeepScreenOn(activity: Activity, keepScreenOn: Boolean) {
        val window = activity.window ?: return
        if (keepScreenOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
