/*
 * Decodes a SirenAd from a JSON object whose keys name six ad slots, reading each slot's value
 * through SirenAdRollKodable and skipping every other key. None of the slots is required, so a key
 * that is missing leaves its slot null. Encoding is not defined here.
 */
package ru.valvoro.models

import kotlin.jvm.JvmName
import kotlin.reflect.KClass

import pro.sollarex.kodable.core.IKodable
import pro.sollarex.kodable.core.json.JsonReader
import pro.sollarex.kodable.core.readValueOrNull

/** Define the data serializer (custom decoder) for entity class [SirenAd] */
public object SirenAdKodable : IKodable<SirenAd> {

	override fun readValue(reader: JsonReader): SirenAd {
		// Each slot stays null unless its key is present, and a repeated key keeps the last value
		// read.
		var postRoll: SirenAdRoll? = null
		var preRoll: SirenAdRoll? = null
		var contentRoll: SirenAdRoll? = null
		var pauseRoll: SirenAdRoll? = null
		var midRoll: SirenAdRoll? = null
		var prePauseRoll: SirenAdRoll? = null

		// Unmatched keys must have their value skipped so the reader is positioned at the next
		// key.
		reader.iterateObject { _, key ->
			when (key) {
				"pre_roll"       -> preRoll = SirenAdRollKodable.readValueOrNull(reader)
				"pause_roll"     -> pauseRoll = SirenAdRollKodable.readValueOrNull(reader)
				"post_roll"      -> postRoll = SirenAdRollKodable.readValueOrNull(reader)
				"mid_roll"       -> midRoll = SirenAdRollKodable.readValueOrNull(reader)
				"pre_pause_roll" -> prePauseRoll = SirenAdRollKodable.readValueOrNull(reader)
				"content_roll"   -> contentRoll = SirenAdRollKodable.readValueOrNull(reader)
				else             -> reader.skipValue()
			}
		}

		// Unlike SirenAdModelKodable, no propertyAssert runs, so an empty object yields a SirenAd
		// with all six slots null.
		return SirenAd(
			preRoll = preRoll,
			pauseRoll = pauseRoll,
			postRoll = postRoll,
			midRoll = midRoll,
			prePauseRoll = prePauseRoll,
			contentRoll = contentRoll,
		)
	}
}

/** Extension function for the [KClass] of [SirenAd] to provide serialization functionality. */
@JvmName("SirenAdKodable_kodable")
public fun KClass<SirenAd>.kodable(): IKodable<SirenAd> = SirenAdKodable
