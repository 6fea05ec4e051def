/*
 * Maps Response, which holds its items in the result array of FlowResponseItem, between Parcel,
 * JSON and memory. write and the parcel read both move just that array through Serializer, so they
 * stay in step. The JSON reader takes only the "result" key, and clone, equals and hashCode work
 * on the array's contents rather than its identity.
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
import ru.valvonex.models.kotlinmodels.flow.response.FlowResponseItem
import ru.valvonex.models.kotlinmodels.flow.response.Response

class ResponseObjectMap : ObjectMap<Response> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 1790252331
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as Response
        o.result = Serializer.readArray(parcel, FlowResponseItem::class.java) as Array<FlowResponseItem>?
    }

    /**
     * Returns false for keys other than "result" so the caller can handle them.
     */
    override fun read(key: String, obj: Any, jp: JsonParser, root: JsonNode): Boolean {
        val o = obj as Response
        when (key) {
            "result" -> {
                o.result = JacksonJsoner.readArray(jp, root, FlowResponseItem::class.java) as Array<FlowResponseItem>?
                return true
            }
            else -> return false
        }
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as Response
        Serializer.writeArray(parcel, o.result, FlowResponseItem::class.java)
    }

    override fun create(): Any {
        return Response()
    }

    /**
     * Gives a Response array of size null slots for the caller to fill.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<Response>(size)
    }

    override fun clone(obj: Any): Any {
        val o = obj as Response
        val r = Response()
        r.result = Copier.cloneArray(o.result, FlowResponseItem::class.java)
        return r
    }

    override fun equals(value1: BaseValue, value2: Any): Boolean {
        val one = value1 as Response
        val two = value2 as Response
        return one.result.contentEquals(two.result)
    }

    /**
     * contentHashCode is 0 for a null array, so a Response without result hashes to 31. An empty
     * array hashes to 1 and gives 32.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as Response
        var hash = 31 + o.result.contentHashCode()
        return hash
    }
}
