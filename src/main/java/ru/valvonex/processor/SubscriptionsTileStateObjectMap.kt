/*
 * Converts SubscriptionsTileState between a Parcel and JSON, and provides copying, equality and
 * hashing for it through the ObjectMap interface. The Parcel methods write and read handle the
 * five properties in one fixed alphabetical order, so read restores a written value only while
 * both methods keep that order in step. JSON is read one field at a time: the caller passes a
 * field name and a parser positioned on its value, and gets false back for any name this map does
 * not handle.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.SubscriptionsTileState

class SubscriptionsTileStateObjectMap : ObjectMap<SubscriptionsTileState> {

    override fun read(
        value: Any,
        parcel: Parcel
    ) {
        (value as SubscriptionsTileState).apply {
            // The read order must match write exactly (caption, isLoading, isVisible, status,
            // title); swapping any two shifts every later value into the wrong property.
            caption = parcel.readString()
            isLoading = parcel.readBoolean()
            isVisible = parcel.readBoolean()
            status = parcel.readString()
            title = parcel.readString()
        }
    }

    override fun read(
        fieldName: String,
        value: Any,
        jp: JsonParser,
        node: JsonNode
    ): Boolean {
        // Keys must match the property names exactly, including camelCase isLoading and isVisible;
        // any other key falls through to false and leaves the object unchanged.
        when (fieldName) {
            "status" -> {
                (value as SubscriptionsTileState).status = jp.valueAsString
                return true
            }
            "isLoading" -> {
                (value as SubscriptionsTileState).isLoading = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "isVisible" -> {
                (value as SubscriptionsTileState).isVisible = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "title" -> {
                (value as SubscriptionsTileState).title = jp.valueAsString
                return true
            }
            "caption" -> {
                (value as SubscriptionsTileState).caption = jp.valueAsString
                return true
            }
        }
        return false
    }

    override fun clone(`object`: Any): Any {
        // Assigns each property into a fresh instance; the properties hold only strings and
        // booleans, and Kotlin strings are immutable.
        val model = SubscriptionsTileState()
        (`object` as SubscriptionsTileState).apply {
            model.caption = caption
            model.isLoading = isLoading
            model.isVisible = isVisible
            model.status = status
            model.title = title
        }
        return model
    }

    override fun create(): Any {
        return SubscriptionsTileState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SubscriptionsTileState>(size)
    }

    override fun equals(
        value1: BaseValue,
        value2: Any
    ): Boolean {
        // value2 is cast again in each comparison, so an argument of another type raises
        // ClassCastException; strings are compared by content.
        return (value1 as SubscriptionsTileState).caption == (value2 as SubscriptionsTileState).caption && value1.isLoading == (value2 as SubscriptionsTileState).isLoading && value1.isVisible == (value2 as SubscriptionsTileState).isVisible && value1.status == (value2 as SubscriptionsTileState).status && value1.title == (value2 as SubscriptionsTileState).title
    }

    override fun getCurrentVersion(): Int {
        return -1867503972
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(value: BaseValue): Int {
        // Booleans contribute 1231 or 1237, as Boolean.hashCode does. Example with null strings
        // and both flags false: 31, then 961+1237=2198, then 68138+1237=69375, then 2150625, then
        // 66669375.
        return 31 * (31 * (31 * (31 * (31 + Objects.hashCode((value as SubscriptionsTileState).caption)) + (if (value.isLoading) 1231 else 1237)) + (if (value.isVisible) 1231 else 1237)) + Objects.hashCode(value.status)) + Objects.hashCode(value.title)
    }

    override fun write(
        value: Any,
        parcel: Parcel
    ) {
        (value as SubscriptionsTileState).apply {
            parcel.writeString(caption)
            parcel.writeBoolean(isLoading)
            parcel.writeBoolean(isVisible)
            parcel.writeString(status)
            parcel.writeString(title)
        }
    }
}
