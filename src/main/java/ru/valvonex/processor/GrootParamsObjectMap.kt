/*
 * Maps GrootParams, with its string fields ui_id and ui_type, to and from a Parcel and JSON, and
 * supplies copying, equality and hashing over both. Parcel read and write both take ui_id first,
 * then ui_type.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.GrootParams

class GrootParamsObjectMap : ObjectMap<GrootParams> {
	/**
	 * Order must match write. Both fields are strings, so swapping these two lines would swap the
	 * values without any error.
	 */
	override fun read(_object: Any, map: Parcel) {
		val value = _object as GrootParams
		value.ui_id = map.readString()
		value.ui_type = map.readString()
	}

	/**
	 * Returns true for ui_id and ui_type. Anything else returns false so the caller can handle the
	 * key.
	 */
	override fun read(
		fieldName: String?,
		_object: Any,
		parser: JsonParser,
		node: JsonNode?
	): Boolean {
		val value = _object as GrootParams
		when (fieldName) {
			"ui_id" -> {
				value.ui_id = parser.valueAsString
				return true
			}

			"ui_type" -> {
				value.ui_type = parser.valueAsString
				return true
			}
		}
		return false
	}

	override fun clone(_object: Any): Any {
		val o = _object as GrootParams
		val value = GrootParams().also {
			it.ui_id = o.ui_id
			it.ui_type = o.ui_type
		}
		return value
	}

	override fun create(): Any = GrootParams()

	override fun createArray(size: Int): Array<out Any?> =
		arrayOfNulls<GrootParams>(size) as Array<Any?>

	override fun equals(
		_first: BaseValue,
		_second: Any,
	): Boolean {
		val first = _first as GrootParams
		val second = _second as GrootParams
		return first.ui_id == second.ui_id
				&& first.ui_type == second.ui_type
	}

	override fun getCurrentVersion(): Int = -185892020

	/**
	 * The same two keys the JSON read accepts, joined by a comma.
	 */
	override fun getFieldsParameter(): String = "ui_id,ui_type"

	/**
	 * With both fields null the result runs 1, 31, 961.
	 */
	override fun hashCode(baseValue: BaseValue): Int {
		val value = baseValue as GrootParams
		val prime = 31
		var result = 1
		result = prime * result + (value.ui_id?.hashCode() ?: 0)
		result = prime * result + (value.ui_type?.hashCode() ?: 0)

		return result
	}

	override fun write(_object: Any, map: Parcel) {
		val value = _object as GrootParams
		map.writeString(value.ui_id)
		map.writeString(value.ui_type)
	}
}
