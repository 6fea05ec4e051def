/*
 * View helpers that hide a view with GONE, so it takes no layout space, or show it again. A
 * further helper checks whether the device's current UI mode is television.
 */
package ru.welsavia.channelone.tv1player.util

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.view.View

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun Context.isAndroidTV(): Boolean {
    return (getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
}
