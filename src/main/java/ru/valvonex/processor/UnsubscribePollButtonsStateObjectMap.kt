/*
 * Maps UnsubscribePollButtonsState, which holds two button texts and an availability flag, to and
 * from a Parcel and JSON. It also supplies field-wise equality, hashing and a copy. write and read
 * must keep the order continueButtonText, isContinueAvailable, stayOnButtonText, because each read
 * call takes no field name and values come back by position.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.UnsubscribePollButtonsState

@StabilityInferred(parameters = 0)
class UnsubscribePollButtonsStateObjectMap : ObjectMap<UnsubscribePollButtonsState?> {
	override fun write(
		obj: Any?,
		parcel: Parcel) {
	    obj as UnsubscribePollButtonsState?
		parcel.writeString(obj!!.continueButtonText)
		parcel.writeBoolean(obj.isContinueAvailable)
		parcel.writeString(obj.stayOnButtonText)
	}

	override fun read(
		obj: Any?,
		parcel: Parcel) {
	    obj as UnsubscribePollButtonsState?
		obj!!.continueButtonText = parcel.readString()
		obj.isContinueAvailable = parcel.readBoolean()
		obj.stayOnButtonText = parcel.readString()
	}

	override fun getCurrentVersion(): Int = 84043997

	override fun equals(
		first: BaseValue?,
		second: Any?): Boolean {
	    first as UnsubscribePollButtonsState?
	    return first!!.continueButtonText == (second as UnsubscribePollButtonsState).continueButtonText &&
			first.isContinueAvailable == second.isContinueAvailable &&
			first.stayOnButtonText == second.stayOnButtonText
	}

	/**
	 * Folds the three fields with a multiplier of 31, and isContinueAvailable adds 1231 when true
	 * and 1237 when false. For example, with string hashes a and b and the flag true, the result
	 * is 31 * (31 * (31 + a) + 1231) + b.
	 */
	override fun hashCode(`object`: BaseValue?): Int {
	    `object` as UnsubscribePollButtonsState?
	    return 31 * (
			31 * (31 + `object`!!.continueButtonText.hashCode()) +
				`object`!!.isContinueAvailable.hashCode()
		) +
			`object`!!.stayOnButtonText.hashCode()
	}

	override fun create(): UnsubscribePollButtonsState = UnsubscribePollButtonsState()

	override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<UnsubscribePollButtonsState>(size) as Array<Any?>

	/**
	 * Makes no Copier call: all three fields are assigned directly, so the copy shares the two
	 * String references with the source.
	 */
	override fun clone(`object`: Any?): UnsubscribePollButtonsState? {
	    `object` as UnsubscribePollButtonsState?
		val result = UnsubscribePollButtonsState()
		result.continueButtonText = `object`!!.continueButtonText
		result.isContinueAvailable = `object`!!.isContinueAvailable
		result.stayOnButtonText = `object`!!.stayOnButtonText
		return result
	}

	override fun getFieldsParameter(): String? = null

	/**
	 * Maps the three JSON keys to their fields and returns true; an unknown or null name returns
	 * false.
	 */
	override fun read(
		field: String?,
		`object`: Any?,
		parser: JsonParser?,
		node: JsonNode?): Boolean {
	    `object` as UnsubscribePollButtonsState?
		when (field) {
			"continueButtonText" -> {
				`object`!!.continueButtonText = parser!!.getValueAsString()
				return true
			}

			"isContinueAvailable" -> {
				`object`!!.isContinueAvailable = JacksonJsoner.tryParseBoolean(parser)
				return true
			}

			"stayOnButtonText" -> {
				`object`!!.stayOnButtonText = parser!!.getValueAsString()
				return true
			}

			else -> {}
		}
		return false
	}
}
