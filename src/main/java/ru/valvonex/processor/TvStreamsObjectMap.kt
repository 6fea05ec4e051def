/*
 * Converts a TvStreams, three arrays of PixelAudit, TvStream and Watermark plus a watchid string,
 * between JSON, a Parcel and copies, and defines its equality and hash. Each array is handed to
 * Copier, Serializer or JacksonJsoner with its element class, so elements are handled by their own
 * maps. Write and read use the same sequence of pixel_audits, streams, watchid, watermark, which
 * matches the JSON key order in getFieldsParameter.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.PixelAudit
import ru.valvonex.models.content.Watermark
import ru.valvonex.models.tv.TvStream
import ru.valvonex.models.tv.TvStreams

/**
 * Maps TvStreams to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class TvStreamsObjectMap : ObjectMap<TvStreams> {
    override fun create(): Any = TvStreams()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<TvStreams>(size)

    override fun clone(obj: Any): Any {
        val o = obj as TvStreams
        val c = TvStreams()
        // Each array is cloned through Copier.cloneArray with its element class; watchid is a
        // string and is copied by reference.
        c.pixel_audits = Copier.cloneArray(o.pixel_audits, PixelAudit::class.java)
        c.streams = Copier.cloneArray(o.streams, TvStream::class.java)
        c.watchid = o.watchid
        c.watermark = Copier.cloneArray(o.watermark, Watermark::class.java)
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as TvStreams
        val other = obj as TvStreams
        // Arrays.equals compares length and then each element with equals, and treats two null
        // arrays as equal.
        return Arrays.equals(o.pixel_audits, other.pixel_audits)
                && Arrays.equals(o.streams, other.streams)
                && o.watchid == other.watchid
                && Arrays.equals(o.watermark, other.watermark)
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as TvStreams
        var result = 1
        // A null array or string counts as 0, so an object with all four fields null hashes to
        // 31^4 = 923521.
        result = result * 31 + Arrays.hashCode(o.pixel_audits)
        result = result * 31 + Arrays.hashCode(o.streams)
        result = result * 31 + Objects.hashCode(o.watchid)
        result = result * 31 + Arrays.hashCode(o.watermark)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as TvStreams
        Serializer.writeArray(parcel, o.pixel_audits, PixelAudit::class.java)
        Serializer.writeArray(parcel, o.streams, TvStream::class.java)
        parcel.writeString(o.watchid)
        Serializer.writeArray(parcel, o.watermark, Watermark::class.java)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as TvStreams
        o.pixel_audits = Serializer.readArray(parcel, PixelAudit::class.java)
        o.streams = Serializer.readArray(parcel, TvStream::class.java)
        // watchid sits between the two array reads, as it does in write.
        o.watchid = parcel.readString()
        o.watermark = Serializer.readArray(parcel, Watermark::class.java)
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as TvStreams
        when (name) {
            "pixelaudit" -> o.pixel_audits = JacksonJsoner.readArray(parser, node, PixelAudit::class.java)
            "streams" -> o.streams = JacksonJsoner.readArray(parser, node, TvStream::class.java)
            "watchid" -> o.watchid = parser.valueAsString
            "watermark" -> o.watermark = JacksonJsoner.readArray(parser, node, Watermark::class.java)
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = "pixelaudit,streams,watchid,watermark"

    override fun getCurrentVersion(): Int = -209232831
}
