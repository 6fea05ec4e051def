/*
 * Forwards each file that the record controller reports as recorded into the actor's message
 * channel, for as long as the producer stays open.
 */
package com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket

import com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket.TicketContract.Message
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

private suspend fun TicketActor.observeAudioRecorded(producerScope: ProducerScope<Message.Inner>) {
    // trySend does not suspend and its result is ignored, so a file reported after the channel
    // closes is dropped.
    audioRecordController.setAudioRecordedListener { file ->
        producerScope.trySend(
            Message.Inner.OnAudioRecorded(file)
        )
    }
    // Suspends until the channel closes, then unsets the listener so the controller stops calling
    // into this scope.
    producerScope.awaitClose { audioRecordController.setAudioRecordedListener(null) }
}
