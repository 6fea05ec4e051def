/*
 * Maps VideoUrl, which holds four string properties, three integers and two flags, between JSON, a
 * Parcel stream and in-memory copies. Equality and hashing cover all nine fields. JSON input
 * arrives one key per call to read(fieldName, ...). Parcel output and input use write and the
 * two-argument read, which must list the fields in the same order. Strings are compared and hashed
 * with the null-tolerant java.util.Objects helpers, so any string field may be null throughout.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.files.VideoUrl

class VideoUrlObjectMap : ObjectMap<VideoUrl> {
    /**
     * Each recognised key sets one property and returns true; unrecognised keys return false and
     * change nothing. String properties use Jackson's getValueAsString, which yields null for a
     * JSON null or a non-scalar token instead of throwing, so those fields can end up null.
     */
    override fun read(fieldName: String, `object`: Any, parser: JsonParser, jsonNode: JsonNode?): Boolean {
        `object` as VideoUrl
        when (fieldName) {
            "useDownloadsDb" -> {
                `object`.useDownloadsDb = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "isExpired" -> {
                `object`.isExpired = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "offset" -> {
                `object`.offset = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "contentFormat" -> {
                `object`.contentFormat = parser.getValueAsString()
                return true
            }

            "subtitlesId" -> {
                `object`.subtitlesId = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "cachePath" -> {
                `object`.cachePath = parser.getValueAsString()
                return true
            }

            "url" -> {
                `object`.url = parser.getValueAsString()
                return true
            }

            "contentLanguage" -> {
                `object`.contentLanguage = parser.getValueAsString()
                return true
            }

            "localizationId" -> {
                `object`.localizationId = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            else -> return false
        }
    }

    /**
     * This order is the stream layout: cachePath, contentFormat, contentLanguage, isExpired,
     * localizationId, offset, subtitlesId, url, useDownloadsDb. The two-argument read must mirror
     * it field for field, or strings, ints and booleans are read from the wrong positions.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as VideoUrl
        parcel.writeString(`object`.cachePath)
        parcel.writeString(`object`.contentFormat)
        parcel.writeString(`object`.contentLanguage)
        parcel.writeBoolean(`object`.isExpired)
        parcel.writeInt(`object`.localizationId)
        parcel.writeInt(`object`.offset)
        parcel.writeInt(`object`.subtitlesId)
        parcel.writeString(`object`.url)
        parcel.writeBoolean(`object`.useDownloadsDb)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as VideoUrl
        `object`.cachePath = parcel.readString()
        `object`.contentFormat = parcel.readString()
        `object`.contentLanguage = parcel.readString()
        `object`.isExpired = parcel.readBoolean()
        `object`.localizationId = parcel.readInt()
        `object`.offset = parcel.readInt()
        `object`.subtitlesId = parcel.readInt()
        `object`.url = parcel.readString()
        `object`.useDownloadsDb = parcel.readBoolean()
    }

    override fun create(): Any {
        return VideoUrl()
    }

    override fun equals(`object`: BaseValue, value: Any): Boolean {
        `object` as VideoUrl
        value as VideoUrl
        // Objects.equals treats two nulls as equal and a null against a non-null as unequal, so
        // the nullable strings need no separate null checks.
        return Objects.equals(
            `object`.cachePath, value.cachePath
        ) && Objects.equals(`object`.contentFormat, value.contentFormat) && Objects.equals(
            `object`.contentLanguage, value.contentLanguage
        ) && `object`.isExpired == value.isExpired && `object`.localizationId == value.localizationId && `object`.offset == value.offset && `object`.subtitlesId == value.subtitlesId && Objects.equals(
            `object`.url, value.url
        ) && `object`.useDownloadsDb == value.useDownloadsDb
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return -872048918
    }

    /**
     * Strings are immutable, so sharing their references still leaves the copy independent of the
     * source.
     */
    override fun clone(`object`: Any): Any {
        `object` as VideoUrl
        val copy = VideoUrl()
        copy.cachePath = `object`.cachePath
        copy.contentFormat = `object`.contentFormat
        copy.contentLanguage = `object`.contentLanguage
        copy.isExpired = `object`.isExpired
        copy.localizationId = `object`.localizationId
        copy.offset = `object`.offset
        copy.subtitlesId = `object`.subtitlesId
        copy.url = `object`.url
        copy.useDownloadsDb = `object`.useDownloadsDb
        return copy
    }

    /**
     * Objects.hashCode gives 0 for a null string, so null fields still feed the 31-multiplier
     * chain, and the booleans add 1231 or 1237. Example: with every string null and isExpired
     * false, the chain runs 1, 31, 961, 29791, then 31*29791+1237 = 924758 after isExpired.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as VideoUrl
        val prime = 31
        var result = 1
        result = prime * result + Objects.hashCode(`object`.cachePath)
        result = prime * result + Objects.hashCode(`object`.contentFormat)
        result = prime * result + Objects.hashCode(`object`.contentLanguage)
        result = prime * result + (if ((`object`.isExpired)) 1231 else 1237)
        result = prime * result + `object`.localizationId
        result = prime * result + `object`.offset
        result = prime * result + `object`.subtitlesId
        result = prime * result + Objects.hashCode(`object`.url)
        result = prime * result + (if ((`object`.useDownloadsDb)) 1231 else 1237)
        return result
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VideoUrl>(size)
    }
}
