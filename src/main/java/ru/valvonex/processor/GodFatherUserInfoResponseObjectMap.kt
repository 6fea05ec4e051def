/*
 * Converts a GodFatherUserInfoResponse between object form, a Parcel stream and JSON, and copies,
 * compares and hashes it. Its fields are two arrays of nested models (UserProfile and Invitation),
 * two booleans, an int and a nested MainAction; the nested values go through Serializer,
 * JacksonJsoner and Copier with an explicit class so those helpers know the element or object
 * type. Parcel order is acceptors, active_invitations, can_be_donor, can_invite,
 * num_of_free_slots, share_action in both write and read(parcel), and any change must keep the two
 * identical. equals and hashCode cover the same six fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays
import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.godfather.GodFatherUserInfoResponse
import ru.valvonex.models.kotlinmodels.godfather.Invitation
import ru.valvonex.models.kotlinmodels.godfather.MainAction
import ru.valvonex.models.kotlinmodels.godfather.UserProfile

class GodFatherUserInfoResponseObjectMap : ObjectMap<GodFatherUserInfoResponse> {

	override fun read(`object`: Any, parcel: Parcel) {
		val obj = `object` as GodFatherUserInfoResponse

		// Each array is read with its element class, matching the class passed to
		// Serializer.writeArray in write.
		obj.acceptors = Serializer.readArray(parcel, UserProfile::class.java) as Array<UserProfile>
		obj.active_invitations = Serializer.readArray(parcel, Invitation::class.java) as Array<Invitation>
		obj.can_be_donor = parcel.readBoolean()

		// can_invite follows can_be_donor here because write emits them in that order; both are
		// single booleans, so swapping them would go undetected and silently exchange their
		// values.
		obj.can_invite = parcel.readBoolean()
		obj.num_of_free_slots = parcel.readInt()

		// share_action is read last, as write emits it last.
		obj.share_action = Serializer.read(parcel, MainAction::class.java) as ru.valvonex.models.kotlinmodels.godfather.MainAction
	}

	override fun read(key: String, `object`: Any, parser: JsonParser, context: JsonNode): Boolean {
		val obj = `object` as GodFatherUserInfoResponse

		// Array and object keys pass the parser and context on to JacksonJsoner with the target
		// class; any key not listed returns false and leaves the object unchanged.
		when (key) {
			"acceptors" -> obj.acceptors = JacksonJsoner.readArray(parser, context, UserProfile::class.java) as Array<UserProfile>
			"active_invitations" -> obj.active_invitations = JacksonJsoner.readArray(parser, context, Invitation::class.java) as Array<Invitation>
			"can_be_donor" -> obj.can_be_donor = JacksonJsoner.tryParseBoolean(parser)
			"can_invite" -> obj.can_invite = JacksonJsoner.tryParseBoolean(parser)
			"num_of_free_slots" -> obj.num_of_free_slots = JacksonJsoner.tryParseInteger(parser)
			"share_action" -> obj.share_action = JacksonJsoner.readObject(parser, context, MainAction::class.java) as ru.valvonex.models.kotlinmodels.godfather.MainAction

			else -> return false
		}
		return true
	}

	override fun clone(`object`: Any): Any {
		val origObj = `object` as GodFatherUserInfoResponse
		val obj = GodFatherUserInfoResponse()

		// Arrays and share_action go through Copier with their classes; the scalar fields are
		// handled one by one below.
		obj.acceptors = Copier.cloneArray(origObj.acceptors, UserProfile::class.java) as Array<UserProfile>
		obj.active_invitations = Copier.cloneArray(origObj.active_invitations, Invitation::class.java) as Array<Invitation>
		obj.can_be_donor = Copier.cloneObject(Boolean::class.javaObjectType, origObj.can_be_donor)

		// can_invite is assigned directly rather than through Copier, unlike the other scalar
		// fields.
		obj.can_invite = origObj.can_invite

		obj.num_of_free_slots = Copier.cloneObject(Int::class.javaObjectType, origObj.num_of_free_slots)

		obj.share_action = Copier.cloneObject(MainAction::class.java, origObj.share_action)

		return obj
	}

	@Suppress("UNCHECKED_CAST")
	override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<GodFatherUserInfoResponse>(size) as Array<Any?>

	override fun create(): Any = GodFatherUserInfoResponse()

	override fun equals(`object`: BaseValue, that: Any): Boolean {
		val obj = `object` as GodFatherUserInfoResponse
		val other = that as GodFatherUserInfoResponse

		// Arrays.equals compares the arrays element by element using each element's equals, so two
		// different array instances with equal contents count as equal.
		return Arrays.equals(obj.acceptors, other.acceptors)
				&& Arrays.equals(obj.active_invitations, other.active_invitations)
				&& Objects.equals(obj.can_be_donor, other.can_be_donor)
				&& obj.can_invite == other.can_invite
				&& Objects.equals(obj.num_of_free_slots, other.num_of_free_slots)
				&& Objects.equals(obj.share_action, other.share_action)
	}

	override fun getCurrentVersion(): Int = 842826190

	override fun getFieldsParameter(): String? = null

	override fun hashCode(`object`: BaseValue): Int {
		val obj = `object` as GodFatherUserInfoResponse
		var result = 1

		result = result * 31 + Arrays.hashCode(obj.acceptors)
		result = result * 31 + Arrays.hashCode(obj.active_invitations)
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false; a null
		// can_be_donor contributes 0. As a worked case, with both arrays, can_be_donor,
		// num_of_free_slots and share_action all null and can_invite true, the steps give 31, 961,
		// 29791, 924752, 28667312 and finally 888686672.
		result = result * 31 + (if (obj.can_be_donor != null) if (obj.can_be_donor!!) 1231 else 1237 else 0)
		// can_invite has no null branch, matching the direct == used for it in equals.
		result = result * 31 + if (obj.can_invite) 1231 else 1237
		result = result * 31 + Objects.hashCode(obj.num_of_free_slots)
		result = result * 31 + Objects.hashCode(obj.share_action)

		return result
	}

	override fun write(`object`: Any, parcel: Parcel) {
		val obj = `object` as GodFatherUserInfoResponse

		// Write order here defines the Parcel layout that read(parcel) reads back field by field.
		Serializer.writeArray(parcel, obj.acceptors, UserProfile::class.java)
		Serializer.writeArray(parcel, obj.active_invitations, Invitation::class.java)
		parcel.writeBoolean(obj.can_be_donor)
		parcel.writeBoolean(obj.can_invite)
		parcel.writeInt(obj.num_of_free_slots)
		Serializer.write(parcel, obj.share_action, MainAction::class.java)
	}
}
