package ru.valvoro.models

import kotlin.jvm.JvmName
import kotlin.reflect.KClass

import pro.sollarex.kodable.core.IKodable
import pro.sollarex.kodable.core.json.JsonReader
import pro.sollarex.kodable.core.readValueOrNull
import pro.sollarex.kodable.core.utils.propertyAssert

/** Define the data serializer (custom decoder) for entity class [SirenAdRoll] */
public object SirenAdRollKodable : IKodable<SirenAdRoll> {

	override fun readValue(reader: JsonReader): SirenAdRoll {
		var params: SirenAdRollParams? = null
		var items: List<SirenAdItem>? = null

		// "params" and "items" are both required. They are checked only after the whole object has
		// been read, so they may come in any order. Other keys are skipped so the reader moves
		// past them.
		reader.iterateObject { _, key ->
			when (key) {
				"params" -> params = SirenAdRollParamsKodable.readValueOrNull(reader)
				"items"  -> items = SirenAdItemKodable.list.readValueOrNull(reader)
				else     -> reader.skipValue()
			}
		}
		// assert required fields
		propertyAssert(params, "params", "ru.valvoro.models.SirenAdRoll")
		propertyAssert(items, "items", "ru.valvoro.models.SirenAdRoll")

		return SirenAdRoll(
			params = params!!,
			items = items!!,
		)
	}
}

/** Extension function for the [KClass] of [SirenAdRoll] to provide serialization functionality. */
@JvmName("SirenAdRollKodable_kodable")
public fun KClass<SirenAdRoll>.kodable(): IKodable<SirenAdRoll> = SirenAdRollKodable
