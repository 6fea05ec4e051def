/*
 * Makes a Boolean settings flow collectable as screen states by wrapping each downstream collector
 * in SettingsStateCollector.
 */
package ru.valvonex.client.screensimpl.editprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.ScreenState

class SettingsStateFlow(private val source: Flow<Boolean>) : Flow<ScreenState> {

    override suspend fun collect(collector: FlowCollector<ScreenState>) {
        source.collect(SettingsStateCollector(collector))
    }
}
