/*
 * Room result that pairs a comment row with the attachments whose commentId matches the comment's
 * id. Equality and hash cover both the comment and the whole attachment list, so two instances
 * differ if any attachment differs.
 */
package com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.support

import androidx.room.Embedded
import androidx.room.Relation
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.AttachmentEntity
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.CommentEntity

internal class CommentWithAttachmentsEntity(
    @Embedded val comment: CommentEntity,
    @Relation(entity = AttachmentEntity::class, parentColumn = "id", entityColumn = "commentId")
    val attachments: List<AttachmentEntity>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentWithAttachmentsEntity) return false

        if (comment != other.comment) return false
        if (attachments != other.attachments) return false

        return true
    }

    override fun hashCode(): Int {
        var result = comment.hashCode()
        // The attachment list is non-null here, so it is hashed directly with no zero fallback.
        result = 31 * result + attachments.hashCode()
        return result
    }

    override fun toString(): String {
        // The text form is just the comment body; the attachments are left out.
        return comment.body.toString()
    }

}
