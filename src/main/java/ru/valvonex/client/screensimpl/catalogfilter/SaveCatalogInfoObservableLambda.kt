/*
 * Sets each CatalogInfo's filterLanguage in place from the presenter's mFilterModel.localLanguage.
 * mFilterModel must be non-null when this is invoked, or the !! throws.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.models.content.CatalogInfo

internal class SaveCatalogInfoObservableLambda(
    private val presenter: CatalogFilterScreenPresenter
) : suspend (CatalogInfo) -> Unit {

    override suspend fun invoke(value: CatalogInfo) {
        value.filterLanguage = presenter.mFilterModel!!.localLanguage
    }

}
