/*
 * Passes a notifications click to navigation business logic, while
 * ProfileScreenPresenterSubscribeToScreenEvents25 reports the same event type to rocket.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.screensimpl.profile.events.NotificationsClickEvent

internal class ProfileScreenPresenterSubscribeToScreenEvents26(
    private val presenter: ProfileScreenPresenter
) : suspend (NotificationsClickEvent) -> Unit {
    override suspend fun invoke(event: NotificationsClickEvent) {
        presenter.navigationInteractor.doBusinessLogic(event)
    }
}
