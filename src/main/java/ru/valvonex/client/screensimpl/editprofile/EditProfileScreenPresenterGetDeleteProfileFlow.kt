/*
 * Maps a Boolean deletion flow to DeleteProfileState by collecting the upstream through
 * EditProfileScreenPresenterGetDeleteProfileCollector. Nothing runs until collect is called, and
 * each collect call collects the upstream again.
 */
package ru.valvonex.client.screensimpl.editprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.screen.state.editprofile.DeleteProfileState

internal class EditProfileScreenPresenterGetDeleteProfileFlow(
    private val upstream: Flow<Boolean>
) : Flow<DeleteProfileState> {
    override suspend fun collect(collector: FlowCollector<DeleteProfileState>) {
        upstream.collect(
            EditProfileScreenPresenterGetDeleteProfileCollector(
                collector
            )
        )
    }
}
