/*
 * Converts a PullResponse, whose only state is its array of PullBlock, between Parcel, JSON and an
 * independent copy. The parcel, JSON and clone paths each force the array non-null with !!, so a
 * null array returned by Serializer, JacksonJsoner or Copier throws NullPointerException.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.puller.PullBlock
import ru.valvonex.models.puller.PullResponse

class PullResponseObjectMap : ObjectMap<PullResponse> {
    override fun read(o: Any?, parcel: Parcel) {
        val obj = o as PullResponse
        obj.response = (Serializer.readArray(parcel, PullBlock::class.java) as Array<PullBlock>?)!!
    }

    override fun read(s: String?, o: Any?, parser: JsonParser, node: JsonNode): Boolean {
        val obj = o as PullResponse
        when (s) {
            "response" -> obj.response = (JacksonJsoner.readArray(parser, node, PullBlock::class.java) as Array<PullBlock>?)!!
            else -> return false
        }
        return true
    }

    override fun clone(o: Any?): Any {
        val obj = o as PullResponse
        val c = PullResponse()
        c.response = (Copier.cloneArray(obj.response, PullBlock::class.java) as Array<PullBlock>?)!!
        return c
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): Any {
        return PullResponse()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<PullResponse>(i) as Array<Any?>
    }

    /**
     * Arrays.equals compares the two arrays element by element with each PullBlock's equals.
     * Responses holding equal blocks in the same order are therefore equal even when the arrays
     * are distinct objects.
     */
    override fun equals(value1: BaseValue?, value2: Any?): Boolean {
        val t1 = value1 as PullResponse?
        val t2 = value2 as PullResponse?
        return Arrays.equals(t1!!.response, t2!!.response)
    }

    override fun getCurrentVersion(): Int {
        return -591659341
    }

    /**
     * The hash is based on array contents, which matches equals. An empty array has
     * contentHashCode 1, giving 32.
     */
    override fun hashCode(value: BaseValue?): Int {
        val t = value as PullResponse?
        return 31 + t!!.response.contentHashCode()
    }

    override fun write(o: Any?, parcel: Parcel) {
        val obj = o as PullResponse
        Serializer.writeArray(parcel, obj.response, PullBlock::class.java)
    }
}
