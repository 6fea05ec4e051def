/*
 * Forwards a main menu click to the menu interactor, with the clicked position and the profile
 * screen's current rocket page.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.screens.event.MainMenuClickEvent

internal class ProfileScreenPresenterSubscribeToScreenEvents2(
    private val presenter: ProfileScreenPresenter
) : suspend (MainMenuClickEvent) -> Unit {
    override suspend fun invoke(event: MainMenuClickEvent) {
        // The page comes from the profile screen rocket interactor instance, not from the fixed
        // MAIN page the other handlers report.
        presenter.menuInteractor.onMenuClicked(event.position, presenter.profileScreenRocketInteractor.getPage(), true)
    }
}
