/*
 * Builds TextBadge values, either in a fixed new-episode style or from a content shield's
 * design-system style name.
 */
package ru.valvonex.client.utils

import ru.valvonex.client.R
import ru.valvonex.models.content.ContentShield
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.uikit.generated.UiKitTextBadgeStyle

object TextBadgeUtils {

    @JvmStatic
    fun getTextBadgeNewEpisode(wrapper: StringResourceWrapper): TextBadge {
        return getTextBadge(
            2132020401, wrapper.getString(R.string.text_badge_new_episode),
            "dor"
        )
    }

    @JvmStatic
    fun getTextBadge(shield: ContentShield?): TextBadge? {
        return shield?.let {
            // Only the first letter is title-cased before the lookup, so a style "accent" is
            // looked up as "Accent". A null shield, a null style or a name missing from ITEMS
            // gives no badge.
            val style = it.ds_style?.replaceFirstChar { char -> char.titlecase() }
            val textStyle = UiKitTextBadgeStyle.ITEMS[style]
            if (style != null && textStyle != null) {
                getTextBadge(
                    textStyle,
                    shield.short_name?.toString(),
                    style
                )
            } else {
                null
            }
        }
    }

    @JvmStatic
    fun getTextBadge(
        resId: Int,
        text: String?,
        dsStyle: String
    ): TextBadge {
        return TextBadge(text, resId, dsStyle)
    }
}
