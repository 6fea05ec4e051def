/*
 * Decodes a JSON object into a Placeholder by gathering its string and number members into a
 * string map, dropping every other member; encoding writes nothing.
 */
package ru.valvoro.models

import pro.sollarex.kodable.core.IKodable
import pro.sollarex.kodable.core.json.JsonEntity
import pro.sollarex.kodable.core.json.JsonReader
import pro.sollarex.kodable.core.json.JsonWriter

/** Define the data serializer (custom decoder) for entity class [Placeholder] */
public object PlaceholderKodable : IKodable<Placeholder> {

	override fun readValue(reader: JsonReader): Placeholder {
		// A key that appears twice keeps the value read last.
		val instance = mutableMapOf<String, String>()
		reader.iterateObject { json, key ->
			when (json.nextType()) {
				// A number is stored as the text of its toString, so both number and string
				// members end up as strings.
				JsonEntity.number -> instance[key] = json.readNumber().toString()
				JsonEntity.string -> instance[key] = json.readString()
				else   -> json.skipValue()
			}
		}

		return Placeholder(instance)
	}

	override fun writeValue(writer: JsonWriter, instance: Placeholder) {}
}
