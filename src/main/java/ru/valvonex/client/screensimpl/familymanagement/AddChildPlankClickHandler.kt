/*
 * Handles an "Add child" plank click. It marks the click as handled, hands the event to
 * navigation, then reports an analytics click for the add_child button with a localized caption.
 */
package ru.valvonex.client.screensimpl.familymanagement

import ru.valvonex.client.screensimpl.familymanagement.event.FamilyManagementScreenEvents
import ru.valvonex.rocket.RocketUiFactory

/**
 * Обработчик события нажатия плашки "Добавить ребенка".
 */
internal class AddChildPlankClickHandler(
    private val presenter: FamilyManagementScreenPresenter,
) {

    suspend operator fun invoke(event: FamilyManagementScreenEvents.AddChildPlankClickEvent) = with(presenter) {
        // Set before navigation, so the click collector drops repeat taps.
        isClickHandled = true
        navigationInteractor.doBusinessLogic(event)
        val element = RocketUiFactory.otherButton("add_child", rocketInteractor.strings.getString(2131953201))
        rocketInteractor.rocket.click(element, rocketInteractor.getPage(), rocketInteractor.getSection())
    }
}
