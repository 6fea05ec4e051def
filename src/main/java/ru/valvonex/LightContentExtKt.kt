/*
 * Flags fake content that cannot be preordered but has a future AVOD, SVOD or EST flag, or the
 * soon flag, set to true.
 */
package ru.valvonex

import ru.valvonex.models.content.LightContent

fun LightContent.isFutureFake(): Boolean {
    if (fake && preorderable.not()) {
        if (extra_properties?.future_avod == true ||
            extra_properties?.future_svod == true ||
            extra_properties?.future_est == true ||
            extra_properties?.soon_ivi == true
        ) {
            return true
        }
    }

    return false
}
