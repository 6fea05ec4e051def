/*
 * Reports a search button click with the typed text against the current page; it does nothing
 * else.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import ru.valvonex.client.screensimpl.screenlivesearch.events.SearchEvent
import ru.valvonex.rocket.RocketUiFactory

internal suspend fun LiveSearchScreenPresenter.handleSearchButtonClick(event: SearchEvent) {
    mRocketInteractor.getPage().also {
        mRocketInteractor.rocket.click(
            RocketUiFactory.searchButton(event.text),
            it,
        )
    }
}
