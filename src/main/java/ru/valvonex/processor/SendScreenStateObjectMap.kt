/*
 * Converts SendScreenState to and from JSON and a Parcel, and supplies the copy, equality and
 * hashing that the mapping layer uses for this model. Every method first casts its untyped
 * argument to SendScreenState, so passing another type throws ClassCastException. All five fields
 * are strings that may be null, and each method handles them the same way. The Parcel writer and
 * reader must keep the same field order, which here is alphabetical, because the Parcel stores
 * values by position and not by name.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.sendsubscriptioninvitation.SendScreenState

@StabilityInferred(parameters = 0)
class SendScreenStateObjectMap : ObjectMap<SendScreenState> {
	override fun getCurrentVersion() = 1374181950

	override fun getFieldsParameter(): String? = null

	override fun createArray(length:Int): Array<Any?> {
		// Allocates a typed SendScreenState array whose slots all start as null, and hands it back
		// as Array<Any?> for generic callers.
		return arrayOfNulls<SendScreenState>(length) as Array<Any?>
	}

	override fun create(): Any {
		return SendScreenState()
	}

	override fun clone(objectSource:Any): Any {
		val source:SendScreenState = objectSource as SendScreenState
		// This is a shallow copy: each string reference is assigned directly, which is enough
		// because strings are immutable.
		val result = SendScreenState()
		result.badgeText = source.badgeText
		result.imageUrl = source.imageUrl
		result.placeholder = source.placeholder
		result.subtitle = source.subtitle
		result.title = source.title
		return result
	}

	override fun equals(objectA:BaseValue, objectB:Any): Boolean {
		val a:SendScreenState = objectA as SendScreenState
		val b:SendScreenState = objectB as SendScreenState
		// Kotlin's != calls equals() and accepts nulls, so two null fields count as equal. The
		// check stops at the first field that differs.
		if (a.badgeText != b.badgeText) return false
		if (a.imageUrl != b.imageUrl) return false
		if (a.placeholder != b.placeholder) return false
		if (a.subtitle != b.subtitle) return false
		if (a.title != b.title) return false
		return true
	}

	override fun hashCode(object1:BaseValue): Int {
		var hashCode:Int = 1
		val `object`:SendScreenState = object1 as SendScreenState
		// Each step computes 31 * previous + fieldHash, with a null field counting as 0. If all
		// five fields are null, the result is 1·31^5 = 28629151.
		hashCode = 31 * hashCode + (`object`.badgeText?.hashCode() ?: 0)
		hashCode = 31 * hashCode + (`object`.imageUrl?.hashCode() ?: 0)
		hashCode = 31 * hashCode + (`object`.placeholder?.hashCode() ?: 0)
		hashCode = 31 * hashCode + (`object`.subtitle?.hashCode() ?: 0)
		hashCode = 31 * hashCode + (`object`.title?.hashCode() ?: 0)
		return hashCode
	}

	override fun read(fieldName:String, output:Any, jp:JsonParser, node:JsonNode): Boolean {
		val `object`:SendScreenState = output as SendScreenState
		// Stores the current token's text under the matching key and returns true. Any other key
		// returns false so the caller can deal with it. Jackson's valueAsString gives null for a
		// JSON null.
		when (fieldName) {
			"subtitle" -> {
				`object`.subtitle = jp.valueAsString
				return true
			}
			"imageUrl" -> {
				`object`.imageUrl = jp.valueAsString
				return true
			}
			"title" -> {
				`object`.title = jp.valueAsString
				return true
			}
			"placeholder" -> {
				`object`.placeholder = jp.valueAsString
				return true
			}
			"badgeText" -> {
				`object`.badgeText = jp.valueAsString
				return true
			}
		}
		return false
	}

	override fun write(object1:Any, out:Parcel) {
		val `object`:SendScreenState = object1 as SendScreenState
		// The order here is badgeText, imageUrl, placeholder, subtitle, title, and the Parcel
		// reader below must match it exactly.
		out.writeString(`object`.badgeText)
		out.writeString(`object`.imageUrl)
		out.writeString(`object`.placeholder)
		out.writeString(`object`.subtitle)
		out.writeString(`object`.title)
	}

	override fun read(output:Any, `in`:Parcel) {
		val `object`:SendScreenState = output as SendScreenState
		`object`.badgeText = `in`.readString()
		`object`.imageUrl = `in`.readString()
		`object`.placeholder = `in`.readString()
		`object`.subtitle = `in`.readString()
		`object`.title = `in`.readString()
	}
}
