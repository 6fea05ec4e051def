/*
 * Builds display strings for the content-quality choice screen. One function gives the formatted
 * strike-through and charged prices of an option's cheapest payment option. The other gives a
 * slash-joined list of the features a quality level offers for a given content.
 */
package ru.valvonex.client.screensimpl.screenchoosechontentquality.utils

import ru.valvonex.billing.utils.CurrencyUtils
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.billing.Quality
import ru.valvonex.models.content.IContent
import ru.valvonex.utils.ParseUtils

object ChooseContentQualityScreenStateFactory {

    // Пара из двух значений (String)
    // 1. (price) = не обязательная цена (если есть скидка).
    // 2. (actualPrice) = цена за опцию.
    @JvmStatic
    fun getPriceAndUserPrice(option: PurchaseOption): Pair<String, String> {
        // Without a cheapest payment option, both returned strings are empty.
        val cheapestPaymentOption = option.cheapestPaymentOption
        val actualPrice = cheapestPaymentOption?.let {
            CurrencyUtils.getPriceWithCurrency(ParseUtils.tryParseFloat(it.user_price), option.currency_symbol)
        } ?: ""
        // If the base price formats to the same text as the charged price, the first string is
        // empty, so only a real difference survives.
        val price = cheapestPaymentOption?.let {
            CurrencyUtils.getPriceWithCurrency(ParseUtils.tryParseFloat(it.price), option.currency_symbol)
        }.takeIf { it != actualPrice } ?: ""
        return Pair(price, actualPrice)
    }

    // Собирает строку с характеристиками качества, разделёнными " / "
    @JvmStatic
    fun getQualityDescription(quality: Quality?, content: IContent): String {
        // 3D and 5.1 need HD or UHD, while Dolby Vision, HDR and HDR 10+ need UHD. For example,
        // UHD with 5.1 and HDR gives "5.1 / HDR", and SD or null gives "".
        return listOf(
            if (content.is3DAvailableAll() && (quality == Quality.UHD || quality == Quality.HD)) "3D" else null,
            if (content.isM51Available() && (quality == Quality.UHD || quality == Quality.HD)) "5.1" else null,
            if (content.isDVAvailableAll() && quality == Quality.UHD) "Dolby Vision" else null,
            if (content.isHDRAvailableAll() && quality == Quality.UHD) "HDR" else null,
            if (content.isHdr10plusAvailableAll() && quality == Quality.UHD) "HDR 10+" else null
        ).filterNotNull().joinToString(separator = " / ")
    }
}
