/*
 * Requests preparedUri through NetworkManager.touch, using the view's forceHttps and userAgent
 * settings, or false and an empty agent when settings are null.
 */
package ru.valvoro.tvis.views

import android.net.Uri
import ru.valvoro.tvis.network.NetworkManager

internal class VPaidViewHitUrl(val preparedUri: Uri, val view: VPaidView) {

    suspend operator fun invoke() {
        NetworkManager.touch(
            uri = preparedUri,
            forceHttps = view.settings?.forceHttps ?: false,
            userAgent = view.settings?.userAgent ?: ""
        )
    }
}
