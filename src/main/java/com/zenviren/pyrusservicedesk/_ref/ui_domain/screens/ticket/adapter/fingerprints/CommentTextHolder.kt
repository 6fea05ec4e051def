/*
 * Renders one text comment of a ticket chat in a RecyclerView as a colored bubble with author
 * name, avatar, send time and a status icon. The init block attaches the click and long-click
 * listeners once and applies the configured fonts and author color. Each bind stores the entry's
 * text, id and error flag in fields that those listeners read, then groups view updates into
 * payloadCheck blocks, each keyed to one property of the entry. The text block turns anchor tags
 * into clickable spans, then adds Linkify links and spans for non-http schemes, and setStatus is
 * shared by several blocks to show the error or processing icon.
 */
package com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket.adapter.fingerprints

import android.graphics.PorterDuff
import android.graphics.drawable.AnimationDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.util.Linkify
import android.view.Gravity
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.zenviren.pyrusservicedesk.ZenvirenServiceDesk
import com.zenviren.pyrusservicedesk.R
import com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket.TicketView
import com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket.adapter.entries.CommentEntry
import com.zenviren.pyrusservicedesk._ref.utils.CIRCLE_TRANSFORMATION
import com.zenviren.pyrusservicedesk._ref.utils.ColorChannel
import com.zenviren.pyrusservicedesk._ref.utils.ConfigUtils
import com.zenviren.pyrusservicedesk._ref.utils.adjustColorChannel
import com.zenviren.pyrusservicedesk._ref.utils.getTextColorOnBackground
import com.zenviren.pyrusservicedesk._ref.utils.text
import com.zenviren.pyrusservicedesk.core.StaticRepository
import com.zenviren.pyrusservicedesk.databinding.PsdViewHolderCommentTextBinding
import com.zenviren.pyrusservicedesk.payload_adapter.BaseViewHolder
import com.zenviren.pyrusservicedesk.payload_adapter.PayloadActionBuilder
import com.zenviren.pyrusservicedesk.presentation.ui.view.LinkUtils
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * onEvent is not kept as a field; only the listeners built in init capture it, and they report
 * copy requests and taps on failed comments.
 */
