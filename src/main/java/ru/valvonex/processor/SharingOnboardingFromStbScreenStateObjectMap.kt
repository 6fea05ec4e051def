/*
 * Maps SharingOnboardingFromStbScreenState between JSON, a Parcel and copies, and gives its
 * equality and hash rules. Six fields are nullable strings: titles, a subtitle and two plank icon
 * values. The other two, busySlots and totalSlots, are nullable Ints parsed through JacksonJsoner.
 * The Parcel format is positional and alphabetical, with the two counts written as raw ints at its
 * first and last positions. As a result, the Parcel path requires both counts to be set, while
 * JSON and cloning accept nulls.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.SharingOnboardingFromStbScreenState

@StabilityInferred(parameters = 0)
class SharingOnboardingFromStbScreenStateObjectMap : ObjectMap<SharingOnboardingFromStbScreenState> {
	override fun getCurrentVersion() = -95521288

	override fun getFieldsParameter(): String? = null

	override fun createArray(length:Int): Array<Any?> {
		return arrayOfNulls<SharingOnboardingFromStbScreenState>(length) as Array<Any?>
	}

	override fun create(): Any {
		return SharingOnboardingFromStbScreenState()
	}

	override fun clone(objectSource:Any): Any {
		val source:SharingOnboardingFromStbScreenState = objectSource as SharingOnboardingFromStbScreenState
		val result = SharingOnboardingFromStbScreenState()
		// Every field is copied by reference or value. Both the Ints and the strings are
		// immutable, so the result is independent of the source.
		result.busySlots = source.busySlots
		result.firstPlankIconNameAndSize = source.firstPlankIconNameAndSize
		result.firstPlankTitle = source.firstPlankTitle
		result.secondPlankIconNameAndSize = source.secondPlankIconNameAndSize
		result.secondPlankTitle = source.secondPlankTitle
		result.subtitle = source.subtitle
		result.title = source.title
		result.totalSlots = source.totalSlots
		return result
	}

	override fun equals(objectA:BaseValue, objectB:Any): Boolean {
		val a:SharingOnboardingFromStbScreenState = objectA as SharingOnboardingFromStbScreenState
		val b:SharingOnboardingFromStbScreenState = objectB as SharingOnboardingFromStbScreenState
		// Compares the nullable Int counts by value, not by boxed identity, because Kotlin's !=
		// calls equals().
		if (a.busySlots != b.busySlots) return false
		if (a.firstPlankIconNameAndSize != b.firstPlankIconNameAndSize) return false
		if (a.firstPlankTitle != b.firstPlankTitle) return false
		if (a.secondPlankIconNameAndSize != b.secondPlankIconNameAndSize) return false
		if (a.secondPlankTitle != b.secondPlankTitle) return false
		if (a.subtitle != b.subtitle) return false
		if (a.title != b.title) return false
		if (a.totalSlots != b.totalSlots) return false
		return true
	}

	override fun hashCode(object1:BaseValue): Int {
		var hashCode:Int = 1
		val `object`:SharingOnboardingFromStbScreenState = object1 as SharingOnboardingFromStbScreenState
		// Uses the same 31 * h + hash fold as the other fields, with a null count contributing 0.
		// A count of 0 therefore hashes the same as a missing count.
		hashCode = 31 * hashCode + (`object`.busySlots?.hashCode() ?: 0)
		hashCode = 31 * hashCode + (`object`.firstPlankIconNameAndSize?.hashCode() ?: 0)
		hashCode = 31 * hashCode + (`object`.firstPlankTitle?.hashCode() ?: 0)
		hashCode = 31 * hashCode + (`object`.secondPlankIconNameAndSize?.hashCode() ?: 0)
		hashCode = 31 * hashCode + (`object`.secondPlankTitle?.hashCode() ?: 0)
		hashCode = 31 * hashCode + (`object`.subtitle?.hashCode() ?: 0)
		hashCode = 31 * hashCode + (`object`.title?.hashCode() ?: 0)
		hashCode = 31 * hashCode + (`object`.totalSlots?.hashCode() ?: 0)
		return hashCode
	}

	override fun read(fieldName:String, output:Any, jp:JsonParser, node:JsonNode): Boolean {
		val `object`:SharingOnboardingFromStbScreenState = output as SharingOnboardingFromStbScreenState
		// The two count keys go through JacksonJsoner.tryParseInteger instead of valueAsString.
		// Every other known key stores text, and unknown keys return false.
		when (fieldName) {
			"subtitle" -> {
				`object`.subtitle = jp.valueAsString
				return true
			}
			"firstPlankIconNameAndSize" -> {
				`object`.firstPlankIconNameAndSize = jp.valueAsString
				return true
			}
			"secondPlankTitle" -> {
				`object`.secondPlankTitle = jp.valueAsString
				return true
			}
			"busySlots" -> {
				`object`.busySlots = JacksonJsoner.tryParseInteger(jp)
				return true
			}
			"secondPlankIconNameAndSize" -> {
				`object`.secondPlankIconNameAndSize = jp.valueAsString
				return true
			}
			"totalSlots" -> {
				`object`.totalSlots = JacksonJsoner.tryParseInteger(jp)
				return true
			}
			"title" -> {
				`object`.title = jp.valueAsString
				return true
			}
			"firstPlankTitle" -> {
				`object`.firstPlankTitle = jp.valueAsString
				return true
			}
		}
		return false
	}

	override fun write(object1:Any, out:Parcel) {
		val `object`:SharingOnboardingFromStbScreenState = object1 as SharingOnboardingFromStbScreenState
		// Both counts must be non-null before writing, because !! throws NullPointerException on
		// null. If only totalSlots is null, the seven values before it have already been written
		// by the time it throws.
		out.writeInt(`object`.busySlots !!)
		out.writeString(`object`.firstPlankIconNameAndSize)
		out.writeString(`object`.firstPlankTitle)
		out.writeString(`object`.secondPlankIconNameAndSize)
		out.writeString(`object`.secondPlankTitle)
		out.writeString(`object`.subtitle)
		out.writeString(`object`.title)
		out.writeInt(`object`.totalSlots !!)
	}

	override fun read(output:Any, `in`:Parcel) {
		val `object`:SharingOnboardingFromStbScreenState = output as SharingOnboardingFromStbScreenState
		// readInt always yields a number, so after a Parcel round trip both counts are non-null
		// even if JSON had left them unset.
		`object`.busySlots = `in`.readInt()
		`object`.firstPlankIconNameAndSize = `in`.readString()
		`object`.firstPlankTitle = `in`.readString()
		`object`.secondPlankIconNameAndSize = `in`.readString()
		`object`.secondPlankTitle = `in`.readString()
		`object`.subtitle = `in`.readString()
		`object`.title = `in`.readString()
		`object`.totalSlots = `in`.readInt()
	}
}
