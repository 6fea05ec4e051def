/*
 * Maps DrmNotSupportedState's two fields between a Parcel stream, JSON and copies, and also
 * compares, hashes and creates instances of it. The unnamed stream relies on write and read(obj,
 * input) using the same order: the contentKind string first, then the isBuyButton flag. Every
 * method casts its argument, so an object of another type throws ClassCastException.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.drmnotsupported.DrmNotSupportedState

@StabilityInferred(parameters = 0)
class DrmNotSupportedStateObjectMap : ObjectMap<DrmNotSupportedState> {
	override fun getCurrentVersion(): Int {
		return 478785613
	}

	override fun getFieldsParameter(): String? {
		return null
	}

	override fun read(obj: Any, input: Parcel) {
		val `state`: DrmNotSupportedState = obj as DrmNotSupportedState
		`state`.contentKind = input.readString()
		`state`.isBuyButton = input.readBoolean()
	}

	/**
	 * Returns false for any key other than the two field names and leaves the object untouched.
	 */
	override fun read(field: String, obj: Any, jp: JsonParser, readToJsonElement: JsonNode?): Boolean {
		val `state`: DrmNotSupportedState = obj as DrmNotSupportedState
		when (field) {
			"contentKind" -> `state`.contentKind = jp.valueAsString
			"isBuyButton" -> `state`.isBuyButton = JacksonJsoner.tryParseBoolean(jp)
			else -> return false
		}
		return true
	}

	override fun write(obj: Any, out: Parcel) {
		val `state`: DrmNotSupportedState = obj as DrmNotSupportedState
		out.writeString(`state`.contentKind)
		out.writeBoolean(`state`.isBuyButton)
	}

	override fun clone(obj: Any): Any {
		val `state`: DrmNotSupportedState = obj as DrmNotSupportedState
		val result: DrmNotSupportedState = DrmNotSupportedState()
		result.contentKind = `state`.contentKind
		result.isBuyButton = `state`.isBuyButton
		// Both fields are assigned directly, so the result shares the contentKind string with the
		// source.
		return result
	}

	override fun equals(value: BaseValue, oo: Any): Boolean {
		val `state`: DrmNotSupportedState = value as DrmNotSupportedState
		val state2: DrmNotSupportedState = oo as DrmNotSupportedState
		return (`state`.contentKind == state2.contentKind && `state`.isBuyButton == state2.isBuyButton)
	}

	override fun hashCode(value: BaseValue): Int {
		val `state`: DrmNotSupportedState = value as DrmNotSupportedState
		// With contentKind null and isBuyButton true, the result is 31*(31+0)+1231 = 2192. With
		// isBuyButton false it is 2198.
		return (31 * (31 + (`state`.contentKind?.hashCode() ?: 0)) + (if (`state`.isBuyButton) 1231 else 1237))
	}

	override fun create(): Any {
		return DrmNotSupportedState()
	}

	override fun createArray(size: Int): Array<out Any?> {
		// Returns an array of the given length filled with nulls. A negative size throws
		// NegativeArraySizeException.
		return arrayOfNulls<DrmNotSupportedState>(size)
	}

}
