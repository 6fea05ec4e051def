/*
 * Handles a tap on an action from the who-is-watching screen. It marks the screen as closed in
 * preferences and sends a rocket click for the invitation icon on the profiles panel. Then, only
 * when the event carries a main action, it forwards that action to the app states graph as a
 * MapiActionEvent.
 */
package ru.valvonex.client.screensimpl.whoiswatching

import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.screensimpl.whoiswatching.event.WhoIsWatchingActionEvent
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

class ActionEventHandler constructor(
    private val presenter: WhoIsWatchingPresenter
) {
    suspend operator fun invoke(event: WhoIsWatchingActionEvent) {
        presenter.preferencesManager.put("PREF_CLOSE_WHO_IS_WATCHING", true)
        presenter.whoIsWatchingRocketInteractor.rocket.click(
            RocketUiFactory.profileIcon("invitation"),
            presenter.whoIsWatchingRocketInteractor.page(),
            RocketUiFactory.create(UIType.profiles_panel)
        )
        // A null main action or null action string is parsed from an empty string, but the result
        // is read only inside the let below.
        val action: Action = Action.fromString(event.mainAction?.action ?: "")

        event.mainAction?.let { mainAction ->
            presenter.appStatesGraph.notifyEvent(MapiActionEvent(MapiActionEventData(action, ActionParams().apply {
                // The wire value is numeric and becomes true only when it equals 1, so null or any
                // other number gives false. A missing subscription_id becomes 0.
                purchase_options = mainAction.action_params?.purchase_options == 1
                subscription_id = mainAction.action_params?.subscription_id ?: 0
            })))
        }

    }
}
