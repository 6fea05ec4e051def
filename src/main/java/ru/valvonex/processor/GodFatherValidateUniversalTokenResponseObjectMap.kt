/*
 * Maps GodFatherValidateUniversalTokenResponse to and from a Parcel and Jackson-parsed JSON, and
 * supplies copying, equality and hashing for it. The Parcel write and read must go through the
 * four fields in the same order: freeSlots, invitationLink, subscriptionName, totalSlots. If the
 * orders differ, values land in the wrong fields. JSON is read one field at a time: a caller
 * passes in each key name. The four snake_case keys handled here are the ones getFieldsParameter
 * returns.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateUniversalTokenResponse

class GodFatherValidateUniversalTokenResponseObjectMap : ObjectMap<GodFatherValidateUniversalTokenResponse> {
	/**
	 * Reads in exactly the order write uses. The two ints and two strings sit at fixed positions,
	 * so adding a field means changing both methods together.
	 */
	override fun read(_object: Any, map: Parcel) {
		val value = _object as GodFatherValidateUniversalTokenResponse
		value.freeSlots = map.readInt()
		value.invitationLink = map.readString()
		value.subscriptionName = map.readString()
		value.totalSlots = map.readInt()
	}

	/**
	 * Returns true only for one of the four handled keys. Any other key, including null, leaves
	 * the object untouched and returns false so the caller can deal with it.
	 */
	override fun read(
		fieldName: String?,
		_object: Any,
		parser: JsonParser,
		node: JsonNode?
	): Boolean {
		val value = _object as GodFatherValidateUniversalTokenResponse
		when (fieldName) {
			"invitation_link" -> {
				value.invitationLink = parser.valueAsString
				return true
			}

			"free_slots" -> {
				// The slot counts go through JacksonJsoner.tryParseInteger rather than a direct
				// parser accessor.
				value.freeSlots = JacksonJsoner.tryParseInteger(parser)
				return true
			}

			"total_slots" -> {
				value.totalSlots = JacksonJsoner.tryParseInteger(parser)
				return true
			}

			"subscription_name" -> {
				value.subscriptionName = parser.valueAsString
				return true
			}
		}
		return false
	}

	override fun clone(_object: Any): Any {
		val o = _object as GodFatherValidateUniversalTokenResponse
		val value = GodFatherValidateUniversalTokenResponse().also {
			// Each int goes through Copier.cloneObject with the boxed Integer class and is cast
			// back to a nullable Int. The strings are assigned by reference.
			it.freeSlots =
				Copier.cloneObject(Int::class.javaObjectType, o.freeSlots) as Int?
			it.invitationLink = o.invitationLink
			it.subscriptionName = o.subscriptionName
			it.totalSlots = Copier.cloneObject(Int::class.javaObjectType, o.totalSlots) as Int?
		}
		return value
	}

	override fun create(): Any = GodFatherValidateUniversalTokenResponse()

	override fun createArray(size: Int): Array<out Any?> =
		arrayOfNulls<GodFatherValidateUniversalTokenResponse>(size) as Array<Any?>

	override fun equals(
		_first: BaseValue,
		_second: Any,
	): Boolean {
		val first = _first as GodFatherValidateUniversalTokenResponse
		val second = _second as GodFatherValidateUniversalTokenResponse
		return first.freeSlots == second.freeSlots
				&& first.invitationLink == second.invitationLink
				&& first.subscriptionName == second.subscriptionName
				&& first.totalSlots == second.totalSlots
	}

	override fun getCurrentVersion(): Int = 267702136

	override fun getFieldsParameter(): String = "free_slots,invitation_link,subscription_name,total_slots"

	/**
	 * Folds each field in with multiplier 31, and a null field counts as 0. With every field null
	 * the result runs 1, 31, 961, 29791, 923521. With only freeSlots = 2 it runs 33, 1023, 31713,
	 * 983103.
	 */
	override fun hashCode(baseValue: BaseValue): Int {
		val value = baseValue as GodFatherValidateUniversalTokenResponse
		val prime = 31
		var result = 1
		result = prime * result + (value.freeSlots?.hashCode() ?: 0)
		result = prime * result + (value.invitationLink?.hashCode() ?: 0)
		result = prime * result + (value.subscriptionName?.hashCode() ?: 0)
		result = prime * result + (value.totalSlots?.hashCode() ?: 0)

		return result
	}

	override fun write(_object: Any, map: Parcel) {
		val value = _object as GodFatherValidateUniversalTokenResponse
		map.writeInt(value.freeSlots)
		map.writeString(value.invitationLink)
		map.writeString(value.subscriptionName)
		map.writeInt(value.totalSlots)
	}
}
