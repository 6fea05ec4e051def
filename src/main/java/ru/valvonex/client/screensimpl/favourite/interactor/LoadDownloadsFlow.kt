/*
 * Acts as a cold flow adapter: each collect subscribes to the upstream catalog flow anew and
 * routes its results through a fresh LoadDownloadsCollector.
 */
package ru.valvonex.client.screensimpl.favourite.interactor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screens.interactor.DownloadsCatalogInteractor
import ru.valvonex.models.OfflineFile

class LoadDownloadsFlow(
    private val upstream: Flow<DownloadsCatalogInteractor.Result>,
    private val interactor: DownloadsFavouriteItemsInteractor,
) : Flow<Array<OfflineFile>> {

    override suspend fun collect(collector: FlowCollector<Array<OfflineFile>>) {
        upstream.collect(LoadDownloadsCollector(collector, interactor))
    }
}
