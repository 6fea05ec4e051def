/*
 * A roll's ordered url items plus an optional promo url.
 */
package ru.valvoro.models

data class Roll(
    var urls: List<RollURLItem>,
    var promo: String? = null
)
