/*
 * Shows its text struck through, except for an appended trailing space; null text becomes a lone,
 * unstruck space.
 */
package ru.valvonex.uikit

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.widget.TextView

class UiKitStrikethroughTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : UiKitTextView(context, attrs, defStyleAttr) {

    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        val builder = SpannableString("${text ?: ""} ") // trailing space stays outside the strikethrough span
        // The span ends at length - 1. For "abc", the builder is "abc " of length 4, so the span
        // covers indices 0 to 3, which is exactly "abc".
        builder.setSpan(UiKitStrikethroughSpan(0, 0, 0), 0, builder.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        super.setText(builder, type)
    }

}
