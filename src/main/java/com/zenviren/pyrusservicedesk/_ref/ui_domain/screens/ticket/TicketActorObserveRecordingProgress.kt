/*
 * Feeds recording progress into a channel typed only for OnRecordingProgressUpdated messages while
 * the producer is open.
 */
package com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket

import com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket.TicketContract.Message
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

private suspend fun TicketActor.observeRecordingProgress(
    producerScope: ProducerScope<Message.Inner.OnRecordingProgressUpdated>,
) {
    audioRecordController.setProgressListener(recordProgressListener(producerScope))
    // Unregistering on close stops progress callbacks from reaching a finished scope.
    producerScope.awaitClose { audioRecordController.setProgressListener(null) }
}
