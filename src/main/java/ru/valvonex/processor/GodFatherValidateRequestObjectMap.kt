/*
 * Maps GodFatherValidateRequest, which holds the string array sessions, to and from Parcel and
 * JSON. clone copies the array through Copier. equals and hashCode look at the elements rather
 * than the array reference, so two requests with the same sessions in the same order are equal.
 * write and read(parcel) both go through the Serializer string-array helpers and must agree on the
 * format.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateRequest

// ==================== GodFatherValidateRequestObjectMap ====================

class GodFatherValidateRequestObjectMap : ObjectMap<GodFatherValidateRequest> {
    override fun clone(obj: Any?): Any? {
        val result = GodFatherValidateRequest()
        result.sessions = Copier.cloneArray((obj as GodFatherValidateRequest).sessions, String::class.java)
        return result
    }

    override fun create(): Any? {
        return GodFatherValidateRequest()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<GodFatherValidateRequest>(size)
    }

    override fun equals(one: BaseValue, another: Any?): Boolean {
        return (one as GodFatherValidateRequest).sessions.contentEquals((another as GodFatherValidateRequest).sessions)
    }

    override fun getCurrentVersion(): Int {
        return 366142910
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(value: BaseValue): Int {
        // This is 31 plus the element-wise hash; an empty array has content hash 1, which gives
        // 32, and the same strings in another order give a different hash.
        return (31) + (value as GodFatherValidateRequest).sessions.contentHashCode()
    }

    override fun read(obj: Any?, parcel: Parcel) {
        (obj as GodFatherValidateRequest).sessions = Serializer.readStringArray(parcel)
    }

    override fun read(name: String?, obj: Any?, parser: JsonParser?, node: JsonNode?): Boolean {
        when (name) {
            "sessions" -> {
                (obj as GodFatherValidateRequest).sessions = JacksonJsoner.readArray(parser, node, String::class.java)
            }
            else -> return false;
        }
        return true;
    }

    override fun write(obj: Any?, parcel: Parcel) {
        Serializer.writeStringArray(parcel, (obj as GodFatherValidateRequest).sessions)
    }

}
