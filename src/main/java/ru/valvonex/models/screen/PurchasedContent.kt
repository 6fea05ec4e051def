/*
 * Pairs optional purchased content with an optional purchased season, both defaulting to null.
 */
package ru.valvonex.models.screen

import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.PurchasedSeason

class PurchasedContent(
    val content: IContent? = null,
    val season: PurchasedSeason? = null,
)
