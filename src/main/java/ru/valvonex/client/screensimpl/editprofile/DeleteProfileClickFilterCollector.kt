/*
 * Wraps a downstream collector and forwards a delete-profile click only when the connection
 * controller reports that the action is available.
 */
package ru.valvonex.client.screensimpl.editprofile

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.editprofile.event.DeleteProfileClickEvent

class DeleteProfileClickFilterCollector(
    private val collector: FlowCollector<DeleteProfileClickEvent>,
    private val presenter: EditProfileScreenPresenter,
) : FlowCollector<DeleteProfileClickEvent> {

    override suspend fun emit(event: DeleteProfileClickEvent) {
        // When the check fails, the click is dropped without any emission or error, so downstream
        // sees nothing.
        if (presenter.baseScreenDependencies.mConnectionController.checkIsActionAvailable()) {
            collector.emit(event)
        }
    }
}
