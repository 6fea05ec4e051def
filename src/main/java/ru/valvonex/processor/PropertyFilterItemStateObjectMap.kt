/*
 * Maps PropertyFilterItemState, a selectable filter row with a caption, id, selection flag and
 * viewType, between JSON, a Parcel, copies, equality and hashing. JSON keys are the property names
 * themselves, dispatched by their String hashCode with a text check in each branch. Both the
 * Parcel write and read go caption, id, isSelected, viewType, and that order must stay the same on
 * both sides. Equality and hashing cover all four fields, so two rows that differ only in
 * isSelected are unequal.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.PropertyFilterItemState
import java.util.Objects

class PropertyFilterItemStateObjectMap : ObjectMap<PropertyFilterItemState> {
    override fun getCurrentVersion() = 1522418308
    override fun getFieldsParameter(): String? = null
    override fun create() = PropertyFilterItemState()
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<PropertyFilterItemState>(size)

    override fun read(fieldKey: String, `object`: Any, parser: JsonParser, _src: JsonNode?): Boolean {
        `object` as PropertyFilterItemState
        when (fieldKey.hashCode()) {
            // 3355 is "id".hashCode(): 'i' is 105 and 'd' is 100, so 105 × 31 + 100 = 3355.
            3355 -> {
                if (fieldKey == "id") {
                    `object`.id = JacksonJsoner.tryParseInteger(parser)
                    return true
                }
            }
            398301669 -> {
                if (fieldKey == "isSelected") {
                    `object`.isSelected = JacksonJsoner.tryParseBoolean(parser)
                    return true
                }
            }
            552573414 -> {
                if (fieldKey == "caption") {
                    // The caption is interned when present; a null value stays null.
                    `object`.caption = parser.valueAsString?.intern()
                    return true
                }
            }
            1195860863 -> {
                if (fieldKey == "viewType") {
                    // viewType is parsed as an integer here and travels as an int in the Parcel.
                    `object`.viewType = JacksonJsoner.tryParseInteger(parser)
                    return true
                }
            }
        }
        // Any key outside the four names above returns false.
        return false
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as PropertyFilterItemState
        // The caption is interned after reading, with null staying null. The other three fields
        // are primitives read in write's order.
        `object`.caption = parcel.readString()?.intern()
        `object`.id = parcel.readInt()
        `object`.isSelected = Serializer.readBoolean(parcel)
        `object`.viewType = parcel.readInt()
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as PropertyFilterItemState
        parcel.writeString(`object`.caption)
        parcel.writeInt(`object`.id)
        Serializer.writeBoolean(parcel, `object`.isSelected)
        parcel.writeInt(`object`.viewType)
    }

    override fun clone(src: Any): Any {
        src as PropertyFilterItemState
        return create().apply {
        caption = src.caption
        id = src.id
        isSelected = src.isSelected
        viewType = src.viewType
    }
    }


    override fun equals(value: BaseValue, obj: Any): Boolean {
        val a = value as PropertyFilterItemState
        val b = obj as PropertyFilterItemState
        // deepEquals on the boxed id, isSelected and viewType reduces to value equality, and on
        // caption to String equality.
        return Objects.deepEquals(a.caption, b.caption) &&
            Objects.deepEquals(a.id, b.id) &&
            Objects.deepEquals(a.isSelected, b.isSelected) &&
            Objects.deepEquals(a.viewType, b.viewType)
    }
    override fun hashCode(`object`: BaseValue): Int {
        `object` as PropertyFilterItemState
        // Objects.hash combines the four boxed values in this order, consistent with the
        // four-field equals above.
        return Objects.hash(`object`.caption, `object`.id, `object`.isSelected, `object`.viewType)
    }
}
