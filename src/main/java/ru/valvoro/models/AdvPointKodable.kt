/*
 * Decodes a JSON object into AdvPoint. It reads "type" with RollTypeKodable, "point" as a double
 * and "placeholders" with PlaceholderKodable, and skips any other key.
 */
package ru.valvoro.models

import pro.sollarex.kodable.core.IKodable
import pro.sollarex.kodable.core.defaults.DoubleKodable
import pro.sollarex.kodable.core.json.JsonReader
import pro.sollarex.kodable.core.readValueOrNull
import pro.sollarex.kodable.core.utils.propertyAssert

object AdvPointKodable : IKodable<AdvPoint> {
    override fun readValue(reader: JsonReader): AdvPoint {
        var point: Double? = null
        var type: RollType? = null
        var placeholders: Placeholder? = null

        reader.iterateObject { _, value ->
            when(value) {
                "type" -> type = RollTypeKodable.readValueOrNull(reader)
                "point" -> point = DoubleKodable.readValueOrNull(reader)
                "placeholders" -> placeholders = PlaceholderKodable.readValueOrNull(reader)
                else -> reader.skipValue()
            }
        }

        // Only point and type are checked, so an absent placeholders key is passed through as
        // null. If point or type is missing, the !! below throws.
        propertyAssert(point, "point", "ru.valvoro.models.AdvPoint")
        propertyAssert(type, "type", "ru.valvoro.models.AdvPoint")

        return AdvPoint(point!!, type!!, placeholders)
    }
}
