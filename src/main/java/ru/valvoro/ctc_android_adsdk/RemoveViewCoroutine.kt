/*
 * Detaches the view from a ViewGroup parent; a null view or another parent type does nothing.
 */
package ru.valvoro.ctc_android_adsdk

import android.view.View
import android.view.ViewGroup

suspend fun removeViewCoroutine(view: View?) {
    val parent = view?.parent as? ViewGroup
    parent?.removeView(view)
}
