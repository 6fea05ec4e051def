/*
 * Shows a view or sets it GONE, which also removes its layout space.
 */
package ru.valvoro.ctc_android_adsdk.view

import android.view.View

fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
