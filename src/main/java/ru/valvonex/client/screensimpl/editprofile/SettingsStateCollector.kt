/*
 * Maps every Boolean from the settings source to a new empty ScreenState for downstream, whatever
 * the value.
 */
package ru.valvonex.client.screensimpl.editprofile

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.ScreenState

class SettingsStateCollector(
    private val collector: FlowCollector<ScreenState>,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        val state = ScreenState()
        collector.emit(state)
    }
}
