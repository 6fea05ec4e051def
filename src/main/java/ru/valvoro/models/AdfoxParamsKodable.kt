/*
 * Decodes a JSON object into AdfoxParams. It reads PUID1 and PUID3 as ints and PUID2 as a string,
 * skips every other key, and requires all three before building the result.
 */
package ru.valvoro.models

import pro.sollarex.kodable.core.IKodable
import pro.sollarex.kodable.core.defaults.IntKodable
import pro.sollarex.kodable.core.defaults.StringKodable
import pro.sollarex.kodable.core.json.JsonReader
import pro.sollarex.kodable.core.readValueOrNull
import pro.sollarex.kodable.core.utils.propertyAssert

object AdfoxParamsKodable : IKodable<AdfoxParams> {
    override fun readValue(reader: JsonReader): AdfoxParams {
        var puid1: Int? = null
        var puid2: String? = null
        var puid3: Int? = null

        // Each key is matched against the second lambda argument. If a key repeats, the later
        // value overwrites the earlier one, and a key that never appears leaves its variable null.
        reader.iterateObject { _, value ->
            when(value) {
                "PUID1" -> puid1 = IntKodable.readValueOrNull(reader)
                "PUID2" -> puid2 = StringKodable.readValueOrNull(reader)
                "PUID3" -> puid3 = IntKodable.readValueOrNull(reader)
                else -> reader.skipValue()
            }
        }

        propertyAssert(puid1, "PUID1", "ru.valvoro.models.AdfoxParams")
        propertyAssert(puid2, "PUID2", "ru.valvoro.models.AdfoxParams")
        propertyAssert(puid3, "PUID3", "ru.valvoro.models.AdfoxParams")

        // If any of the three is still null here, the !! throws, so the whole read fails.
        return AdfoxParams(puid1!!, puid2!!, puid3!!)
    }
}
