/*
 * When filters are cleared, reports a click on a reset_filters button to the rocket, tagged with
 * the interactor's current page and section.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.client.screensimpl.catalogfilter.events.ClearFilterClickEvent
import ru.valvonex.rocket.RocketUiFactory

internal suspend fun CatalogFilterScreenPresenter.sendResetFiltersRocketClick(
    event: ClearFilterClickEvent
) {
    val rocketInteractor = mRocketInteractor
    val element = RocketUiFactory.otherButton("reset_filters", rocketInteractor.mResourcesWrapper.getString(2131952035))
    rocketInteractor.mRocket.click(element, rocketInteractor.page(), rocketInteractor.getSection())
}
