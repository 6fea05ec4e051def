/*
 * Maps CatalogFilterItemState, a flat record of nine integer, string and boolean fields, between
 * JSON, a Parcel, copies and equality. read(path, ...) assigns one field per recognised JSON name,
 * using the integer or boolean helper or the parser's string value according to the field's type.
 * write and read(object, parcel) move the same nine fields in the same order, because the Parcel
 * holds only values in sequence. With no arrays or nested objects, clone copies each field
 * directly, and equals and hashCode compare and combine all nine.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.CatalogFilterItemState

class CatalogFilterItemStateObjectMap : ObjectMap<CatalogFilterItemState> {
    
    override fun getCurrentVersion() = 1247331713

    override fun getFieldsParameter(): String? = null
    
    override fun create(): Any = CatalogFilterItemState()
    
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<CatalogFilterItemState>(size)
    
    override fun read(path: String, value: Any, parser: JsonParser, json: JsonNode): Boolean {
        value as CatalogFilterItemState
        
        when (path) {
            "filterId" -> {
                // The three integer fields filterId, id and viewType all use tryParseInteger.
                value.filterId = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "iconStr" -> {
                value.iconStr = parser.getValueAsString()
                return true
            }

            "id" -> {
                value.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "isChecked" -> {
                // The three flags isChecked, isDisabled and isFocused are read with the boolean
                // helper.
                value.isChecked = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "isDisabled" -> {
                value.isDisabled = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "isFocused" -> {
                value.isFocused = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "recomposeKey" -> {
                value.recomposeKey = parser.getValueAsString()
                return true
            }

            "title" -> {
                value.title = parser.getValueAsString()
                return true
            }

            "viewType" -> {
                value.viewType = JacksonJsoner.tryParseInteger(parser)
                return true
            }
        }
        // Returning false tells the caller that the name is not one of the nine fields; the item
        // is left unchanged.
        return false
    }

    override fun write(value: Any, parcel: Parcel) {
        value as CatalogFilterItemState
        
        // Writes an int, a string, an int, three booleans, two strings and then an int;
        // read(object, parcel) must consume them in exactly this sequence, or later fields would
        // pick up the wrong values.
        parcel.writeInt(value.filterId)
        parcel.writeString(value.iconStr)
        parcel.writeInt(value.id)
        parcel.writeBoolean(value.isChecked)
        parcel.writeBoolean(value.isDisabled)
        parcel.writeBoolean(value.isFocused)
        parcel.writeString(value.recomposeKey)
        parcel.writeString(value.title)
        parcel.writeInt(value.viewType)
        
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as CatalogFilterItemState
        
        `object`.filterId = parcel.readInt()
        `object`.iconStr = parcel.readString()
        `object`.id = parcel.readInt()
        // The flags are read back in the order isChecked, isDisabled, isFocused, matching write;
        // swapping two of them would silently exchange their values.
        `object`.isChecked = parcel.readBoolean()
        `object`.isDisabled = parcel.readBoolean()
        `object`.isFocused = parcel.readBoolean()
        `object`.recomposeKey = parcel.readString()
        `object`.title = parcel.readString()
        `object`.viewType = parcel.readInt()
    }

    override fun clone(`object`: Any): Any {
        `object` as CatalogFilterItemState
        
        // A fresh instance receives every field by plain assignment, so string references are
        // shared with the source.
        val result = CatalogFilterItemState()
        
        result.filterId = `object`.filterId
        result.iconStr = `object`.iconStr
        result.id = `object`.id
        result.isChecked = `object`.isChecked
        result.isDisabled = `object`.isDisabled
        result.isFocused = `object`.isFocused
        result.recomposeKey = `object`.recomposeKey
        result.title = `object`.title
        result.viewType = `object`.viewType
        return result
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        value as CatalogFilterItemState
        other as CatalogFilterItemState
        
        // All nine fields must match, and this is the same set that feeds hashCode, so equal items
        // hash alike.
        return value.filterId == other.filterId &&
                value.iconStr == other.iconStr &&
                value.id == other.id &&
                value.isChecked == other.isChecked &&
                value.isDisabled == other.isDisabled &&
                value.isFocused == other.isFocused &&
                value.recomposeKey == other.recomposeKey &&
                value.title == other.title &&
                value.viewType == other.viewType
        
    }

    override fun hashCode(`object`: BaseValue): Int {
        `object` as CatalogFilterItemState
        
        var result = 1
        result = 31 * result + `object`.filterId
        result = 31 * result + `object`.iconStr.hashCode()
        result = 31 * result + `object`.id
        // Boolean fields add their hashCode and Int fields are added directly. For example,
        // filterId 3 gives 31 + 3 = 34, and the next step gives 34 * 31 = 1054 plus the iconStr
        // hash.
        result = 31 * result + `object`.isChecked.hashCode()
        result = 31 * result + `object`.isDisabled.hashCode()
        result = 31 * result + `object`.isFocused.hashCode()
        result = 31 * result + `object`.recomposeKey.hashCode()
        result = 31 * result + `object`.title.hashCode()
        result = 31 * result + `object`.viewType
        return result
    }
}
