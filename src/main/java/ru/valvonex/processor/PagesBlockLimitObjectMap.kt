/*
 * Handles PagesBlockLimit objects, a pair of high and low integers with a BlockType, for parcels,
 * JSON, cloning, equality and hashing. Parcel read and write use the order high, low, type.
 * getFieldsParameter returns null here.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.PagesBlockLimit
import ru.valvonex.models.pages.BlockType

/** @see PagesBlockLimit */
class PagesBlockLimitObjectMap : ObjectMap<PagesBlockLimit> {
	/**
	 * Reads two ints and then an enum, in the same order write stores them. Swapping high and low
	 * here alone would exchange the limits with no error.
	 */
	override fun read(obj: Any, parcel: Parcel) {
		val limit = obj as PagesBlockLimit
		limit.high = parcel.readInt()
		limit.low = parcel.readInt()
		limit.type = Serializer.readEnum(parcel, BlockType::class.java)
	}

	/**
	 * high and low go through tryParseInteger, while type is matched by its string name through
	 * readEnum.
	 */
	override fun read(fieldName: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
		val limit = obj as PagesBlockLimit
		when (fieldName) {
			"high" -> limit.high = JacksonJsoner.tryParseInteger(parser)
			"low" -> limit.low = JacksonJsoner.tryParseInteger(parser)
			"type" -> limit.type = JacksonJsoner.readEnum(BlockType::class.java, parser.valueAsString)
			else -> return false
		}
		return true
	}

	/**
	 * high and low are passed through Copier.cloneObject with the boxed Integer class. type is an
	 * enum and is assigned as it is.
	 */
	override fun clone(obj: Any): Any {
		val limit = obj as PagesBlockLimit
		val result = PagesBlockLimit()
		result.high = Copier.cloneObject(Int::class.javaObjectType, limit.high)
		result.low = Copier.cloneObject(Int::class.javaObjectType, limit.low)
		result.type = limit.type
		return result
	}

	override fun create() = PagesBlockLimit()

	override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<PagesBlockLimit>(size)

	override fun equals(value: BaseValue, obj: Any): Boolean {
		val limit = value as PagesBlockLimit
		val other = obj as PagesBlockLimit
		return limit.high == other.high && limit.low == other.low && limit.type == other.type
	}

	override fun getCurrentVersion(): Int = -810587190

	override fun getFieldsParameter(): String? = null

	/**
	 * high and low are null-checked, so a missing value adds 0. For example, high 3, low 1 and
	 * type null give 31*(31*(31+3)+1)+0 = 32705.
	 */
	override fun hashCode(value: BaseValue): Int {
		val limit = value as PagesBlockLimit
		var hash = 1
		hash = 31 * hash + (limit.high?.hashCode() ?: 0)
		hash = 31 * hash + (limit.low?.hashCode() ?: 0)
		hash = 31 * hash + (limit.type?.hashCode() ?: 0)
		return hash
	}

	override fun write(obj: Any, parcel: Parcel) {
		val limit = obj as PagesBlockLimit
		parcel.writeInt(limit.high)
		parcel.writeInt(limit.low)
		Serializer.writeEnum(parcel, limit.type)
	}
}
