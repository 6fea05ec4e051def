/*
 * Passes a main menu click at event.position to the presenter's menu interactor, along with the
 * rocket page from the rocket interactor and false as the third argument.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screens.event.MainMenuClickEvent

internal class LiveSearchCatalogPresenterSubscribeToScreenEvents38(
    private val presenter: LiveSearchCatalogPresenter,
) : suspend (MainMenuClickEvent) -> Unit {

    override suspend fun invoke(event: MainMenuClickEvent) {
        with(presenter) {
            val rocketPage = mRocketInteractor.provideRocketPage()
            mMenuInteractor.onMenuClicked(event.position, rocketPage, false)
        }
    }

}
