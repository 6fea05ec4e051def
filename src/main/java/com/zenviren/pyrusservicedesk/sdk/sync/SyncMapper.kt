/*
 * Finds the highest last-comment id among the given user's tickets and returns null for zero or no
 * match; for example, ids 5 and 9 give 9.
 */
package com.zenviren.pyrusservicedesk.sdk.sync

import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.TicketEntity
import kotlin.math.max

object SyncMapper {

  fun calcLastNoteId(user_id: String?, tickets: List<TicketEntity>): Long? {

    var maxNoteId = 0L

    tickets.forEach { ticket ->

      val noteId = ticket.lastComment?.commentId

      if (noteId != null && ticket.userId == user_id) {

        maxNoteId = max(noteId, maxNoteId)
      }
    }

    if (maxNoteId <= 0L) {

      return null
    }

    return maxNoteId
  }
}
