/*
 * Builds the downloads catalog header state from the A/B test manager's flags.
 */
package ru.valvonex.client.screensimpl.downloadscatalog.factory

import kotlin.jvm.JvmStatic

import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.models.screen.state.DownloadsCatalogHeaderState

/**
 * @see DownloadsCatalogHeaderState
 */
object DownloadsCatalogHeaderStateFactory {

    @JvmStatic
    fun create(abTestsManager: AbTestsManager): DownloadsCatalogHeaderState =
        DownloadsCatalogHeaderState().apply {
            // The left button is hidden whenever the downloads tab is available, and shown
            // otherwise.
            isLeftButtonVisible = !abTestsManager.isDownloadsTabAvailable
        }
}