internal class CommentTextHolder(
    private val binding: PsdViewHolderCommentTextBinding,
    onEvent: (TicketView.Event) -> Unit
) : BaseViewHolder<CommentEntry.Comment.CommentText>(binding.root) {

    /**
     * Overwritten on every bind and read by the listeners from init, so one listener pair always
     * acts on the entry bound most recently.
     */
    private var content: String? = null
    private var id: Long = RecyclerView.NO_ID
    private var hasError: Boolean = false

    init {
        // Returns true to consume the long press only when there is non-blank text to copy;
        // otherwise false leaves the press unhandled.
        val longClickListener = View.OnLongClickListener {
            val recognizedText = content
            if (!recognizedText.isNullOrBlank()) {
                onEvent(TicketView.Event.OnCopyClick(recognizedText))
                true
            } else {
                false
            }
        }

        // Taps do something only on a comment whose send failed; the entry's id goes out so the
        // error can be handled for that comment.
        val clickListener = View.OnClickListener {
            if (hasError) {
                onEvent(TicketView.Event.OnErrorCommentClick(id))
            }
        }
        itemView.setOnLongClickListener(longClickListener)
        itemView.setOnClickListener(clickListener)

        // commentText gets only the long-click listener, so plain taps on it are left to the
        // LinkMovementMethod that bind sets for its links.
        with(binding.comment) {
            root.setOnLongClickListener(longClickListener)
            root.setOnClickListener(clickListener)
            commentText.setOnLongClickListener(longClickListener)
        }

        ConfigUtils.getMainFontTypeface()?.let {
            binding.authorName.typeface = it
        }

        binding.authorName.setTextColor(
            ConfigUtils.getSecondaryColorOnMainBackground(binding.root.context)
        )

        val commentBinding = binding.comment
        with(commentBinding) {
            commentTextLayout.visibility = View.VISIBLE

            ConfigUtils.getMainFontTypeface()?.let {
                commentText.typeface = it
                textTime.typeface = it
            }
        }
    }

    override fun bind(builder: PayloadActionBuilder<CommentEntry.Comment.CommentText>) {
        val data = builder.entry

        content = data.text
        id = data.id
        hasError = data.hasError

        // Runs before the payload checks, so the icon matches the current status even when none of
        // the blocks below runs.
        setStatus(data.status, data.isInbound)

        // isInbound true means the user's own message, which uses the user bubble colors and sits
        // at the end side; false means a support message.
        builder.payloadCheck(data::isInbound) {
            val isSupportBubble = !data.isInbound
            val bubbleColor = if (isSupportBubble) {
                ConfigUtils.getSupportMessageTextBackgroundColor(binding.root.context)
            } else {
                ConfigUtils.getUserMessageTextBackgroundColor(binding.root.context)
            }
            val textColorOnBubble = getTextColorOnBackground(bubbleColor, binding.root.context)
            // The time label uses the bubble's contrast text color at half alpha, so it looks
            // fainter than the message text.
            val contentHintColor =
                adjustColorChannel(textColorOnBubble, ColorChannel.Alpha, 0.5f)
            val contentColor = if (isSupportBubble) {
                ConfigUtils.getSupportMessageTextColor(bubbleColor, binding.root.context)
            } else {
                // A configured user text color is used as a color resource id; without one the
                // text falls back to the contrast color for the bubble.
                val userMessageTextColor = StaticRepository.CONFIGURATION.userMessageTextColor
                if (userMessageTextColor != null) {
                    binding.root.context.applicationContext.getColor(userMessageTextColor)
                } else {
                    getTextColorOnBackground(bubbleColor, binding.root.context)
                }
            }
            // Links in support bubbles use the accent color, while links in user bubbles use the
            // same contrast color as the text.
            val contentLinkColor = if (isSupportBubble) {
                ConfigUtils.getAccentColor(binding.root.context)
            } else {
                textColorOnBubble
            }
            binding.comment.apply {
                backgroundParent.setCardBackgroundColor(bubbleColor)
                commentText.setTextColor(contentColor)
                commentText.setLinkTextColor(contentLinkColor)
                textTime.setTextColor(contentHintColor)
                root.gravity =
                    Gravity.BOTTOM or (if (data.isInbound) Gravity.END else Gravity.START)
            }
            binding.authorAndComment.gravity =
                if (data.isInbound) Gravity.END else Gravity.START
            // Inbound bubbles get the band from 10% to 100% of the width and support bubbles the
            // band from 0% to 80%, which places them at opposite sides.
            binding.guidelineStart.setGuidelinePercent(if (data.isInbound) 0.1f else 0.0f)
            binding.guidelineEnd.setGuidelinePercent(if (data.isInbound) 1f else 0.8f)

            // Called again here because, for a completed status, the icon's visibility depends on
            // isInbound.
            setStatus(data.status, data.isInbound)
        }

        builder.payloadCheck(data::status) {
            setStatus(data.status, data.isInbound)
        }

        builder.payloadCheck(data::text) {
            val commentTextBinding = binding.comment
            with(commentTextBinding) {

                // Replace <a href> tags with their text and remember where the link spans go
                val markedHrefBuilder = Regex("<a href=\"(.*?)\">(.*?)</a>")
                // Counts how many characters the earlier replacements removed, so a range found in
                // the raw text can be shifted to its place in the replaced text.
                var indexToCorrectUrl = 0
                val setSpanQueue = mutableListOf<Triple<String, String, IntRange>>()
                val parsedHtmlTagsText = markedHrefBuilder.replace(data.text) { matchResult ->
                    val urlGroup = matchResult.groups[1]
                    val textGroup = matchResult.groups[2]
                    // If either group is missing, the match stays in the text unchanged and no
                    // span is queued for it.
                    if (matchResult.groups.size >= 3 && urlGroup != null && textGroup != null) {
                        val url = urlGroup.value
                        val anchorHref = textGroup.value
                        // This expression reduces to matchResult.range.first: the anchor text
                        // takes the place where the whole tag began.
                        val startIndex = textGroup.range.first - (textGroup.range.first - matchResult.range.first)
                        val correctedIndex = startIndex - indexToCorrectUrl
                        // Example: in ab<a href="u">xy</a> the tag spans 2..19 and xy spans
                        // 14..15, so the range becomes 2..4 and the correction grows by 17 - 1 =
                        // 16, which is the tag's 18 characters minus the 2 kept.
                        val range = correctedIndex..correctedIndex + (textGroup.range.last - (textGroup.range.first)) + 1

                        indexToCorrectUrl += (matchResult.range.last - matchResult.range.first) - (textGroup.range.last - textGroup.range.first)
                        setSpanQueue.add(Triple(url, anchorHref, range))

                        anchorHref
                    } else {
                        matchResult.value
                    }
                }

                val spannable = SpannableStringBuilder(parsedHtmlTagsText)
                setSpanQueue.forEach {
                    // The range was built with +1 and setSpan treats its end as exclusive, so the
                    // span covers exactly the anchor text, 2 to 4 for xy in the example.
                    spannable.setSpan(
                        LinkUtils.createClickableSpan(binding.root.context, it.first, it.second),
                        it.third.first,
                        it.third.last,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                commentText.text = spannable

                // Adds web-URL and phone-number spans to the text already on the view, which holds
                // the anchor spans.
                Linkify.addLinks(commentText, Linkify.WEB_URLS or Linkify.PHONE_NUMBERS)
                var urlWasDetectedByRegexp = false

                // Links with schemes other than http(s) are not handled by Linkify
                val text = SpannableStringBuilder(commentText.text)
                val matcher: Matcher = Pattern.compile("(\\S+)://\\S+").matcher(text)
                while (matcher.find()) {
                    val scheme = matcher.group(1)?.lowercase(Locale.ROOT)
                    // http and https are skipped because Linkify already covered those links.
                    if ("http" != scheme && "https" != scheme) {
                        val url = matcher.group()
                        val clickableSpan: ClickableSpan =
                            LinkUtils.createClickableSpan(binding.root.context, url, null)
                        text.setSpan(clickableSpan, matcher.start(), matcher.end(), 0)
                        urlWasDetectedByRegexp = true
                    }
                }

                // The text is put back on the view only when a span was added; otherwise the view
                // keeps the text as Linkify left it.
                if (urlWasDetectedByRegexp) {
                    with(commentText) {
                        movementMethod = LinkMovementMethod.getInstance()
                        this.text = text
                    }
                }
                // Set every time, so anchor spans and Linkify links respond to taps even when the
                // regex found nothing.
                with(commentText) {
                    movementMethod =
                        LinkMovementMethod.getInstance()
                }
            }
        }

        builder.payloadCheck(data::timeText) {
            val commentTextBinding = binding.comment
            with(commentTextBinding) {
                // A null timeText sets null, which leaves the label empty.
                textTime.text = data.timeText?.text(binding.root.context)
            }
        }

        // The author name can show only on support messages and only when showAuthorName is set;
        // on the user's own messages it is always hidden.
        builder.payloadCheck(data::showAuthorName) {
            if (!data.isInbound) {
                binding.authorName.visibility = if (data.showAuthorName) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                binding.authorName.visibility = View.GONE
            }
        }

        // For inbound messages the name text is left as it was; the block above keeps it hidden
        // anyway.
        builder.payloadCheck(data::authorName) {
            if (!data.isInbound) {
                with(binding.authorName) {
                    text = data.authorName?.text(context)
                }
            }
        }

        // INVISIBLE keeps the avatar's space in the layout, but inbound messages then override it
        // with GONE, which drops the space.
        builder.payloadCheck(data::showAvatar) {
            binding.avatar.visibility = if (data.showAvatar) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            if (data.isInbound) {
                binding.avatar.visibility = View.GONE
            }
        }

        builder.payloadCheck(data::avatarUrl) {
            if (!data.isInbound) {
                // The placeholder is the configured support avatar when isSupport is set;
                // otherwise it is the generic face icon passed through makeSupportAvatar.
                val placeholder = if (data.isSupport) {
                    ConfigUtils.getSupportAvatar(itemView.context)
                } else {
                    ConfigUtils.makeSupportAvatar(
                        itemView.context,
                        AppCompatResources.getDrawable(itemView.context, R.drawable.psd_ic_face_24dp)
                    )
                }
                // The image is loaded and cropped to a circle only when the avatar is shown;
                // otherwise the view keeps whatever image it already had.
                if (data.showAvatar) {
                    ZenvirenServiceDesk.injector().picasso.load(data.avatarUrl)
                        .placeholder(placeholder)
                        .transform(CIRCLE_TRANSFORMATION)
                        .into(binding.avatar)
                }
            }
        }
    }

    /**
     * Maps the status to the icon's visibility and image. A completed inbound message keeps the
     * icon's space with INVISIBLE, while a support message drops it with GONE. A completed status
     * leaves the image unchanged and only hides it.
     */
    private fun setStatus(status: Status, isInbound: Boolean) {
        val iconVisibility = when (status) {
            Status.Error, Status.Processing -> View.VISIBLE
            Status.Completed -> if (isInbound) View.INVISIBLE else View.GONE
        }
        val icon = when (status) {
            Status.Error -> R.drawable.psd_ic_alert_circle_24dp
            Status.Processing -> R.drawable.psd_ic_refresh_24dp
            Status.Completed -> null
        }

        with(binding.comment) {
            statusIcon.visibility = iconVisibility
            icon?.let {
                statusIcon.setImageResource(it)
                // The processing image is cast to AnimationDrawable, and its animation is started
                // only after the resource has been set.
                if (status == Status.Processing) {
                    (statusIcon.drawable as AnimationDrawable).start()
                }
            }
            // The secondary tint applies only while processing; every other status clears the
            // filter, so a reused view does not keep an old tint.
            if (status == Status.Processing) {
                statusIcon.setColorFilter(
                    ConfigUtils.getSecondaryColorOnMainBackground(binding.root.context),
                    PorterDuff.Mode.SRC_ATOP
                )
            } else {
                statusIcon.colorFilter = null
            }
        }
    }

    companion object
}
