/*
 * Stores each received collection info in the presenter, overwriting any earlier value. The sort
 * and impression handlers read it from there, so it must run before them.
 */
package ru.valvonex.client.screensimpl.screencollection

import ru.valvonex.models.content.LightCollectionInfo

/**
 * Сохраняет полученную информацию о коллекции в презентере.
 */
internal class CollectionInfoUpdater(
    private val presenter: CollectionScreenPresenter,
) : suspend (LightCollectionInfo) -> Unit {

    override suspend fun invoke(collectionInfo: LightCollectionInfo) {
        presenter.mCollectionInfo = collectionInfo
    }
}
