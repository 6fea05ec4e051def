/*
 * Opens the filter screen for a result when the filters button is clicked. It passes the current
 * catalog info and the collection's id and title.
 */
package ru.valvonex.client.screensimpl.collection

import ru.valvonex.client.screensimpl.collection.event.FiltersButtonClickEvent
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.screen.initdata.FilterScreenInitData

internal suspend fun CollectionScreenPresenter.onFiltersButtonClicked(event: FiltersButtonClickEvent) {
    // The page impression flag is cleared before the filter screen is started.
    mShouldNotifyPageImpression.set(false)

    // Opens the filter screen; the returned catalog info is not used here
    startForResult(
            ScreenResultKeys.FILTERS,
            {
                // Without collection info no filter screen is shown, though startForResult is
                // still called with the FILTERS key.
                mCollectionInfo?.let {
                    mNavigatorInteractor.mNavigator.showFilterScreen(FilterScreenInitData().apply {
                        catalogInfo = mCatalogInfo
                        collectionId = it.id
                        collectionTitle = it.title
                    })
                }
            },
            {
                (it as CatalogInfo?)
            }
    )
}
