/*
 * Routes a main menu click to the menu interactor, passing the clicked position, the page the
 * rocket interactor provides, and false.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import ru.valvonex.client.screens.event.MainMenuClickEvent

internal class MainMenuClickHandler(
    private val presenter: LiveSearchScreenPresenter,
) {
    suspend fun handle(event: MainMenuClickEvent) {
        val elementClicked = presenter.mRocketInteractor.provideRocketPage()
        presenter.mMenuInteractor.onMenuClicked(event.position, elementClicked, false)
    }
}
