/*
 * Maps the request-side UnfinishedFilters, which holds optional category ids and a start position,
 * between JSON, a Parcel and in-memory copies, with equality and hashing over both fields. Its
 * fields, JSON names, version value and logic match those of UnfinishedFilterObjectMap.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.kotlinmodels.sheldon.unfinished.request.UnfinishedFilters

public class UnfinishedFiltersObjectMap : ObjectMap<UnfinishedFilters> {

	override fun getCurrentVersion(): Int {
		return 1789604920
	}

	override fun getFieldsParameter(): String? {
		return "category_ids,position_from"
	}

	override fun create(): UnfinishedFilters {
		return UnfinishedFilters()
	}

	override fun createArray(i: Int): Array<out Any?> {
		return arrayOfNulls<UnfinishedFilters>(i)
	}

	override fun hashCode(obj: BaseValue): Int {
	    obj as UnfinishedFilters
		// Null ids hash as 0 and a null position adds 0. For example, ids [3] with a null position
		// give 31 + 34 = 65, then 31 * 65 = 2015.
		var result = 31 + obj.categoryIds.contentHashCode()
		result = 31 * result + (obj.positionFrom ?: 0)
		return result
	}

	override fun equals(obj: BaseValue, obj2: Any): Boolean {
	    obj as UnfinishedFilters
	    obj2 as UnfinishedFilters
		var equals = true
		if (obj === obj2) {
			return equals
		}
		if (!obj.categoryIds.contentEquals(obj2.categoryIds)) {
			return false
		}
		if (obj.positionFrom != obj2.positionFrom) {
			return false
		}
		return equals
	}

	override fun read(field: String, obj: Any, p: JsonParser, ctxt: JsonNode): Boolean {
	    obj as UnfinishedFilters
		// position_from goes through tryParseInteger and category_ids through readIntArray; any
		// other name returns false.
		when (field) {
			"category_ids" -> obj.categoryIds = JacksonJsoner.readIntArray(p)
			"position_from" -> obj.positionFrom = JacksonJsoner.tryParseInteger(p)
			else -> return false
		}
		return true
	}

	override fun read(obj: Any, parcel: Parcel) {
	    obj as UnfinishedFilters
		// Reads the ids and then the position, the order that write uses below.
		obj.categoryIds = Serializer.readIntArray(parcel)
		obj.positionFrom = parcel.readInt()
	}

	override fun write(obj: Any, parcel: Parcel) {
	    obj as UnfinishedFilters
		Serializer.writeIntArray(parcel, obj.categoryIds)
		parcel.writeInt(obj.positionFrom!!)
	}

	override fun clone(obj: Any): UnfinishedFilters {
	    obj as UnfinishedFilters
		val result = UnfinishedFilters()
		// IntArray.clone gives the copy its own id array, and the Int? position is assigned as is.
		result.categoryIds = obj.categoryIds?.clone()
		result.positionFrom = obj.positionFrom
		return result
	}
}
