package ru.valvonex.client.screensimpl.infinity.factory

import androidx.compose.runtime.internal.StabilityInferred

/**
 * This object declares no members, so it currently builds no tab state.
 */
@StabilityInferred(parameters = 0)
object InfinityTabsStateFactory {

}
