/*
 * Turns a ticket header from the data layer into the row model shown in the tickets list. Texts
 * are built as TextProvider values rather than final strings. map copies the header's fields and
 * hands the last-message preview to getLastCommentText. That function picks either an attachment
 * type label or the cleaned comment body, and puts an author prefix in front of either one.
 */
package com.zenviren.pyrusservicedesk._ref.ui_domain.screens.tickets_list.tickets

import com.zenviren.pyrusservicedesk.R
import com.zenviren.pyrusservicedesk._ref.data.TicketHeader
import com.zenviren.pyrusservicedesk._ref.utils.FileFormat
import com.zenviren.pyrusservicedesk._ref.utils.TextProvider
import com.zenviren.pyrusservicedesk._ref.utils.hasAnyFormatOf
import com.zenviren.pyrusservicedesk._ref.utils.isAudio
import com.zenviren.pyrusservicedesk._ref.utils.isImage
import com.zenviren.pyrusservicedesk.presentation.ui.navigation_page.ticket.cleanTags

object TicketsMapper {

    @JvmStatic
    fun getLastCommentText(comment: TicketHeader.LastComment): TextProvider.Combine? {
        // The author prefix is a fixed string resource when the author is the user, otherwise the
        // tag-cleaned author name; a null author or name gives no prefix.
        val adaptersName =
            if (comment.author?.isUser == true) {
                TextProvider.Res(R.string.tickets_list_last_message_user_name)
            } else {
                comment.author?.name?.cleanTags(" ")?.let { TextProvider.Simple(it) }
            }
        val body = comment.body?.cleanTags(" ")
        val lastAttachmentName = comment.lastAttachmentName

        // With no author the prefix is empty, so author "Ann" with body "Hi" gives "Ann: Hi",
        // while no author gives just "Hi".
        val prefix: TextProvider = adaptersName?.let { TextProvider.Combine(it, TextProvider.Simple(": ")) } ?: TextProvider.Simple("")

        return when {
            // An attachment takes priority over the body, so the preview shows a type label
            // instead of the text even when a body exists.
            lastAttachmentName != null -> {
                // Checks run in order, so a name matching image and another type is labelled as an
                // image; only MP4 counts as video.
                val attachment = when {
                    isImage(lastAttachmentName) -> TextProvider.Res(R.string.tickets_list_last_attachment_image)
                    hasAnyFormatOf(lastAttachmentName, FileFormat.MP4) -> TextProvider.Res(R.string.tickets_list_last_attachment_video)
                    isAudio(lastAttachmentName) -> TextProvider.Res(R.string.tickets_list_last_attachment_audio)
                    else -> TextProvider.Res(R.string.tickets_list_last_attachment_file)
                }
                TextProvider.Combine(
                    TextProvider.Combine(prefix, TextProvider.Simple("[icon] ")),
                    attachment
                )
            }

            // A blank body counts as empty, and the !! below relies on this check; with neither
            // attachment nor text the preview is null.
            body.isNullOrBlank().not() -> {
                TextProvider.Combine(
                    prefix,
                    TextProvider.Simple(body!!)
                )
            }

            else -> null
        }
    }

    @JvmStatic
    fun map(header: TicketHeader): TicketsView.Model.TicketsEntry.TicketHeaderEntry {
        val comment = header.lastComment
        // Null or blank subjects fall back to a string resource; other subjects have tags
        // stripped.
        val subjectProvider = header.subject.let { if (it.isNullOrBlank()) TextProvider.Res(R.string.no_subject) else TextProvider.Simple(it.cleanTags()) }
        val ticketId = header.ticketId
        val userId = header.userId
        val subject = subjectProvider
        val lastMesage = comment?.let { TicketsMapper.getLastCommentText(it) }
        val lastAttachmentName = comment?.lastAttachmentName
        // Audio attachments get the voice icon, any other attachment gets the generic icon, and no
        // attachment gets no icon.
        val attachmentIcon =
            if (lastAttachmentName != null && isAudio(lastAttachmentName)) R.drawable.ic_voice_message_small else if (lastAttachmentName != null) R.drawable.ic_attachment_small else null
        // The date comes from the last comment, so a header without a last comment has no date.
        val creationDate = comment?.creationDate
        val isRead = header.isRead
        val isLoading = header.isLoading
        return TicketsView.Model.TicketsEntry.TicketHeaderEntry(
            ticketId = ticketId,
            userId = userId,
            subject = subject,
            lastMessage = lastMesage,
            attachmentIcon = attachmentIcon,
            creationDate = creationDate,
            isRead = isRead,
            isLoading = isLoading
        )
    }
}
