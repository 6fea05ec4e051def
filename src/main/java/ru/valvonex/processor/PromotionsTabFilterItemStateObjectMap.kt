/*
 * Converts PromotionsTabFilterItemState between a Parcel stream, JSON keys and in-memory copies,
 * and gives it field-based equality, hashing and a text form. Every method covers the same five
 * properties: an Int id, three booleans and a title string. Parcel read and write must keep one
 * fixed order. The JSON keys are the camelCase property names themselves. getFieldsParameter
 * returns null here.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.PromotionsTabFilterItemState

public final class PromotionsTabFilterItemStateObjectMap : ObjectMap<PromotionsTabFilterItemState> {
    override fun getFieldsParameter(): String? =
        null

    override fun create(): PromotionsTabFilterItemState = PromotionsTabFilterItemState()

    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<PromotionsTabFilterItemState>(count)

    /**
     * Every property is a primitive or an immutable string, so assigning field by field yields a
     * copy that shares nothing mutable with source.
     */
    override fun clone(source: Any): PromotionsTabFilterItemState {
        source as PromotionsTabFilterItemState
        val objectTo: PromotionsTabFilterItemState = create()
        objectTo.id = source.id
        objectTo.isChecked = source.isChecked
        objectTo.isFilterAll = source.isFilterAll
        objectTo.isLast = source.isLast
        objectTo.title = source.title
        return objectTo
    }

    /**
     * Mirrors write: the Int, then three booleans through Serializer, then the string; any
     * mismatch misreads every later value.
     */
    override fun read(obj: Any, parcel: Parcel) {
        obj as PromotionsTabFilterItemState
        obj.id = parcel.readInt()
        obj.isChecked = Serializer.readBoolean(parcel)
        obj.isFilterAll = Serializer.readBoolean(parcel)
        obj.isLast = Serializer.readBoolean(parcel)
        obj.title = parcel.readString()?.intern()
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as PromotionsTabFilterItemState
        parcel.writeInt(obj.id)
        Serializer.writeBoolean(parcel, obj.isChecked)
        Serializer.writeBoolean(parcel, obj.isFilterAll)
        Serializer.writeBoolean(parcel, obj.isLast)
        parcel.writeString(obj.title)
    }

    /**
     * Stores the value for a recognised key and returns true; for any other key it returns false
     * and leaves obj unchanged.
     */
    @Throws(IOException::class)
    override fun read(
        fieldName: String,
        obj: Any,
        json: JsonParser,
        source: JsonNode?
    ): Boolean {
        obj as PromotionsTabFilterItemState
        return when (fieldName) {
            "isLast" -> {
                obj.isLast = JacksonJsoner.tryParseBoolean(json)
                true
            }
            "id" -> {
                obj.id = JacksonJsoner.tryParseInteger(json)
                true
            }
            "title" -> {
                obj.title = json.valueAsString?.intern()
                true
            }
            "isChecked" -> {
                obj.isChecked = JacksonJsoner.tryParseBoolean(json)
                true
            }
            "isFilterAll" -> {
                obj.isFilterAll = JacksonJsoner.tryParseBoolean(json)
                true
            }
            else -> false
        }
    }

    /**
     * Worked example: with id 0, isChecked true, isFilterAll and isLast false, and title null, the
     * running value goes 31, 2192, 69189, 2146096 and ends at 66528976.
     */
    override fun hashCode(obj: BaseValue): Int {
        obj as PromotionsTabFilterItemState
        var hashCode = 1
        hashCode = hashCode * 31 + obj.id
        hashCode = hashCode * 31 + if (obj.isChecked) 1231 else 1237
        hashCode = hashCode * 31 + if (obj.isFilterAll) 1231 else 1237
        hashCode = hashCode * 31 + if (obj.isLast) 1231 else 1237
        hashCode = hashCode * 31 + obj.title.hashCode()
        return hashCode
    }

    /**
     * Compares the same five properties as hashCode, so equal states hash alike; title uses ==,
     * which treats two nulls as equal.
     */
    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as PromotionsTabFilterItemState
        obj2 as PromotionsTabFilterItemState
        if (obj1.id != obj2.id) return false
        if (obj1.isChecked != obj2.isChecked) return false
        if (obj1.isFilterAll != obj2.isFilterAll) return false
        if (obj1.isLast != obj2.isLast) return false
        if (obj1.title != obj2.title) return false
        return true
    }

    override fun toString(obj: PromotionsTabFilterItemState): String {
        val sb = StringBuilder()
                .append("{ ")
                .append("_class_=ru.valvonex.models.screen.state.PromotionsTabFilterItemState, ")
                .append("id=").append(obj.id.toString()).append(", ")
                .append("isChecked=").append(obj.isChecked.toString()).append(", ")
                .append("isFilterAll=").append(obj.isFilterAll.toString()).append(", ")
                .append("isLast=").append(obj.isLast.toString()).append(", ")
                .append("title=").append(obj.title).append(" }")
        return sb.toString()
    }

    override fun getCurrentVersion(): Int = 514984389
}
