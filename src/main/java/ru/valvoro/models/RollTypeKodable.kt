package ru.valvoro.models

import kotlin.jvm.JvmName
import kotlin.reflect.KClass

import pro.sollarex.kodable.core.IKodable
import pro.sollarex.kodable.core.json.JsonReader
import pro.sollarex.kodable.core.json.JsonWriter

/** Define the data serializer (custom decoder) for entity class [RollType] */
public object RollTypeKodable : IKodable<RollType> {
	override fun writeValue(writer: JsonWriter, instance: RollType) {
		writer.writeString(instance.name)
	}

	/**
	 * An unknown or unreadable name falls back to preroll, so a bad roll type never fails the
	 * whole parse. writeValue writes the enum name, which valueOf reads back.
	 */
	override fun readValue(reader: JsonReader): RollType {
		var instance: RollType
		try {
			instance = RollType.valueOf(reader.readString())
		} catch (e: Exception) {
			instance = RollType.preroll
		}
		return instance
	}
}

/** Extension function for the [KClass] of [RollType] to provide serialization functionality. */
@JvmName("RollTypeKodable_kodable")
public fun KClass<RollType>.kodable(): IKodable<RollType> = RollTypeKodable
