/*
 * Replaces every remove-all-downloads click event with the constant string "remove_all_downloads"
 * and emits it downstream, ignoring the event's contents.
 */
package ru.valvonex.client.screensimpl.settings

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.settings.events.RemoveAllDownloadsClickEvent

class RemoveAllDownloadsCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<RemoveAllDownloadsClickEvent> {
    override suspend fun emit(value: RemoveAllDownloadsClickEvent) {
        downstream.emit("remove_all_downloads")
    }
}
