/*
 * Clickable span that forwards clicks to a link listener and draws the text in the paint's link
 * colour; the text parameter is not stored.
 */
package ru.valvonex.utils

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

internal class LinkClickSpan(
    private val linkClickListener: ViewUtils.OnLinkClickListener,
    text: String,
    private val showLinkUnderline: Boolean
) : ClickableSpan() {

    override fun onClick(view: View) {
        linkClickListener.onLinkClick()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        val underline = showLinkUnderline
        ds.isUnderlineText = underline
        // Assigning flags replaces all of them, leaving only fake bold, so a link without an
        // underline still stands out.
        if (!underline) ds.flags = Paint.FAKE_BOLD_TEXT_FLAG
    }
}
