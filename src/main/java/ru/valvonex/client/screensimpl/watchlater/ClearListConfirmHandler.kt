/*
 * Sends a clear-list confirmation to the presenter's profile rocket interactor, passing the items
 * at the given positions, the current watch-later page, a favourites element for the page title
 * and a count token.
 */
package ru.valvonex.client.screensimpl.watchlater

import ru.valvonex.client.R
import ru.valvonex.models.content.IContent

import ru.valvonex.rocket.RocketUiFactory

class ClearListConfirmHandler(
    private val presenter: WatchLaterScreenPresenter,
) : suspend (IntArray) -> Unit {

    override suspend operator fun invoke(positions: IntArray) {
        val allItems = presenter.watchLaterItemsInteractor.getAtPositions(positions)
        val rocketPage = presenter.watchLaterRocketInteractor.getPage()
        val pageTitle = RocketUiFactory.favourites(presenter.watchLaterRocketInteractor.pageTitle)
        // Fills the localized format with the number of positions, so three positions give a
        // string formatted with 3.
        val container = String.format(
            presenter.strings.getString(R.string.rocket_my_favourite_clear_list_confirm_container),
            positions.size,
        )
        presenter.profileRocketInteractor.clickClearListConfirm(
            itemList = ArrayList<Pair<IContent, Number>>(allItems),
            page = rocketPage,
            pageUiElement = pageTitle,
            token = container,
        )
    }
}
