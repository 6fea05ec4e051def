/*
 * Adds more content cards to the vibe search results when the user taps roll-down. It logs the
 * tap, raises the interactor's item count by ten, maps the contents not yet shown through
 * VibeSearchFactory, and places the new cards after the last card already shown. The resulting
 * state then takes the place of the current one and is sent to the view.
 */
package ru.valvonex.client.screensimpl.vibesearch

import ru.valvonex.client.R

import ru.valvonex.client.screensimpl.vibesearch.factory.VibeSearchFactory
import ru.valvonex.models.screen.state.vibesearch.VibeContentCard
import ru.valvonex.models.screen.state.vibesearch.VibeExpandContent
import ru.valvonex.models.screen.state.vibesearch.VibeResultState
import ru.valvonex.models.screen.state.vibesearch.VibeState
import ru.valvonex.rocket.RocketUiFactory

internal class ExpandEventHandler(
    private val presenter: VibeSearchScreenPresenter
) {
    suspend operator fun invoke(event: VibeSearchScreenEvents.Expand) {
        val rocketInteractor = presenter.rocketInteractor
        // The tap is logged before the early returns, so it is recorded even when nothing is
        // added.
        rocketInteractor.rocket.click(
            RocketUiFactory.otherButton("roll_down"),
            rocketInteractor.getPage(),
            rocketInteractor.provideRocketSection()
        )

        val list = presenter.vibeInteractor.contents ?: return
        val currentState = presenter.vibeStateController.currentState() as? VibeResultState ?: return
        presenter.vibeInteractor.currentItemsCount += 10

        val then = presenter.vibeInteractor.currentItemsCount
        val resources = presenter.resources

        // Counts the cards already shown. With 35 contents, 10 shown and the count raised to 20,
        // mapContent gets the last 25 contents and a limit of 20 - 10 = 10.
        val size = currentState.items.count { it is VibeContentCard }
        val mapToEnd = VibeSearchFactory.mapContent(
            if (size > list.size) emptyArray() else list.drop(size).toTypedArray(),
            resources,
            then - size
        )
        val result = mapToEnd.first
        val seeAll = mapToEnd.second
        val items =
            if (seeAll) {
                val string = resources.getString(R.string.vibe_contents_see_all)
                (result ?: emptyList()) + VibeExpandContent(string.hashCode().toLong(), string)
            } else {
                result ?: emptyList()
            }
        // New cards go right after the last content card; expand buttons that followed it are dropped
        val array = currentState.items.indexOfLast { it is VibeContentCard }
        val newItems = if (array != -1) {
            val copyOfRange = currentState.items.copyOfRange(0, array + 1).toList()
            val startList =
                currentState.items.copyOfRange(array + 1, currentState.items.size).toList()
            copyOfRange + items + startList.filter { it !is VibeExpandContent }
        } else {
            currentState.items.toList() + items
        }
        val newState = (currentState.copy() as VibeResultState).also {
            it.items = newItems.toTypedArray()
        }
        // The controller's last entry is dropped before the new state is registered, so the new
        // state takes its place.
        presenter.vibeStateController.removeLast()
        presenter.updateNavState(newState)
        presenter.fireState(newState, VibeState::class.java)
    }
}
