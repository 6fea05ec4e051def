/*
 * Decodes a SirenPoint from a JSON object by reading "point" as a Double and "placeholders"
 * through PlaceholderKodable, and skips any other key.
 */
package ru.valvoro.models

import pro.sollarex.kodable.core.IKodable
import pro.sollarex.kodable.core.readValueOrNull
import pro.sollarex.kodable.core.defaults.DoubleKodable
import pro.sollarex.kodable.core.json.JsonReader

object SirenPointKodable : IKodable<SirenPoint> {

    override fun readValue(reader: JsonReader): SirenPoint {
        var point: Double? = null
        var placeholders: Placeholder? = null

        // Neither field is required, so a missing key leaves its variable null, and a repeated key
        // keeps the last value read.
        reader.iterateObject { key ->
            when (key) {
                "point" -> point = DoubleKodable.readValueOrNull(reader)
                "placeholders" -> placeholders = PlaceholderKodable.readValueOrNull(reader)
                else -> reader.skipValue()
            }
        }

		return SirenPoint(
			point = point,
			placeholders = placeholders
		)
    }
}
