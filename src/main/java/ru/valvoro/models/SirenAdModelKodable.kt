package ru.valvoro.models

import kotlin.jvm.JvmName
import kotlin.reflect.KClass

import pro.sollarex.kodable.core.IKodable
import pro.sollarex.kodable.core.json.JsonReader
import pro.sollarex.kodable.core.readValueOrNull
import pro.sollarex.kodable.core.utils.propertyAssert

/** Define the data serializer (custom decoder) for entity class [SirenAdModel] */
public object SirenAdModelKodable : IKodable<SirenAdModel> {

	override fun readValue(reader: JsonReader): SirenAdModel {
		var data: SirenData? = null

		// "data" is the only key read. If it is missing or null, propertyAssert rejects it once
		// the loop ends. Key order in the object makes no difference.
		reader.iterateObject { _, key ->
			when (key) {
				"data" -> data = SirenDataKodable.readValueOrNull(reader)
				else   -> reader.skipValue()
			}
		}
		// assert required fields
		propertyAssert(data, "data", "ru.valvoro.models.SirenAdModel")

		return SirenAdModel(
			data = data!!
		)
	}
}

/** Extension function for the [KClass] of [SirenAdModel] to provide serialization functionality. */
@JvmName("SirenAdModelKodable_kodable")
public fun KClass<SirenAdModel>.kodable(): IKodable<SirenAdModel> = SirenAdModelKodable
