/*
 * Reports a filters button click to rocket analytics, tagged with the current genre category.
 */
package ru.valvonex.client.screensimpl.genres

import ru.valvonex.client.arch.event.FiltersButtonClickEvent
import ru.valvonex.client.screensimpl.genres.interactor.GenresRocketInteractor
import ru.valvonex.rocket.RocketUiFactory

internal suspend fun GenresScreenPresenter.sendFiltersButtonClickRocket(event: FiltersButtonClickEvent) {
    // The button title is read from string resources; mCatalogInfo must be non-null, or the
    // assertion throws before anything is sent.
    this@sendFiltersButtonClickRocket.mRocketInteractor.mRocket.click(
            RocketUiFactory.primaryButton("filters_button",
                    this@sendFiltersButtonClickRocket.mRocketInteractor.mStringResourceWrapper.getString(com.ivi.client.R.string.rocket_title_button_filters)),
            RocketUiFactory.categoryGenre(this@sendFiltersButtonClickRocket.mCatalogInfo!!.title)
    )
}
