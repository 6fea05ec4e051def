package ru.valvonex.uikit.informer

import android.content.Context
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent

import ru.valvonex.uikit.UiKitTextView

/**
 * Subtitle that lets touches fall through to the informer unless they land on a clickable span or
 * the view has its own click listener.
 */
class UiKitInformerSubtitleView(context: Context) : UiKitTextView(context) {

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // do not intercept event that is not related to clickable span
        if (!hasOnClickListeners() && !linksClickable) {
            // disable event interception if neither view nor links are clickable
            return false
        }
        if (ev != null && !hasOnClickListeners()) {
            // intercept event only if it related to clickable span
            if (layout != null) {
                val line = layout.getLineForVertical(ev.y.toInt())
                // Character offset nearest the touch. A touch past the end of a line maps to that
                // line's last offset.
                val offset = layout.getOffsetForHorizontal(line, ev.x)
                // Text without spans is passed to the default handling.
                if (text != null && text is Spanned) {
                    val spans = (text as Spanned).getSpans(offset, offset, ClickableSpan::class.java)
                    val res = spans.isNotEmpty()
                    if (!res) {
                        return false
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
