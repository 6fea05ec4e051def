/*
 * Maps RabbiSessionAnswer objects, which carry two session strings and two long ids, between JSON,
 * Parcel streams and copies, with matching equality and hashing. Parcel read and write share the
 * order master_session, master_uid, session, uid. RabbiSessionAnswerProtoDecoder uses its own
 * field numbers and does not depend on this order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.RabbiSessionAnswer

class RabbiSessionAnswerObjectMap : ObjectMap<RabbiSessionAnswer> {
    override fun create(): RabbiSessionAnswer = RabbiSessionAnswer()
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<RabbiSessionAnswer>(size)

    /**
     * The order must stay identical to write, because the parcel identifies values only by
     * position.
     */
    override fun read(value: Any, parcel: Parcel) {
        value as RabbiSessionAnswer
        value.master_session = parcel.readString()
        value.master_uid = parcel.readLong()
        value.session = parcel.readString()
        value.uid = parcel.readLong()
    }

    override fun write(value: Any, parcel: Parcel) {
        value as RabbiSessionAnswer
        parcel.writeString(value.master_session)
        parcel.writeLong(value.master_uid)
        parcel.writeString(value.session)
        parcel.writeLong(value.uid)
    }

    override fun getCurrentVersion(): Int = 1755155682
    override fun equals(value: BaseValue, other: Any?): Boolean {
        value as RabbiSessionAnswer
        return value.master_session == (other as RabbiSessionAnswer).master_session && value.master_uid == other.master_uid && value.session == other.session && value.uid == other.uid
    }
    override fun getFieldsParameter(): String? = null
    override fun hashCode(value: BaseValue): Int {
        value as RabbiSessionAnswer
        // Uses the same 31-multiplier fold as the other mappings, written as one nested expression
        // over master_session, master_uid, session, uid. Long.hashCode combines the high and low
        // 32-bit halves, so uid = 5 contributes 5.
        return 31 * ((31 * (31 * (31 + value.master_session.hashCode()) + value.master_uid.hashCode())) + value.session.hashCode()) + value.uid.hashCode()
    }

    override fun clone(other: Any): RabbiSessionAnswer {
        other as RabbiSessionAnswer
        return RabbiSessionAnswer().apply {
        master_session = other.master_session
        // Copier.cloneObject is given the boxed Long class for the two ids, while the strings are
        // assigned directly.
        master_uid = Copier.cloneObject(Long::class.javaObjectType, other.master_uid)
        session = other.session
        uid = Copier.cloneObject(Long::class.javaObjectType, other.uid)
    }
    }

    /**
     * Ids go through JacksonJsoner.tryParseLong and sessions through valueAsString. Any other key
     * returns false.
     */
    override fun read(key: String, value: Any, jp: JsonParser, node: JsonNode): Boolean {
        value as RabbiSessionAnswer
        when (key) {
            "master_uid" -> value.master_uid = JacksonJsoner.tryParseLong(jp)
            "master_session" -> value.master_session = jp.valueAsString
            "uid" -> value.uid = JacksonJsoner.tryParseLong(jp)
            "session" -> value.session = jp.valueAsString
            else -> return false
        }
        return true
    }
}
