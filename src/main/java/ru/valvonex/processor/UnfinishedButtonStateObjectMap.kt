/*
 * Maps an UnfinishedButtonState, with an integer id and view type plus a recompose key and a
 * title, between JSON, a Parcel and in-memory copies, and gives it field-based equals and
 * hashCode. Parcel read and write walk the fields in the same order: id, recompose key, title,
 * view type.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.UnfinishedButtonState

public class UnfinishedButtonStateObjectMap : ObjectMap<UnfinishedButtonState> {

	override fun getCurrentVersion(): Int {
		return 267702136
	}

	override fun getFieldsParameter(): String? {
		return null
	}

	override fun create(): UnfinishedButtonState {
		return UnfinishedButtonState()
	}

	override fun createArray(i: Int): Array<out Any?> {
		return arrayOfNulls<UnfinishedButtonState>(i)
	}

	override fun hashCode(obj: BaseValue): Int {
	    obj as UnfinishedButtonState
		// Worked example: id 2, recomposeKey "a" (hash 97), title null and viewType 1 give 33,
		// then 1120, then 34720, then 1076321.
		var result = 31 + obj.id
		// recomposeKey is hashed without a null check, unlike title, which maps null to 0.
		result = 31 * result + obj.recomposeKey.hashCode()
		result = 31 * result + (obj.title?.hashCode() ?: 0)
		result = 31 * result + obj.viewType
		return result
	}

	override fun equals(obj: BaseValue, obj2: Any): Boolean {
	    obj as UnfinishedButtonState
	    obj2 as UnfinishedButtonState
		var equals = true
		// All four fields must match, and the first difference returns false.
		if (obj === obj2) {
			return equals
		}
		if (obj.id != obj2.id) {
			return false
		}
		if (obj.recomposeKey != obj2.recomposeKey) {
			return false
		}
		if (obj.title != obj2.title) {
			return false
		}
		if (obj.viewType != obj2.viewType) {
			return false
		}
		return equals
	}

	override fun read(field: String, obj: Any, p: JsonParser, ctxt: JsonNode): Boolean {
	    obj as UnfinishedButtonState
		// Integer fields go through JacksonJsoner.tryParseInteger, and strings are taken from the
		// parser's current value.
		when (field) {
			"id" -> obj.id = JacksonJsoner.tryParseInteger(p)
			"recomposeKey" -> obj.recomposeKey = p.valueAsString
			"title" -> obj.title = p.valueAsString
			"viewType" -> obj.viewType = JacksonJsoner.tryParseInteger(p)
			else -> return false
		}
		return true
	}

	override fun read(obj: Any, parcel: Parcel) {
	    obj as UnfinishedButtonState
		obj.id = parcel.readInt()
		obj.recomposeKey = parcel.readString()
		obj.title = parcel.readString()
		obj.viewType = parcel.readInt()
	}

	override fun write(obj: Any, parcel: Parcel) {
	    obj as UnfinishedButtonState
		parcel.writeInt(obj.id)
		parcel.writeString(obj.recomposeKey)
		parcel.writeString(obj.title)
		parcel.writeInt(obj.viewType)
	}

	override fun clone(obj: Any): UnfinishedButtonState {
	    obj as UnfinishedButtonState
		val result = UnfinishedButtonState()
		result.id = obj.id
		result.recomposeKey = obj.recomposeKey
		result.title = obj.title
		result.viewType = obj.viewType
		return result
	}
}
