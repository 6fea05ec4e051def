/*
 * Maps a PollQuestion to and from a parcel and JSON, and supplies its copy, equality and hash
 * logic for the mapping framework. The parcel pair writes and reads answers, id, pollId, question
 * and weight in one fixed order, so a change to either method must be mirrored in the other. The
 * JSON read is called with one field name at a time and fills only the field that name matches.
 * clone, equals and hashCode cover the same five fields, with answers handled element by element.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.polls.PollAnswer
import ru.valvonex.models.polls.PollQuestion

class PollQuestionObjectMap : ObjectMap<PollQuestion> {
    /**
     * These are the JSON keys matched in the streaming read; pollIdFieldName uses the snake_case
     * key poll_id while the others are single words.
     */
    private val questionFieldName = "question"
    private val answersFieldName = "answers"
    private val weightFieldName = "weight"
    private val pollIdFieldName = "poll_id"
    private val idFieldName = "id"

    /**
     * Answers go first as an array, then the scalars; read() consumes them in exactly this order,
     * and any mismatch shifts every later value.
     */
    override fun write(o: Any, parcel_: Parcel) {
        o as PollQuestion
        Serializer.writeArray<PollAnswer>(parcel_, o.answers, PollAnswer::class.java)
        parcel_.writeInt(o.id)
        parcel_.writeInt(o.pollId)
        parcel_.writeString(o.question)
        parcel_.writeInt(o.weight)
    }

    override fun read(o: Any, parcel_: Parcel) {
        o as PollQuestion
        o.answers = Serializer.readArray<PollAnswer>(parcel_, PollAnswer::class.java)
        o.id = parcel_.readInt()
        o.pollId = parcel_.readInt()
        o.question = parcel_.readString()
        o.weight = parcel_.readInt()
    }

    override fun createArray(capacity: Int): Array<out Any?> {
        return arrayOfNulls<PollQuestion>(capacity)
    }

    override fun create(): PollQuestion {
        return PollQuestion()
    }

    override fun getCurrentVersion(): Int {
        return -828523562
    }


    override fun getFieldsParameter(): String? {
        // Top-level keys are comma-separated; after answers, the dot introduces the dash-joined
        // keys requested for each answer.
        return "id,poll_id,question,weight,answers.answer-id-question_id-weight"
    }

    /**
     * @param jp   current JsonParser.
     * @param o    object to fill parameters.
     * @param name current parsed field name.
     * @return true if field name was caught by this map, false else.
     */
    override fun read(name: String?, o: Any, jp: JsonParser?, jn: JsonNode?): Boolean {
        // Each branch returns on its match; an unknown name returns false and leaves o untouched,
        // so the caller can handle that field elsewhere.
        o as PollQuestion
        if (questionFieldName == name) {
            o.question = jp!!.valueAsString
            return true
        }
        if (answersFieldName == name) {
            o.answers = JacksonJsoner.readArray<PollAnswer>(jp, jn, PollAnswer::class.java)
            return true
        }
        if (weightFieldName == name) {
            o.weight = JacksonJsoner.tryParseInteger(jp)
            return true
        }
        if (pollIdFieldName == name) {
            o.pollId = JacksonJsoner.tryParseInteger(jp)
            return true
        }
        if (idFieldName == name) {
            o.id = JacksonJsoner.tryParseInteger(jp)
            return true
        }
        return false
    }

    override fun clone(o: Any): PollQuestion {
        o as PollQuestion
        val _object: PollQuestion = create()
        // Answers are copied through Copier.cloneArray rather than shared by reference; the scalar
        // fields and the question string are assigned directly.
        _object.answers = Copier.cloneArray<PollAnswer>(o.answers, PollAnswer::class.java)
        _object.id = o.id
        _object.pollId = o.pollId
        _object.question = o.question
        _object.weight = o.weight
        return _object
    }

    override fun equals(firstObject: BaseValue, secondObject: Any): Boolean {
        firstObject as PollQuestion
        secondObject as PollQuestion
        // Arrays.equals compares answers element by element, so two null arrays match but a null
        // and an empty array do not.
        return ((Arrays.equals(firstObject.answers, secondObject.answers)
                && firstObject.id == secondObject.id
                && firstObject.pollId == secondObject.pollId
                && firstObject.question == secondObject.question
                && firstObject.weight == secondObject.weight))
    }

    override fun hashCode(firstObject: BaseValue): Int {
        firstObject as PollQuestion
        var hashCode: Int = 1
        // Worked example: answers null, id 1, pollId 2, question null and weight 0 give 31, 962,
        // 29824, 924544, then 28660864.
        hashCode = 31 * hashCode + Arrays.hashCode(firstObject.answers)
        hashCode = 31 * hashCode + firstObject.id
        hashCode = 31 * hashCode + firstObject.pollId
        hashCode = 31 * hashCode + (if (firstObject.question == null) 0 else firstObject.question.hashCode())
        hashCode = 31 * hashCode + firstObject.weight
        return hashCode
    }
}
