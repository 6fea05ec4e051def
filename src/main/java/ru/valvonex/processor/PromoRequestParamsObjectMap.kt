/*
 * Converts PromoRequestParams between its five fields and two external forms: a Parcel, read and
 * written in one fixed order, and JSON, read one named field at a time. It also creates instances
 * and arrays, copies an instance, and supplies content-based equality and hashing over the same
 * five fields. write and read(Parcel) must keep the same sequence (string array, promoType,
 * section, sort, withpreorderable), or every later value is taken from the wrong position.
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
import ru.valvonex.models.promo.PromoRequestParams
import ru.valvonex.models.promo.SortType

class PromoRequestParamsObjectMap : ObjectMap<PromoRequestParams> {
	private val currentVersion = -1532016757

	override fun getCurrentVersion(): Int = currentVersion

	override fun create(): PromoRequestParams {
		return PromoRequestParams()
	}

	override fun createArray(size: Int): Array<out Any?> {
		return arrayOfNulls<PromoRequestParams>(size)
	}

	/**
	 * Lists only two of the five names that the JSON reader accepts.
	 */
	override fun getFieldsParameter(): String? {
		return "object_type,promo_type"
	}
	override fun read(result: Any, parcel: Parcel) {
		val result = result as PromoRequestParams
		result.objectType = Serializer.readStringArray(parcel)
		result.promoType = parcel.readInt()
		result.section = parcel.readInt()
		result.sort = Serializer.readEnum(parcel, SortType::class.java)
		result.withpreorderable = parcel.readBoolean()
	}
	/**
	 * Handles one JSON field per call, and false for an unknown name means nothing was read into
	 * the object. sort is taken as the token's text and resolved against SortType.
	 */
	override fun read(fieldName: String, result: Any, s: JsonParser, root: JsonNode): Boolean {
		val result = result as PromoRequestParams
		when (fieldName) {
			"object_type" -> {
				result.objectType = JacksonJsoner.readArray(s, root, String::class.java)
				return true
			}

			"withpreorderable" -> {
				result.withpreorderable = JacksonJsoner.tryParseBoolean(s)
				return true
			}

			"sort" -> {
				result.sort = JacksonJsoner.readEnum(SortType::class.java, s.valueAsString)
				return true
			}

			"promo_type" -> {
				result.promoType = JacksonJsoner.tryParseInteger(s)
				return true
			}

			"section" -> {
				result.section = JacksonJsoner.tryParseInteger(s)
				return true
			}

			else -> {
				return false
			}
		}
	}

	override fun write(result: Any, parcel: Parcel) {
		val object1 = result as PromoRequestParams
		Serializer.writeStringArray(parcel, object1.objectType)
		parcel.writeInt(object1.promoType!!)
		parcel.writeInt(object1.section!!)
		Serializer.writeEnum(parcel, object1.sort)
		parcel.writeBoolean(object1.withpreorderable!!)
	}

	override fun clone(o: Any): Any {
		val origin = o as PromoRequestParams
		val result = PromoRequestParams()
		// Only the string array goes through Copier; the Int, Boolean and enum fields cannot be
		// changed in place, so direct assignment is enough.
		result.objectType = Copier.cloneArray(origin.objectType, String::class.java)
		result.promoType = origin.promoType
		result.section = origin.section
		result.sort = origin.sort
		result.withpreorderable = origin.withpreorderable
		return result
	}

	override fun equals(myObject: BaseValue, anotherObject: Any): Boolean {
		val object1 = myObject as PromoRequestParams
		val object2 = anotherObject as PromoRequestParams
		// Arrays compare element by element, so separately built instances that hold the same
		// strings are equal.
		return object1.objectType.contentEquals(object2.objectType) &&
				object1.promoType == object2.promoType &&
				object1.section == object2.section &&
				object1.sort == object2.sort &&
				object1.withpreorderable == object2.withpreorderable
	}

	override fun hashCode(myObject: BaseValue): Int {
		val object1 = myObject as PromoRequestParams
		var result = 1
		result = 31 * result + object1.objectType.contentHashCode()
		// A null promoType or section adds 0, the same as the value 0.
		result = 31 * result + (object1.promoType ?: 0)
		result = 31 * result + (object1.section ?: 0)
		result = 31 * result + object1.sort.hashCode()
		result = 31 * result + object1.withpreorderable.hashCode()
		return result
	}
}
