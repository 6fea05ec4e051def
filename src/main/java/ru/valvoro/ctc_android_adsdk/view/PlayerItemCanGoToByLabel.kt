/*
 * Passes the go-to-by-label result straight to the overlay, unlike close and skip, which also
 * check isAdSkippable
 */
package ru.valvoro.ctc_android_adsdk.view

internal fun VASTVideoView.playerItemCanGoToByLabel(result: Boolean) {
    vastViewOverlay?.canGoto(result)
}
