/*
 * Keeps the latest downloads list for the favourites screen. It loads all downloads through
 * DownloadsCatalogInteractor as a coroutine Flow, reshaped by LoadDownloadsFlow.
 */
package ru.valvonex.client.screensimpl.favourite.interactor

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject

import kotlin.jvm.Volatile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.DownloadsCatalogInteractor
import ru.valvonex.models.OfflineFile

@BasePresenterScope
@StabilityInferred(parameters = 0)
class DownloadsFavouriteItemsInteractor @Inject constructor(
    val downloadsCatalogInteractor: DownloadsCatalogInteractor,
) {
    /**
     * Replaced by LoadDownloadsCollector on every result and may be read from another thread,
     * hence volatile. It stays empty until the first result arrives.
     */
    @Volatile
    var contents = emptyArray<OfflineFile>()

    /**
     * All downloads as the first file of each position, highest position first; every result also
     * replaces [contents].
     */
    fun loadDownloads(): Flow<Array<OfflineFile>> =
        LoadDownloadsFlow(downloadsCatalogInteractor.doBusinessLogic(DownloadsCatalogInteractor.Parameters.all()).asFlow(), this)
}
