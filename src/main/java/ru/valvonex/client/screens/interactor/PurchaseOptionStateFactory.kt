/*
 * Builds price texts for purchase option tiles with the price inside them colored white, in two
 * forms: AnnotatedString for Compose and CharSequence spans for views. Both forms choose the same
 * price: the renewal price when the option has a renewal discount, otherwise the first-period user
 * price, and nothing for a one-month option. Only the first occurrence of the price is colored,
 * and a text that does not contain the price comes back unstyled.
 */
package ru.valvonex.client.screens.interactor

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import ru.valvonex.models.screen.state.binding.PurchaseOptionState

object PurchaseOptionStateFactory {
    fun getDetailForCompose(state: PurchaseOptionState): AnnotatedString {
        val builder = AnnotatedString.Builder()
        builder.append(
            state.detailText
        )
        if (state.hasRenewalDiscount) {
            val renewalPriceWithCurrency: String? = state.renewalPriceWithCurrency
            // With a null price, indexOf searches for the empty string and returns 0, so a
            // zero-length style is added at 0; a null detailText gives -1 and skips styling.
            val startIndex: Int = state.detailText?.indexOf(renewalPriceWithCurrency ?: "") ?: -1
            if (startIndex >= 0) {
                builder.addStyle(
                    style = SpanStyle(color = Color.White),
                    start = startIndex,
                    end = startIndex + (state.renewalPriceWithCurrency?.length ?: 0)
                )
            }
        } else if (state.duration != 1) {
            // Reached only for options longer than one month, e.g. detail "Pay 990 per 3 months"
            // with price "990" styles indices 4 to 7.
            val userPriceWithCurrency = state.userPriceWithCurrency
            val startIndex: Int = state.detailText?.indexOf(userPriceWithCurrency ?: "") ?: -1
            if (startIndex >= 0) {
                builder.addStyle(
                    style = SpanStyle(color = Color.White),
                    start = startIndex,
                    end = startIndex + (state.userPriceWithCurrency?.length ?: 0)
                )
            }
        }

        return builder.toAnnotatedString()
    }
    fun getPriceInfoForCompose(text: String, userPriceWithCurrency: String): AnnotatedString {
        val builder = AnnotatedString.Builder()
        builder.append(
            text
        )
        // indexOf gives only the first match, so a price repeated in the text is colored once.
        val startIndex: Int = text.indexOf(userPriceWithCurrency)
        if (startIndex >= 0) {
            builder.addStyle(
                style = SpanStyle(color = Color.White),
                start = startIndex,
                end = startIndex + userPriceWithCurrency.length
            )
        }
        return builder.toAnnotatedString()
    }

    /** The view form of [getPriceInfoForCompose], for the package tile. */
    fun formatPriceInfo(text: String?, userPriceWithCurrency: String?): CharSequence =
        highlighted(text.orEmpty(), userPriceWithCurrency)

    /** The view form of [getDetailForCompose], for the package tile. */
    fun formatDetailText(
        hasRenewalDiscount: Boolean,
        detailText: String?,
        renewalPriceWithCurrency: String?,
        duration: Int,
        userPriceWithCurrency: String?,
    ): CharSequence = when {
        // Branch order matches getDetailForCompose: a renewal discount wins, and duration 1
        // without one leaves the text plain.
        hasRenewalDiscount -> highlighted(detailText.orEmpty(), renewalPriceWithCurrency)
        duration != 1 -> highlighted(detailText.orEmpty(), userPriceWithCurrency)
        else -> detailText.orEmpty()
    }

    // The first occurrence of the price in white, as the compose forms draw it.
    private fun highlighted(text: String, price: String?): CharSequence {
        // A null or empty price gives no span, and this check is what makes price!! below
        // reachable only with a non-null price.
        val startIndex = if (price.isNullOrEmpty()) -1 else text.indexOf(price)
        if (startIndex < 0) return text
        return SpannableString(text).apply {
            setSpan(ForegroundColorSpan(android.graphics.Color.WHITE), startIndex, startIndex + price!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
