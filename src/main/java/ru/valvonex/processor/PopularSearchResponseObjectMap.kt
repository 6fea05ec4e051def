/*
 * Handles PopularSearchResponse, which holds an array of PopularSearchItem, an array of
 * placeholder strings and two plain strings. The arrays go through Serializer helpers on the
 * Parcel, through JacksonJsoner.readArray for JSON and through Copier.cloneArray for cloning.
 * Equality and hashing work element by element through java.util.Arrays.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.vibesearch.PopularSearchItem
import ru.valvonex.models.vibesearch.PopularSearchResponse
import java.util.Arrays
import java.util.Objects

public class PopularSearchResponseObjectMap : ObjectMap<PopularSearchResponse> {
    override fun getCurrentVersion() = -908707393
    override fun getFieldsParameter(): String? = null

    /**
     * The fixed order is items, placeholders, subtitle, title, the same order write uses.
     * Placeholders use the dedicated string-array reader rather than the generic readArray.
     */
    override fun read(obj: Any, parcel: Parcel) {
        obj as PopularSearchResponse
        obj.items = Serializer.readArray(parcel, PopularSearchItem::class.java)
        obj.placeholders = Serializer.readStringArray(parcel)
        obj.subtitle = parcel.readString()
        obj.title = parcel.readString()
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as PopularSearchResponse
        Serializer.writeArray(parcel, obj.items, PopularSearchItem::class.java)
        Serializer.writeStringArray(parcel, obj.placeholders)
        parcel.writeString(obj.subtitle)
        parcel.writeString(obj.title)
    }

    override fun create() = PopularSearchResponse()
    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<PopularSearchResponse>(count)
    /**
     * The cases are listed in a different order from the Parcel fields, which does no harm because
     * each JSON value is matched by name.
     */
    override fun read(fieldName: String, obj: Any, parser: JsonParser, context: JsonNode): Boolean{
        obj as PopularSearchResponse
        when (fieldName) {
            "subtitle" -> {
                obj.subtitle = parser.valueAsString;
                return true
            }
            "items" -> {
                obj.items = JacksonJsoner.readArray(parser, context, PopularSearchItem::class.java);
                return true
            }
            "title" -> {
                obj.title = parser.valueAsString;
                return true
            }
            "placeholders" -> {
                // From JSON, placeholders come through the generic readArray with String as the
                // element class, unlike the Parcel path, which has its own string-array call.
                obj.placeholders = JacksonJsoner.readArray(parser, context, String::class.java);
                return true
            }
            else -> return false
        }
    }

    override fun clone(obj: Any): PopularSearchResponse {
        obj as PopularSearchResponse
        val clone = PopularSearchResponse()
        clone.items = Copier.cloneArray(obj.items, PopularSearchItem::class.java)
        clone.placeholders = Copier.cloneArray(obj.placeholders, String::class.java)
        clone.subtitle = obj.subtitle
        clone.title = obj.title
        return clone
    }

    override fun equals(l: BaseValue, r: Any): Boolean {
        l as PopularSearchResponse
        r as PopularSearchResponse
        // Arrays.equals compares lengths and then each element pair with equals, so items match
        // only when every PopularSearchItem matches in order; two null arrays count as equal.
        return Arrays.equals(l.items, r.items)
                && Arrays.equals(l.placeholders, r.placeholders)
                && Objects.equals(l.subtitle, r.subtitle)
                && Objects.equals(l.title, r.title)
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as PopularSearchResponse
        var hash = 1
        // Arrays.hashCode gives 0 for a null array; for a non-null one it folds element hashes
        // with the same 31-based scheme this method uses.
        hash = 31 * hash + Arrays.hashCode(obj.items)
        hash = 31 * hash + Arrays.hashCode(obj.placeholders)
        hash = 31 * hash + (obj.subtitle?.hashCode() ?: 0)
        hash = 31 * hash + (obj.title?.hashCode() ?: 0)
        return hash
    }
}
