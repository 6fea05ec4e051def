/*
 * Maps each upstream VersionData to a UserDataState. It collects upstream through an
 * OnEnterMapCollector bound to the downstream collector and presenter.
 */
package ru.valvonex.client.screensimpl.help

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.UserDataState
import ru.valvonex.models.version.VersionData

class OnEnterMapFlow(
    private val upstream: Flow<VersionData>,
    private val presenter: HelpScreenPresenter
) : Flow<UserDataState> {
    override suspend fun collect(collector: FlowCollector<UserDataState>) {
        // Every collect call starts a new upstream collection.
        return upstream.collect(OnEnterMapCollector(collector, presenter))
    }
}
