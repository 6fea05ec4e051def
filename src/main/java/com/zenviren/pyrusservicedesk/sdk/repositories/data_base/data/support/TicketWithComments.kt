/*
 * Loads a ticket with every comment whose ticketId equals the ticket's id, and each comment brings
 * its own attachments through CommentWithAttachmentsEntity's nested relation.
 */
package com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.support

import androidx.room.Embedded
import androidx.room.Relation
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.CommentEntity
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.TicketEntity

internal data class TicketWithComments(
    @Embedded val ticket: TicketEntity,
    @Relation(entity = CommentEntity::class, parentColumn = "id", entityColumn = "ticketId")
    val comments: List<CommentWithAttachmentsEntity>
)
