/*
 * Exposes an untyped source as a flow of ScreenState by passing every source value through
 * SaveChildSettingsCollector on each collect.
 */
package ru.valvonex.client.screensimpl.screencreateprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.screen.state.ScreenState

internal class SaveChildSettingsStateFlow(
    private val source: Flow<Any?>,
) : Flow<ScreenState> {
    override suspend fun collect(collector: FlowCollector<ScreenState>) {
        source.collect(SaveChildSettingsCollector(collector))
    }
}
