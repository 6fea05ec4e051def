/*
 * Maps ContentCardSubtitle, whose only handled property is the nested subtitle_type of type
 * ContentCardLocalizationType. Instead of handling that value's fields itself, each operation
 * hands it on with its class token: parcel read and write go through Serializer, JSON through
 * JacksonJsoner.readObject, and copying through Copier.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.ContentCardLocalizationType
import ru.valvonex.models.content.ContentCardSubtitle

class ContentCardSubtitleObjectMap : ObjectMap<ContentCardSubtitle> {
    override fun getFieldsParameter(): String? {
        return "subtitle_type.lang.id-name-title"
    }

    override fun getCurrentVersion(): Int {
        return -487145344
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ContentCardSubtitle>(size)
    }

    override fun create(): Any? {
        return ContentCardSubtitle()
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val subtitle = value as ContentCardSubtitle
        val other = o as ContentCardSubtitle
        // Two subtitles are equal exactly when their subtitle_type values are equal by Kotlin ==,
        // which treats two nulls as equal.
        return subtitle.subtitle_type == other.subtitle_type
    }

    override fun clone(o: Any): Any {
        val subtitle = o as ContentCardSubtitle
        val copy = ContentCardSubtitle()
        // The nullable cast accepts a null result from Copier.cloneObject.
        copy.subtitle_type = Copier.cloneObject(ContentCardLocalizationType::class.java, subtitle.subtitle_type) as ContentCardLocalizationType?
        return copy
    }

    override fun hashCode(value: BaseValue): Int {
        val subtitle = value as ContentCardSubtitle
        // A null subtitle_type yields 31; otherwise the result is 31 plus the nested value's hash.
        return 31 + if (subtitle.subtitle_type == null) 0 else subtitle.subtitle_type!!.hashCode()
    }

    override fun read(o: Any, parcel: Parcel) {
        val subtitle = o as ContentCardSubtitle
        subtitle.subtitle_type = Serializer.read(parcel, ContentCardLocalizationType::class.java) as ContentCardLocalizationType?
    }

    override fun write(o: Any, parcel: Parcel) {
        val subtitle = o as ContentCardSubtitle
        Serializer.write(parcel, subtitle.subtitle_type, ContentCardLocalizationType::class.java)
    }

    override fun read(name: String, o: Any, parser: JsonParser, node: JsonNode): Boolean {
        val subtitle = o as ContentCardSubtitle
        // Only the subtitle_type key is handled; any other name returns false and leaves the
        // object unchanged.
        if (name != "subtitle_type") {
            return false
        }
        subtitle.subtitle_type = JacksonJsoner.readObject(parser, node, ContentCardLocalizationType::class.java) as ContentCardLocalizationType?
        return true
    }
}
