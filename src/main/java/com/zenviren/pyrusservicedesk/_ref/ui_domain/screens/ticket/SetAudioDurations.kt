/*
 * Gathers file URLs of the audio attachments in the ticket's stored comments and passes them, in
 * comment then attachment order, to the audio wrapper.
 */
package com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket

import com.zenviren.pyrusservicedesk._ref.utils.RequestUtils
import com.zenviren.pyrusservicedesk._ref.utils.isAudio
import com.zenviren.pyrusservicedesk.core.users

/**
 * Set audio durations.
 */
internal class SetAudioDurations(private val actor: TicketActor) {

    suspend operator fun invoke() {
        val ticketId = actor.ticketId
        val ticketWithComments = actor.localTicketsStore.getTicketWithComments(ticketId)
        val account = actor.accountStore.getAccount()
        // Matches the account user by the ticket's userId; it is null if there is no stored ticket
        // or no match, and getFileUrl receives it as is.
        val user = account.users.find { it.userId == ticketWithComments?.ticket?.userId }

        // Without stored comments nothing is sent.
        ticketWithComments?.comments?.let { comments ->
            val audioSources: ArrayList<String> = arrayListOf()

            comments.forEach { comment ->
                val audioUrls = comment.attachments
                    .filter { isAudio(it.name) }
                    .map { RequestUtils.getFileUrl(it.id, account, user) }
                audioSources.addAll(audioUrls)
            }

            actor.audioWrapper.setAudioDurations(audioSources)
        }
    }
}
