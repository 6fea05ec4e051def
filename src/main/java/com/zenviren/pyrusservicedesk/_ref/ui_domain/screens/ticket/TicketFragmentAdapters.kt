/*
 * Builds the list adapters for the ticket screen, and each call to invoke creates a new
 * PayloadListAdapter. The main adapter combines one fingerprint per kind of list row. Most of
 * those fingerprints receive a callback object that holds the fragment, so interactions with a row
 * are routed back to the fragment. The rating adapter holds only a rating-text fingerprint. Both
 * adapters read fragment properties when invoke runs, not when they are constructed.
 */
package com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket

import androidx.lifecycle.lifecycleScope

import com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket.adapter.fingerprints.ButtonsFingerprint
import com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket.adapter.fingerprints.CommentAttachmentFingerprint
import com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket.adapter.fingerprints.CommentAudioFingerprint
import com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket.adapter.fingerprints.CommentPreviewableAttachmentFingerprint
import com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket.adapter.fingerprints.CommentTextFingerprint
import com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket.adapter.fingerprints.DateFingerprint
import com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket.adapter.fingerprints.RatingCommentFingerprint
import com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket.adapter.fingerprints.RatingTextFingerprint
import com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket.adapter.fingerprints.SimpleTextFingerprint
import com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket.adapter.fingerprints.SystemFingerprint
import com.zenviren.pyrusservicedesk.payload_adapter.PayloadListAdapter

class TicketFragmentAdapters(
    private val fragment: TicketFragment
) : () -> PayloadListAdapter<*> {

    /**
     * Reads fragment.viewLifecycleOwner, which Android provides only while the fragment has a
     * view, so this must be invoked after the view is created and before it is destroyed. The
     * audio fingerprint gets the fragment's lifecycleScope rather than a view-scoped one.
     */
    override fun invoke(): PayloadListAdapter<*> = PayloadListAdapter(
        ButtonsFingerprint(CommentButtonsAdapterCallback(fragment)),
        CommentTextFingerprint(CommentTextAdapterCallback(fragment)),
        CommentAttachmentFingerprint(
            AttachmentsAdapterCallback(fragment),
            fragment.viewLifecycleOwner
        ),
        CommentPreviewableAttachmentFingerprint(
            PreviewableAttachmentAdapterCallback(fragment),
            fragment.viewLifecycleOwner
        ),
        DateFingerprint(),
        RatingCommentFingerprint(RatingCommentAdapterCallback(fragment)),
        SimpleTextFingerprint(),
        CommentAudioFingerprint(
            fragment.audioWrapper,
            fragment.lifecycleScope,
            AudioAdapterCallback(fragment)
        ),
        SystemFingerprint()
    )
}

class TicketFragmentRatingAdapters(
    private val fragment: TicketFragment
) : () -> PayloadListAdapter<*> {

    /**
     * A separate adapter with a single fingerprint, so any row this list renders is a rating-text
     * row.
     */
    override fun invoke(): PayloadListAdapter<*> = PayloadListAdapter(
        RatingTextFingerprint(RatingTextAdapterCallback(fragment))
    )
}
