package ru.valvonex.client.screensimpl.broadcast.interactor

import javax.inject.Inject
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.screensimpl.broadcast.BroadcastScreenPresenter
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.screen.initdata.ShareParams

class BroadcastNavigationInteractor @Inject constructor(
    navigator: Navigator,
    appStatesGraph: AppStatesGraph,
) : BaseNavigationInteractor(navigator) {
    /**
     * Handlers are keyed by input class, so each cast matches the class it was registered under.
     */
    init {

        registerInputHandler(BroadcastScreenPresenter.Tag.BroadcastPlayerInfo::class.java) { any: Any ->
            val info = any as BroadcastScreenPresenter.Tag.BroadcastPlayerInfo
            navigator.showBroadcastPlayerScreen(info.broadcastInfo)
        }

        registerInputHandler(BroadcastScreenPresenter.Tag.AdditionalMaterialPlayerInfo::class.java) { any: Any ->
            val info = any as BroadcastScreenPresenter.Tag.AdditionalMaterialPlayerInfo
            // The second argument is always false from this screen.
            navigator.showBroadcastRecordVodScreen(info.additionalDataId, false)
        }

        // A BroadcastInfo input does not navigate directly; it publishes the broadcast's main
        // action and its params as a MapiActionEvent on the app state graph.
        registerInputHandler(BroadcastInfo::class.java) { any ->
            val info = any as BroadcastInfo
            appStatesGraph.notifyEvent(
                MapiActionEvent(
                    MapiActionEventData(info.main_action.action, info.main_action.action_params)
                )
            )
        }

        registerInputHandler(BroadcastScreenPresenter.Tag.BroadcastShareEvent::class.java) {
            val shareParams = (it as BroadcastScreenPresenter.Tag.BroadcastShareEvent).shareParams
            navigator.showShareControlScreen(ShareParams.ShareTypeTag.Broadcast, shareParams)
        }
    }

    companion object
}
