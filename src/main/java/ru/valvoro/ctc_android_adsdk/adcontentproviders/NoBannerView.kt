/*
 * Base view for the no-banner case. It is abstract, so subclasses must supply the remaining AdView
 * members.
 */
package ru.valvoro.ctc_android_adsdk.adcontentproviders

import android.content.Context
import android.net.Uri
import android.view.View

import ru.valvoro.ctc_android_adsdk.adSettings.VastSettings
import ru.valvoro.interfaces.AdView

abstract class NoBannerView(context: Context?) : View(context),
    AdView {
    /**
     * Forwards to AdView's default hitUrl unchanged.
     */
    override suspend fun hitUrl(uri: Uri, settings: VastSettings?, showHandler: ((Boolean, String, Int) -> Unit)?) = super<AdView>.hitUrl(uri, settings, showHandler)
}
