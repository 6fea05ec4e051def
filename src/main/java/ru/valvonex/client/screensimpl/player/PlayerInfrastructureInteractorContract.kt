/*
 * Contract for linking the player to the rest of the app. An implementation receives a nullable
 * presenter reference, builds subscriber flows for screen events from a collector, and gets
 * lifecycle callbacks from initialisation through to destruction.
 */
package ru.valvonex.client.screensimpl.player

import kotlinx.coroutines.flow.Flow

import ru.valvonex.client.arch.screen.SharedFlowsHolder

/**
 * Отвечает за интеграцию плеера с остальным приложением.
 */
interface PlayerInfrastructureInteractorContract : PlayerInfrastructureData {
    fun setPlayerPresenterContract(presenter: PlayerPresenterContract?)

    /**
     * подготовить сабскрайберы на события
     */
    fun constructScreenEventSubscribers(collector: SharedFlowsHolder.Collector): Array<Flow<Any?>>

    fun onInited()
    fun onEnter()
    fun onLeave()
    fun onSurfaceViewUpdated(isNotFirstTime: Boolean)
    fun onDestroy()
}
