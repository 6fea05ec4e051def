/*
 * Maps BroadcastStream, which holds an integer id, the watchid string and three nullable arrays of
 * PixelAudit, LiveStream and Watermark. It converts the stream to and from a parcel and JSON, and
 * copies, compares and hashes it. Scalars use plain parcel calls, while each array goes through
 * Serializer, JacksonJsoner or Copier with its element class passed explicitly. Parcel read and
 * write share the order id, pixel audits, streams, watchid, watermark, which must stay identical
 * in both.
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
import ru.valvonex.models.broadcast.BroadcastStream
import ru.valvonex.models.broadcast.LiveStream
import ru.valvonex.models.content.PixelAudit
import ru.valvonex.models.content.Watermark

/**
 * Maps [BroadcastStream] to parcel and handles object mapping operations
 * @see BroadcastStream
 */
class BroadcastStreamObjectMap : ObjectMap<BroadcastStream> {
    override fun read(`object`: Any, parcel: Parcel) {
        val _obj = `object` as BroadcastStream
        _obj.id = parcel.readInt()
        // The element class tells Serializer.readArray what to build, and the cast to a nullable
        // array keeps a null result.
        _obj.pixel_audits = Serializer.readArray(parcel, PixelAudit::class.java) as Array<ru.valvonex.models.content.PixelAudit>?
        _obj.streams = Serializer.readArray(parcel, LiveStream::class.java) as Array<LiveStream>?
        _obj.watchid = parcel.readString()
        _obj.watermark = Serializer.readArray(parcel, Watermark::class.java) as Array<Watermark>?
    }

    override fun read(fieldName: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        val _obj = `object` as BroadcastStream
        when (fieldName) {
            "id" -> {
                _obj.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "pixelaudit" -> {
                // The JSON key is pixelaudit while the property is pixel_audits, and
                // getFieldsParameter uses the same key, so a rename must keep both in step.
                _obj.pixel_audits = JacksonJsoner.readArray(parser, node, PixelAudit::class.java) as Array<ru.valvonex.models.content.PixelAudit>?
                return true
            }
            "streams" -> {
                _obj.streams = JacksonJsoner.readArray(parser, node, LiveStream::class.java) as Array<LiveStream>?
                return true
            }
            "watchid" -> {
                _obj.watchid = parser.valueAsString
                return true
            }
            "watermark" -> {
                _obj.watermark = JacksonJsoner.readArray(parser, node, Watermark::class.java) as Array<Watermark>?
                return true
            }
        }
        return false
    }

    override fun clone(src: Any): Any {
        val _src = src as BroadcastStream
        val _dst = BroadcastStream()
        _dst.id = _src.id
        // Arrays go through Copier.cloneArray with their element class rather than plain
        // assignment, unlike id and watchid, which are copied directly.
        _dst.pixel_audits = Copier.cloneArray(_src.pixel_audits, PixelAudit::class.java) as Array<ru.valvonex.models.content.PixelAudit>?
        _dst.streams = Copier.cloneArray(_src.streams, LiveStream::class.java) as Array<LiveStream>?
        _dst.watchid = _src.watchid
        _dst.watermark = Copier.cloneArray(_src.watermark, Watermark::class.java) as Array<Watermark>?
        return _dst
    }

    override fun create(): Any = BroadcastStream()
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<BroadcastStream>(size) as Array<Any?>

    override fun equals(value1: BaseValue, value2: Any): Boolean {
        val item1 = value1 as BroadcastStream
        val item2 = value2 as BroadcastStream
        if (item1.id != item2.id) return false
        // Arrays.equals compares element by element using each element's equals. Two null arrays
        // match; a null array and a non-null one do not.
        if (!Arrays.equals(item1.pixel_audits, item2.pixel_audits)) return false
        if (!Arrays.equals(item1.streams, item2.streams)) return false
        if (item1.watchid != item2.watchid) return false
        if (!Arrays.equals(item1.watermark, item2.watermark)) return false
        return true
    }

    override fun getCurrentVersion(): Int = 1512472037

    /**
     * A comma-separated list of JSON keys. Nested keys follow a dot after their parent, and
     * sibling keys are joined by hyphens, as in watermark.files with its eight subkeys.
     */
    override fun getFieldsParameter(): String? = "id,watchid,pixelaudit.link-method-title,pixelaudit.params.key-type-value,streams.container-content_format-drm_type-id-license_url-urls,watermark.duration-position-scale_factor,watermark.files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url"

    override fun hashCode(item: BaseValue): Int {
        val item1 = item as BroadcastStream
        var result = 1
        // Arrays.hashCode gives 0 for a null array, and watchid adds 0 when null. With id 5 and
        // everything else null, the result runs 36, 1116, 34596, 1072476, 33246756.
        result = 31 * result + item1.id
        result = 31 * result + Arrays.hashCode(item1.pixel_audits)
        result = 31 * result + Arrays.hashCode(item1.streams)
        result = 31 * result + (item1.watchid?.hashCode() ?: 0)
        result = 31 * result + Arrays.hashCode(item1.watermark)
        return result
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val _obj = `object` as BroadcastStream
        parcel.writeInt(_obj.id)
        Serializer.writeArray(parcel, _obj.pixel_audits, PixelAudit::class.java)
        Serializer.writeArray(parcel, _obj.streams, LiveStream::class.java)
        parcel.writeString(_obj.watchid)
        Serializer.writeArray(parcel, _obj.watermark, Watermark::class.java)
    }
}
