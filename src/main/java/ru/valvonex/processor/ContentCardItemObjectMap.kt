/*
 * Converts ContentCardItem to and from a Parcel and JSON, and copies, compares and hashes it. The
 * item mixes two ints (columns, position), two strings (recomposeKey, title) and two enums
 * (subtype, type). The Parcel read and write walk the fields in one fixed order. JSON reads pick
 * the parser by field type: integer parsing for the ints, enum conversion for the enums and raw
 * text for the strings.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.mapping.value.BaseValue

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.ContentCardItem
import ru.valvonex.models.screen.ContentCardItemSubtype
import ru.valvonex.models.screen.ContentCardItemType

@StabilityInferred(parameters = 0)
class ContentCardItemObjectMap : ObjectMap<ContentCardItem> {
    /**
     * The order is int, int, string, enum, string, enum. write must emit the same sequence, or
     * every later value lands in the wrong field.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val objDst = obj as ContentCardItem

        objDst.columns = parcel.readInt()
        objDst.position = parcel.readInt()
        objDst.recomposeKey = parcel.readString()
        objDst.subtype = Serializer.readEnum(parcel, ContentCardItemSubtype::class.java)
        objDst.title = parcel.readString()
        objDst.type = Serializer.readEnum(parcel, ContentCardItemType::class.java)
    }

    override fun read(fieldName: String, obj: Any, jp: JsonParser, convertedFiled: JsonNode?): Boolean {
        val objDst = obj as ContentCardItem

        // The enums are read from text through JacksonJsoner.readEnum, the ints through
        // tryParseInteger and the strings directly. Unknown names return false.
        when (fieldName) {
            "subtype" -> {
                objDst.subtype = JacksonJsoner.readEnum(ContentCardItemSubtype::class.java, jp.getValueAsString())
                return true
            }

            "type" -> {
                objDst.type = JacksonJsoner.readEnum(ContentCardItemType::class.java, jp.getValueAsString())
                return true
            }

            "title" -> {
                objDst.title = jp.getValueAsString()
                return true
            }

            "recomposeKey" -> {
                objDst.recomposeKey = jp.getValueAsString()
                return true
            }

            "position" -> {
                objDst.position = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "columns" -> {
                objDst.columns = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            else -> return false
        }
    }

    /**
     * All six fields are copied. The values are primitives, immutable strings or enum singletons,
     * so the copy shares no changeable state with the source.
     */
    override fun clone(obj: Any): Any {
        val out = ContentCardItem()
        val objSrc = obj as ContentCardItem

        out.columns = objSrc.columns
        out.position = objSrc.position
        out.recomposeKey = objSrc.recomposeKey
        out.subtype = objSrc.subtype
        out.title = objSrc.title
        out.type = objSrc.type

        return out
    }

    override fun createArray(arraySize: Int): Array<out Any?> = arrayOfNulls<ContentCardItem>(arraySize)

    override fun create(): Any = ContentCardItem()

    override fun equals(obj: BaseValue, obj1: Any): Boolean {
        val objSrc = obj as ContentCardItem
        val objOther = obj1 as ContentCardItem

        // The two ints compare with ==. The other four fields use Objects.equals, which also
        // matches two nulls.
        return objSrc.columns == objOther.columns
                && objSrc.position == objOther.position
                && Objects.equals(objSrc.recomposeKey, objOther.recomposeKey)
                && Objects.equals(objSrc.subtype, objOther.subtype)
                && Objects.equals(objSrc.title, objOther.title)
                && Objects.equals(objSrc.type, objOther.type)
    }

    override fun hashCode(obj: BaseValue): Int {
        val obj1 = obj as ContentCardItem

        // The ints are added directly as their own hash. For example, columns 2 and position 3
        // give (31 * 1 + 2) * 31 + 3 = 1026 before the remaining four fields are folded in.
        var result = 1

        result = 31 * result + obj1.columns
        result = 31 * result + obj1.position
        result = 31 * result + obj1.recomposeKey.hashCode()
        result = 31 * result + obj1.subtype.hashCode()
        result = 31 * result + obj1.title.hashCode()
        result = 31 * result + obj1.type.hashCode()

        return result
    }

    override fun getCurrentVersion(): Int = -1800830074

    override fun getFieldsParameter(): String? = null

    /**
     * The layout mirrors read: columns, position, recomposeKey, subtype, title, type.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val objSrc = obj as ContentCardItem

        parcel.writeInt(objSrc.columns)
        parcel.writeInt(objSrc.position)
        parcel.writeString(objSrc.recomposeKey)
        Serializer.writeEnum(parcel, objSrc.subtype)
        parcel.writeString(objSrc.title)
        Serializer.writeEnum(parcel, objSrc.type)
    }
}
