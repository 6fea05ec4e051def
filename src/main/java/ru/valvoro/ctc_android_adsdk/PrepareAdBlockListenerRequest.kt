/*
 * Tells the optional block listener about an ad request with the prepared URL, printing any
 * exception instead of throwing it.
 */
package ru.valvoro.ctc_android_adsdk

import tv.valvoro.ads.entries.AdData

suspend fun prepareAdBlockListenerRequest(viewer: AdViewer) {
    try {
        viewer.adSettings!!.adsBlockListener?.onAdRequest(AdData(vastUrl = viewer.preparedUrl))
    } catch (throwable: Exception) {
        throwable.printStackTrace()
    }
}
