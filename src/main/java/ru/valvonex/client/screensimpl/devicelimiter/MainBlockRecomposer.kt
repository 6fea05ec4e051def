/*
 * Bundles the screen with its app bar visibility, limiter state and list state so the main block
 * can be drawn through a parameterless composable.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ru.valvonex.models.screen.state.DeviceLimiterState

internal class MainBlockRecomposer(
    private val screen: DeviceLimiterScreen,
    private val appBarVisibility: State<Boolean>,
    private val limiterState: State<DeviceLimiterState>,
    private val listState: LazyListState,
) {

    @Composable
    fun Content() {
        // The State holders are passed on unread, so this Content reads none of their values
        // itself.
        screen.MainBlock(appBarVisibility, limiterState, listState)
    }
}
