/*
 * Collects the shared capping state without end, passing each value to a collector bound to this
 * view model.
 */
package ru.welsavia.channelone.tv1player.ui

import ru.welsavia.channelone.tv1player.util.CappingUtils

internal suspend fun ValvoroTVPlayerViewModel.observeCappingState(): Nothing =
    CappingUtils.state.collect(CappingStateCollector(model = this))
