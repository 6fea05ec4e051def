/*
 * Maps a Polls container, whose only state is the items array of Poll, to and from a parcel and
 * JSON, and gives it array-based clone, equality and hashing. The JSON key polls fills items, and
 * any other name is reported back as unhandled.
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
import ru.valvonex.models.polls.Poll
import ru.valvonex.models.polls.Polls

class PollsObjectMap : ObjectMap<Polls> {
    private val pollFieldName = "polls"

    /**
     * The parcel holds just the serialized items array, which read() restores with the same Poll
     * element class.
     */
    override fun write(o: Any, parcel_: Parcel) {
        o as Polls
        Serializer.writeArray<Poll>(parcel_, o.items, Poll::class.java)
    }

    override fun read(o: Any, parcel_: Parcel) {
        o as Polls
        o.items = Serializer.readArray<Poll>(parcel_, Poll::class.java)
    }

    override fun createArray(capacity: Int): Array<out Any?> {
        return arrayOfNulls<Polls>(capacity)
    }

    override fun create(): Polls {
        return Polls()
    }

    override fun getCurrentVersion(): Int {
        return 815824128
    }


    override fun getFieldsParameter(): String? {
        // Requests nested paths for each poll, its questions and their answers, using dots for
        // nesting and dashes between sibling keys.
        return "polls.id-title,polls.questions.answers.answer-id-question_id-weight,polls.questions.id-poll_id-question-weight"
    }

    /**
     * @param jp   current JsonParser.
     * @param o    object to fill parameters.
     * @param name current parsed field name.
     * @return true if field name was caught by this map, false else.
     */
    override fun read(name: String?, o: Any, jp: JsonParser?, jn: JsonNode?): Boolean {
        o as Polls
        // Stays false unless the name is polls, which tells the caller the field was not consumed
        // here.
        var __result: Boolean = false
        if (pollFieldName == name) {
            o.items = JacksonJsoner.readArray<Poll>(jp, jn, Poll::class.java)
            __result = true
        }
        return __result
    }

    override fun clone(o: Any): Polls {
        o as Polls
        val _object: Polls = create()
        // Items are copied via Copier.cloneArray, so the clone does not share the source array.
        _object.items = Copier.cloneArray<Poll>(o.items, Poll::class.java)
        return _object
    }

    override fun equals(firstObject: BaseValue, secondObject: Any): Boolean {
        firstObject as Polls
        secondObject as Polls
        return ((Arrays.equals(firstObject.items, secondObject.items)))
    }

    override fun hashCode(firstObject: BaseValue): Int {
        firstObject as Polls
        var hashCode: Int = 1
        // A null items array contributes 0, so the result for it is 31.
        hashCode = 31 * hashCode + Arrays.hashCode(firstObject.items)
        return hashCode
    }
}
