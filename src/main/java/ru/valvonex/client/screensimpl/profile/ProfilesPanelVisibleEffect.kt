/*
 * Watches the profiles panel visibility state and hands each distinct value to
 * ProfilesPanelVisibleCollector.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.valvonex.client.arch.event.ScreenEvent

private suspend fun profilesPanelVisibleEffect(
    profilesPanelVisible: MutableState<Boolean>,
    fireEvent: (ScreenEvent) -> Unit
) {
    // No initial value is dropped here, so a panel already visible when collection starts fires an
    // event at once.
    snapshotFlow(ProfilesPanelVisibleLambda(profilesPanelVisible))
        .distinctUntilChanged()
        .collect(ProfilesPanelVisibleCollector(fireEvent))
}
