package ru.valvonex.client.arch.screen

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object TabBarContainerStateProvider {

    /**
     * Starts as null; outside callers only get the read-only StateFlow.
     */
    private val _tabBarContainerStateFlow = MutableStateFlow<TabBarState?>(null)
    val tabBarContainerStateFlow: StateFlow<TabBarState?> = _tabBarContainerStateFlow
}
