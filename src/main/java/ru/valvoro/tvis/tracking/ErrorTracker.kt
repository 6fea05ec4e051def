/*
 * Stores one shared list of error URLs with HTTPS and user-agent settings, and reports an error's
 * code to those URLs through NetworkManager.
 */
package ru.valvoro.tvis.tracking

import ru.valvoro.tvis.models.ErrorTracking
import ru.valvoro.tvis.network.NetworkManager

internal object ErrorTracker {
    private val errorsUrls: MutableList<String> = mutableListOf()
    var forceHttps: Boolean = false
    var userAgent: String = ""

    /**
     * Replaces the stored list rather than appending to it.
     */
    fun addErrorUrls(urls: List<String>) {
        clearErrorUrls()
        errorsUrls.addAll(urls)
    }

    fun clearErrorUrls() {
        errorsUrls.clear()
    }

    suspend fun trackError(error: ErrorTracking) {
        if (errorsUrls.isEmpty()) return
        NetworkManager.error(error.code, errorsUrls, forceHttps, userAgent)
    }
}
