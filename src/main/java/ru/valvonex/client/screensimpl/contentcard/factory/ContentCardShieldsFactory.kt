/*
 * Picks the first shield whose place list contains DEFAULT or CONTENT_CARD; a null shield or place
 * never matches, and the result is null when shields is null or nothing matches.
 */
package ru.valvonex.client.screensimpl.contentcard.factory

import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.ContentShield
import ru.valvonex.models.content.ContentShieldPlace

internal object ContentCardShieldsFactory {

	fun findContentShield(model: ContentCardModel): ContentShield? {
		return model.shields?.firstOrNull { shield: ContentShield? ->
			(shield?.place?.indexOf(ContentShieldPlace.DEFAULT) ?: -1) >= 0
					|| (shield?.place?.indexOf(ContentShieldPlace.CONTENT_CARD) ?: -1) >= 0
		}
	}
}
