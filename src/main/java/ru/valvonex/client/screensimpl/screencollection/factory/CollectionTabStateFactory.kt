/*
 * Builds a default CollectionTabsState with only isLoading set to true, for callers needing a
 * loading tabs state.
 */
package ru.valvonex.client.screensimpl.screencollection.factory

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.models.screen.state.CollectionTabsState

@StabilityInferred(parameters = 0)
object CollectionTabStateFactory {
    @JvmStatic
    fun createLoading(): CollectionTabsState {
        return CollectionTabsState().apply { isLoading = true }
    }
}
