/*
 * Turns each catalog result into a flat array with one OfflineFile per position, stores that array
 * on the interactor, then passes it downstream.
 */
package ru.valvonex.client.screensimpl.favourite.interactor

import android.util.SparseArray

import androidx.core.util.keyIterator

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screens.interactor.DownloadsCatalogInteractor
import ru.valvonex.models.OfflineFile

class LoadDownloadsCollector(
    private val collector: FlowCollector<Array<OfflineFile>>,
    private val interactor: DownloadsFavouriteItemsInteractor,
) : FlowCollector<DownloadsCatalogInteractor.Result> {

    override suspend fun emit(value: DownloadsCatalogInteractor.Result) {
        val filesAtPositions: SparseArray<List<OfflineFile>> = value.filesAtPositions
        // First file of every position, last position first
        val contents = filesAtPositions.keyIterator().asSequence()
            .map { key -> filesAtPositions[key]?.first() ?: OfflineFile() }
            .toList()
            .reversed()
            .toTypedArray()
        // The interactor's copy is updated before emit, so it already matches what the downstream
        // collector receives.
        interactor.contents = contents
        collector.emit(contents)
    }
}
