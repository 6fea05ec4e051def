/*
 * Handles the pin button tap: reports an edit_pincode button click to rocket with the current page
 * and section, then forwards the event to navigation.
 */
package ru.valvonex.client.screensimpl.familymanagement

import ru.valvonex.client.screensimpl.familymanagement.event.FamilyManagementScreenEvents
import ru.valvonex.rocket.RocketUiFactory

internal class FamilyManagementScreenPresenterPinButtonClickHandler(private val presenter: FamilyManagementScreenPresenter) {
    /**
     * Unlike the plank handlers, this one leaves isClickHandled unset.
     */
    suspend operator fun invoke(event: FamilyManagementScreenEvents.PinButtonClickEvent) {
        val rocketInteractor = presenter.rocketInteractor
        rocketInteractor.rocket.click(
            RocketUiFactory.otherButton("edit_pincode", rocketInteractor.strings.getString(2131953190)),
            rocketInteractor.getPage(),
            rocketInteractor.getSection()
        )
        presenter.navigationInteractor.doBusinessLogic(event)
    }
}
