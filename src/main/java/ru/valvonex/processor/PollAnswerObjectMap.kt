/*
 * Maps PollAnswer's answer text, id, question id and weight to and from a Parcel and JSON, and
 * supplies copy, hash and equality over those same four fields. read and write both use the order
 * answer, id, questionId, weight, and they must stay aligned. getFieldsParameter names exactly the
 * four JSON keys that the keyed read accepts.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.polls.PollAnswer

class PollAnswerObjectMap : ObjectMap<PollAnswer> {
	override fun getCurrentVersion() = -1649990336
	override fun getFieldsParameter() = "answer,id,question_id,weight"

	override fun create() = PollAnswer()

	override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<PollAnswer>(size)

	override fun read(`object`: Any, parcel: Parcel) {
		val value = `object` as PollAnswer
		value.answer = parcel.readString()
		value.id = parcel.readInt()
		value.questionId = parcel.readInt()
		value.weight = parcel.readInt()
	}

	override fun read(fieldName: String, `object`: Any, jp: JsonParser, jn: JsonNode): Boolean {
		val value = `object` as PollAnswer
		when (fieldName) {
			"answer" -> {
				value.answer = jp.valueAsString
				return true
			}
			"id" -> {
				value.id = JacksonJsoner.tryParseInteger(jp)
				return true
			}
			"question_id" -> {
				value.questionId = JacksonJsoner.tryParseInteger(jp)
				return true
			}
			"weight" -> {
				value.weight = JacksonJsoner.tryParseInteger(jp)
				return true
			}
			else -> return false
		}
	}

	override fun write(`object`: Any, parcel: Parcel) {
		val value = `object` as PollAnswer
		parcel.writeString(value.answer)
		parcel.writeInt(value.id)
		parcel.writeInt(value.questionId)
		parcel.writeInt(value.weight)
	}

	/**
	 * The answer String is shared with the source rather than copied, since Java strings are
	 * immutable.
	 */
	override fun clone(`object`: Any): Any {
		val value = `object` as PollAnswer
		val result = PollAnswer()
		result.answer = value.answer
		result.id = value.id
		result.questionId = value.questionId
		result.weight = value.weight
		return result
	}

	override fun hashCode(`object`: BaseValue): Int {
		val value = `object` as PollAnswer
		// Example: answer null, id 2, questionId 3, weight 4 gives 31, then 963, then 29856, and
		// finally 925540. Objects.hashCode treats a null answer as 0.
		var result = 1
		result = 31 * result + Objects.hashCode(value.answer)
		result = 31 * result + value.id
		result = 31 * result + value.questionId
		result = 31 * result + value.weight
		return result
	}

	override fun equals(`object`: BaseValue, other: Any): Boolean {
		val value = `object` as PollAnswer
		val another = other as PollAnswer
		// Kotlin != on String? is null-aware equality, so two null answers count as equal.
		if (value.answer != another.answer)
			return false
		if (value.id != another.id)
			return false
		if (value.questionId != another.questionId)
			return false
		if (value.weight != another.weight)
			return false
		return true
	}
}
