/*
 * Builds a SpannableString in which the discount part of the text is drawn with UiKitDiscountSpan.
 * The span uses the UI kit's cobalt and dark colors and the context's display metrics.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils

import androidx.core.content.ContextCompat

import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitDiscountSpan

class DiscountString(private val mContext: Context) {

    fun build(text: String, discountPart: String): SpannableString {
        val resources = mContext.resources
        val spannableCompilation = SpannableString(text)
        // Only the first occurrence of discountPart gets the span. discountPart must be a
        // substring of text for the span range to be valid.
        val indexOf = TextUtils.indexOf(spannableCompilation, discountPart)
        spannableCompilation.setSpan(
            UiKitDiscountSpan(
                ContextCompat.getColor(mContext, R.color.cobalt),
                ContextCompat.getColor(mContext, R.color.dark),
                1,
                resources.displayMetrics
            ),
            indexOf,
            indexOf + discountPart.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableCompilation
    }

}
