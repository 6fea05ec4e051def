/*
 * Converts AdditionalData between JSON, a positional Parcel and copies, following the same pattern
 * as AdditionalDataInfoObjectMap. read(name, ...) fills one property per JSON key. write and
 * read(parcel) move seven values in one shared fixed order, and clone, equals and hashCode cover
 * the same seven properties. The JSON key pixelaudit is stored in the property pixelAudits.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays
import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.AdditionalData
import ru.valvonex.models.content.PixelAudit
import ru.valvonex.models.files.MediaFile

class AdditionalDataObjectMap : ObjectMap<AdditionalData> {
    override fun getCurrentVersion(): Int {
        return 1144772085
    }

    override fun getFieldsParameter(): String? {
        // Field paths in the same dot and hyphen form: files lists the leaves of each MediaFile,
        // and pixelaudit adds a nested params object with key, type and value.
        return "data_type,duration,id,title,watchid,files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url,pixelaudit.link-method-title,pixelaudit.params.key-type-value"
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<AdditionalData>(size)
    }

    override fun create(): AdditionalData {
        return AdditionalData()
    }

    override fun read(
        name: String,
        `object`: Any,
        parser: JsonParser,
        knownParams: JsonNode?
    ): Boolean {
        `object` as AdditionalData
        when (name) {
            "data_type" -> {
                `object`.data_type = parser.valueAsString
                return true
            }
            "duration" -> {
                // Here duration is numeric and goes through tryParseInteger, unlike the text
                // duration in AdditionalDataInfo.
                `object`.duration = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "files" -> {
                `object`.files = JacksonJsoner.readArray(parser, knownParams, MediaFile::class.java)
                return true
            }
            "id" -> {
                `object`.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "pixelaudit" -> {
                `object`.pixelAudits = JacksonJsoner.readArray(parser, knownParams,
                        PixelAudit::class.java)
                return true
            }
            "title" -> {
                `object`.title = parser.valueAsString
                return true
            }
            "watchid" -> {
                `object`.watchid = parser.valueAsString
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * The sequence data_type, duration, files, id, pixelAudits, title, watchid is the only
     * contract with read(parcel), since the Parcel carries no names. Both methods have to change
     * together.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as AdditionalData
        parcel.writeString(`object`.data_type)
        parcel.writeInt(`object`.duration)
        Serializer.writeArray(parcel, `object`.files, MediaFile::class.java)
        parcel.writeInt(`object`.id)
        Serializer.writeArray(parcel, `object`.pixelAudits, PixelAudit::class.java)
        parcel.writeString(`object`.title)
        parcel.writeString(`object`.watchid)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as AdditionalData
        `object`.data_type = parcel.readString()
        `object`.duration = parcel.readInt()
        `object`.files = Serializer.readArray(parcel, MediaFile::class.java)
        `object`.id = parcel.readInt()
        `object`.pixelAudits = Serializer.readArray(parcel, PixelAudit::class.java)
        `object`.title = parcel.readString()
        `object`.watchid = parcel.readString()
    }

    override fun clone(`object`: Any): AdditionalData {
        `object` as AdditionalData
        val result = AdditionalData()
        result.data_type = `object`.data_type
        result.duration = `object`.duration
        result.files = Copier.cloneArray(`object`.files, MediaFile::class.java)
        result.id = `object`.id
        result.pixelAudits = Copier.cloneArray(`object`.pixelAudits, PixelAudit::class.java)
        result.title = `object`.title
        result.watchid = `object`.watchid
        return result
    }

    /**
     * Arrays are compared by content with Arrays.equals, and strings with Objects.equals, so two
     * nulls count as equal.
     */
    override fun equals(base: BaseValue, comparable: Any?): Boolean {
        base as AdditionalData
        val comparable = comparable as AdditionalData
        return Objects.equals(base.data_type, comparable.data_type) && base.duration == comparable.duration
                && Arrays.equals(base.files, comparable.files) && base.id == comparable.id
                && Arrays.equals(base.pixelAudits, comparable.pixelAudits)
                && Objects.equals(base.title, comparable.title) && Objects.equals(base.watchid, comparable.watchid)
    }

    /**
     * Uses the same 31-based fold and field order as equals. Example: with duration and id 0 and
     * every other field null, each step adds 0, so the result is 31^7 = 27512614111, which wraps
     * to 1742810335 as an Int.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as AdditionalData
        var result: Int = 1
        result = 31 * result + Objects.hashCode(`object`.data_type)
        result = 31 * result + `object`.duration
        result = 31 * result + Arrays.hashCode(`object`.files)
        result = 31 * result + `object`.id
        result = 31 * result + Arrays.hashCode(`object`.pixelAudits)
        result = 31 * result + Objects.hashCode(`object`.title)
        result = 31 * result + Objects.hashCode(`object`.watchid)
        return result
    }
}
