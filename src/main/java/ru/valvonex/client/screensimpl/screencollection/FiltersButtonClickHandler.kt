package ru.valvonex.client.screensimpl.screencollection

import ru.valvonex.client.screensimpl.screencollection.event.FiltersButtonClickEvent
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.screen.initdata.FilterScreenInitData

/**
 * Opens the filters screen for result when the filters button is clicked. The chosen catalog info
 * comes back as the FILTERS result, which onEnter consumes.
 */
internal class FiltersButtonClickHandler(
    private val presenter: CollectionScreenPresenter
) {

    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(payload: FiltersButtonClickEvent) {
        // Page impression notifications are switched off before opening the filters screen.
        presenter.mShouldNotifyPageImpression.set(false)
        presenter.startForResult(
            ScreenResultKeys.FILTERS,
            {
                // Without collection info the filters screen is not shown.
                presenter.mCollectionInfo?.let { collection ->
                    presenter.mNavigatorInteractor.mNavigator.showFilterScreen(FilterScreenInitData().apply {
                        catalogInfo = presenter.mCatalogInfo
                        collectionId = collection.id
                        collectionTitle = collection.title
                    })
                }
            },
            null,
        )
    }
}
