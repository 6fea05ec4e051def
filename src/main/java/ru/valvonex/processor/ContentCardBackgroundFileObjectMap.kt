/*
 * Maps ContentCardBackgroundFile (a format string, an adaptive flag and a url) for cloning,
 * comparing, hashing and moving through a parcel or JSON. Its field list names exactly these three
 * fields, and ContentCardBackgroundObjectMap repeats them as background_video subfields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.ContentCardBackgroundFile

class ContentCardBackgroundFileObjectMap : ObjectMap<ContentCardBackgroundFile> {
    /**
     * Strings are immutable and the flag is primitive, so copying references gives an independent
     * object.
     */
    override fun clone(`object`: Any?): Any? {
        val value = `object` as ContentCardBackgroundFile
        val result = ContentCardBackgroundFile()
        result.content_format = value.content_format
        result.is_adaptive = value.is_adaptive
        result.url = value.url
        return result
    }

    override fun create(): Any {
        return ContentCardBackgroundFile()
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<ContentCardBackgroundFile>(length)
    }

    override fun equals(v1: BaseValue?, v2: Any?): Boolean {
        val entity1 = v1 as ContentCardBackgroundFile
        val entity2 = v2 as ContentCardBackgroundFile
        // Kotlin == on the strings compares content and tolerates null on either side.
        return (entity1.content_format == entity2.content_format
                && entity1.is_adaptive == entity2.is_adaptive
                && entity1.url == entity2.url)
    }

    override fun getCurrentVersion(): Int {
        return 84043997
    }

    override fun getFieldsParameter(): String? {
        return "content_format,is_adaptive,url"
    }

    override fun hashCode(`object`: BaseValue?): Int {
        val entity = `object` as ContentCardBackgroundFile
        var hashCode = 1
        hashCode = 31 * hashCode + entity.content_format.hashCode()
        // is_adaptive adds 1231 when true and 1237 when false, the same values Boolean.hashCode
        // returns.
        hashCode = 31 * hashCode + if (entity.is_adaptive) 1231 else 1237
        hashCode = 31 * hashCode + entity.url.hashCode()
        return hashCode
    }

    /**
     * String, boolean, string: the same order as write, which the parcel needs because it stores
     * no names.
     */
    override fun read(`object`: Any?, parcel: Parcel) {
        val entity = `object` as ContentCardBackgroundFile
        entity.content_format = parcel.readString()
        entity.is_adaptive = parcel.readBoolean()
        entity.url = parcel.readString()
    }

    override fun read(
        name: String,
        `object`: Any?,
        parser: JsonParser,
        ctx: JsonNode?
    ): Boolean {
        val entity = `object` as ContentCardBackgroundFile
        // Only these three names are accepted. Strings come from the parser's current value via
        // getValueAsString.
        when (name) {
            "content_format" -> entity.content_format = parser.getValueAsString()
            "is_adaptive" -> entity.is_adaptive = JacksonJsoner.tryParseBoolean(parser)
            "url" -> entity.url = parser.getValueAsString()
            else -> return false
        }
        return true
    }

    override fun write(`object`: Any?, parcel: Parcel) {
        val entity = `object` as ContentCardBackgroundFile
        parcel.writeString(entity.content_format)
        parcel.writeBoolean(entity.is_adaptive)
        parcel.writeString(entity.url)
    }
}
