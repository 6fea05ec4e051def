package ru.valvoro.models

import kotlin.jvm.JvmName
import kotlin.reflect.KClass

import pro.sollarex.kodable.core.IKodable
import pro.sollarex.kodable.core.defaults.StringKodable
import pro.sollarex.kodable.core.json.JsonReader
import pro.sollarex.kodable.core.readValueOrNull

/** Define the data serializer (custom decoder) for entity class [SirenAdItem] */
public object SirenAdItemKodable : IKodable<SirenAdItem> {

	override fun readValue(reader: JsonReader): SirenAdItem {
		var item: String? = null
		var type: String? = null

		// Both fields are optional, and a missing key leaves its field null. Unknown keys are
		// skipped so the reader stays in step with the next key.
		reader.iterateObject { _, key ->
			when (key) {
				"item" -> item = StringKodable.readValueOrNull(reader)
				"type" -> type = StringKodable.readValueOrNull(reader)
				else   -> reader.skipValue()
			}
		}

		return SirenAdItem(
			item = item,
			type = type,
		)
	}
}

/** Extension function for the [KClass] of [SirenAdItem] to provide serialization functionality. */
@JvmName("SirenAdItemKodable_kodable")
public fun KClass<SirenAdItem>.kodable(): IKodable<SirenAdItem> = SirenAdItemKodable
