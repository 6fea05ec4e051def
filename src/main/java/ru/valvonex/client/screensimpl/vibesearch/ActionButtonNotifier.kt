/*
 * Turns an action button click into a MapiActionEvent on the presenter's app-state graph, so other
 * app states can react to the tapped action.
 */
package ru.valvonex.client.screensimpl.vibesearch

import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData

internal class ActionButtonNotifier(
    private val presenter: VibeSearchScreenPresenter,
) {
    operator fun invoke(click: VibeSearchScreenEvents.ActionButtonClick) {
        val action = click.action?.action
        val params = click.action?.params
        // Only the action name is required, and a click without one sends nothing; params may stay
        // null and are passed on as they are.
        if (action != null) {
            presenter.appStatesGraph.notifyEvent(MapiActionEvent(MapiActionEventData(action, params)))
        }
    }
}
