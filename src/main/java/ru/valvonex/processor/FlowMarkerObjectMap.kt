/*
 * Maps FlowMarker between a Parcel, JSON fields, new instances, equality and hashing for the
 * mapping framework, and each method first casts its untyped argument to FlowMarker. write puts
 * finish_ms, start_ms and type on the parcel in that order, and read takes them back in the same
 * order, so the two must change together. JSON reading is keyed by field name, while clone, equals
 * and hashCode cover the same three fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.flow.response.FlowMarker
import ru.valvonex.models.kotlinmodels.flow.response.FlowMarker.MarkerType

class FlowMarkerObjectMap : ObjectMap<FlowMarker> {
    override fun read(`object`: Any, parcel: Parcel) {
        val value = `object` as FlowMarker
        value.finish_ms = parcel.readInt()
        value.start_ms = parcel.readInt()
        value.type = Serializer.readEnum(parcel, MarkerType::class.java)
    }

    /**
     * Returns true when the key names one of the three fields and its value was consumed, and
     * false so the caller can deal with any other key.
     */
    override fun read(key: String, `object`: Any, jp: JsonParser?, item: JsonNode?): Boolean {
        val value = `object` as FlowMarker
        return when (key) {
            "start_ms" -> {
                value.start_ms = JacksonJsoner.tryParseInteger(jp)
                true
            }

            "finish_ms" -> {
                value.finish_ms = JacksonJsoner.tryParseInteger(jp)
                true
            }

            "type" -> {
                // The parser must be non-null here; its current value is read as text and matched
                // to a MarkerType.
                value.type = JacksonJsoner.readEnum(MarkerType::class.java, jp!!.valueAsString)
                true
            }

            else -> false
        }
    }

    override fun clone(`object`: Any): Any {
        val src = `object` as FlowMarker
        val copy = FlowMarker()
        // Start and finish pass through Copier with the boxed Int class; the enum type is assigned
        // directly, since enum constants are singletons.
        copy.finish_ms = Copier.cloneObject(Int::class.javaObjectType, src.finish_ms)
        copy.start_ms = Copier.cloneObject(Int::class.javaObjectType, src.start_ms)
        copy.type = src.type
        return copy
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return -163012675
    }

    override fun create(): Any {
        return FlowMarker()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<FlowMarker>(size)
    }

    override fun equals(value1: BaseValue?, value2: Any): Boolean {
        val compare1 = value1 as FlowMarker
        val compare2 = value2 as FlowMarker
        // Objects.equals treats two nulls as equal, so fields left unset on both markers compare
        // equal.
        return (Objects.equals(compare1.finish_ms, compare2.finish_ms)
                && Objects.equals(compare1.start_ms, compare2.start_ms)
                && Objects.equals(compare1.type, compare2.type))
    }

    override fun hashCode(value: BaseValue?): Int {
        val hash = value as FlowMarker
        // With all three fields null each term adds 0, giving 1 * 31 * 31 * 31 = 29791.
        var result = 1
        result = 31 * result + Objects.hashCode(hash.finish_ms)
        result = 31 * result + Objects.hashCode(hash.start_ms)
        result = 31 * result + Objects.hashCode(hash.type)
        return result

    }

    override fun write(`object`: Any, parcel: Parcel) {
        val value = `object` as FlowMarker
        parcel.writeInt(value.finish_ms)
        parcel.writeInt(value.start_ms)
        Serializer.writeEnum(parcel, value.type)
    }
}
