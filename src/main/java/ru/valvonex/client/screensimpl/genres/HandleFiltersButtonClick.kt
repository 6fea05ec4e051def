package ru.valvonex.client.screensimpl.genres

import ru.valvonex.client.arch.event.FiltersButtonClickEvent
import ru.valvonex.constants.ScreenResultKeys

internal suspend fun GenresScreenPresenter.handleFiltersButtonClick(event: FiltersButtonClickEvent) {
    // The impression flag is cleared before the filters screen opens.
    this@handleFiltersButtonClick.mShouldNotifyPageImpression.set(false);
    // Results go to onFilterScreenResult; the second callback does nothing.
    this@handleFiltersButtonClick.startForResult(ScreenResultKeys.FILTERS,
            { data -> this.onFilterScreenResult(data) },
            { })
}
