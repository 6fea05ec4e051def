/*
 * Maps UnfinishedFilter, an optional array of category ids plus a start position, between JSON, a
 * Parcel and copies, with equals and hashCode taken over both fields. Its JSON keys are
 * category_ids and position_from, the same pair that getFieldsParameter lists.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.UnfinishedFilter

public class UnfinishedFilterObjectMap : ObjectMap<UnfinishedFilter> {

	override fun getCurrentVersion(): Int {
		return 1789604920
	}

	override fun getFieldsParameter(): String? {
		return "category_ids,position_from"
	}

	override fun create(): UnfinishedFilter {
		return UnfinishedFilter()
	}

	override fun createArray(i: Int): Array<out Any?> {
		return arrayOfNulls<UnfinishedFilter>(i)
	}

	override fun hashCode(obj: BaseValue): Int {
	    obj as UnfinishedFilter
		// Worked example: categoryIds null (contentHashCode 0) and positionFrom 5 give 31, then 31
		// * 31 + 5 = 966.
		var result = 31 + obj.categoryIds.contentHashCode()
		result = 31 * result + (obj.positionFrom ?: 0)
		return result
	}

	override fun equals(obj: BaseValue, obj2: Any): Boolean {
	    obj as UnfinishedFilter
	    obj2 as UnfinishedFilter
		var equals = true
		if (obj === obj2) {
			return equals
		}
		// Arrays compare by content, so two filters with distinct arrays holding the same ids in
		// the same order are equal.
		if (!obj.categoryIds.contentEquals(obj2.categoryIds)) {
			return false
		}
		if (obj.positionFrom != obj2.positionFrom) {
			return false
		}
		return equals
	}

	override fun read(field: String, obj: Any, p: JsonParser, ctxt: JsonNode): Boolean {
	    obj as UnfinishedFilter
		when (field) {
			"category_ids" -> obj.categoryIds = JacksonJsoner.readIntArray(p)
			"position_from" -> obj.positionFrom = JacksonJsoner.tryParseInteger(p)
			else -> return false
		}
		return true
	}

	override fun read(obj: Any, parcel: Parcel) {
	    obj as UnfinishedFilter
		obj.categoryIds = Serializer.readIntArray(parcel)
		obj.positionFrom = parcel.readInt()
	}

	override fun write(obj: Any, parcel: Parcel) {
	    obj as UnfinishedFilter
		Serializer.writeIntArray(parcel, obj.categoryIds)
		// write requires positionFrom to be set; the !! throws on null.
		parcel.writeInt(obj.positionFrom!!)
	}

	override fun clone(obj: Any): UnfinishedFilter {
	    obj as UnfinishedFilter
		val result = UnfinishedFilter()
		// A new IntArray is made when categoryIds is present, so changing the copy's ids leaves
		// the source untouched; null stays null.
		result.categoryIds = obj.categoryIds?.clone()
		result.positionFrom = obj.positionFrom
		return result
	}
}
