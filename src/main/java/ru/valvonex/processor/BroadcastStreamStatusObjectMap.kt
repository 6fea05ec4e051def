/*
 * Maps BroadcastStreamStatus, a nullable BroadcastStatus plus the videostream_status flag, to and
 * from a parcel and JSON, and supplies copy, equality and hashing over both. The enum is handled
 * by the Serializer and JacksonJsoner enum helpers. The parcel order is status, then the flag, in
 * both read and write.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.broadcast.BroadcastStatus
import ru.valvonex.models.broadcast.BroadcastStreamStatus

/**
 * Maps [BroadcastStreamStatus] to parcel and handles object mapping operations
 * @see BroadcastStreamStatus
 */
class BroadcastStreamStatusObjectMap : ObjectMap<BroadcastStreamStatus> {
    override fun read(`object`: Any, parcel: Parcel) {
        val _obj = `object` as BroadcastStreamStatus
        _obj.status = Serializer.readEnum(parcel, BroadcastStatus::class.java) as BroadcastStatus?
        _obj.videostream_status = parcel.readBoolean()
    }

    /**
     * JSON keys match the property names exactly, including the underscore in videostream_status.
     * Any other key returns false and leaves the object unchanged.
     */
    override fun read(fieldName: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        val _obj = `object` as BroadcastStreamStatus
        when (fieldName) {
            "status" -> {
                // JacksonJsoner.readEnum turns the token's text into a BroadcastStatus, and the
                // cast to a nullable type keeps a null result rather than throwing.
                _obj.status = JacksonJsoner.readEnum(BroadcastStatus::class.java, parser.valueAsString) as BroadcastStatus?
                return true
            }
            "videostream_status" -> {
                _obj.videostream_status = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
        }
        return false
    }

    override fun clone(src: Any): Any {
        val _src = src as BroadcastStreamStatus
        val _dst = BroadcastStreamStatus()
        _dst.status = _src.status
        _dst.videostream_status = _src.videostream_status
        return _dst
    }

    override fun create(): Any = BroadcastStreamStatus()
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<BroadcastStreamStatus>(size) as Array<Any?>

    override fun equals(value1: BaseValue, value2: Any): Boolean {
        val item1 = value1 as BroadcastStreamStatus
        val item2 = value2 as BroadcastStreamStatus
        if (item1.status != item2.status) return false
        if (item1.videostream_status != item2.videostream_status) return false
        return true
    }

    override fun getCurrentVersion(): Int = -1006974354

    /**
     * Lists, comma-separated, the same two keys that the JSON read method recognises.
     */
    override fun getFieldsParameter(): String? = "status,videostream_status"

    override fun hashCode(item: BaseValue): Int {
        val item1 = item as BroadcastStreamStatus
        var result = 1
        result = 31 * result + (item1.status?.hashCode() ?: 0)
        // With status null and the flag false, the result is 31, then 31 * 31 + 1237 = 2198.
        result = 31 * result + if (item1.videostream_status) 1231 else 1237
        return result
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val _obj = `object` as BroadcastStreamStatus
        Serializer.writeEnum(parcel, _obj.status)
        parcel.writeBoolean(_obj.videostream_status)
    }
}
