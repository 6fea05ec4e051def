/*
 * Room result that pairs a command row with the local attachments whose commandId matches the
 * command's id. It gives value equality over both parts and a short text form.
 */
package com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.support

import androidx.room.Embedded
import androidx.room.Relation
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.CommandEntity
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.LocalAttachmentEntity

internal class CommandWithAttachmentsEntity(
    @Embedded val command: CommandEntity,
    @Relation(entity = LocalAttachmentEntity::class, parentColumn = "id", entityColumn = "commandId")
    val attachments: List<LocalAttachmentEntity>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommandWithAttachmentsEntity) return false

        if (command != other.command) return false
        if (attachments != other.attachments) return false

        return true
    }

    override fun hashCode(): Int {
        var result = command.hashCode()
        // A null attachment list hashes as 0, which agrees with equals, since equals treats two
        // null lists as equal.
        result = 31 * result + (attachments?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The text form is only the command's comment and leaves the attachments out.
        return command.comment.toString()
    }

}
