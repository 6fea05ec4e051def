/*
 * Converts PromoResponse, whose only field is an array of PromoInfo, to and from a Parcel and
 * JSON, and provides creation, copying, equality and hashing over that array. Element handling is
 * passed on by class: Serializer, JacksonJsoner and Copier each receive PromoInfo::class.java as
 * the element type.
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
import ru.valvonex.models.promo.PromoInfo
import ru.valvonex.models.promo.PromoResponse

class PromoResponseObjectMap : ObjectMap<PromoResponse> {
	private val currentVersion = -2068772745

	override fun getCurrentVersion(): Int = currentVersion

	override fun create(): PromoResponse {
		return PromoResponse()
	}

	override fun createArray(size: Int): Array<out Any?> {
		return arrayOfNulls<PromoResponse>(size)
	}

	override fun getFieldsParameter(): String? {
		return "promo_info"
	}
	override fun read(result: Any, parcel: Parcel) {
		val result = result as PromoResponse
		result.promoInfo = Serializer.readArray(parcel, PromoInfo::class.java)
	}
	/**
	 * Only "promo_info" is recognised; any other name returns false and leaves the object
	 * unchanged.
	 */
	override fun read(fieldName: String, result: Any, s: JsonParser, root: JsonNode): Boolean {
		val result = result as PromoResponse
		when (fieldName) {
			"promo_info" -> {
				result.promoInfo = JacksonJsoner.readArray(s, root, PromoInfo::class.java)
				return true
			}
			else -> {
				return false
			}
		}
	}

	override fun write(result: Any, parcel: Parcel) {
		val object1 = result as PromoResponse
		Serializer.writeArray(parcel, object1.promoInfo, PromoInfo::class.java)
	}

	override fun clone(o: Any): Any {
		val origin = o as PromoResponse
		val result = PromoResponse()
		result.promoInfo = Copier.cloneArray(origin.promoInfo, PromoInfo::class.java)
		return result
	}

	override fun equals(myObject: BaseValue, anotherObject: Any): Boolean {
		val object1 = myObject as PromoResponse
		val object2 = anotherObject as PromoResponse
		// Compares the arrays element by element, so equality depends on PromoInfo's own equals.
		return object1.promoInfo.contentEquals(object2.promoInfo)
	}

	override fun hashCode(myObject: BaseValue): Int {
		val object1 = myObject as PromoResponse
		var result = 1
		// For an empty array the content hash is 1, so the result is 31 * 1 + 1 = 32.
		result = 31 * result + object1.promoInfo.contentHashCode()
		return result
	}
}
