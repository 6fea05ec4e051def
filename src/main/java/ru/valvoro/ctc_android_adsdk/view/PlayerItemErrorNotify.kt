/*
 * Tells the given listener that an error happened in this view
 */
package ru.valvoro.ctc_android_adsdk.view

import tv.valvoro.ads.listeners.AdViewListener

private fun VASTVideoView.playerItemErrorNotify(listener: AdViewListener) {
    listener.onAdError(this)
}
