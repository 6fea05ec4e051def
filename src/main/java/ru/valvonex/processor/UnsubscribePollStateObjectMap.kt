/*
 * Maps UnsubscribePollState, which holds an array of UnsubscribePollAnswerState plus texts and
 * flags, to and from a Parcel and JSON, with equality, hashing and copying. The answers array is
 * handed to Serializer, Copier and JacksonJsoner together with its element class. The other fields
 * are plain strings and booleans. write and read share the field order answers, description,
 * isLoaded, isOtherAnswerChecked, otherAnswerText, title.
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
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.UnsubscribePollAnswerState
import ru.valvonex.models.screen.state.UnsubscribePollState

@StabilityInferred(parameters = 0)
class UnsubscribePollStateObjectMap : ObjectMap<UnsubscribePollState?> {
	override fun write(
		obj: Any?,
		parcel: Parcel) {
	    obj as UnsubscribePollState?
		Serializer.writeArray(parcel, obj!!.answers, UnsubscribePollAnswerState::class.java)
		parcel.writeString(obj.description)
		parcel.writeBoolean(obj.isLoaded)
		parcel.writeBoolean(obj.isOtherAnswerChecked)
		parcel.writeString(obj.otherAnswerText)
		parcel.writeString(obj.title)
	}

	override fun read(
		obj: Any?,
		parcel: Parcel) {
	    obj as UnsubscribePollState?
		obj!!.answers = Serializer.readArray(parcel, UnsubscribePollAnswerState::class.java) as Array<UnsubscribePollAnswerState?>
		obj.description = parcel.readString()
		obj.isLoaded = parcel.readBoolean()
		obj.isOtherAnswerChecked = parcel.readBoolean()
		obj.otherAnswerText = parcel.readString()
		obj.title = parcel.readString()
	}

	override fun getCurrentVersion(): Int = 1027265325

	override fun equals(
		first: BaseValue?,
		second: Any?): Boolean {
	    // Compares answers with contentEquals, which checks element by element using each
	    // element's equals. So two separate arrays holding equal answers count as equal, whereas a
	    // plain == on arrays would compare identity.
	    first as UnsubscribePollState?
	    return first!!.answers.contentEquals((second as UnsubscribePollState).answers) &&
			first.description == second.description &&
			first.isLoaded == second.isLoaded &&
			first.isOtherAnswerChecked == second.isOtherAnswerChecked &&
			first.otherAnswerText == second.otherAnswerText &&
			first.title == second.title
	}

	/**
	 * Uses contentHashCode for answers so the hash agrees with the element-wise equals. The
	 * remaining fields are folded in with a multiplier of 31, in the same order as equals.
	 */
	override fun hashCode(`object`: BaseValue?): Int {
	    `object` as UnsubscribePollState?
	    return 31 *
			(
				31 *
					(
						31 *
							(
								31 *
									(
										31 *
											(31 + `object`!!.answers.contentHashCode()) +
											`object`!!.description.hashCode()
									) +
									`object`!!.isLoaded
										.hashCode()
							) +
							`object`!!.isOtherAnswerChecked
								.hashCode()
					) +
					`object`!!.otherAnswerText.hashCode()
			) +
			(
				`object`
					!!
					.title
					.hashCode()
			)
	}

	override fun create(): UnsubscribePollState = UnsubscribePollState()

	override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<UnsubscribePollState>(size) as Array<Any?>

	override fun clone(`object`: Any?): UnsubscribePollState? {
	    `object` as UnsubscribePollState?
		val result = UnsubscribePollState()
		// answers goes through Copier.cloneArray with its element class, while the texts and flags
		// below are assigned directly and share their String references.
		result.answers =
			Copier.cloneArray(
				`object`!!.answers,
				UnsubscribePollAnswerState::class.java,
			) as Array<UnsubscribePollAnswerState?>
		result.description = `object`.description
		result.isLoaded = `object`.isLoaded
		result.isOtherAnswerChecked = `object`.isOtherAnswerChecked
		result.otherAnswerText = `object`.otherAnswerText
		result.title = `object`.title
		return result
	}

	override fun getFieldsParameter(): String? = null

	/**
	 * answers is parsed by JacksonJsoner.readArray with parser, node and the element class. The
	 * other five keys read strings or booleans, and unknown names return false.
	 */
	override fun read(
		field: String?,
		`object`: Any?,
		parser: JsonParser?,
		node: JsonNode?): Boolean {
	    `object` as UnsubscribePollState?
		when (field) {
			"description" -> {
				`object`!!.description = parser!!.getValueAsString()
				return true
			}

			"answers" -> {
				`object`!!.answers =
					JacksonJsoner.readArray(
						parser,
						node,
						UnsubscribePollAnswerState::class.java,
					) as Array<UnsubscribePollAnswerState?>
				return true
			}

			"isOtherAnswerChecked" -> {
				`object`!!.isOtherAnswerChecked = JacksonJsoner.tryParseBoolean(parser)
				return true
			}

			"isLoaded" -> {
				`object`!!.isLoaded = JacksonJsoner.tryParseBoolean(parser)
				return true
			}

			"title" -> {
				`object`!!.title = parser!!.getValueAsString()
				return true
			}

			"otherAnswerText" -> {
				`object`!!.otherAnswerText = parser!!.getValueAsString()
				return true
			}

			else -> {}
		}
		return false
	}
}
