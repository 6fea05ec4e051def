/*
 * Picks shields by placement: the promo list keeps every shield placed DEFAULT or PROMO, and the
 * poster shield is the first one placed DEFAULT or POSTER.
 */
package ru.valvonex

import ru.valvonex.models.content.ContentShield
import ru.valvonex.models.content.ContentShieldPlace

/**
 * Skips null shields and shields with no place, and returns null rather than an empty list.
 */
fun Array<ContentShield?>?.filteredForPromo(): List<ContentShield>? {
    return this?.mapNotNull {
        val place = it?.place
        if (it != null && place != null && place.indexOf(ContentShieldPlace.DEFAULT) >= 0) {
            return@mapNotNull it
        }
        if (it != null && place != null && place.indexOf(ContentShieldPlace.PROMO) >= 0) {
            return@mapNotNull it
        }
        null
    }
        ?.filterNotNull()
        ?.takeIf { it.isNotEmpty() }
}

fun Array<ContentShield?>?.forPoster(): ContentShield? {
    if (this != null) {
        forEach { shield ->
            if ((shield?.place?.indexOf(ContentShieldPlace.DEFAULT) ?: -1) >= 0) return shield
            if ((shield?.place?.indexOf(ContentShieldPlace.POSTER) ?: -1) >= 0) return shield
        }
    }
    return null
}
