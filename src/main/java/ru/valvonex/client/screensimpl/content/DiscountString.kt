/*
 * Builds a styled string in which the price text inside a longer discount string is drawn with
 * UiKitDiscountSpan, using two ui kit colours and the display metrics.
 */
package ru.valvonex.client.screensimpl.content

import android.content.Context
import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import androidx.core.content.ContextCompat
import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitDiscountSpan

class DiscountString(val mContext: Context) {
    fun build(discountString: String, price: String): CharSequence {
        val res: Resources = mContext.getResources()
        val sb = SpannableString(discountString)
        // price must occur in discountString, and only its first occurrence is styled; e.g. "500
        // 450" with price "500" gives the span 0 to 3.
        val discountStart: Int = TextUtils.indexOf(sb, price)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        sb.setSpan(
            UiKitDiscountSpan(
                ContextCompat.getColor(mContext, R.color.sofia_opacity_40),
                ContextCompat.getColor(mContext, R.color.sofia),
                1,
                res.getDisplayMetrics()
            ),
            discountStart,
            discountStart + price.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return sb
    }
}
