package ru.valvonex.client.arch.screen

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Global holder of the tab bar states of the screens and the tab bar height.
 */
object TabBarStateProvider {

    /**
     * Volatile so a write on one thread is seen by others.
     */
    @Volatile
    var currentScreenTag: String? = null

    /**
     * Keeps insertion order.
     */
    val tabBarStates = linkedMapOf<String, TabBarState?>()

    private val _currentTabBarState = MutableStateFlow<TabBarState?>(null)
    val tabBarHeight = mutableStateOf(0.dp)
}
