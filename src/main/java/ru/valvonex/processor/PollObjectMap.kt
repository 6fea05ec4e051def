/*
 * Maps a Poll's numeric id, title and PollQuestion array to and from a Parcel and JSON, and
 * supplies copy, hash and equality. read and write both use the parcel order pollId, questions,
 * title. The questions are handled as a typed array: Serializer, JacksonJsoner and Copier each
 * receive PollQuestion::class.java. In getFieldsParameter, questions is expanded with dots and its
 * sub-fields are joined by hyphens. The answers entry there repeats PollAnswerObjectMap's four
 * field names.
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
import ru.valvonex.models.polls.Poll
import ru.valvonex.models.polls.PollQuestion

class PollObjectMap : ObjectMap<Poll> {
	override fun getCurrentVersion() = 1052804590
	override fun getFieldsParameter() = "id,title,questions.answers.answer-id-question_id-weight,questions.id-poll_id-question-weight"

	override fun create() = Poll()

	override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<Poll>(size)

	override fun read(`object`: Any, parcel: Parcel) {
		val value = `object` as Poll
		value.pollId = parcel.readInt()
		// This must stay between the int and the string, because write places the array at the
		// same position.
		value.questions = Serializer.readArray(parcel, PollQuestion::class.java)
		value.title = parcel.readString()
	}

	override fun read(fieldName: String, `object`: Any, jp: JsonParser, jn: JsonNode): Boolean {
		val value = `object` as Poll
		when (fieldName) {
			"id" -> {
				// The JSON key id fills pollId.
				value.pollId = JacksonJsoner.tryParseInteger(jp)
				return true
			}
			"title" -> {
				value.title = jp.valueAsString
				return true
			}
			"questions" -> {
				value.questions = JacksonJsoner.readArray(jp, jn, PollQuestion::class.java)
				return true
			}
			else -> return false
		}
	}

	override fun write(`object`: Any, parcel: Parcel) {
		val value = `object` as Poll
		parcel.writeInt(value.pollId)
		Serializer.writeArray(parcel, value.questions, PollQuestion::class.java)
		parcel.writeString(value.title)
	}

	override fun clone(`object`: Any): Any {
		val value = `object` as Poll
		val result = Poll()
		result.pollId = value.pollId
		// The question array goes through Copier.cloneArray with PollQuestion as its element type,
		// while the title String is shared.
		result.questions = Copier.cloneArray(value.questions, PollQuestion::class.java)
		result.title = value.title
		return result
	}

	override fun hashCode(`object`: BaseValue): Int {
		val value = `object` as Poll
		var result = 1
		result = 31 * result + value.pollId
		// Arrays.hashCode uses each PollQuestion's own hashCode, and Arrays.equals in equals uses
		// each one's equals, so question equality governs poll equality.
		result = 31 * result + Arrays.hashCode(value.questions)
		result = 31 * result + Objects.hashCode(value.title)
		return result
	}

	override fun equals(`object`: BaseValue, other: Any): Boolean {
		val value = `object` as Poll
		val another = other as Poll
		if (value.pollId != another.pollId)
			return false
		if (!Arrays.equals(value.questions, another.questions))
			return false
		if (value.title != another.title)
			return false
		return true
	}
}
