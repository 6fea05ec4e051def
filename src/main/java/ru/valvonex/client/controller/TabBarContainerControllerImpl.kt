/*
 * Coordinates the tab bar container: it hands each registered interactor a contract pointing back
 * here, shows the audio mini player when allowed, and clears the shared
 * TabBarContainerStateProvider state on dismissal. Event handling returns flows that act only once
 * the caller collects them.
 */
package ru.valvonex.client.controller

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.appcore.entity.TabBarContainerController
import ru.valvonex.client.appcore.entity.model.TabBarContainerEvent
import ru.valvonex.client.arch.screen.TabBarContainerStateProvider
import ru.valvonex.client.interactor.AudioPlayerContainerInteractor
import ru.valvonex.client.interactor.BaseTabBarContainerInteractor
import ru.valvonex.client.interactor.TabBarContainerRocketInteractor
import ru.valvonex.entity.AliveRunner

@Singleton
class TabBarContainerControllerImpl @Inject constructor(
    private val audioPlayerContainerInteractor: AudioPlayerContainerInteractor,
    private val rocketInteractor: TabBarContainerRocketInteractor,
    aliveRunner: AliveRunner,
) : TabBarContainerController {

    init {
        aliveRunner.newAliveIOCoroutineScope()
    }

    /**
     * Only the audio interactor is registered, so the rocket interactor receives no contract and
     * contributes no event flows.
     */
    private val interactors = listOf<BaseTabBarContainerInteractor>(
        audioPlayerContainerInteractor
    )

    private val contract = object : TabBarContainerContract {
        override val controller: TabBarContainerController
            get() = this@TabBarContainerControllerImpl
    }

    /**
     * Initializers run in declaration order, so this block must stay below contract; moved above
     * it, each interactor would receive null.
     */
    init {
        interactors.forEach { it.contract = contract }
    }

    override fun showIfNeeded() {
        // Only with an active mediator does the navigator choose between listening to current
        // content and a forced dismiss.
        if (audioPlayerContainerInteractor.mediator.isActive()) {
            if (audioPlayerContainerInteractor.navigator.audioMiniPlayerAllowed()) {
                audioPlayerContainerInteractor.listenToCurrentPlayingContent()
            } else {
                dismiss(true)
            }
        }
    }

    override fun dismiss(force: Boolean) {
        // A null state means nothing is shown, so repeated dismiss calls do nothing.
        if (TabBarContainerStateProvider.tabBarContainerState != null) {
            if (audioPlayerContainerInteractor.mediator.isActive()) {
                audioPlayerContainerInteractor.dismiss()
            }

            TabBarContainerStateProvider.tabBarContainerState = null
        }
    }

    override fun subscribeToContainerEvents(containerEventFlow: SharedFlow<TabBarContainerEvent>): List<Flow<*>> {
        val flows = mutableListOf<Flow<*>>()
        interactors.forEach {
            flows.addAll(it.subscribeToContainerEvents(containerEventFlow))
        }

        // Non-Dismiss events become null in ofType and are dropped here, leaving only Dismiss
        // events.
        val dismissEventFlow = containerEventFlow.ofType<TabBarContainerEvent.Dismiss>()
            .filterNotNull()
            .onEach {
                // Closing is reported to the rocket interactor before dismiss clears the state.
                rocketInteractor.contentClosed()
                dismiss(true)
            }
        flows.add(dismissEventFlow)

        return flows
    }

    // Casts each event to T, emitting null for events of other types
    private inline fun <reified T : TabBarContainerEvent> Flow<TabBarContainerEvent>.ofType(): Flow<T?> =
        map { it as? T }

    interface TabBarContainerContract {
        val controller: TabBarContainerController
    }
}
