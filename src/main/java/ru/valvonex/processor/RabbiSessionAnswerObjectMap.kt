package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.RabbiSessionAnswer

class RabbiSessionAnswerObjectMap : ObjectMap<RabbiSessionAnswer> {
    override fun create(): RabbiSessionAnswer = RabbiSessionAnswer()
    override fun createArray(size: Int): Array<RabbiSessionAnswer?> = arrayOfNulls(size)

    /**
     * Order is string, long, string, long, exactly as write() emits; swapping a pair would read a
     * Long from string data.
     */
    override fun read(value: RabbiSessionAnswer, parcel: Parcel) {
        value.master_session = parcel.readString()
        value.master_uid = parcel.readLong()
        value.session = parcel.readString()
        value.uid = parcel.readLong()
    }

    override fun write(value: RabbiSessionAnswer, parcel: Parcel) {
        parcel.writeString(value.master_session)
        parcel.writeLong(value.master_uid)
        parcel.writeString(value.session)
        parcel.writeLong(value.uid)
    }

    override fun getCurrentVersion(): Int = 1755155682
    override fun equals(value: RabbiSessionAnswer, other: Any?): Boolean = value.master_session == (other as RabbiSessionAnswer).master_session && value.master_uid == other.master_uid && value.session == other.session && value.uid == other.uid
    override fun getFieldsParameter(): String? = null
    /**
     * Same 31-multiplier fold as the other maps, nested: (((31 + ms) * 31 + mu) * 31 + s) * 31 +
     * u. Long.hashCode mixes both 32-bit halves.
     */
    override fun hashCode(value: RabbiSessionAnswer): Int = 31 * ((31 * (31 * (31 + value.master_session.hashCode()) + value.master_uid.hashCode())) + value.session.hashCode()) + value.uid.hashCode()

    override fun clone(other: RabbiSessionAnswer): RabbiSessionAnswer = RabbiSessionAnswer().apply {
        master_session = other.master_session
        // The uids pass through Copier.cloneObject as boxed java.lang.Long.
        master_uid = Copier.cloneObject(Long::class.javaObjectType, other.master_uid)
        session = other.session
        uid = Copier.cloneObject(Long::class.javaObjectType, other.uid)
    }

    override fun read(key: String, value: RabbiSessionAnswer, jp: JsonParser, node: JsonNode): Boolean {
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
