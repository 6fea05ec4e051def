/*
 * Gets the provider's view, subscribes the viewer's adapter, then prepares it; a null view skips
 * both.
 */
package ru.valvoro.ctc_android_adsdk

suspend fun prepareAdViewSetup(viewer: AdViewer, data: Any?) {
    viewer.view = viewer.contentProvider?.adView()
    viewer.view?.multicast?.addDelegate(viewer.adViewListenerAdapter)
    viewer.view?.prepare(data, viewer.adSettings)
}
