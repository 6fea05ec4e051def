/*
 * Converts SearchResultInitData between objects, a Parcel stream and JSON fields, and provides
 * copy, equality and hash over six fields: two arrays, three Boolean flags and the query string.
 * contentItems holds CardlistContent and personItems holds SearchResultPersonItem, which has its
 * own ObjectMap in this package. Both arrays go through the Copier, Serializer and JacksonJsoner
 * array helpers with their element class. create supplies a blank instance that either read
 * overload fills in place.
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
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.content.SearchResultPersonItem
import ru.valvonex.models.screen.initdata.SearchResultInitData

/**
 * Maps SearchResultInitData to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class SearchResultInitDataObjectMap : ObjectMap<SearchResultInitData> {
    override fun create(): Any = SearchResultInitData()

    override fun createArray(size: Int): Array<SearchResultInitData?> = arrayOfNulls(size)

    /**
     * The two arrays go through Copier.cloneArray with their element class. The three flags and
     * query are assigned, so the query String is shared with the source.
     */
    override fun clone(obj: Any): Any {
        val o = obj as SearchResultInitData
        val c = SearchResultInitData()
        c.contentItems = Copier.cloneArray(o.contentItems, CardlistContent::class.java)
        c.hideNavigation = o.hideNavigation
        c.isPopup = o.isPopup
        c.isSpeechRecognized = o.isSpeechRecognized
        c.personItems = Copier.cloneArray(o.personItems, SearchResultPersonItem::class.java)
        c.query = o.query
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as SearchResultInitData
        val other = obj as SearchResultInitData
        // Arrays.equals compares each array element by element and treats two nulls as equal. A
        // null array and an empty array are unequal.
        return Arrays.equals(o.contentItems, other.contentItems)
                && o.hideNavigation == other.hideNavigation
                && o.isPopup == other.isPopup
                && o.isSpeechRecognized == other.isSpeechRecognized
                && Arrays.equals(o.personItems, other.personItems)
                && o.query == other.query
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as SearchResultInitData
        var result = 1
        // Arrays.hashCode gives 0 for a null array and 1 for an empty one, so null and empty
        // contentItems hash differently, consistent with equals keeping them apart.
        result = result * 31 + Arrays.hashCode(o.contentItems)
        result = result * 31 + o.hideNavigation.hashCode()
        result = result * 31 + o.isPopup.hashCode()
        result = result * 31 + o.isSpeechRecognized.hashCode()
        result = result * 31 + Arrays.hashCode(o.personItems)
        result = result * 31 + Objects.hashCode(o.query)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as SearchResultInitData
        Serializer.writeArray(parcel, o.contentItems, CardlistContent::class.java)
        // Three Booleans follow one another here and in read. Reordering them on only one side
        // would pass silently but swap flags such as isPopup and isSpeechRecognized.
        parcel.writeBoolean(o.hideNavigation)
        parcel.writeBoolean(o.isPopup)
        parcel.writeBoolean(o.isSpeechRecognized)
        Serializer.writeArray(parcel, o.personItems, SearchResultPersonItem::class.java)
        parcel.writeString(o.query)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as SearchResultInitData
        o.contentItems = Serializer.readArray(parcel, CardlistContent::class.java)
        o.hideNavigation = parcel.readBoolean()
        o.isPopup = parcel.readBoolean()
        o.isSpeechRecognized = parcel.readBoolean()
        o.personItems = Serializer.readArray(parcel, SearchResultPersonItem::class.java)
        o.query = parcel.readString()
    }

    /**
     * Arrays are read with the node and their element class, flags go through tryParseBoolean, and
     * query becomes null for a JSON null. Unlisted names return false.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as SearchResultInitData
        when (name) {
            "contentItems" -> o.contentItems = JacksonJsoner.readArray(parser, node, CardlistContent::class.java)
            "hideNavigation" -> o.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
            "isPopup" -> o.isPopup = JacksonJsoner.tryParseBoolean(parser)
            "isSpeechRecognized" -> o.isSpeechRecognized = JacksonJsoner.tryParseBoolean(parser)
            "personItems" -> o.personItems = JacksonJsoner.readArray(parser, node, SearchResultPersonItem::class.java)
            "query" -> o.query = parser.valueAsString
            else -> return false
        }
        return true
    }

    /**
     * Matches the six when branches of the JSON read in order, so both must be kept in step.
     */
    override fun getFieldsParameter(): String? = "contentItems,hideNavigation,isPopup,isSpeechRecognized,personItems,query"

    override fun getCurrentVersion(): Int = 965648230
}
