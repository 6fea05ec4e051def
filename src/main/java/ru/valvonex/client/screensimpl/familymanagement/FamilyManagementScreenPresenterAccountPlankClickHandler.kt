/*
 * Handles an account plank tap: flags the click on the shared presenter, reports it to rocket,
 * then forwards the event to navigation.
 */
package ru.valvonex.client.screensimpl.familymanagement

import ru.valvonex.client.screensimpl.familymanagement.event.FamilyManagementScreenEvents
import ru.valvonex.rocket.RocketUiFactory

internal class FamilyManagementScreenPresenterAccountPlankClickHandler(private val presenter: FamilyManagementScreenPresenter) {
    suspend operator fun invoke(event: FamilyManagementScreenEvents.AccountPlankClickEvent) {
        presenter.isClickHandled = true
        val rocketInteractor = presenter.rocketInteractor
        // The icon carries the profile uid as text, alongside the current page and section.
        rocketInteractor.rocket.click(
            RocketUiFactory.profileIcon("acceptor", event.profile.uid.toString()),
            rocketInteractor.getPage(),
            rocketInteractor.getSection()
        )
        presenter.navigationInteractor.doBusinessLogic(event)
    }
}
