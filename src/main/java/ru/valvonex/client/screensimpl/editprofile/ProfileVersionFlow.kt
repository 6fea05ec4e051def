/*
 * Adapts a flow of version data into a flow of screen states. Each time it is collected, the
 * downstream collector is wrapped in ProfileVersionCollector, which also fires presenter states.
 */
package ru.valvonex.client.screensimpl.editprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.version.VersionData

class ProfileVersionFlow(
    private val source: Flow<VersionData>,
    private val presenter: EditProfileScreenPresenter,
    ) : Flow<ScreenState> {

    override suspend fun collect(collector: FlowCollector<ScreenState>) {
        source.collect(ProfileVersionCollector(collector, presenter))
    }
}
