/*
 * Handles PagesScreenInitData, three plain values (hideNavigation, isPopup, pageId), for parcels,
 * JSON, cloning, equality and hashing. Every field is a boolean or an int, so cloning is a field
 * copy and equality and hashing need no null checks. Parcel read and write share the order
 * hideNavigation, isPopup, pageId.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.PagesScreenInitData

/** @see PagesScreenInitData */
@StabilityInferred(parameters = 0)
class PagesScreenInitDataObjectMap : ObjectMap<PagesScreenInitData> {
	/**
	 * Reads two booleans and then an int, matching write. The two booleans look the same in the
	 * stream, so swapping them here alone would exchange the flags without any error.
	 */
	override fun read(obj: Any, parcel: Parcel) {
		val data = obj as PagesScreenInitData
		data.hideNavigation = parcel.readBoolean()
		data.isPopup = parcel.readBoolean()
		data.pageId = parcel.readInt()
	}

	/**
	 * The JSON names here are camelCase (pageId, hideNavigation, isPopup), unlike the snake_case
	 * keys in the other mappers, and must match exactly.
	 */
	override fun read(fieldName: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
		val data = obj as PagesScreenInitData
		when (fieldName) {
			"pageId" -> data.pageId = JacksonJsoner.tryParseInteger(parser)
			"hideNavigation" -> data.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
			"isPopup" -> data.isPopup = JacksonJsoner.tryParseBoolean(parser)
			else -> return false
		}
		return true
	}

	/**
	 * All three values are primitives, so assigning them gives an independent copy.
	 */
	override fun clone(obj: Any): Any {
		val data = obj as PagesScreenInitData
		val result = PagesScreenInitData()
		result.hideNavigation = data.hideNavigation
		result.isPopup = data.isPopup
		result.pageId = data.pageId
		return result
	}

	override fun create() = PagesScreenInitData()

	override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<PagesScreenInitData>(size)

	override fun equals(value: BaseValue, obj: Any): Boolean {
		val data = value as PagesScreenInitData
		val other = obj as PagesScreenInitData
		return data.hideNavigation == other.hideNavigation && data.isPopup == other.isPopup && data.pageId == other.pageId
	}

	override fun getCurrentVersion(): Int = -1818829952

	override fun getFieldsParameter(): String? = null

	/**
	 * Booleans add 1231 for true and 1237 for false. hideNavigation false, isPopup true and pageId
	 * 5 give 31*(31*(31+1237)+1231)+5 = 1256714.
	 */
	override fun hashCode(value: BaseValue): Int {
		val data = value as PagesScreenInitData
		var hash = 1
		hash = 31 * hash + (if (data.hideNavigation) 1231 else 1237)
		hash = 31 * hash + (if (data.isPopup) 1231 else 1237)
		hash = 31 * hash + data.pageId
		return hash
	}

	override fun write(obj: Any, parcel: Parcel) {
		val data = obj as PagesScreenInitData
		parcel.writeBoolean(data.hideNavigation)
		parcel.writeBoolean(data.isPopup)
		parcel.writeInt(data.pageId)
	}
}
