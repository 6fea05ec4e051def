/*
 * Handles the back event by first reporting a back action to analytics and then passing the event
 * to navigation.
 */
package ru.valvonex.client.screensimpl.familymanagement

import ru.valvonex.client.arch.event.BackEvent

/**
 * Обработчик события нажатия кнопки "Назад".
 */
internal class BackEventHandler(
    private val presenter: FamilyManagementScreenPresenter,
) {

    suspend operator fun invoke(event: BackEvent) = with(presenter) {
        // back takes section before page, the reverse of the order click uses.
        rocketInteractor.rocket.back(rocketInteractor.getSection(), rocketInteractor.getPage())
        navigationInteractor.doBusinessLogic(event)
    }
}
