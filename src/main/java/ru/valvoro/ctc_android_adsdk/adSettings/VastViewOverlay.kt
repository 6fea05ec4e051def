package ru.valvoro.ctc_android_adsdk.adSettings

import android.view.View

/**
 * Controls drawn over a playing VAST ad (counter, skip, close, advertiser link); the app may give
 * its own through the settings' vastViewOverlayProducer.
 */
interface VastViewOverlay {
    val view: View

    fun setActionListener(listener: VastViewOverlayListener?)

    fun updateCounter(current: Double, total: Double)

    fun isLoading(isLoading: Boolean)

    fun isPlaying(isPlaying: Boolean)

    fun isInteractive(isInteractive: Boolean)

    fun canSkip(canSkip: Boolean)

    fun canClose(canClose: Boolean)

    fun canGoto(canGoto: Boolean)

    fun setTuneMenu(show: Boolean, token: String, advertiserInfo: String)

    fun adTitleText(titleText: String?)

    fun adLinkText(linkText: String?)
}
