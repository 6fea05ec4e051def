package ru.valvonex.client.screensimpl.infinity.factory

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.models.papirus.tabs.Tab
import ru.valvonex.models.screen.state.infinity.InfinityTabState
import ru.valvonex.models.screen.state.infinity.InfinityTabsState
import ru.valvonex.appcore.entity.ResourcesWrapper

/**
 * Builds the state of the feed's tab row (one tab per genre) and its loading stub.
 */
@StabilityInferred(parameters = 0)
object InfinityTabsStateFactory {

    /**
     * One tab per answer tab, in order: the tab's id is its genre id, a missing title is empty.
     */
    fun create(tabs: Array<Tab>, activeTab: Int, resources: ResourcesWrapper): InfinityTabsState =
        InfinityTabsState().also { state ->
            state.activeTab = activeTab
            state.tabs = tabs.map { tab ->
                InfinityTabState().apply {
                    genreId = tab.id ?: 0
                    title = tab.title ?: ""
                }
            }.toTypedArray()
        }

    /**
     * Shown until the tabs are loaded.
     */
    fun getStubState(): InfinityTabsState = InfinityTabsState().apply { isLoading = true }
}
