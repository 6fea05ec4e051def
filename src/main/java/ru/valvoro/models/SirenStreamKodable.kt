/*
 * Decodes a SirenStream from a JSON object by reading "protocol" and "url" as strings and skipping
 * other keys. Both fields must be present before the object is built.
 */
package ru.valvoro.models

import pro.sollarex.kodable.core.IKodable
import pro.sollarex.kodable.core.readValueOrNull
import pro.sollarex.kodable.core.defaults.StringKodable
import pro.sollarex.kodable.core.json.JsonReader
import pro.sollarex.kodable.core.utils.propertyAssert

object SirenStreamKodable : IKodable<SirenStream> {

    override fun readValue(reader: JsonReader): SirenStream {
        var protocol: String? = null
        var url: String? = null

        reader.iterateObject { key ->
            when (key) {
                "protocol" -> protocol = StringKodable.readValueOrNull(reader)
                "url" -> url = StringKodable.readValueOrNull(reader)
                else -> reader.skipValue()
            }
        }

		// Both values are checked here with their property and class names, so the !! below runs
		// only after each required key has passed this check.
		propertyAssert(protocol, "protocol", "ru.valvoro.models.SirenStream")
        propertyAssert(url, "url", "ru.valvoro.models.SirenStream")

        return SirenStream(
            protocol = protocol!!,
            url = url!!
		)
    }
}
