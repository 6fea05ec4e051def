/*
 * Converts Watermark between a Parcel, JSON and copies, and supplies its equality and hash for the
 * ObjectMap contract. Its fields are a duration, a scaleFactor, a WatermarkPosition enum and an
 * array of MediaFile entries. The enum goes through the readEnum and writeEnum helpers, and the
 * array through the readArray, writeArray and cloneArray helpers. The JSON key for scaleFactor is
 * scale_factor, and getFieldsParameter names the same top-level keys.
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
import ru.valvonex.models.content.Watermark
import ru.valvonex.models.content.WatermarkPosition
import ru.valvonex.models.files.MediaFile

class WatermarkObjectMap : ObjectMap<Watermark?> {
    /**
     * Order must mirror write(): duration, files, position, scaleFactor. Unlike the screen-items
     * map, files takes whatever readArray returns, including null.
     */
    override fun read(obj: Any?, parcel: Parcel) {
        val to = obj as Watermark?
        to!!.duration = parcel.readInt().toInt()
        to.files =
            Serializer.readArray(parcel, MediaFile::class.java) as Array<MediaFile?>?
        to.position =
            Serializer.readEnum(parcel, WatermarkPosition::class.java) as WatermarkPosition?
        to.scaleFactor = parcel.readInt().toInt()
    }

    /**
     * position arrives as the parser's text and is resolved against WatermarkPosition by
     * JacksonJsoner.readEnum. An unknown key returns false without touching obj.
     */
    override fun read(
        fieldName: String,
        obj: Any?,
        jp: JsonParser,
        node: JsonNode?
    ): Boolean {
        val to = obj as Watermark?
        var ret = true
        when (fieldName) {
            "duration" -> to!!.duration = JacksonJsoner.tryParseInteger(jp)
            "files" -> to!!.files = JacksonJsoner.readArray(jp, node, MediaFile::class.java) as Array<MediaFile?>?
            "position" -> to!!.position = JacksonJsoner.readEnum(WatermarkPosition::class.java, jp.valueAsString) as WatermarkPosition?
            "scale_factor" -> to!!.scaleFactor = JacksonJsoner.tryParseInteger(jp)
            else -> return false
        }
        return ret
    }

    override fun clone(obj: Any?): Any? {
        val from = obj as Watermark?
        val to = Watermark()
        to.duration = from!!.duration
        to.files = Copier.cloneArray(from.files, MediaFile::class.java) as Array<MediaFile?>?
        to.position = from.position
        to.scaleFactor = from.scaleFactor
        return to
    }

    override fun create(): Any? {
        return Watermark()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<Watermark>(size)
    }

    /**
     * files is compared with the null-aware contentEquals. Two null arrays match, a null and a
     * non-null array do not, and otherwise the items are compared pairwise in order.
     */
    override fun equals(value: BaseValue?, in_other: Any?): Boolean {
        val first = value as Watermark?
        val second = in_other as Watermark?
        if (first!!.duration != second!!.duration) {
            return false
        }
        if (!first.files.contentEquals(second.files)) {
            return false
        }
        if (first.position == null) {
            if (second.position !== null) {
                return false
            }
        } else {
            if (second.position != first.position) {
                return false
            }
        }
        return if (first.scaleFactor != second.scaleFactor) false else true
    }

    override fun getCurrentVersion(): Int {
        return -287506457
    }

    /**
     * Top-level names are separated by commas. After "files." come the MediaFile keys joined by
     * hyphens. The top-level names match the JSON keys that read() accepts.
     */
    override fun getFieldsParameter(): String {
        return "duration,position,scale_factor,files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url"
    }

    /**
     * A null files array adds 0 through contentHashCode, and a null position adds 0 through
     * Objects.hashCode. Example: duration 10, files null, position null and scaleFactor 2 give
     * (10+31)*31=1271, then 1271*31=39401, then 39401*31=1221431, and adding 2 gives 1221433.
     */
    override fun hashCode(value: BaseValue?): Int {
        val result = value as Watermark?
        val prime = ((result!!.duration + 31) * 31 + result.files.contentHashCode()) * 31
        return (Objects.hashCode(result.position) + prime) * 31 + result.scaleFactor
    }

    override fun write(obj: Any?, parcel: Parcel) {
        val from = obj as Watermark?
        parcel.writeInt(from!!.duration)
        Serializer.writeArray(parcel, from.files, MediaFile::class.java)
        Serializer.writeEnum(parcel, from.position)
        parcel.writeInt(from.scaleFactor)
    }
}
