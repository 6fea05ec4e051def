/*
 * Suspending wrapper that asks the viewer to remove its ad view.
 */
package ru.valvoro.ctc_android_adsdk

suspend fun playAdRemoveCoroutine(viewer: AdViewer) {
    viewer.removeView()
}
