/*
 * Flat Room result that embeds a ticket header's columns beside a command and that command's
 * attachments.
 */
package com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.support

import androidx.room.Embedded
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.TicketHeaderEntity

internal class CommandWithHeader(
    @Embedded val header: TicketHeaderEntity,
    @Embedded val command: CommandWithAttachmentsEntity
)
