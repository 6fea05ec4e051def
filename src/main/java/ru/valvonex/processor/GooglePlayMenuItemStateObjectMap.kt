/*
 * Maps GooglePlayMenuItemState, whose only mapped field is caption, to and from a Parcel and JSON,
 * and supplies copying, equality and hashing over that field.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.billing.payment.GooglePlayMenuItemState

@StabilityInferred(parameters = 0)
class GooglePlayMenuItemStateObjectMap : ObjectMap<GooglePlayMenuItemState> {
	/**
	 * Must stay in step with write, which puts out caption as its only string.
	 */
	override fun read(_object: Any, map: Parcel) {
		val value = _object as GooglePlayMenuItemState
		value.caption = map.readString()
	}

	/**
	 * Only the key "caption" is consumed. Any other name, or null, returns false and leaves the
	 * object unchanged.
	 */
	override fun read(
		fieldName: String?,
		_object: Any,
		parser: JsonParser,
		node: JsonNode?
	): Boolean {
		var result = false
		val value = _object as GooglePlayMenuItemState
		if (fieldName == "caption") {
			value.caption = parser.valueAsString
			result = true
		}
		return result
	}

	override fun clone(_object: Any): Any {
		val o = _object as GooglePlayMenuItemState
		val value = GooglePlayMenuItemState().also {
			// The new instance shares the source's caption reference.
			it.caption = o.caption
		}
		return value
	}

	override fun create(): Any = GooglePlayMenuItemState()

	override fun createArray(size: Int): Array<out Any?> =
		arrayOfNulls<GooglePlayMenuItemState>(size) as Array<Any?>

	override fun equals(
		_first: BaseValue,
		_second: Any,
	): Boolean {
		val first = _first as GooglePlayMenuItemState
		val second = _second as GooglePlayMenuItemState
		return first.caption == second.caption
	}

	override fun getCurrentVersion(): Int = 366142910

	/**
	 * Returns null here, unlike mappers that return a list of key names.
	 */
	override fun getFieldsParameter(): String? = null

	/**
	 * A null caption contributes 0, which gives 31. Otherwise the result is 31 plus the string's
	 * hash.
	 */
	override fun hashCode(baseValue: BaseValue): Int {
		var result = 1
		val value = baseValue as GooglePlayMenuItemState
		result = 31 * result + (value.caption?.hashCode() ?: 0)
		return result
	}

	override fun write(_object: Any, map: Parcel) {
		val value = _object as GooglePlayMenuItemState
		map.writeString(value.caption)
	}
}
