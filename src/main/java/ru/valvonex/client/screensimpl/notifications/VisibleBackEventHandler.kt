/*
 * Ignores the event's contents and delegates straight to the presenter's navigation interactor.
 */
package ru.valvonex.client.screensimpl.notifications

import ru.valvonex.client.arch.event.BackEvent

//При нажатии Back закрываем экран
internal class VisibleBackEventHandler(private val presenter: NotificationsScreenPresenter) {
    suspend operator fun invoke(event: BackEvent) {
        presenter.navigationInteractor.close()
    }
}
