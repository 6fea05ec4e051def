/*
 * Builds the screen-state flow for version data by wrapping the version runner's flow in
 * ProfileVersionFlow.
 */
package ru.valvonex.client.screensimpl.editprofile

import kotlinx.coroutines.flow.Flow
import ru.valvonex.models.screen.state.ScreenState

internal class VersionFlowFactory(private val presenter: EditProfileScreenPresenter) {

    suspend operator fun invoke(enabled: Boolean): Flow<ScreenState> {
        // Nothing is collected here. The flow is only obtained, and the enabled flag is not read.
        val versionFlow = presenter.versionRunner.fromVersionFlow()

        return ProfileVersionFlow(versionFlow, presenter)
    }
}
