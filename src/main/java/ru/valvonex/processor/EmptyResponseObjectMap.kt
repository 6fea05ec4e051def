/*
 * Maps EmptyResponse objects for the mapping layer. It creates and copies instances, compares and
 * hashes them, and reads or writes their single nullable noValue character from JSON or a Parcel.
 * Every method first casts its untyped argument to EmptyResponse, so passing any other type throws
 * ClassCastException.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.EmptyResponse

@SuppressWarnings("all")
public class EmptyResponseObjectMap : ObjectMap<EmptyResponse> {
    override fun clone(p0: Any): Any {
        val t0 = p0 as EmptyResponse
        val obj = EmptyResponse()
        obj.noValue = t0.noValue
        return obj
    }

    override fun create(): Any {
        return EmptyResponse()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<EmptyResponse>(size)
    }

    override fun equals(p0: BaseValue, p1: Any): Boolean {
        val t0 = p0 as EmptyResponse
        val t1 = p1 as EmptyResponse
        val t0f = t0.noValue
        val t1f = t1.noValue
        if (t0f != t1f) return false
        return true
    }

    override fun getCurrentVersion(): Int {
        return -1707368381
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(p0: BaseValue): Int {
        val t0 = p0 as EmptyResponse
        val t0f = t0.noValue
        // A null noValue counts as 0 and hashes to 31; 'A' (code 65) hashes to 96.
        return 31 + (t0f?.code ?: 0)
    }

    /**
     * Returns true only for the noValue key, after reading it as a boxed Char. Any other key,
     * including null, returns false.
     */
    override fun read(key: String?, p0: Any, p: JsonParser, node: JsonNode): Boolean {
        val t0 = p0 as EmptyResponse
        return when(key) {
            "noValue" -> {
                t0.noValue = JacksonJsoner.readObject(p, node, Char::class.javaObjectType)
                return true
            }
            else -> false
        }
    }

    /**
     * Reads back the one field that write stores, so both methods must keep this one-field layout.
     */
    override fun read(p0: Any, _in: Parcel) {
        val t0 = p0 as EmptyResponse
        t0.noValue = Serializer.read(_in, Char::class.javaObjectType)
    }

    override fun write(p0: Any, _out: Parcel) {
        val t0 = p0 as EmptyResponse
        Serializer.write(_out, t0.noValue, Char::class.javaObjectType)
    }
}
