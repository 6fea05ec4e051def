/*
 * Values a view model publishes: loading, ready with a RemoteConfig, or buffering timed out and
 * resumed.
 */
package ru.welsavia.channelone.tv1player.ui

import ru.welsavia.channelone.tv1player.api.entries.RemoteConfig

sealed interface ViewModelState {
    data class Ready(
        val data: RemoteConfig
    ) : ViewModelState

    object Loading : ViewModelState

    object BufferingTimeout : ViewModelState

    object BufferingResume : ViewModelState
}
