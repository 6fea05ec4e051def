/*
 * Maps HermesForceRenewRequest, a string id and a long originalPaymentId, to and from a Parcel and
 * JSON, and supplies copying, equality and hashing over both. Parcel read and write handle id
 * first, then originalPaymentId. The JSON keys are "id" and the camelCase "originalPaymentId".
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.godfather.HermesForceRenewRequest

class HermesForceRenewRequestObjectMap : ObjectMap<HermesForceRenewRequest> {
	/**
	 * Order must mirror write: a string, then a long.
	 */
	override fun read(_object: Any, map: Parcel) {
		val value = _object as HermesForceRenewRequest
		value.id = map.readString()
		value.originalPaymentId = map.readLong()
	}

	override fun read(
		fieldName: String?,
		_object: Any,
		parser: JsonParser,
		node: JsonNode?
	): Boolean {
		val value = _object as HermesForceRenewRequest
		when (fieldName) {
			"id" -> {
				value.id = parser.valueAsString
				return true
			}

			"originalPaymentId" -> {
				// The payment id is parsed with JacksonJsoner.tryParseLong rather than read
				// straight from the parser.
				value.originalPaymentId = JacksonJsoner.tryParseLong(parser)
				return true
			}
		}
		return false
	}

	override fun clone(_object: Any): Any {
		val o = _object as HermesForceRenewRequest
		val value = HermesForceRenewRequest().also {
			it.id = o.id
			it.originalPaymentId = o.originalPaymentId
		}
		return value
	}

	override fun create(): Any = HermesForceRenewRequest()

	override fun createArray(size: Int): Array<out Any?> =
		arrayOfNulls<HermesForceRenewRequest>(size) as Array<Any?>

	override fun equals(
		_first: BaseValue,
		_second: Any,
	): Boolean {
		val first = _first as HermesForceRenewRequest
		val second = _second as HermesForceRenewRequest
		return first.id == second.id
				&& first.originalPaymentId == second.originalPaymentId
	}

	override fun getCurrentVersion(): Int = 106855543

	override fun getFieldsParameter(): String? = null

	/**
	 * originalPaymentId adds only its low 32 bits through toInt. With id null, originalPaymentId 1
	 * and 4294967297 both give 31*31 + 1 = 962. Differing requests can therefore share a hash,
	 * while equals still tells them apart.
	 */
	override fun hashCode(baseValue: BaseValue): Int {
		val value = baseValue as HermesForceRenewRequest
		var result = 1
		result = 31 * result + (value.id?.hashCode() ?: 0)
		result = 31 * result + value.originalPaymentId.toInt()

		return result
	}

	override fun write(_object: Any, map: Parcel) {
		val value = _object as HermesForceRenewRequest
		map.writeString(value.id)
		map.writeLong(value.originalPaymentId)
	}
}
