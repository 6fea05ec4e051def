/*
 * Tells a list adapter how to recognize, compare and build views for comment entries that carry
 * one previewable attachment. The adapter can match an item to this fingerprint by its KClass,
 * inflate the declared layout and create a holder that shares the event callback and lifecycle
 * owner. Identity rests on entryId alone. The change payload collects the names of every comment
 * and attachment property that differs between two versions of the same item.
 */
package com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket.adapter.fingerprints

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.zenviren.pyrusservicedesk.R
import com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket.TicketView
import com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket.adapter.entries.CommentEntry
import com.zenviren.pyrusservicedesk.databinding.PsdViewHolderCommentPreviewableAttachmentBinding
import com.zenviren.pyrusservicedesk.payload_adapter.BaseViewHolder
import com.zenviren.pyrusservicedesk.payload_adapter.ItemFingerprint
import kotlin.reflect.KClass

/**
 * Both constructor values are passed unchanged into every holder that this fingerprint creates.
 */
internal class CommentPreviewableAttachmentFingerprint(
    private val onEvent: (event: TicketView.Event) -> Unit,
    private val lifecycleOwner: LifecycleOwner
) : ItemFingerprint<CommentEntry.Comment.CommentPreviewableAttachment>() {

    /**
     * Two entries count as the same list item when their entryId matches, even if other content
     * differs. Both arguments are cast, so an item of any other type throws ClassCastException.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any) = with(oldItem as CommentEntry.Comment.CommentPreviewableAttachment) {
        newItem as CommentEntry.Comment.CommentPreviewableAttachment
        entryId == newItem.entryId
    }

    /*
     * Both items must not be null
     */
    override fun getChangePayload(oldItem: Any, newItem: Any): HashSet<String> = with(oldItem as CommentEntry.Comment.CommentPreviewableAttachment) {
        newItem as CommentEntry.Comment.CommentPreviewableAttachment
        // Holds the property names of fields that differ, and an empty set means no compared field
        // changed. For example, if only uploadProgress moves from 40 to 60, the result is
        // {"uploadProgress"}.
        val result = HashSet<String>()

        // Attachment fields are compared one by one, and their names are taken from
        // CommentEntry.Attach properties. An attachment change is therefore reported as attachId
        // rather than as the comment's own id.
        val oldA = attach
        val newA = newItem.attach

        if (creationTime != newItem.creationTime) {
            result.add(::creationTime.name)
        }
        if (entryId != newItem.entryId) {
            result.add(::entryId.name)
        }
        if (id != newItem.id) {
            result.add(::id.name)
        }
        if (isInbound != newItem.isInbound) {
            result.add(::isInbound.name)
        }
        if (isSupport != newItem.isSupport) {
            result.add(::isSupport.name)
        }
        if (hasError != newItem.hasError) {
            result.add(::hasError.name)
        }
        if (isLocal != newItem.isLocal) {
            result.add(::isLocal.name)
        }
        if (isWelcomeMessage != newItem.isWelcomeMessage) {
            result.add(::isWelcomeMessage.name)
        }
        if (timeText != newItem.timeText) {
            result.add(::timeText.name)
        }
        if (status != newItem.status) {
            result.add(::status.name)
        }
        if (authorName != newItem.authorName) {
            result.add(::authorName.name)
        }

        if (authorKey != newItem.authorKey) {
            result.add(::authorKey.name)
        }
        if(showAuthorName != newItem.showAuthorName) {
            result.add(::showAuthorName.name)
        }

        if (avatarUrl != newItem.avatarUrl) {
            result.add(::avatarUrl.name)
        }
        if(showAvatar != newItem.showAvatar) {
            result.add(::showAvatar.name)
        }

        if(oldA.attachId != newA.attachId) {
            result.add(CommentEntry.Attach::attachId.name)
        }
        if(oldA.attachUrl != newA.attachUrl) {
            result.add(CommentEntry.Attach::attachUrl.name)
        }
        if(oldA.attachmentName != newA.attachmentName) {
            result.add(CommentEntry.Attach::attachmentName.name)
        }
        if(oldA.isImage != newA.isImage) {
            result.add(CommentEntry.Attach::isImage.name)
        }
        if(oldA.fileSize != newA.fileSize) {
            result.add(CommentEntry.Attach::fileSize.name)
        }
        if(oldA.fileProgressStatus != newA.fileProgressStatus) {
            result.add(CommentEntry.Attach::fileProgressStatus.name)
        }
        if(oldA.uploadProgress != newA.uploadProgress) {
            result.add(CommentEntry.Attach::uploadProgress.name)
        }

        return@with result
    }

    /**
     * This layout resource matches the generated binding class that getViewHolder inflates.
     */
    override val layoutId: Int = R.layout.psd_view_holder_comment_previewable_attachment

    /**
     * Gives the entry class whose items this fingerprint handles, so the casts in the methods
     * above hold for items routed here.
     */
    override val entryKeyKClass: KClass<CommentEntry.Comment.CommentPreviewableAttachment> = CommentEntry.Comment.CommentPreviewableAttachment::class

    /**
     * Each call inflates a fresh binding into the given parent and wraps it in a new holder.
     */
    override fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder = CommentPreviewableAttachmentHolder(
        binding = PsdViewHolderCommentPreviewableAttachmentBinding.inflate(inflater, parent),
        lifecycleOwner = lifecycleOwner,
        onEvent = onEvent
    )

}
