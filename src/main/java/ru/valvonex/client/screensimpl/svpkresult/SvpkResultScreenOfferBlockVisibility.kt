/*
 * Waits before showing the bottom block: 100 ms when there is no offer block, or 4 s otherwise. A
 * slow state skips the wait entirely.
 */
package ru.valvonex.client.screensimpl.svpkresult

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import kotlinx.coroutines.delay

import ru.valvonex.models.screen.state.supervpk.SvpkResultsState

private suspend fun showBottomBlockAfterDelay(
    vpkState: State<SvpkResultsState>,
    isBottomBlockVisible: MutableState<Boolean>,
) {
    if (vpkState.value.noOfferBlock && !vpkState.value.isSlow) {
        delay(100)
    } else if (!vpkState.value.isSlow) {
        delay(4_000)
    }

    isBottomBlockVisible.value = true
}
