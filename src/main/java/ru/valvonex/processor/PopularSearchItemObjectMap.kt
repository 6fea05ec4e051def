/*
 * Maps PopularSearchItem, which pairs a nested DataDS object with a title string. The nested
 * object is handed to Serializer for the Parcel, to JacksonJsoner for JSON and to Copier for
 * cloning. The title is handled directly, and equality and hashing combine both fields.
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
import ru.valvonex.models.beerka.response.DataDS
import ru.valvonex.models.vibesearch.PopularSearchItem
import java.util.Objects

public class PopularSearchItemObjectMap : ObjectMap<PopularSearchItem> {
    override fun getCurrentVersion() = -813596443
    /**
     * Returns the same key, "data_ds", that the JSON reader below maps to dataDs.
     */
    override fun getFieldsParameter() = "data_ds"

    override fun read(obj: Any, parcel: Parcel) {
        obj as PopularSearchItem
        // DataDS is read through Serializer with its class before title, mirroring the order write
        // uses.
        obj.dataDs = Serializer.read(parcel, DataDS::class.java)
        obj.title = parcel.readString()
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as PopularSearchItem
        Serializer.write(parcel, obj.dataDs, DataDS::class.java)
        parcel.writeString(obj.title)
    }

    override fun create() = PopularSearchItem()
    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<PopularSearchItem>(count)
    override fun read(fieldName: String, obj: Any, parser: JsonParser, context: JsonNode): Boolean{
        obj as PopularSearchItem
        when (fieldName) {
            "data_ds" -> {
                // The JSON key is snake_case data_ds while the property is dataDs, so the name
                // matched here must follow the payload, not the Kotlin property.
                obj.dataDs = JacksonJsoner.readObject(parser, context, DataDS::class.java);
                return true
            }
            "title" -> {
                obj.title = parser.valueAsString;
                return true
            }
            else -> return false
        }
    }

    override fun clone(obj: Any): PopularSearchItem {
        obj as PopularSearchItem
        val clone = PopularSearchItem()
        // dataDs goes through Copier.cloneObject with its class, while the immutable title string
        // is simply shared.
        clone.dataDs = Copier.cloneObject(DataDS::class.java, obj.dataDs)
        clone.title = obj.title
        return clone
    }

    override fun equals(l: BaseValue, r: Any): Boolean {
        l as PopularSearchItem
        r as PopularSearchItem
        // Equality of dataDs relies on DataDS's own equals, reached through the null-safe
        // Objects.equals.
        return Objects.equals(l.dataDs, r.dataDs)
                && Objects.equals(l.title, r.title)
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as PopularSearchItem
        var hash = 1
        hash = 31 * hash + (obj.dataDs?.hashCode() ?: 0)
        hash = 31 * hash + (obj.title?.hashCode() ?: 0)
        return hash
    }
}
