/*
 * Maps PlayerBufferingState, whose only state is the isBuffering flag. Every method copies,
 * compares, hashes, writes or reads that single boolean, and the parcel form is just that one
 * value.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.player.PlayerBufferingState

/**
 * Serialization for [PlayerBufferingState]
 *
 * @see ObjectMap
 * @see BaseValue
 * @see PlayerBufferingState
 */
public class PlayerBufferingStateObjectMap : ObjectMap<PlayerBufferingState?> {

	/**
	 * Returns a fresh instance that holds the same flag value.
	 */
	override fun clone(`object`: Any): Any {
		val `object`= `object` as PlayerBufferingState
		val clonedObject = PlayerBufferingState()
		clonedObject.isBuffering = `object`.isBuffering
		return clonedObject
	}

	override fun getCurrentVersion(): Int {
		return 411999259
	}

	override fun getFieldsParameter(): String? {
		return null
	}

	override fun create(): PlayerBufferingState {
		return PlayerBufferingState()
	}

	override fun equals(value1: BaseValue?, value2: Any?): Boolean {
		return (value1 as PlayerBufferingState).isBuffering == (value2 as PlayerBufferingState).isBuffering
	}

	override fun createArray(length: Int): Array<out Any?> {
		return arrayOfNulls<PlayerBufferingState>(length)
	}

	/**
	 * Kotlin's Boolean hash is 1231 for true and 1237 for false, so this returns 1262 or 1268.
	 */
	override fun hashCode(value: BaseValue?): Int {
		return 1 * 31 + (value as PlayerBufferingState).isBuffering.hashCode()
	}

	/**
	 * The parcel is dereferenced with !!, so a null parcel throws a NullPointerException before
	 * anything is written.
	 */
	override fun write(`object`: Any?, parcel: Parcel?) {
		val `object` = `object` as PlayerBufferingState
		val map = Serializer.VERSION_MIGRATION_MAP
		parcel!!.writeBoolean(`object`.isBuffering)
	}

	/**
	 * Recognizes only the key isBuffering. Any other name returns false and leaves the flag as it
	 * was.
	 */
	override fun read(name: String, `object`: Any, jp: JsonParser, node: JsonNode?): Boolean {
		val `object` = `object` as PlayerBufferingState
		when (name) {
			"isBuffering" -> {
				`object`.isBuffering = JacksonJsoner.tryParseBoolean(jp)
				return true
			}
			else -> return false
		}
	}

	override fun read(`object`: Any?, parcel: Parcel?) {
		val `object` = `object` as PlayerBufferingState
		val map = Serializer.VERSION_MIGRATION_MAP
		`object`.isBuffering = parcel!!.readBoolean()
	}
}
