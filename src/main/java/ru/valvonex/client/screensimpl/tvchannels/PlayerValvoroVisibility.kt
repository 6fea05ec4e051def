package ru.valvonex.client.screensimpl.tvchannels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay
import ru.valvonex.models.screen.state.TvChannelPlayerAddState

/**
 * Показать витрину с задержкой и закрыть меню качества, если не витрина - скрыть
 */
private suspend fun updateValvoroVisibility(
        playerAddState: State<TvChannelPlayerAddState>,
        showValvoro: MutableState<Boolean>,
        isQualityMenu: MutableState<Boolean>
) {
    if (!playerAddState.value.isValvoroTv) {
        showValvoro.value = false
    } else {
        // Hiding is immediate; showing waits 200 ms, and cancelling the wait changes neither
        // state.
        delay(200)
        showValvoro.value = true
        // Valvoro replaces the quality menu.
        isQualityMenu.value = false
    }
}
