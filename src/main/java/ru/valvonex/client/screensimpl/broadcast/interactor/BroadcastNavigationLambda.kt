package ru.valvonex.client.screensimpl.broadcast.interactor

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.puller.PullNotificationItem

/**
 * Like the BroadcastInfo input of BroadcastNavigationInteractor, a clicked pull notification does
 * not navigate directly: its action and params are published as a MapiActionEvent on the app
 * state graph. An action token that names no known action is dropped.
 */
class BroadcastNavigationLambda(
    private val appStatesGraph: AppStatesGraph,
) : BaseNavigationInteractor.InputHandler<PullNotificationItem> {

    override fun handle(`object`: PullNotificationItem) {
        val action = Action.fromString(`object`.action) ?: return
        val params = ActionParams().apply { action_params_map = `object`.action_params }
        appStatesGraph.notifyEvent(MapiActionEvent(MapiActionEventData(action, params)))
    }
}
