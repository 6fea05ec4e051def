/*
 * Swaps price-like fragments in text for one shared price string, and leaves the text unchanged
 * while no price is set.
 */
package ru.valvonex.billing

import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Matcher

object GPEReplacer {

    @JvmField
    val priceWithCurrency: AtomicReference<String?> = AtomicReference<String?>(null)

    @JvmStatic
    fun replacePriceInTextIfNecessary(text: String?): String? {
        val moneyVal: String = priceWithCurrency.get() ?: return text
        // Matches a number, optional spaces, then one symbol that is followed by whitespace, a
        // slash or the end, e.g. "9.99 $" or "100€/month"; quoteReplacement keeps any $ or \ in
        // the price literal.
        return text?.replace("\\d+[.,]?\\d*\\s*[^\\d\\s.,](?=[\\s/]|\$)".toRegex(), Matcher.quoteReplacement(moneyVal)) ?: text
    }
}
