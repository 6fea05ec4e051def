/*
 * Maps VigoNetworkStatus to and from JSON fields and a Parcel, and gives it field-wise clone,
 * equality, hash and text form. The type holds a bitrate, a VigoQuality enum, a supported flag and
 * a long validity_time. The enum is handled through helpers by its class: JacksonJsoner.readEnum
 * turns the JSON text into a constant, and Serializer writes and reads it in the Parcel. write and
 * the Parcel read must keep the order bitrate, quality, supported, validity_time.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException
import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.vigo.VigoNetworkStatus
import ru.valvonex.models.vigo.VigoQuality

class VigoNetworkStatusObjectMap : ObjectMap<VigoNetworkStatus> {
    /**
     * No helper is used here because no field is a nested mapped object; the enum constant is
     * assigned like the primitives.
     */
    override fun clone(source: Any): VigoNetworkStatus {
        source as VigoNetworkStatus
        val out = create()
        out.bitrate = source.bitrate
        out.quality = source.quality
        out.supported = source.supported
        out.validity_time = source.validity_time
        return out
    }

    override fun create(): VigoNetworkStatus = VigoNetworkStatus()

    override fun getCurrentVersion(): Int = 778926505

    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<VigoNetworkStatus>(count)

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as VigoNetworkStatus
        obj2 as VigoNetworkStatus
        return obj1.bitrate == obj2.bitrate &&
            obj1.quality == obj2.quality &&
            obj1.supported == obj2.supported &&
            obj1.validity_time == obj2.validity_time
    }

    /**
     * validity_time enters only through toInt(), which keeps its low 32 bits: 4294967297L (2^32 +
     * 1) contributes 1, the same as 1L. Equal objects still hash equally, because equals compares
     * the whole long.
     */
    override fun hashCode(obj: BaseValue): Int {
        obj as VigoNetworkStatus
        return 31 * (31 * (31 * (31 + obj.bitrate) + Objects.hashCode(obj.quality)) + (if (obj.supported) 1231 else 1237)) + obj.validity_time.toInt()
    }

    override fun toString(obj: VigoNetworkStatus): String =
        StringBuilder("{ _class_=ru.valvonex.models.vigo.VigoNetworkStatus, bitrate=")
            .append(obj.bitrate).append(", quality=")
            .append(Objects.toString(obj.quality)).append(", supported=")
            .append(obj.supported).append(", validity_time=")
            .append(obj.validity_time).append(" }")
            .toString()

    /**
     * Lists only supported and validity_time, not bitrate or quality.
     */
    override fun getFieldsParameter(): String? = "supported,validity_time"

    override fun write(obj: Any, parcel: Parcel) {
        obj as VigoNetworkStatus
        parcel.writeInt(obj.bitrate)
        Serializer.writeEnum(parcel, obj.quality)
        Serializer.writeBoolean(parcel, obj.supported)
        parcel.writeLong(obj.validity_time)
    }

    @Throws(IOException::class)
    override fun read(fieldName: String, obj: Any, json: JsonParser, source: JsonNode?): Boolean {
        obj as VigoNetworkStatus
        // Each of the four known names sets its field and falls through to return true; any other
        // name returns false from the else branch with obj unchanged.
        when (fieldName) {
            "bitrate" -> obj.bitrate = JacksonJsoner.tryParseInteger(json)
            "quality" -> obj.quality = JacksonJsoner.readEnum(json.getValueAsString(), VigoQuality::class.java)
            "supported" -> obj.supported = JacksonJsoner.tryParseBoolean(json)
            "validity_time" -> obj.validity_time = JacksonJsoner.tryParseLong(json)
            else -> return false
        }
        return true
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as VigoNetworkStatus
        obj.bitrate = parcel.readInt()
        obj.quality = Serializer.readEnum(parcel, VigoQuality::class.java)
        obj.supported = Serializer.readBoolean(parcel)
        obj.validity_time = parcel.readLong()
    }
}
