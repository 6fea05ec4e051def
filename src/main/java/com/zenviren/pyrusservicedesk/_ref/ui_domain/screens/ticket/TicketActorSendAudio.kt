/*
 * Sends a recorded audio file as an attachment comment after pointing ticketId at the latest
 * stored ticket, and flags a time system message after an hour of inactivity.
 */
package com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket

import android.net.Uri
import android.util.Log
import com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket.TicketContract.Effect

import java.io.File
import java.util.Calendar

private fun TicketActor.sendAudio(effect: Effect.Inner) {
    Log.d("DFD", "SendAudio")

    // If the DAO returns no tickets, the current ticketId is kept.
    ticketId = localTicketsStore.ticketsDao.getTickets().lastOrNull()?.ticketId ?: ticketId
    idStore.setTicketId(ticketId)

    // A failed Uri build returns early, after the ticket id has already been saved.
    val uri = try {
        Uri.fromFile(File((effect as Effect.Inner.SendAudio).file))
    } catch (e: Throwable) {
        null
    } ?: return

    val oneHourAgo = Calendar.getInstance().timeInMillis - 3_600_000

    // For example, with now at 10,000,000 ms the cutoff is 6,400,000. A last active time of
    // 6,000,000 sets the flag, but a ticketId of 0 never does.
    if (preferencesManager.lastActiveTime < oneHourAgo && ticketId > 0)
        systemMessageStore.setNecessityTimeSystemMessage(ticketId, true)

    preferencesManager.saveLastActiveTime(System.currentTimeMillis())

    repository.addAttachComment(user, ticketId, uri)
}
