/*
 * Converts TextAttributeItemState between JSON, a binary Parcel, copies and field-wise
 * comparisons. JSON input arrives one property at a time through the name-based read. The Parcel
 * write and read move all eight fields as one fixed sequence, so the two methods must list the
 * fields in the same order and with the same types. clone, hashCode and equals cover the same
 * eight fields, so a clone compares equal to its source and equal values hash alike.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.newcontentcard.attribute.TextAttributeItemState

class TextAttributeItemStateObjectMap : ObjectMap<TextAttributeItemState> {
    /**
     * Returns a new default instance. clone builds on it, so every copy starts from the same
     * defaults before each field is overwritten.
     */
    override fun create(): Any {
        return TextAttributeItemState()
    }

    /**
     * Copies every field by plain assignment, so the copy and the source share the same String
     * references.
     */
    override fun clone(o: Any): Any {
        val inObject = o as TextAttributeItemState
        val result = create() as TextAttributeItemState
        result.hasTail = inObject.hasTail
        result.id = inObject.id
        result.recomposeKey = inObject.recomposeKey
        result.testTag = inObject.testTag
        result.text = inObject.text
        result.tipGuideText = inObject.tipGuideText
        result.title = inObject.title
        result.viewType = inObject.viewType
        return result
    }

    /**
     * Handles one JSON property whose value the parser is already on. Returns true for the eight
     * known names and false for any other name, leaving the object unchanged. Matching is
     * case-sensitive, so "TestTag" returns false.
     */
    override fun read(fieldName: String, o: Any, p: JsonParser, node: JsonNode): Boolean {
        val inObject = o as TextAttributeItemState
        when (fieldName) {
            "testTag" -> {
                // Jackson's getValueAsString yields null for a JSON null, so each string field
                // read this way can end up null.
                inObject.testTag = p.valueAsString
                return true
            }
            "id" -> {
                inObject.id = JacksonJsoner.tryParseInteger(p)
                return true
            }
            "text" -> {
                inObject.text = p.valueAsString
                return true
            }
            "title" -> {
                inObject.title = p.valueAsString
                return true
            }
            "recomposeKey" -> {
                inObject.recomposeKey = p.valueAsString
                return true
            }
            "hasTail" -> {
                inObject.hasTail = JacksonJsoner.tryParseBoolean(p)
                return true
            }
            "viewType" -> {
                inObject.viewType = JacksonJsoner.tryParseInteger(p)
                return true
            }
            "tipGuideText" -> {
                inObject.tipGuideText = p.valueAsString
                return true
            }
        }
        return false
    }

    /**
     * Reads in exactly the order write emits: a boolean, an int, five strings and an int. A new
     * field must go into the same slot in both methods, or every later value is read from the
     * wrong bytes.
     */
    override fun read(o: Any, parcel: Parcel) {
        val inObject = o as TextAttributeItemState
        val map = Serializer.VERSION_MIGRATION_MAP
        inObject.hasTail = parcel.readBoolean()
        inObject.id = parcel.readInt()
        inObject.recomposeKey = parcel.readString()
        inObject.testTag = parcel.readString()
        inObject.text = parcel.readString()
        inObject.tipGuideText = parcel.readString()
        inObject.title = parcel.readString()
        inObject.viewType = parcel.readInt()
    }

    override fun write(o: Any, parcel: Parcel) {
        val inObject = o as TextAttributeItemState
        val map = Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(inObject.hasTail)
        parcel.writeInt(inObject.id)
        parcel.writeString(inObject.recomposeKey)
        parcel.writeString(inObject.testTag)
        parcel.writeString(inObject.text)
        parcel.writeString(inObject.tipGuideText)
        parcel.writeString(inObject.title)
        parcel.writeInt(inObject.viewType)
    }

    /**
     * Folds the fields with the multiply-by-31 scheme, in the same order equals checks them. A
     * boolean adds 1231 for true or 1237 for false, and a null string adds 0. For example, with
     * hasTail false and all other fields 0 or null: 1 becomes 31+1237 = 1268, and each later step
     * multiplies by 31 and adds 0.
     */
    override fun hashCode(value: BaseValue): Int {
        val value1 = value as TextAttributeItemState
        var result = 1
        result = 31 * result + if (value1.hasTail) 1231 else 1237
        result = 31 * result + value1.id
        result = 31 * result + (value1.recomposeKey?.hashCode() ?: 0)
        result = 31 * result + (value1.testTag?.hashCode() ?: 0)
        result = 31 * result + (value1.text?.hashCode() ?: 0)
        result = 31 * result + (value1.tipGuideText?.hashCode() ?: 0)
        result = 31 * result + (value1.title?.hashCode() ?: 0)
        result = 31 * result + value1.viewType
        return result
    }

    /**
     * Strings are compared with Kotlin ==, so two nulls count as equal. This matches hashCode
     * mapping null to 0.
     */
    override fun equals(value: BaseValue, o: Any): Boolean {
        val value1 = value as TextAttributeItemState
        val value2 = o as TextAttributeItemState
        return (value1.hasTail == value2.hasTail
                && value1.id == value2.id
                && value1.recomposeKey == value2.recomposeKey
                && value1.testTag == value2.testTag
                && value1.text == value2.text
                && value1.tipGuideText == value2.tipGuideText
                && value1.title == value2.title
                && value1.viewType == value2.viewType)
    }

    override fun getCurrentVersion(): Int {
        return -92215921
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Allocates an array of the model type with every slot null. The cast only widens the declared
     * element type to what the interface returns.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<TextAttributeItemState>(size) as Array<Any?>
    }
}
