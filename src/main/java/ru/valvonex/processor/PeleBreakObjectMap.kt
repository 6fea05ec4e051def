/*
 * Maps a break entry between its model, a Parcel and JSON, and gives equality, hashing and copying
 * over six fields, one of them a nested TrackingEvents object. Scalar fields are handled in place.
 * The nested object goes to the shared helpers with TrackingEvents::class.java: Copier.cloneObject
 * for copying, Serializer.write and Serializer.read for the Parcel, and JacksonJsoner.readObject
 * for JSON. The Parcel write and read sequences must stay in the same order.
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
import ru.valvonex.models.pele.PeleBreak
import ru.valvonex.models.pele.TrackingEvents

class PeleBreakObjectMap : ObjectMap<PeleBreak> {

    /**
     * The fields of the nested object follow a dot and are joined by hyphens, so
     * tracking_events.break_end-break_start-error names three fields inside tracking_events.
     */
    override fun getFieldsParameter(): String? =
        "break_id,break_length,break_type,time_offset,tracking_events.break_end-break_start-error"

    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<PeleBreak>(i) as Array<Any?>
    }

    override fun create() = PeleBreak()

    override fun getCurrentVersion() = -661324865

    /**
     * trackingEvents is compared with its own equals through !=, so whether two breaks are equal
     * depends on how TrackingEvents defines equality.
     */
    override fun equals(value: BaseValue, o: Any): Boolean {
        val peleBreak = value as PeleBreak
        val other = o as PeleBreak
        if (peleBreak.breakId != other.breakId) return false
        if (peleBreak.breakLength != other.breakLength) return false
        if (peleBreak.breakType != other.breakType) return false
        if (peleBreak.peleParametersJson != other.peleParametersJson) return false
        if (peleBreak.timeOffset != other.timeOffset) return false
        if (peleBreak.trackingEvents != other.trackingEvents) return false
        return true
    }

    /**
     * breakLength is an Int and is added as it is; every other field goes through
     * Objects.hashCode, which gives 0 for null. With every reference null and breakLength 10, the
     * steps give 31, 971, 30101, 933131, 28927061 and finally 896738891.
     */
    override fun hashCode(value: BaseValue): Int {
        val peleBreak = value as PeleBreak
        var result = 1
        result = result.times(31) + Objects.hashCode(peleBreak.breakId)
        result = result.times(31) + peleBreak.breakLength
        result = result.times(31) + Objects.hashCode(peleBreak.breakType)
        result = result.times(31) + Objects.hashCode(peleBreak.peleParametersJson)
        result = result.times(31) + Objects.hashCode(peleBreak.timeOffset)
        result = result.times(31) + Objects.hashCode(peleBreak.trackingEvents)
        return result
    }

    /**
     * Strings are shared, while trackingEvents goes through Copier.cloneObject with its class
     * instead of the plain assignment the other fields use.
     */
    override fun clone(o: Any): Any {
        val source = o as PeleBreak
        val copy = PeleBreak()
        copy.breakId = source.breakId
        copy.breakLength = source.breakLength
        copy.breakType = source.breakType
        copy.peleParametersJson = source.peleParametersJson
        copy.timeOffset = source.timeOffset
        val trackingEvents = source.trackingEvents
        val trackingEventsClass = TrackingEvents::class.java
        val trackingEventsCopy = Copier.cloneObject(trackingEventsClass, trackingEvents) as TrackingEvents?
        copy.trackingEvents = trackingEventsCopy
        return copy
    }

    /**
     * Writes breakId, breakLength, breakType, peleParametersJson and timeOffset, then
     * trackingEvents through Serializer.write with its class; read(o, parcel) must consume exactly
     * this order.
     */
    override fun write(o: Any, parcel: Parcel) {
        val peleBreak = o as PeleBreak
        parcel.writeString(peleBreak.breakId)
        parcel.writeInt(peleBreak.breakLength)
        parcel.writeString(peleBreak.breakType)
        parcel.writeString(peleBreak.peleParametersJson)
        parcel.writeString(peleBreak.timeOffset)
        val trackingEvents = peleBreak.trackingEvents
        Serializer.write(parcel, trackingEvents, TrackingEvents::class.java)
    }

    override fun read(o: Any, parcel: Parcel) {
        val peleBreak = o as PeleBreak
        val breakId = parcel.readString()
        peleBreak.breakId = breakId
        val breakLength = parcel.readInt()
        peleBreak.breakLength = breakLength
        val breakType = parcel.readString()
        peleBreak.breakType = breakType
        val peleParametersJson = parcel.readString()
        peleBreak.peleParametersJson = peleParametersJson
        val timeOffset = parcel.readString()
        peleBreak.timeOffset = timeOffset
        val trackingEventsClass = TrackingEvents::class.java
        // The value from Serializer.read is cast to TrackingEvents?, so a null result leaves the
        // field null.
        val trackingEvents = Serializer.read(parcel, trackingEventsClass) as TrackingEvents?
        peleBreak.trackingEvents = trackingEvents
    }

    /**
     * Keys are snake_case except peleParametersJson, which is matched by its property name;
     * unknown names return false without touching the object.
     */
    override fun read(fieldName: String, o: Any, parser: JsonParser, node: JsonNode): Boolean {
        val peleBreak = o as PeleBreak
        when (fieldName) {
            "break_id" -> {
                val breakId = parser.valueAsString
                peleBreak.breakId = breakId
                return true
            }
            "break_length" -> {
                // break_length is parsed through JacksonJsoner.tryParseInteger into the Int field.
                val breakLength = JacksonJsoner.tryParseInteger(parser)
                peleBreak.breakLength = breakLength
                return true
            }
            "break_type" -> {
                val breakType = parser.valueAsString
                peleBreak.breakType = breakType
                return true
            }
            "peleParametersJson" -> {
                val peleParametersJson = parser.valueAsString
                peleBreak.peleParametersJson = peleParametersJson
                return true
            }
            "time_offset" -> {
                val timeOffset = parser.valueAsString
                peleBreak.timeOffset = timeOffset
                return true
            }
            "tracking_events" -> {
                // Unlike the scalar branches, the nested object needs both parser and node, which
                // are passed to JacksonJsoner.readObject with the target class.
                val trackingEvents = JacksonJsoner.readObject(parser, node, TrackingEvents::class.java) as TrackingEvents?
                peleBreak.trackingEvents = trackingEvents
                return true
            }
            else -> return false
        }
    }

}
