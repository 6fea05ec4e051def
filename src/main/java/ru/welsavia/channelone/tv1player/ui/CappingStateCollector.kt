/*
 * Turns capping state updates into view-model tracking calls. Parse failures and HTTP error codes
 * each go to their own tracker, along with the request URL and exception. A null state does
 * nothing.
 */
package ru.welsavia.channelone.tv1player.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.welsavia.channelone.tv1player.util.CappingUtils

internal class CappingStateCollector(
    private val model: ValvoroTVPlayerViewModel,
) : FlowCollector<CappingUtils.CappingState?> {
    override suspend fun emit(value: CappingUtils.CappingState?) {
        when (value) {
            is CappingUtils.CappingState.ParseResponseError -> {
                model.trackApiParseError(value.url, value.ex)
            }

            is CappingUtils.CappingState.RequestHttpErrorCode -> {
                model.trackApiHttpError(value.code, value.url, value.ex)
            }

            // No state reported yet
            null -> Unit
        }
    }
}
