/*
 * Maps SendSubscriptionInvitationUniversalScreenState between JSON, a Parcel and in-memory copies,
 * and gives the equality and hash rules the mapping layer relies on. The model holds five strings
 * that may be null: a button title, a header title, and a QR link with its title and subtitle.
 * JSON reading matches keys by name, so their order in the payload does not matter. The Parcel
 * round trip is positional: write and read must list buttonTitle, headerTitle, qrLink, qrSubtitle
 * and qrTitle in the same order, or values land in the wrong fields.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.SendSubscriptionInvitationUniversalScreenState

@StabilityInferred(parameters = 0)
class SendSubscriptionInvitationUniversalScreenStateObjectMap : ObjectMap<SendSubscriptionInvitationUniversalScreenState> {
	override fun getCurrentVersion() = 1374181950

	override fun getFieldsParameter(): String? = null

	override fun createArray(length:Int): Array<Any?> {
		// Returns a typed array of the given length with every slot null.
		return arrayOfNulls<SendSubscriptionInvitationUniversalScreenState>(length) as Array<Any?>
	}

	override fun create(): Any {
		return SendSubscriptionInvitationUniversalScreenState()
	}

	override fun clone(objectSource:Any): Any {
		val source:SendSubscriptionInvitationUniversalScreenState = objectSource as SendSubscriptionInvitationUniversalScreenState
		// A new instance gets each field by reference. Strings are immutable, so the copy cannot
		// be changed through the source.
		val result = SendSubscriptionInvitationUniversalScreenState()
		result.buttonTitle = source.buttonTitle
		result.headerTitle = source.headerTitle
		result.qrLink = source.qrLink
		result.qrSubtitle = source.qrSubtitle
		result.qrTitle = source.qrTitle
		return result
	}

	override fun equals(objectA:BaseValue, objectB:Any): Boolean {
		val a:SendSubscriptionInvitationUniversalScreenState = objectA as SendSubscriptionInvitationUniversalScreenState
		val b:SendSubscriptionInvitationUniversalScreenState = objectB as SendSubscriptionInvitationUniversalScreenState
		// Compares the fields in alphabetical order using equals() semantics that accept nulls,
		// and returns false at the first mismatch. Keep this set of fields in step with hashCode
		// so that equal objects hash alike.
		if (a.buttonTitle != b.buttonTitle) return false
		if (a.headerTitle != b.headerTitle) return false
		if (a.qrLink != b.qrLink) return false
		if (a.qrSubtitle != b.qrSubtitle) return false
		if (a.qrTitle != b.qrTitle) return false
		return true
	}

	override fun hashCode(object1:BaseValue): Int {
		var hashCode:Int = 1
		val `object`:SendSubscriptionInvitationUniversalScreenState = object1 as SendSubscriptionInvitationUniversalScreenState
		// Folds the fields with 31 * h + hash, treating null as 0. For example, if only qrTitle is
		// set, the result is 28629151 - 0 + qrTitle.hashCode(), because the four nulls before it
		// just multiply the seed 1 by 31 four times and the last step adds the hash.
		hashCode = 31 * hashCode + (`object`.buttonTitle?.hashCode() ?: 0)
		hashCode = 31 * hashCode + (`object`.headerTitle?.hashCode() ?: 0)
		hashCode = 31 * hashCode + (`object`.qrLink?.hashCode() ?: 0)
		hashCode = 31 * hashCode + (`object`.qrSubtitle?.hashCode() ?: 0)
		hashCode = 31 * hashCode + (`object`.qrTitle?.hashCode() ?: 0)
		return hashCode
	}

	override fun read(fieldName:String, output:Any, jp:JsonParser, node:JsonNode): Boolean {
		val `object`:SendSubscriptionInvitationUniversalScreenState = output as SendSubscriptionInvitationUniversalScreenState
		// Returns true once a known key has been stored and false for any other key. A JSON null
		// leaves the matching field null.
		when (fieldName) {
			"buttonTitle" -> {
				`object`.buttonTitle = jp.valueAsString
				return true
			}
			"qrLink" -> {
				`object`.qrLink = jp.valueAsString
				return true
			}
			"qrTitle" -> {
				`object`.qrTitle = jp.valueAsString
				return true
			}
			"headerTitle" -> {
				`object`.headerTitle = jp.valueAsString
				return true
			}
			"qrSubtitle" -> {
				`object`.qrSubtitle = jp.valueAsString
				return true
			}
		}
		return false
	}

	override fun write(object1:Any, out:Parcel) {
		val `object`:SendSubscriptionInvitationUniversalScreenState = object1 as SendSubscriptionInvitationUniversalScreenState
		out.writeString(`object`.buttonTitle)
		out.writeString(`object`.headerTitle)
		out.writeString(`object`.qrLink)
		out.writeString(`object`.qrSubtitle)
		out.writeString(`object`.qrTitle)
	}

	override fun read(output:Any, `in`:Parcel) {
		val `object`:SendSubscriptionInvitationUniversalScreenState = output as SendSubscriptionInvitationUniversalScreenState
		// Reads back in the exact order that write used. A Parcel from another field order would
		// shift every value.
		`object`.buttonTitle = `in`.readString()
		`object`.headerTitle = `in`.readString()
		`object`.qrLink = `in`.readString()
		`object`.qrSubtitle = `in`.readString()
		`object`.qrTitle = `in`.readString()
	}
}
