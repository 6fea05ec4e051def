/*
 * Flags an adult profile plank tap as handled, forwards it to navigation, then reports the profile
 * click.
 */
package ru.valvonex.client.screensimpl.familymanagement

import ru.valvonex.client.screensimpl.familymanagement.event.FamilyManagementScreenEvents

internal class FamilyManagementScreenPresenterAdultProfilePlankClickHandler(private val presenter: FamilyManagementScreenPresenter) {
    suspend operator fun invoke(event: FamilyManagementScreenEvents.AdultProfilePlankClickEvent) {
        presenter.isClickHandled = true

        // apply sets parents on the same event object before it is handed on.
        presenter.navigationInteractor.doBusinessLogic(event.apply{
            parents = presenter.createRocketParents()
        })

        presenter.rocketInteractor.profileClick(event.profile)
    }
}
