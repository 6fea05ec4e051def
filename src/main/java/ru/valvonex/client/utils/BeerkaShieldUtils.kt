/*
 * Builds a BeerkaShieldState from a BeerkaShield by choosing its picture or a size-prefixed icon
 * name, putting an optional rating before the title, and copying the style. getRatingCaption
 * separately formats a float rating to one decimal, or returns null below the cutoff.
 */
package ru.valvonex.client.utils

import java.util.Locale
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.models.beerka.BeerkaShieldState
import ru.valvonex.models.beerka.response.BeerkaShield
import ru.valvonex.models.beerka.response.PictureDSType
import ru.valvonex.utils.ScreenUtils

object BeerkaShieldUtils {
    fun createBeerkaShield(
        shield: BeerkaShield,
        resourcesWrapper: ResourcesWrapper,
        rating: String?
    ): BeerkaShieldState {
        val state = BeerkaShieldState()
        val hasRating = !rating.isNullOrBlank()
        val isWindowWidth600dp = ScreenUtils.isWindowWidth600dp(resourcesWrapper)
        state.icon = when (shield.dataDs?.pictureDsType) {
            PictureDSType.PICTURE -> shield.dataDs?.pictureDs
            PictureDSType.ICON -> {
                val iconSize = if (isWindowWidth600dp) 16 else 12
                // Icon names get the size as a prefix: pictureDs "star" becomes "16_star" on a
                // wide window and "12_star" otherwise.
                shield.dataDs?.pictureDs?.let { "${iconSize}_$it" }
            }

            else -> null
        }
        val sb = StringBuilder()
        // The rating and a bullet separator are prepended only when the shield allows a rating and
        // the rating is non-blank; titleWithoutRating always keeps the bare title.
        if (shield.allowRating && hasRating) {
            sb.append("$rating \u2022 ")
        }
        state.title = sb.append(shield.title ?: "").toString()
        state.titleWithoutRating = shield.title ?: ""
        state.style = shield.dataDs?.styleDs ?: ""

        return state
    }

    fun getRatingCaption(ratingValue: Float?): String? {
        return when {
            // The negated comparison also rejects NaN. For example, 8.44 gives "8.4", and exactly
            // 10 gives "10" rather than "10.0".
            ratingValue == null || !(ratingValue >= 6.96F) -> null
            ratingValue == 10.0F -> {
                ratingValue.toInt().toString()
            }

            else -> {
                // В UI отображаем рейтинг c точностью до десятых.
                // Например, в бэке рейтинг 6.96 -> получится 7.0
                String.format(Locale.US, "%.1f", ratingValue)
            }
        }
    }
}
