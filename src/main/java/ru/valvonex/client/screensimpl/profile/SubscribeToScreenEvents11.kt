/*
 * Turns a share-subscription tile click into an action plus parameters and dispatches it: through
 * the navigation interactor as a pincode step when the navigator needs a pincode, otherwise as a
 * MapiActionEvent on the app state graph. A click without a share action does nothing.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.screensimpl.profile.events.ShareSubsTileClickEvent
import ru.valvonex.client.screensimpl.profile.interactor.ProfileNavigationInteractor
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams

internal class SubscribeToScreenEvents11(
    private val presenter: ProfileScreenPresenter,
) {
    operator fun invoke(event: ShareSubsTileClickEvent) {
        event.shareAction?.let { shareAction ->
            val action = Action.fromString(shareAction.action ?: "")
            val actionParams = ActionParams()
            // Only a purchase_options of exactly 1 becomes true; other numbers and a missing value
            // give false.
            actionParams.purchase_options = event.shareAction?.action_params?.purchase_options == 1
            // A missing subscription id becomes 0.
            actionParams.subscription_id = event.shareAction?.action_params?.subscription_id ?: 0

            val mapiActionEventData = MapiActionEventData(
                action,
                actionParams
            )
            if (presenter.navigator.needShowPincode()) {
                presenter.navigationInteractor.doBusinessLogic(
                    ProfileNavigationInteractor.ShareSubsActionPin(
                        action,
                        actionParams
                    )
                )
            } else {
                presenter.appStatesGraph.notifyEvent(MapiActionEvent(mapiActionEventData))
            }
        }
    }
}
