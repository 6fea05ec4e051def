/*
 * Handles an "Add account" plank click. It marks the click as handled on the presenter and reports
 * an analytics click for the invitation button. When the event carries a share action, it forwards
 * that action as a MAPI action event to appStatesGraph.
 */
package ru.valvonex.client.screensimpl.familymanagement

import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.screensimpl.familymanagement.event.FamilyManagementScreenEvents
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.rocket.RocketUiFactory

/**
 * Обработчик события нажатия плашки "Добавить счет".
 */
internal class AddAccountPlankClickHandler(
    private val presenter: FamilyManagementScreenPresenter,
) {

    suspend operator fun invoke(event: FamilyManagementScreenEvents.AddAccountPlankClickEvent) = with(presenter) {
        // Set first, so the click collector drops repeat taps while this handler runs.
        isClickHandled = true
        // Caption is null when the user account info or its share action is absent; the button is
        // still reported.
        val caption = rocketInteractor.userAccountInfo?.shareAction?.caption
        val element = RocketUiFactory.otherButton("invitation", caption)
        rocketInteractor.rocket.click(element, rocketInteractor.getPage(), rocketInteractor.getSection())
        val shareAction = event.shareAction
        val action = shareAction?.action ?: ""
        val mapiAction = Action.fromString(action)
        if (shareAction != null) {
            val params = ActionParams()
            // Only an exact 1 maps to true; 0, 2 or a missing value all give false.
            params.purchase_options = shareAction.action_params?.purchase_options == 1
            // A missing subscription id falls back to 0.
            params.subscription_id = shareAction.action_params?.subscription_id ?: 0
            appStatesGraph.notifyEvent(MapiActionEvent(MapiActionEventData(mapiAction, params)))
        }
    }
}
