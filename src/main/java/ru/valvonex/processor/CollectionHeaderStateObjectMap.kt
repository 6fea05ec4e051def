/*
 * Covers five properties, three strings (about, image, title) and two booleans (hasBranding,
 * isAboutVisible), in name order everywhere. clone, equals and hashCode visit them one by one,
 * write and read move them through the Parcel in that order, and the JSON read maps keys of the
 * same names. Adding a property means changing all six methods and the key list together.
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
import ru.valvonex.models.screen.state.CollectionHeaderState

/**
 * Maps CollectionHeaderState to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class CollectionHeaderStateObjectMap : ObjectMap<CollectionHeaderState> {
    override fun create(): Any = CollectionHeaderState()

    /**
     * Returns an array of nulls typed as CollectionHeaderState for callers that fill the slots
     * themselves.
     */
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<CollectionHeaderState>(size)

    /**
     * Every property is a string or a boolean, so copying by assignment gives a clone whose
     * changes do not reach the source.
     */
    override fun clone(obj: Any): Any {
        val o = obj as CollectionHeaderState
        val c = CollectionHeaderState()
        c.about = o.about
        c.hasBranding = o.hasBranding
        c.image = o.image
        c.isAboutVisible = o.isAboutVisible
        c.title = o.title
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as CollectionHeaderState
        val other = obj as CollectionHeaderState
        // The strings are compared with Kotlin ==, so null matches only null.
        return o.about == other.about
                && o.hasBranding == other.hasBranding
                && o.image == other.image
                && o.isAboutVisible == other.isAboutVisible
                && o.title == other.title
    }

    /**
     * With about and image null, hasBranding true, isAboutVisible false and title null, the hash
     * goes 31, then 31 * 31 + 1231 = 2192, then 67952, then 67952 * 31 + 1237 = 2107749, and ends
     * at 65340219.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as CollectionHeaderState
        var result = 1
        result = result * 31 + Objects.hashCode(o.about)
        result = result * 31 + o.hasBranding.hashCode()
        result = result * 31 + Objects.hashCode(o.image)
        result = result * 31 + o.isAboutVisible.hashCode()
        result = result * 31 + Objects.hashCode(o.title)
        return result
    }

    /**
     * The layout alternates string, boolean, string, boolean, string; read relies on this exact
     * order.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as CollectionHeaderState
        parcel.writeString(o.about)
        parcel.writeBoolean(o.hasBranding)
        parcel.writeString(o.image)
        parcel.writeBoolean(o.isAboutVisible)
        parcel.writeString(o.title)
    }

    /**
     * Reads in write's exact order.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as CollectionHeaderState
        o.about = parcel.readString()
        o.hasBranding = parcel.readBoolean()
        o.image = parcel.readString()
        o.isAboutVisible = parcel.readBoolean()
        o.title = parcel.readString()
    }

    /**
     * Unknown keys return false and leave obj unchanged; booleans are read through
     * JacksonJsoner.tryParseBoolean.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as CollectionHeaderState
        when (name) {
            "about" -> o.about = parser.valueAsString
            "hasBranding" -> o.hasBranding = JacksonJsoner.tryParseBoolean(parser)
            "image" -> o.image = parser.valueAsString
            "isAboutVisible" -> o.isAboutVisible = JacksonJsoner.tryParseBoolean(parser)
            "title" -> o.title = parser.valueAsString
            else -> return false
        }
        return true
    }

    /**
     * Lists the five JSON keys that the read above accepts.
     */
    override fun getFieldsParameter(): String? = "about,hasBranding,image,isAboutVisible,title"

    override fun getCurrentVersion(): Int = 582855582
}
