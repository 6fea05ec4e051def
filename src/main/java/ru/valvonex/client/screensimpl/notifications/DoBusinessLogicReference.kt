/*
 * Wraps the interactor's doBusinessLogic in a callable object, so an action is dispatched by
 * invoking the instance.
 */
package ru.valvonex.client.screensimpl.notifications

import ru.valvonex.client.screensimpl.notifications.interactor.NotificationsNavigationInteractor

internal class DoBusinessLogicReference(private val receiver: NotificationsNavigationInteractor) {
    suspend operator fun invoke(action: Any) =
        receiver.doBusinessLogic(action)
}
