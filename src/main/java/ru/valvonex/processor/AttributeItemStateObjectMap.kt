/*
 * Maps AttributeItemState, seven fields of flags, ints and strings, between JSON and a Parcel
 * stream, and copies, compares and hashes it. write and read(parcel) handle the fields in one
 * fixed alphabetical order: hasTail, id, recomposeKey, testTag, tipGuideText, title, viewType. A
 * Parcel written by one must be read by the other in that order. JSON keys are the property names,
 * and JacksonJsoner parses the flag and the ints.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.newcontentcard.attribute.AttributeItemState

class AttributeItemStateObjectMap : ObjectMap<AttributeItemState> {
    override fun write(obj: Any, parcel: Parcel) {
        val objectIn = obj as AttributeItemState
        val map = Serializer.VERSION_MIGRATION_MAP

        // Each field is written by position with no name, so inserting or reordering a line here
        // needs the same change in read(parcel).
        parcel.writeBoolean(objectIn.hasTail)
        parcel.writeInt(objectIn.id)
        parcel.writeString(objectIn.recomposeKey)
        parcel.writeString(objectIn.testTag)
        parcel.writeString(objectIn.tipGuideText)
        parcel.writeString(objectIn.title)
        parcel.writeInt(objectIn.viewType)
    }

    override fun read(fieldName: String, obj: Any, parser: JsonParser, container: JsonNode): Boolean {
        val objectIn = obj as AttributeItemState
        // Stores the field named by the JSON key and returns true. Unknown keys fall to else and
        // return false with nothing stored.
        when (fieldName) {
            "hasTail" -> objectIn.hasTail = JacksonJsoner.tryParseBoolean(parser)
            "id" -> objectIn.id = JacksonJsoner.tryParseInteger(parser)
            "recomposeKey" -> objectIn.recomposeKey = parser.valueAsString
            "testTag" -> objectIn.testTag = parser.valueAsString
            "tipGuideText" -> objectIn.tipGuideText = parser.valueAsString
            "title" -> objectIn.title = parser.valueAsString
            "viewType" -> objectIn.viewType = JacksonJsoner.tryParseInteger(parser)
            else -> return false
        }
        return true
    }

    override fun read(obj: Any, parcel: Parcel) {
        val objectOut = obj as AttributeItemState
        val map = Serializer.VERSION_MIGRATION_MAP

        objectOut.hasTail = parcel.readBoolean()
        objectOut.id = parcel.readInt()
        objectOut.recomposeKey = parcel.readString()
        objectOut.testTag = parcel.readString()
        objectOut.tipGuideText = parcel.readString()
        objectOut.title = parcel.readString()
        objectOut.viewType = parcel.readInt()
    }

    override fun clone(obj: Any): Any {
        val objectIn = obj as AttributeItemState
        // Copies all seven fields into a fresh instance; the strings are shared by reference.
        val objectOut = AttributeItemState()
        objectOut.hasTail = objectIn.hasTail
        objectOut.id = objectIn.id
        objectOut.recomposeKey = objectIn.recomposeKey
        objectOut.testTag = objectIn.testTag
        objectOut.tipGuideText = objectIn.tipGuideText
        objectOut.title = objectIn.title
        objectOut.viewType = objectIn.viewType
        return objectOut
    }

    override fun create(): AttributeItemState {
        return AttributeItemState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<AttributeItemState>(size)
    }

    override fun equals(objectValue: BaseValue, objectForCompare: Any): Boolean {
        val aValue = objectValue as AttributeItemState
        val aForCompare = objectForCompare as AttributeItemState
        // The ints and the flag compare with ==, and the strings compare with Objects.equals, so
        // two nulls match.
        return ((aValue.hasTail == aForCompare.hasTail) &&
                (aValue.id == aForCompare.id) &&
                (java.util.Objects.equals(aValue.recomposeKey, aForCompare.recomposeKey)) &&
                (java.util.Objects.equals(aValue.testTag, aForCompare.testTag)) &&
                (java.util.Objects.equals(aValue.tipGuideText, aForCompare.tipGuideText)) &&
                (java.util.Objects.equals(aValue.title, aForCompare.title)) &&
                (aValue.viewType == aForCompare.viewType))
    }

    /**
     * Folds the fields in the same order as equals with the 31 * hash + part pattern, using 1231
     * or 1237 for the flag, 0 for nulls and the ints added directly. With hasTail false and id 0
     * the hash is 31 + 1237 = 1268, then 31 * 1268 + 0 = 39308, and later steps wrap on Int
     * overflow.
     */
    override fun hashCode(value: BaseValue): Int {
        val aValue = value as AttributeItemState
        var hash = 1
        hash = 31 * hash + (if (aValue.hasTail) 1231 else 1237)
        hash = 31 * hash + aValue.id
        hash = 31 * hash + (aValue.recomposeKey?.hashCode() ?: 0)
        hash = 31 * hash + (aValue.testTag?.hashCode() ?: 0)
        hash = 31 * hash + (aValue.tipGuideText?.hashCode() ?: 0)
        hash = 31 * hash + (aValue.title?.hashCode() ?: 0)
        hash = 31 * hash + aValue.viewType
        return hash
    }

    override fun getCurrentVersion(): Int {
        return -662252601
    }

    override fun getFieldsParameter(): String? {
        return null
    }
}
