/*
 * Maps HeaderState's title to and from a Parcel and JSON, with copying, equality and hashing based
 * on title alone.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.HeaderState

@StabilityInferred(parameters = 0)
class HeaderStateObjectMap : ObjectMap<HeaderState> {
	/**
	 * The single string read here must match the single string that write puts out.
	 */
	override fun read(_object: Any, map: Parcel) {
		val value = _object as HeaderState
		value.title = map.readString()
	}

	/**
	 * Only "title" is taken. Other keys, including null, return false and leave the object as it
	 * was.
	 */
	override fun read(
		fieldName: String?,
		_object: Any,
		parser: JsonParser,
		node: JsonNode?
	): Boolean {
		var result = false
		val value = _object as HeaderState
		if (fieldName == "title") {
			value.title = parser.valueAsString
			result = true
		}
		return result
	}

	override fun clone(_object: Any): Any {
		val o = _object as HeaderState
		val value = HeaderState().also {
			// Copies the title reference into a new instance.
			it.title = o.title
		}
		return value
	}

	override fun create(): Any = HeaderState()

	override fun createArray(size: Int): Array<out Any?> =
		arrayOfNulls<HeaderState>(size) as Array<Any?>

	override fun equals(
		_first: BaseValue,
		_second: Any,
	): Boolean {
		val first = _first as HeaderState
		val second = _second as HeaderState
		return first.title == second.title
	}

	override fun getCurrentVersion(): Int = 366142910

	override fun getFieldsParameter(): String? = null

	/**
	 * A null title hashes to 31. Otherwise the result is 31 plus the title's hash.
	 */
	override fun hashCode(baseValue: BaseValue): Int {
		var result = 1
		val value = baseValue as HeaderState
		result = 31 * result + (value.title?.hashCode() ?: 0)
		return result
	}

	override fun write(_object: Any, map: Parcel) {
		val value = _object as HeaderState
		map.writeString(value.title)
	}
}
