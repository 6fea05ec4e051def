/*
 * Filters a flow of delete-profile clicks by wrapping each collector in
 * DeleteProfileClickFilterCollector, so the connection check runs once per click.
 */
package ru.valvonex.client.screensimpl.editprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.editprofile.event.DeleteProfileClickEvent

class DeleteProfileClickFilterFlow(
    private val upstream: Flow<DeleteProfileClickEvent>,
    private val presenter: EditProfileScreenPresenter,
) : Flow<DeleteProfileClickEvent> {

    override suspend fun collect(collector: FlowCollector<DeleteProfileClickEvent>) {
        // Each collect call collects upstream again with a fresh filtering collector.
        upstream.collect(DeleteProfileClickFilterCollector(collector, presenter))
    }
}
