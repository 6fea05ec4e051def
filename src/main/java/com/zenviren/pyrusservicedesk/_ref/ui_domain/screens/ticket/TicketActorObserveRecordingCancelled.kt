/*
 * Installs a cancellation listener built from the producer scope, and keeps it installed until the
 * channel closes.
 */
package com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket

import com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket.TicketContract.Message
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

private suspend fun TicketActor.observeRecordingCancelled(producerScope: ProducerScope<Message.Inner>) {
    audioRecordController.setCancelledListener(recordCancelledListener(producerScope))
    // This must come after registration: it suspends until close and then clears the listener with
    // null.
    producerScope.awaitClose { audioRecordController.setCancelledListener(null) }
}
