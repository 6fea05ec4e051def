/*
 * Converts an UnsubscribeSurveyGalleryState, a loaded flag, an array of CollectionItemState and
 * two strings, between JSON, a Parcel and copies, and defines its equality and hash. Every method
 * walks isLoaded, items, subtitle, title in that order, so the Parcel holds a boolean, the item
 * array as Serializer writes it, and then the two strings.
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
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.UnsubscribeSurveyGalleryState

/**
 * Maps UnsubscribeSurveyGalleryState to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class UnsubscribeSurveyGalleryStateObjectMap : ObjectMap<UnsubscribeSurveyGalleryState> {
    override fun create(): Any = UnsubscribeSurveyGalleryState()

    override fun createArray(size: Int): Array<UnsubscribeSurveyGalleryState?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as UnsubscribeSurveyGalleryState
        val c = UnsubscribeSurveyGalleryState()
        c.isLoaded = o.isLoaded
        // Items go through Copier.cloneArray with their element class; the two strings and the
        // boolean are assigned directly.
        c.items = Copier.cloneArray(o.items, CollectionItemState::class.java)
        c.subtitle = o.subtitle
        c.title = o.title
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as UnsubscribeSurveyGalleryState
        val other = obj as UnsubscribeSurveyGalleryState
        return o.isLoaded == other.isLoaded
                && Arrays.equals(o.items, other.items)
                && o.subtitle == other.subtitle
                && o.title == other.title
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as UnsubscribeSurveyGalleryState
        var result = 1
        // Boolean.hashCode gives 1231 for true and 1237 for false; with isLoaded false and the
        // rest null the result is (31 + 1237) * 31^3 = 1268 * 29791 = 37774988.
        result = result * 31 + o.isLoaded.hashCode()
        result = result * 31 + Arrays.hashCode(o.items)
        result = result * 31 + Objects.hashCode(o.subtitle)
        result = result * 31 + Objects.hashCode(o.title)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as UnsubscribeSurveyGalleryState
        parcel.writeBoolean(o.isLoaded)
        Serializer.writeArray(parcel, o.items, CollectionItemState::class.java)
        parcel.writeString(o.subtitle)
        parcel.writeString(o.title)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as UnsubscribeSurveyGalleryState
        // The boolean must be read first, as write put it first; reading items first would misread
        // the stream.
        o.isLoaded = parcel.readBoolean()
        o.items = Serializer.readArray(parcel, CollectionItemState::class.java)
        o.subtitle = parcel.readString()
        o.title = parcel.readString()
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as UnsubscribeSurveyGalleryState
        when (name) {
            "isLoaded" -> o.isLoaded = JacksonJsoner.tryParseBoolean(parser)
            "items" -> o.items = JacksonJsoner.readArray(parser, node, CollectionItemState::class.java)
            "subtitle" -> o.subtitle = parser.valueAsString
            "title" -> o.title = parser.valueAsString
            else -> return false
        }
        return true
    }

    /**
     * Names the four JSON keys read accepts, in the same order.
     */
    override fun getFieldsParameter(): String? = "isLoaded,items,subtitle,title"

    override fun getCurrentVersion(): Int = 2060630358
}
