/*
 * Passes the current and total positions to the overlay's counter unchanged.
 */
package ru.valvoro.ctc_android_adsdk.view

internal inline fun VASTView.updateCounter(current: Double, total: Double) {
    this@updateCounter.vastViewOverlay.updateCounter(current, total)
}
