/*
 * Turns inputs from the broadcast screen into navigation actions, registering one handler per
 * input class when the object is built. Each handler casts the incoming value to its registered
 * class. It then either calls the navigator (player, additional material playback, share) or, for
 * a plain BroadcastInfo, posts an event to the app state graph.
 */
package ru.valvonex.client.screensimpl.broadcast.interactor

import javax.inject.Inject
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.screensimpl.broadcast.BroadcastScreenPresenter
import ru.valvonex.models.broadcast.BroadcastInfo

class BroadcastNavigationInteractor @Inject constructor(
    navigator: Navigator,
    appStatesGraph: AppStatesGraph,
) : BaseNavigationInteractor(navigator) {
    init {

        registerInputHandler(BroadcastScreenPresenter.Tag.BroadcastPlayerInfo::class.java) { any: Any ->
            val info = any as BroadcastScreenPresenter.Tag.BroadcastPlayerInfo
            // Opens the broadcast player for the broadcast carried by the tag.
            navigator.showBroadcastPlayerScreen(info.broadcastInfo)
        }

        registerInputHandler(BroadcastScreenPresenter.Tag.AdditionalMaterialPlayerInfo::class.java) { any: Any ->
            val info = any as BroadcastScreenPresenter.Tag.AdditionalMaterialPlayerInfo
            // Plays one additional material of the broadcast, selected by additionalDataId.
            navigator.playBroadcastVod(info.broadcastInfo, info.additionalDataId)
        }

        registerInputHandler(BroadcastInfo::class.java) { any ->
            val info = any as BroadcastInfo
            // This does not navigate directly: the broadcast's main_action and its params are
            // wrapped in a MapiActionEvent and handed to appStatesGraph.
            appStatesGraph.notifyEvent(
                MapiActionEvent(
                    MapiActionEventData(info.main_action.action, info.main_action.action_params)
                )
            )
        }

        // The broadcast is an IContent, so it is shared through the content share screen.
        registerInputHandler(BroadcastScreenPresenter.Tag.BroadcastShareEvent::class.java) {
            val broadcastInfo = (it as BroadcastScreenPresenter.Tag.BroadcastShareEvent).broadcastInfo
            // Passes an empty array as the second argument, so only the broadcast itself is given
            // to the share screen.
            navigator.showShareContentScreen(broadcastInfo, emptyArray())
        }
    }

    companion object
}
