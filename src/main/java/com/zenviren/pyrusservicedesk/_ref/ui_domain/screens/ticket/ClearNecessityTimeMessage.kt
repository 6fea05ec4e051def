/*
 * Turns off the necessity-time system message for the actor's ticket, then returns Exit for the
 * caller to dispatch.
 */
package com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket

/**
 * Clear necessity time message.
 */
internal class ClearNecessityTimeMessage(private val actor: TicketActor) {

    suspend operator fun invoke(): TicketContract.Message.Inner.Exit {
        actor.systemMessageStore.setNecessityTimeSystemMessage(
            actor.ticketId,
            false,
        )
        return TicketContract.Message.Inner.Exit
    }
}
