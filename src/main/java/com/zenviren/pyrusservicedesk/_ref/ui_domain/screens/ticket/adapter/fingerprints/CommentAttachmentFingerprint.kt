/*
 * Lets a list adapter match, diff and build views for comment attachment entries in the ticket
 * screen. Two entries count as the same item when their entryId values are equal. For such pairs,
 * getChangePayload returns the names of every compared property that differs, so the holder can
 * update only what changed. getViewHolder inflates the attachment layout and passes the holder the
 * lifecycle owner and event callback given to this class.
 */
package com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket.adapter.fingerprints

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.zenviren.pyrusservicedesk.R
import com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket.TicketView
import com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket.adapter.entries.CommentEntry.Comment.CommentAttachment
import com.zenviren.pyrusservicedesk.databinding.PsdViewHolderCommentAttachmentBinding
import com.zenviren.pyrusservicedesk.payload_adapter.BaseViewHolder
import com.zenviren.pyrusservicedesk.payload_adapter.ItemFingerprint

internal class CommentAttachmentFingerprint(
        private val onEvent: (TicketView.Event) -> Unit,
        private val lifecycleOwner: LifecycleOwner)
    : ItemFingerprint<CommentAttachment>() {

    override fun getLayoutId(): Int = R.layout.psd_view_holder_comment_attachment

    /**
     * Entries of the CommentAttachment class are routed to this fingerprint, so the casts below
     * rely on that routing.
     */
    override fun getEntryKeyKClass() = CommentAttachment::class

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Any other type throws ClassCastException. Equal entryId makes two entries the same item
        // even when their content differs; those content changes are reported by getChangePayload.
        return (oldItem as CommentAttachment).entryId == (newItem as CommentAttachment).entryId
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): HashSet<String> {
        oldItem as CommentAttachment
        newItem as CommentAttachment
        // Collects property names, for example only uploadProgress going from 40 to 60 yields
        // {"uploadProgress"}; the set is empty when nothing compared differs.
        val payloads = hashSetOf<String>()
        // The nested scopes only let the bare property references resolve; the comparisons
        // themselves name oldItem and newItem explicitly.
        with(oldItem) {
            with(newItem) {
                if (oldItem.creationTime != newItem.creationTime) payloads.add(::creationTime.name)
                if (oldItem.entryId != newItem.entryId) payloads.add(::entryId.name)
                if (oldItem.id != newItem.id) payloads.add(::id.name)
                if (oldItem.isInbound != newItem.isInbound) payloads.add(::isInbound.name)
                if (oldItem.isSupport != newItem.isSupport) payloads.add(::isSupport.name)
                if (oldItem.hasError != newItem.hasError) payloads.add(::hasError.name)
                if (oldItem.isLocal != newItem.isLocal) payloads.add(::isLocal.name)
                if (oldItem.isWelcomeMessage != newItem.isWelcomeMessage) payloads.add(::isWelcomeMessage.name)
                if (oldItem.timeText != newItem.timeText) payloads.add(::timeText.name)
                if (oldItem.status != newItem.status) payloads.add(::status.name)
                if (oldItem.authorName != newItem.authorName) payloads.add(::authorName.name)
                if (oldItem.authorKey != newItem.authorKey) payloads.add(::authorKey.name)
                if (oldItem.showAuthorName != newItem.showAuthorName) payloads.add(::showAuthorName.name)
                if (oldItem.avatarUrl != newItem.avatarUrl) payloads.add(::avatarUrl.name)
                if (oldItem.showAvatar != newItem.showAvatar) payloads.add(::showAvatar.name)
            }
        }
        // Attachment fields go into the same flat set, so the holder cannot tell them from
        // comment-level names.
        with(oldItem.attach) {
            with(newItem.attach) {
                if (oldItem.attach.attachId != newItem.attach.attachId) payloads.add(::attachId.name)
                if (oldItem.attach.attachUrl != newItem.attach.attachUrl) payloads.add(::attachUrl.name)
                if (oldItem.attach.attachmentName != newItem.attach.attachmentName) payloads.add(::attachmentName.name)
                if (oldItem.attach.isImage != newItem.attach.isImage) payloads.add(::isImage.name)
                if (oldItem.attach.fileSize != newItem.attach.fileSize) payloads.add(::fileSize.name)
                if (oldItem.attach.fileProgressStatus != newItem.attach.fileProgressStatus) payloads.add(::fileProgressStatus.name)
                if (oldItem.attach.uploadProgress != newItem.attach.uploadProgress) payloads.add(::uploadProgress.name)
            }
        }
        return payloads
    }

    /**
     * A new holder is created on every call.
     */
    override fun getViewHolder(layoutInflater: LayoutInflater, root: ViewGroup): BaseViewHolder = CommentAttachmentHolder(
            PsdViewHolderCommentAttachmentBinding.inflate(layoutInflater, root),
            lifecycleOwner,
            onEvent
    )
}
