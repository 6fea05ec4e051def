/*
 * Formats bank card data for display. It maps a free-text bank name to its Bank entry's display
 * name, and it masks a card number so that only the last four digits show.
 */
package ru.valvonex.billing.utils

import ru.valvonex.constants.bankcard.Bank
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.client.R

object BankCardUtils {

    fun getBankName(bankName: String?, stringResourceWrapper: StringResourceWrapper): String {
        // Null input, or a name matching no Bank entry case-insensitively, gives an empty string.
        return bankName?.let { bName ->
            Bank.entries
                .find { it.name.equals(bName, ignoreCase = true) }
                ?.getBankName {
                    stringResourceWrapper.getString(R.string.bank_other)
                }
        } ?: ""
    }

    fun getHiddenCardNumber(
        lastDigits: String?,
        variant: HiddenCardVariant,
    ): String {
        val hiddenCharacters = when (variant) {
            HiddenCardVariant.SHORT -> "•"
            HiddenCardVariant.TRIPLE_DOT -> "●●●\u00A0"
            else -> "●●●●\u00A0"
        }

        return if (lastDigits.isNullOrEmpty() || lastDigits.length < 4) hiddenCharacters
        else hiddenCharacters + lastDigits.substring(lastDigits.length - 4, lastDigits.length)
    }

    enum class HiddenCardVariant {
        SHORT,
        TRIPLE_DOT,
        DEFAULT,
    }

}
