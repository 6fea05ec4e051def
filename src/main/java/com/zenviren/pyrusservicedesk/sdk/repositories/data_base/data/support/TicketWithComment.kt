/*
 * Joins a ticket row with one optional comment's columns; Room sets comment to null when all of
 * its columns are null.
 */
package com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.support

import androidx.room.Embedded
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.CommentInfo
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.TicketEntity

internal data class TicketWithComment(
    @Embedded val ticket: TicketEntity,
    @Embedded val comment: CommentInfo?
)
