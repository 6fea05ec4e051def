/*
 * Maps UnsubscribePollAnswerState, which holds an id, a checked flag and a title, to and from a
 * Parcel and JSON. It also gives the type value equality, hashing and copying over those three
 * fields. write and read use the same order, id, isChecked, title, and that order must stay in
 * step.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.UnsubscribePollAnswerState

@StabilityInferred(parameters = 0)
class UnsubscribePollAnswerStateObjectMap : ObjectMap<UnsubscribePollAnswerState?> {
	override fun write(
		obj: Any?,
		parcel: Parcel) {
	    obj as UnsubscribePollAnswerState?
		parcel.writeInt(obj!!.id)
		parcel.writeBoolean(obj.isChecked)
		parcel.writeString(obj.title)
	}

	override fun read(
		obj: Any?,
		parcel: Parcel) {
	    obj as UnsubscribePollAnswerState?
		obj!!.id = parcel.readInt()
		obj.isChecked = parcel.readBoolean()
		obj.title = parcel.readString()
	}

	override fun getCurrentVersion(): Int = 2095784121

	override fun equals(
		first: BaseValue?,
		second: Any?): Boolean {
	    first as UnsubscribePollAnswerState?
	    return first!!.id == (second as UnsubscribePollAnswerState).id &&
			first.isChecked == second.isChecked &&
			first.title == second.title
	}

	/**
	 * Example: id 2, isChecked false and a title with hash h give 31 * (31 * (31 + 2) + 1237) + h
	 * = 70060 + h, since false hashes to 1237.
	 */
	override fun hashCode(`object`: BaseValue?): Int {
	    `object` as UnsubscribePollAnswerState?
	    return 31 * (
			31 * (31 + `object`!!.id.hashCode()) +
				`object`!!.isChecked.hashCode()
		) +
			(`object`!!.title.hashCode())
	}

	override fun create(): UnsubscribePollAnswerState = UnsubscribePollAnswerState()

	override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<UnsubscribePollAnswerState>(size) as Array<Any?>

	/**
	 * id passes through Copier.cloneObject and is then forced non-null with !!. isChecked and
	 * title are assigned directly, so the title String is shared.
	 */
	override fun clone(`object`: Any?): UnsubscribePollAnswerState? {
	    `object` as UnsubscribePollAnswerState?
		val result = UnsubscribePollAnswerState()
		result.id = (Copier.cloneObject(Int::class.javaObjectType as Class<Int?>?, `object`!!.id) as Int?)!!
		result.isChecked = `object`!!.isChecked
		result.title = `object`!!.title
		return result
	}

	override fun getFieldsParameter(): String? = null

	/**
	 * Handles id, isChecked and title; any other name returns false without touching the object.
	 */
	override fun read(
		field: String?,
		`object`: Any?,
		parser: JsonParser?,
		node: JsonNode?): Boolean {
	    `object` as UnsubscribePollAnswerState?
		when (field) {
			"id" -> {
				`object`!!.id = JacksonJsoner.tryParseInteger(parser)
				return true
			}

			"isChecked" -> {
				`object`!!.isChecked = JacksonJsoner.tryParseBoolean(parser)
				return true
			}

			"title" -> {
				`object`!!.title = parser!!.getValueAsString()
				return true
			}

			else -> {}
		}
		return false
	}
}
