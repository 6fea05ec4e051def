/*
 * Flags a child profile plank tap as handled, forwards it to navigation, then reports the profile
 * click.
 */
package ru.valvonex.client.screensimpl.familymanagement

import ru.valvonex.client.screensimpl.familymanagement.event.FamilyManagementScreenEvents

internal class FamilyManagementScreenPresenterChildProfilePlankClickHandler(private val presenter: FamilyManagementScreenPresenter) {
    suspend operator fun invoke(event: FamilyManagementScreenEvents.ChildProfilePlankClickEvent) {
        presenter.isClickHandled = true

        // Parents from the presenter are set on the event itself through apply before navigation
        // gets it.
        presenter.navigationInteractor.doBusinessLogic(event.apply{
            parents = presenter.createRocketParents()
        })

        presenter.rocketInteractor.profileClick(event.profile)
    }
}
