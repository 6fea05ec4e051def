/*
 * Handles ReceiptItemState, a flat record of five strings, a long id and a boolean flag, for
 * copying, equality, hashing, Parcel storage and JSON reading. Every field is a string or a
 * primitive, so the class uses no Copier or Serializer and works with the Parcel and parser
 * directly. write and the Parcel read walk the fields in the same alphabetical order,
 * backgroundImageUrl through title, and any added field must go into both at the same place.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.ReceiptItemState

class ReceiptItemStateObjectMap : ObjectMap<ReceiptItemState> {
    override fun create(): Any {
        return ReceiptItemState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ReceiptItemState>(size)
    }

    override fun clone(source: Any): Any {
        val other = source as ReceiptItemState
        val `object` = ReceiptItemState()

        // Kotlin strings are immutable, so sharing them keeps the copy independent; id and
        // isPreloading are copied by value.
        `object`.backgroundImageUrl = other.backgroundImageUrl
        `object`.date = other.date
        `object`.id = other.id
        `object`.isPreloading = other.isPreloading
        `object`.price = other.price
        `object`.status = other.status
        `object`.title = other.title

        return `object`
    }

    override fun equals(
        value: BaseValue,
        other: Any
    ): Boolean {
        val `object` = value as ReceiptItemState
        val otherObject = other as ReceiptItemState
        return Objects.equals(`object`.backgroundImageUrl, otherObject.backgroundImageUrl) &&
               Objects.equals(`object`.date, otherObject.date) &&
               `object`.id == otherObject.id &&
               `object`.isPreloading == otherObject.isPreloading &&
               Objects.equals(`object`.price, otherObject.price) &&
               Objects.equals(`object`.status, otherObject.status) &&
               Objects.equals(`object`.title, otherObject.title)
    }

    override fun read(
        obj: Any,
        parcel: Parcel
    ) {
        val `object` = obj as ReceiptItemState
        `object`.backgroundImageUrl = parcel.readString()
        `object`.date = parcel.readString()
        // Reads must follow write's order exactly; swapping two string reads would exchange their
        // values with no error, since both are just strings in the stream.
        `object`.id = parcel.readLong()
        `object`.isPreloading = parcel.readBoolean()
        `object`.price = parcel.readString()
        `object`.status = parcel.readString()
        `object`.title = parcel.readString()
    }

    override fun read(
        key: String,
        obj: Any,
        jp: JsonParser,
        node: JsonNode
    ): Boolean {
        val `object` = obj as ReceiptItemState
        when (key) {
            "backgroundImageUrl" -> {
                // Text fields take the parser's current value through getValueAsString, while id
                // and isPreloading use the tryParse helpers.
                `object`.backgroundImageUrl = jp.getValueAsString()
            }
            "date" -> {
                `object`.date = jp.getValueAsString()
            }
            "id" -> {
                `object`.id = JacksonJsoner.tryParseLong(jp)
            }
            "isPreloading" -> {
                `object`.isPreloading = JacksonJsoner.tryParseBoolean(jp)
            }
            "price" -> {
                `object`.price = jp.getValueAsString()
            }
            "status" -> {
                `object`.status = jp.getValueAsString()
            }
            "title" -> {
                `object`.title = jp.getValueAsString()
            }
            else -> return false
        }
        return true
    }

    override fun write(
        obj: Any,
        parcel: Parcel
    ) {
        val `object` = obj as ReceiptItemState
        parcel.writeString(`object`.backgroundImageUrl)
        parcel.writeString(`object`.date)
        parcel.writeLong(`object`.id)
        parcel.writeBoolean(`object`.isPreloading)
        parcel.writeString(`object`.price)
        parcel.writeString(`object`.status)
        parcel.writeString(`object`.title)
    }

    override fun getCurrentVersion(): Int {
        return -1372732718
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(value: BaseValue): Int {
        val `object` = value as ReceiptItemState
        var result = 1
        result = 31 * result + Objects.hashCode(`object`.backgroundImageUrl)
        result = 31 * result + Objects.hashCode(`object`.date)
        // toInt keeps only the low 32 bits of id, so ids 5 and 4294967301 both add 5; equal
        // objects still hash equally.
        result = 31 * result + `object`.id.toInt()
        result = 31 * result + (if (`object`.isPreloading) 1231 else 1237)
        result = 31 * result + Objects.hashCode(`object`.price)
        result = 31 * result + Objects.hashCode(`object`.status)
        result = 31 * result + Objects.hashCode(`object`.title)
        return result
    }
}
