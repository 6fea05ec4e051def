/*
 * Forwards a side-menu click to the menu interactor, together with the clicked position and the
 * current rocket page.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screens.event.MainMenuClickEvent

/**
 * Пользователь нажимает кнопки в боковом меню.
 */
internal class MainMenuClickHandler(private val presenter: SearchScreenPresenter) {

    suspend operator fun invoke(event: MainMenuClickEvent) {
        // The rocket page is fetched at the moment of the click.
        presenter.menuInteractor.onMenuClicked(
            event.position,
            presenter.rocketInteractor.provideRocketPage(),
            false
        )
    }
}
