package ru.valvonex.modelutils

import android.net.Uri

/**
 * Small interface that handles common deeplink parameters.
 */
interface CommonParametersHandler {
    /**
     * Handles query parameters common to all deeplinks.
     *
     * @param data uri representing url-scheme.
     */
    fun handle(data: Uri)
}
