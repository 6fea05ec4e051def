/*
 * Downloads the response from the viewer's prepared URL, parses it as XML and chooses a content
 * provider. A response with a VAST element gets a VAST provider, and anything else is tried as
 * MRAID. Any exception in the download, parse or creation steps goes to adsBlockListener and gives
 * null.
 */
package ru.valvoro.ctc_android_adsdk

import tv.valvoro.ads.entries.AdData
import ru.valvoro.ctc_android_adsdk.adSettings.AdSettings
import ru.valvoro.ctc_android_adsdk.adcontentproviders.MraidContentProvider
import ru.valvoro.ctc_android_adsdk.adcontentproviders.VASTContentProvider
import ru.valvoro.ctc_android_adsdk.network.NetworkManager
import ru.valvoro.extensions.atXPath
import ru.valvoro.extensions.getVAST
import ru.valvoro.extensions.toXmlDocument
import ru.valvoro.interfaces.AdContentProvider
import ru.valvoro.models.ErrorTracking
import ru.valvoro.models.VAST

internal suspend fun loadAdContent(viewer: AdViewer, adSettings: AdSettings): AdContentProvider<*>? {
    return try {
        val response = NetworkManager
            .getData(viewer.preparedUrl, adSettings.httpClientSettings)
            .await()
        val xml = response.toXmlDocument()
        // After the nobanner report, the code does not return, so the same response is still
        // parsed for VAST or MRAID below.
        if (xml.atXPath("nobanner") != null) {
            adSettings.adProcessingListener?.onEndProcessingAd(
                AdData(
                    null, null, null, null, null, null, null, null, true
                )
            )
        }
        val vastXml = xml.getVAST()

        if (vastXml == null) // if not VAST try MRAID
            MraidContentProvider.create(response, viewer.context)
        else {
            // Null settings or a null domain list become an empty list before VAST parsing.
            val allowedAdvertDomains = adSettings.httpClientSettings?.allowedDomains ?: emptyList()
            val vast = VAST.createFromXml(viewer.preparedUrl, vastXml, allowedAdvertDomains)
            // An empty pod list only fires error tracking with the parsed errors, and provider
            // creation still goes ahead.
            if (vast.pods.isEmpty()) NetworkManager.error(
                    ErrorTracking.EmptyVastError(), vast.errors, adSettings.httpClientSettings
                )

            // When the VAST provider comes back null, the raw response is tried as MRAID instead.
            VASTContentProvider.create(viewer.preparedUrl, vast, viewer.context)
                ?: MraidContentProvider.create(response, viewer.context)
        }
    } catch (e: Exception) {
        adSettings.adsBlockListener?.onAdRequestError(viewer.preparedUrl, e)
        null
    }
}
