/*
 * Describes how comment-text rows in the ticket list are matched, diffed and given view holders.
 * Two rows count as the same item when their entryId values are equal. getChangePayload then
 * reports which of the listed properties changed, each by its property name. getViewHolder builds
 * a CommentTextHolder and hands it the same onEvent callback the fingerprint was built with. Every
 * override casts its arguments to CommentText, so it expects to be called only with entries of
 * that class.
 */
package com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket.adapter.fingerprints

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zenviren.pyrusservicedesk.R
import com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket.TicketView
import com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket.adapter.entries.CommentEntry.Comment.CommentText
import com.zenviren.pyrusservicedesk.databinding.PsdViewHolderCommentTextBinding
import com.zenviren.pyrusservicedesk.payload_adapter.BaseViewHolder
import com.zenviren.pyrusservicedesk.payload_adapter.ItemFingerprint
import kotlin.reflect.KClass

/**
 * onEvent is never called here. It is passed unchanged to every holder this fingerprint creates.
 */
class CommentTextFingerprint(
    private val onEvent: (TicketView.Event) -> Unit
) : ItemFingerprint<CommentText>() {

    override val layoutId: Int = R.layout.psd_view_holder_comment_text
    override val entryKeyKClass: KClass<CommentText> = CommentText::class

    /**
     * Identity rests on entryId alone. Text, status or author changes keep the same row and are
     * reported through getChangePayload instead. A non-CommentText argument throws
     * ClassCastException.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any) =
        (newItem as CommentText).entryId == (oldItem as CommentText).entryId

    /**
     * Collects the name of each listed property whose old and new values differ. For example, if
     * only text and status change, the set is {"text", "status"}. If none differ, the set is
     * empty.
     */
    override fun getChangePayload(oldItem: Any, newItem: Any): HashSet<String> {
        oldItem as CommentText
        newItem as CommentText

        return hashSetOf<String>().apply {
            if (oldItem.creationTime != newItem.creationTime) add(CommentText::creationTime.name)
            if (oldItem.entryId != newItem.entryId) add(CommentText::entryId.name)
            if (oldItem.id != newItem.id) add(CommentText::id.name)
            if (oldItem.isInbound != newItem.isInbound) add(CommentText::isInbound.name)
            if (oldItem.isSupport != newItem.isSupport) add(CommentText::isSupport.name)
            if (oldItem.hasError != newItem.hasError) add(CommentText::hasError.name)
            if (oldItem.isLocal != newItem.isLocal) add(CommentText::isLocal.name)
            if (oldItem.isWelcomeMessage != newItem.isWelcomeMessage) add(CommentText::isWelcomeMessage.name)
            if (oldItem.timeText != newItem.timeText) add(CommentText::timeText.name)
            if (oldItem.status != newItem.status) add(CommentText::status.name)
            if (oldItem.authorName != newItem.authorName) add(CommentText::authorName.name)
            if (oldItem.authorKey != newItem.authorKey) add(CommentText::authorKey.name)
            if (oldItem.showAuthorName != newItem.showAuthorName) add(CommentText::showAuthorName.name)
            if (oldItem.avatarUrl != newItem.avatarUrl) add(CommentText::avatarUrl.name)
            if (oldItem.showAvatar != newItem.showAvatar) add(CommentText::showAvatar.name)
            if (oldItem.text != newItem.text) add(CommentText::text.name)
        }
    }

    /**
     * A new binding and holder are created on each call.
     */
    override fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        val binding = PsdViewHolderCommentTextBinding.inflate(inflater, parent)
        return CommentTextHolder(binding, onEvent)
    }

}
