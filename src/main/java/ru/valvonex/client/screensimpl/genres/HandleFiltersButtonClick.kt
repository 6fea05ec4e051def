package ru.valvonex.client.screensimpl.genres

import ru.valvonex.models.screen.initdata.FilterScreenInitData
import ru.valvonex.client.arch.event.FiltersButtonClickEvent
import ru.valvonex.constants.ScreenResultKeys

internal suspend fun GenresScreenPresenter.handleFiltersButtonClick(event: FiltersButtonClickEvent) {
    // The impression flag is cleared before the filters screen opens.
    this@handleFiltersButtonClick.mShouldNotifyPageImpression.set(false);
    // Opens the filter screen with the current catalog, as the collection screen does. The chosen
    // catalog comes back as the FILTERS result, which onEnter consumes, so the callback does
    // nothing.
    this@handleFiltersButtonClick.startForResult(ScreenResultKeys.FILTERS,
            {
                mNavigationInteractor.mNavigator.showFilterScreen(FilterScreenInitData().apply {
                    catalogInfo = mCatalogInfo
                })
            },
            { })
}
