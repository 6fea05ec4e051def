/*
 * Reports a notifications click to rocket as a menu section on the main profile page, with a
 * details block that may carry the unread notifications count. The count is the value the
 * notifications interactor holds as stored, and ProfileScreenPresenterSubscribeToScreenEvents26
 * handles navigation for the same event.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.appcore.RocketUiIds
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ProfileRocketInteractor
import ru.valvonex.client.screensimpl.profile.events.NotificationsClickEvent
import ru.valvonex.models.ProfileTileType
import ru.valvonex.models.puller.UnreadCountResponse
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal class ProfileScreenPresenterSubscribeToScreenEvents25(
    private val presenter: ProfileScreenPresenter
) : suspend (NotificationsClickEvent) -> Unit {
    override suspend fun invoke(event: NotificationsClickEvent) {
        // Reports the notifications menu section click, with the unread count when it is known
        val rocketInteractor = presenter.rocketInteractor
        // Nullable, and when it is null the click is still reported, with empty details.
        val storedNotificationsCount: UnreadCountResponse? = presenter.notificationsInteractor.storedNotificationsCount
        val element: RocketUIElement = RocketUiFactory.menuSection(
            RocketUiIds.NOTIFICATIONS_UI_ID.token,
            rocketInteractor.notificationsTitle
        )
        val details = RocketBaseEvent.Details()
        // Only a known count is added: with unread_count 3, details holds 3 paired with the unread
        // notification count UI id token.
        if (storedNotificationsCount != null) {
            details.put(storedNotificationsCount.unread_count, RocketUiIds.UNREAD_NOTIFICATION_COUNT_UI_ID.token)
        }
        // This click overload takes the details before the page, unlike the two-argument calls in
        // the other handlers.
        rocketInteractor.rocket.click(element, details, ProfileRocketInteractor.getPage(ProfileTileType.MAIN))
    }
}
