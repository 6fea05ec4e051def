/*
 * Converts a GodFatherUseInvitationRequest, whose only field is the string invitation_id, between
 * object form, a Parcel stream and JSON, and gives it copying, equality and hashing. write puts a
 * single string into the parcel and read(parcel) takes exactly one back, so both must change
 * together. equals and hashCode depend only on invitation_id, so requests with equal ids compare
 * and hash alike.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.godfather.GodFatherUseInvitationRequest

class GodFatherUseInvitationRequestObjectMap : ObjectMap<GodFatherUseInvitationRequest> {

	override fun read(`object`: Any, parcel: Parcel) {
		val obj = `object` as GodFatherUseInvitationRequest

		obj.invitation_id = parcel.readString()
	}

	override fun read(key: String, `object`: Any, parser: JsonParser, context: JsonNode): Boolean {
		val obj = `object` as GodFatherUseInvitationRequest

		// Only "invitation_id" is accepted and taken as the token's text; other keys return false.
		when (key) {
			"invitation_id" -> obj.invitation_id = parser.valueAsString

			else -> return false
		}
		return true
	}

	override fun clone(`object`: Any): Any {
		val origObj = `object` as GodFatherUseInvitationRequest
		val obj = GodFatherUseInvitationRequest()

		// The copy shares the original's string, which cannot be changed in place, so the two
		// objects stay independent.
		obj.invitation_id = origObj.invitation_id

		return obj
	}

	/**
	 * Only the static type is changed by this cast; the created array keeps its
	 * GodFatherUseInvitationRequest element type.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<GodFatherUseInvitationRequest>(size) as Array<Any?>

	override fun create(): Any = GodFatherUseInvitationRequest()

	override fun equals(`object`: BaseValue, that: Any): Boolean {
		val obj = `object` as GodFatherUseInvitationRequest
		val other = that as GodFatherUseInvitationRequest

		return Objects.equals(obj.invitation_id, other.invitation_id)
	}

	override fun getCurrentVersion(): Int = 366142910

	override fun getFieldsParameter(): String? = null

	override fun hashCode(`object`: BaseValue): Int {
		val obj = `object` as GodFatherUseInvitationRequest
		var result = 1

		// A null invitation_id contributes 0, giving a hash of 31.
		result = result * 31 + Objects.hashCode(obj.invitation_id)

		return result
	}

	override fun write(`object`: Any, parcel: Parcel) {
		val obj = `object` as GodFatherUseInvitationRequest

		parcel.writeString(obj.invitation_id)
	}
}
