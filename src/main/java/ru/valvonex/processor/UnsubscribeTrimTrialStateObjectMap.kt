/*
 * Maps UnsubscribeTrimTrialState, whose four String fields are description, otherButtonCaption,
 * primaryButtonCaption and title, to and from a Parcel and JSON, and supplies copying, equality
 * and hashing over them. All four are plain strings, so each method handles them directly without
 * helper classes. read and write both walk the fields in alphabetical order.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.UnsubscribeTrimTrialState

@StabilityInferred(parameters = 0)
class UnsubscribeTrimTrialStateObjectMap : ObjectMap<UnsubscribeTrimTrialState> {
	override fun getFieldsParameter(): String? = null

	override fun read(object_: Any, parcel: Parcel) {
	    object_ as UnsubscribeTrimTrialState
		// Reads the four strings in the order write emits them. Every slot is a string, so
		// swapping any two here would quietly exchange their values instead of failing.
		object_.description = parcel.readString()
		object_.otherButtonCaption = parcel.readString()
		object_.primaryButtonCaption = parcel.readString()
		object_.title = parcel.readString()
	}

	override fun clone(object_: Any): Any {
	    object_ as UnsubscribeTrimTrialState
		val cloneObject: UnsubscribeTrimTrialState = UnsubscribeTrimTrialState()
		// All four values are Strings, so the copy shares their references with the source.
		cloneObject.description = object_.description
		cloneObject.otherButtonCaption = object_.otherButtonCaption
		cloneObject.primaryButtonCaption = object_.primaryButtonCaption
		cloneObject.title = object_.title
		return cloneObject
	}

	override fun equals(value1: BaseValue, object1: Any?): Boolean {
		val object_: UnsubscribeTrimTrialState = value1 as UnsubscribeTrimTrialState
		val object_2: UnsubscribeTrimTrialState = object1 as UnsubscribeTrimTrialState
		// Returns true only when all four strings match under Objects.equals, where two nulls
		// match.
		return (((Objects.equals(object_.description, object_2.description)) &&
				(Objects.equals(object_.otherButtonCaption, object_2.otherButtonCaption))) &&
				(Objects.equals(object_.primaryButtonCaption,
				object_2.primaryButtonCaption))) && (Objects.equals(object_.title, object_2.title))
	}

	override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<UnsubscribeTrimTrialState>(size)

	override fun create(): Any = UnsubscribeTrimTrialState()

	override fun write(object_: Any, parcel: Parcel) {
	    object_ as UnsubscribeTrimTrialState
		parcel.writeString(object_.description)
		parcel.writeString(object_.otherButtonCaption)
		parcel.writeString(object_.primaryButtonCaption)
		parcel.writeString(object_.title)
	}

	override fun hashCode(value: BaseValue?): Int {
		val object_: UnsubscribeTrimTrialState = value as UnsubscribeTrimTrialState
		// Example: with all four strings null, result runs 31, 961, 29791, 923521, and 923521 is
		// returned.
		var `result`: Long = 31L + (object_.description?.hashCode() ?: 0)
		`result` = `result` * 31 + (object_.otherButtonCaption?.hashCode() ?: 0)
		`result` = `result` * 31 + (object_.primaryButtonCaption?.hashCode() ?: 0)
		`result` = `result` * 31 + (object_.title?.hashCode() ?: 0)
		return `result`.toInt()
	}

	override fun read(
		fieldName: String?,
		`object`: Any,
		parser: JsonParser,
		field: JsonNode?
	): Boolean {
	    `object` as UnsubscribeTrimTrialState
		var `result`: Boolean = false
		// Each of the four names sets its string through getValueAsString and returns true. Any
		// other name returns false.
		when (fieldName) {
			"description" -> {
				`object`.description = parser.getValueAsString()
				`result` = true
			}
			"primaryButtonCaption" -> {
				`object`.primaryButtonCaption = parser.getValueAsString()
				`result` = true
			}
			"title" -> {
				`object`.title = parser.getValueAsString()
				`result` = true
			}
			"otherButtonCaption" -> {
				`object`.otherButtonCaption = parser.getValueAsString()
				`result` = true
			}
			else -> {}
		}
		return `result`
	}

	/**
	 * Returns a fixed constant that does not depend on any field value.
	 */
	override fun getCurrentVersion(): Int = 1473595660
}
