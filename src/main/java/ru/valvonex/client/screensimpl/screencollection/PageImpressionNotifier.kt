/*
 * If the presenter holds collection info, copies it to the rocket interactor along with catalog
 * info and the current sort model. It asks for an impression report only when the flag is set. The
 * header argument is not read.
 */
package ru.valvonex.client.screensimpl.screencollection

import ru.valvonex.models.screen.state.CollectionHeaderState

/**
 * Передаёт данные коллекции в rocket-интерактор и при необходимости сообщает о показе страницы.
 */
internal class PageImpressionNotifier(
    private val presenter: CollectionScreenPresenter,
    private val shouldNotifyPageImpression: Boolean,
) : suspend (CollectionHeaderState) -> Unit {

    override suspend fun invoke(builtHeader: CollectionHeaderState) {
        // With no collection info nothing is copied or reported, even when the flag is set.
        val ci = presenter.mCollectionInfo ?: return
        presenter.mCollectionRocketInteractor.mCollectionInfo = ci
        presenter.mCollectionRocketInteractor.mCatalogInfo = presenter.mCatalogInfo
        presenter.mCollectionRocketInteractor.mCurrentSortModel = presenter.mCurrentSortModel
        if (shouldNotifyPageImpression) {
            presenter.mCollectionRocketInteractor.notifyDataLoadedForImpression()
        }
    }
}
