/*
 * Maps SessionResponse objects between JSON, a Parcel stream and in-memory copies, with its single
 * session field as the only data. The JSON reader is called once per key, while the Parcel reader
 * and writer must stay in step, each handling just that one string. Equality, hashing and cloning
 * likewise look only at session.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.SessionResponse

class SessionResponseObjectMap : ObjectMap<SessionResponse> {
    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Returns false for any key but "session", leaving that value unread so the caller can deal
     * with it.
     */
    override fun read(key: String, `object`: Any, parser: JsonParser, node: JsonNode?): Boolean {
        `object` as SessionResponse
        val isParsed: Boolean
        when (key) {
            "session" -> {
                `object`.session = parser.valueAsString

                isParsed = true
            }
            else -> isParsed = false
        }
        return isParsed
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as SessionResponse
        `object`.session = parcel.readString()
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as SessionResponse
        parcel.writeString(`object`.session)
    }

    /**
     * The result is 31 plus the session's hash; for session "ab" that is 31 + 3105 = 3136.
     */
    override fun hashCode(`object`: BaseValue?): Int {
        `object` as SessionResponse?
        return (31 + `object`!!.session.hashCode())
    }

    override fun equals(value: BaseValue?, other: Any?): Boolean {
        value as SessionResponse?
        val convertedOther = other as SessionResponse
        return (value!!.session == convertedOther.session)
    }

    /**
     * The clone holds the same session string reference as the source.
     */
    override fun clone(`object`: Any?): SessionResponse? {
        `object` as SessionResponse?
        val objectClone = SessionResponse()
        objectClone.session = `object`!!.session

        return objectClone
    }

    override fun create(): SessionResponse? {
        return SessionResponse()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SessionResponse>(size)
    }

    override fun getCurrentVersion(): Int {
        return 366142910
    }
}
