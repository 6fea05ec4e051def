package ru.valvonex.client.arch.screen

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.valvonex.models.tabbarcontainer.TabBarContainerState

object TabBarContainerStateProvider {

    /**
     * Starts as null; outside callers only get the read-only StateFlow.
     */
    private val _tabBarContainerStateFlow = MutableStateFlow<TabBarContainerState?>(null)
    val tabBarContainerStateFlow: StateFlow<TabBarContainerState?> = _tabBarContainerStateFlow

    /**
     * What the tab bar container shows (the audio mini player), null when nothing; setting it
     * publishes it to the flow the tab bar collects.
     */
    var tabBarContainerState: TabBarContainerState?
        get() = _tabBarContainerStateFlow.value
        set(value) {
            _tabBarContainerStateFlow.value = value
        }

    /** The audio mini player's state, as the audio container interactor builds it. */
    fun updateAudioPlayerState(state: TabBarContainerState) {
        tabBarContainerState = state
    }
}
