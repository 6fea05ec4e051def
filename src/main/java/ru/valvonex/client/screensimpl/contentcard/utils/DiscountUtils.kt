/*
 * Formats the title and subtitle of a UiKitButton so that a discount price is crossed out with a
 * UiKitDiscountSpan. setupDiscountIfNeed reads a nullable ButtonItemState. When a discount price
 * is set, it passes the title, and the subtitle if present, through createSpannableWithDiscount;
 * otherwise it sets the plain strings. The span takes its colors from app color resources and its
 * sizing from the context's display metrics.
 */
package ru.valvonex.client.screensimpl.contentcard.utils

import ru.valvonex.client.R

import android.content.Context
import android.text.SpannableString
import android.text.Spanned

import androidx.core.content.ContextCompat

import ru.valvonex.models.screen.state.contentcard.ButtonItemState
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.UiKitDiscountSpan

internal object DiscountUtils {
    @JvmStatic
    fun createSpannableWithDiscount(context: Context, text: String, discountPrice: String) =
        SpannableString(text).apply {
            // Only the first occurrence of discountPrice in text is crossed out.
            val startIndexPrice = text.indexOf(discountPrice)
            // Example: text "Buy 199 299" with discountPrice "299" gives a start of 8 and an end
            // of 11, so only "299" is styled. SPAN_EXCLUSIVE_EXCLUSIVE leaves text inserted at
            // either edge outside the span.
            setSpan(
                UiKitDiscountSpan(
                    textColor = ContextCompat.getColor(context, R.color.price_discount_text_color),
                    lineColor = ContextCompat.getColor(context, R.color.price_discount_bg_color),
                    displayMetrics = context.resources.displayMetrics,
                ), startIndexPrice, startIndexPrice + discountPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

    @JvmStatic
    fun setupDiscountIfNeed(button: UiKitButton, state: ButtonItemState?) {
        // A null state clears both title and subtitle, so a reused button keeps no stale text.
        if (state == null) {
            button.setTitle(null)
            button.setSubtitle(null)
            return
        }
        if (state.discountPrice != null) {
            button.setTitle(createSpannableWithDiscount(button.context, state.title, state.discountPrice))
            if (state.subtitle != null) {
                // The subtitle gets the same discount span, so it must contain the same
                // discountPrice string as the title.
                button.setSubtitle(createSpannableWithDiscount(button.context, state.subtitle, state.discountPrice))
            } else {
                button.setSubtitle(null)
            }
        } else {
            // Without a discount, both strings are set as plain text, and a null subtitle is
            // passed through as it is.
            button.setTitle(state.title)
            button.setSubtitle(state.subtitle)
        }
    }
}
