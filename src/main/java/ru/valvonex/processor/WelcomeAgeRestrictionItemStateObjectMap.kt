/*
 * Serializes WelcomeAgeRestrictionItemState to and from JSON and a Parcel, and supplies its clone,
 * equality, hash and text forms. It carries two Int fields, id and index, plus a title string,
 * handled in that order throughout. Each method first casts its argument, so any other type throws
 * ClassCastException. The parcel read must take the fields back in the order that write puts them.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException
import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.WelcomeAgeRestrictionItemState

class WelcomeAgeRestrictionItemStateObjectMap : ObjectMap<WelcomeAgeRestrictionItemState> {
    override fun getCurrentVersion(): Int = -1201118242

    override fun getFieldsParameter(): String? = null

    override fun create(): WelcomeAgeRestrictionItemState = WelcomeAgeRestrictionItemState()

    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<WelcomeAgeRestrictionItemState>(count)

    override fun clone(source: Any): WelcomeAgeRestrictionItemState {
        source as WelcomeAgeRestrictionItemState
        val result = create()
        // Both Int values and the immutable title string can be assigned directly without the copy
        // sharing any mutable state.
        result.id = source.id
        result.index = source.index
        result.title = source.title
        return result
    }

    @Throws(IOException::class)
    override fun read(fieldName: String, obj: Any, json: JsonParser, source: JsonNode?): Boolean {
        obj as WelcomeAgeRestrictionItemState
        when (fieldName) {
            "id" -> obj.id = JacksonJsoner.tryParseInteger(json)
            "index" -> obj.index = JacksonJsoner.tryParseInteger(json)
            "title" -> obj.title = json.valueAsString?.intern()
            else -> return false
        }
        return true
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as WelcomeAgeRestrictionItemState
        // Reads id, index, title in the same sequence write uses, since readInt and readString
        // take no field name.
        obj.id = parcel.readInt()
        obj.index = parcel.readInt()
        obj.title = parcel.readString()?.intern()
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as WelcomeAgeRestrictionItemState
        parcel.writeInt(obj.id)
        parcel.writeInt(obj.index)
        parcel.writeString(obj.title)
    }

    override fun toString(obj: WelcomeAgeRestrictionItemState): String = StringBuilder()
        .append("{ _class_=ru.valvonex.models.screen.state.WelcomeAgeRestrictionItemState, id=").append(obj.id)
        .append(", index=").append(obj.index)
        .append(", title=").append(obj.title)
        .append(" }").toString()

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as WelcomeAgeRestrictionItemState
        obj2 as WelcomeAgeRestrictionItemState
        return obj1.id == obj2.id && obj1.index == obj2.index && obj1.title == obj2.title
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as WelcomeAgeRestrictionItemState
        var result = 1
        // Each Int field adds its own value, and the Int arithmetic wraps silently on overflow.
        // For id 2, index 0 and title null the running result is 33, then 1023, then 31713.
        result = 31 * result + obj.id
        result = 31 * result + obj.index
        result = 31 * result + Objects.hashCode(obj.title)
        return result
    }
}
