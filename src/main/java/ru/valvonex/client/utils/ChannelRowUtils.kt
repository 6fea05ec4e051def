/*
 * Parses the deep link's referrer query parameter into ChannelRowParams and reports a promo
 * channel-row click through Rocket when ui_id is channel_row.
 */
package ru.valvonex.client.utils

import android.net.Uri
import java.net.URLDecoder
import ru.valvonex.logging.L
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUiFactory

fun trySendChannelRowClick(deepLink: Uri?, rocket: Rocket) {
    val channelRowParams = deepLink.getUtmParams()
    // A missing or different ui_id sends nothing. Missing or non-numeric ids go as 0, so
    // "ui_id=channel_row&promo_id=5" sends promo 5, position 0, poster 0.
    if (channelRowParams.uiId == "channel_row") {
        rocket.click(
            RocketUiFactory.promoChannelRow(
                channelRowParams.promoId ?: 0,
                channelRowParams.uiPosition ?: 0,
                channelRowParams.posterId ?: 0,
            )
        )
    }
}

// The "referrer" query parameter holds a URL-encoded list of key=value pairs joined by '&'
private fun Uri?.getUtmParams(): ChannelRowParams {
    val referrerValue = this?.getQueryParameter("referrer")
        ?: return ChannelRowParams(null, null, null, null)
    try {
        val decoded = URLDecoder.decode(referrerValue, "UTF-8")
        return decoded
            .split("&")
            .mapNotNull {
                // Pieces without '=' are dropped. The limit of 2 keeps any further '=' inside the
                // value, and toMap keeps the last value of a repeated key.
                val (key, value) = it.split("=", limit = 2).takeIf { part ->
                    part.size == 2
                } ?: return@mapNotNull null
                key to value
            }
            .toMap()
            .let { params ->
                ChannelRowParams(
                    uiId = params["ui_id"],
                    uiPosition = params["ui_position"]?.toIntOrNull(),
                    promoId = params["promo_id"]?.toIntOrNull(),
                    posterId = params["poster_id"]?.toIntOrNull(),
                )
            }
    } catch (e: Exception) {
        // URLDecoder throws on malformed percent escapes; the error goes to L.e and every field
        // comes back null.
        L.e(e)
    }

    return ChannelRowParams(null, null, null, null)
}
