/*
 * Maps PlayerConfigState, which has two boolean flags, showFullScreenButton and showSeekbar,
 * between JSON, a two-value Parcel form and copies. write and the parcel-based read both handle
 * showFullScreenButton first and showSeekbar second. Since both are booleans, changing the order
 * on only one side would not fail but would quietly swap the two values.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.player.PlayerConfigState

/**
 * Serialization for [PlayerConfigState]
 *
 * @see ObjectMap
 * @see BaseValue
 * @see PlayerConfigState
 */
public class PlayerConfigStateObjectMap : ObjectMap<PlayerConfigState?> {

	/**
	 * Both arguments are cast, so anything other than a PlayerConfigState fails with a
	 * ClassCastException.
	 */
	override fun equals(value1: BaseValue?, value2: Any?): Boolean {
		val state = value1 as PlayerConfigState
		val state1 = value2 as PlayerConfigState
		return state.showFullScreenButton == state1.showFullScreenButton
			&& state.showSeekbar == state1.showSeekbar
	}

	override fun getCurrentVersion(): Int {
		return 1523518634
	}

	override fun getFieldsParameter(): String? {
		return null
	}

	/**
	 * With both flags true this gives (31 + 1231) * 31 + 1231 = 40353, and with both false it
	 * gives (31 + 1237) * 31 + 1237 = 40545.
	 */
	override fun hashCode(value: BaseValue?): Int {
		val state = value as PlayerConfigState
		var result = 1 * 31 + state.showFullScreenButton.hashCode()
		result = result * 31 + state.showSeekbar.hashCode()
		return result
	}

	override fun clone(`object`: Any): Any {
		val `object`= `object` as PlayerConfigState
		val clonedObject = PlayerConfigState()
		clonedObject.showFullScreenButton = `object`.showFullScreenButton
		clonedObject.showSeekbar = `object`.showSeekbar
		return clonedObject
	}

	override fun createArray(length: Int): Array<out Any?> {
		return arrayOfNulls<PlayerConfigState>(length)
	}

	override fun create(): PlayerConfigState {
		return PlayerConfigState()
	}

	override fun write(`object`: Any?, parcel: Parcel?) {
		val `object` = `object` as PlayerConfigState
		val map = Serializer.VERSION_MIGRATION_MAP
		parcel!!.writeBoolean(`object`.showFullScreenButton)
		parcel.writeBoolean(`object`.showSeekbar)
	}

	/**
	 * Each matched key assigns its field and then reaches the shared return true. Only the else
	 * branch returns early, with false.
	 */
	override fun read(name: String, `object`: Any, jp: JsonParser, node: JsonNode?): Boolean {
		val `object` = `object` as PlayerConfigState
		when (name) {
			"showFullScreenButton" -> `object`.showFullScreenButton = JacksonJsoner.tryParseBoolean(jp)
			"showSeekbar" -> `object`.showSeekbar = JacksonJsoner.tryParseBoolean(jp)
			else -> return false
		}
		return true
	}

	/**
	 * Reads in the same order that write uses, showFullScreenButton first.
	 */
	override fun read(`object`: Any?, parcel: Parcel?) {
		val `object` = `object` as PlayerConfigState
		val map = Serializer.VERSION_MIGRATION_MAP
		`object`.showFullScreenButton = parcel!!.readBoolean()
		`object`.showSeekbar = parcel.readBoolean()
	}
}
