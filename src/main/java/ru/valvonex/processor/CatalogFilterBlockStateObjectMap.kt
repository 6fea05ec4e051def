/*
 * Maps CatalogFilterBlockState between JSON, a Parcel, copies and equality, covering five fields:
 * id, items, recomposeKey, title and viewType. JSON input is dispatched by field name, one value
 * per call to read(path, ...). The Parcel form is positional, so write and read(object, parcel)
 * list the fields in the same alphabetical order. The items array of CatalogFilterItemState goes
 * through the array helpers and is compared by content, while the other fields are copied and
 * compared directly.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.CatalogFilterBlockState
import ru.valvonex.models.screen.state.CatalogFilterItemState

class CatalogFilterBlockStateObjectMap : ObjectMap<CatalogFilterBlockState> {
    
    override fun getCurrentVersion() = -1069695035

    override fun getFieldsParameter(): String? = null
    
    override fun create(): Any = CatalogFilterBlockState()
    
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<CatalogFilterBlockState>(size)
    
    override fun read(path: String, value: Any, parser: JsonParser, json: JsonNode): Boolean {
        value as CatalogFilterBlockState
        
        when (path) {
            "id" -> {
                // id and viewType are both read as integers through the same helper.
                value.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "items" -> {
                value.items = JacksonJsoner.readArray(parser, json, CatalogFilterItemState::class.java) as Array<CatalogFilterItemState>?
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
        // Unrecognised names return false and leave the block untouched.
        return false
    }

    override fun write(value: Any, parcel: Parcel) {
        value as CatalogFilterBlockState
        
        // Field order here is the wire format; adding or reordering a field needs the same change
        // in read(object, parcel), or later fields would receive the wrong values.
        parcel.writeInt(value.id)
        Serializer.writeArray(parcel, value.items, CatalogFilterItemState::class.java)
        parcel.writeString(value.recomposeKey)
        parcel.writeString(value.title)
        parcel.writeInt(value.viewType)
        
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as CatalogFilterBlockState
        
        `object`.id = parcel.readInt()
        // The array is read back with the same element class that write used.
        `object`.items = Serializer.readArray(parcel, CatalogFilterItemState::class.java) as Array<CatalogFilterItemState>?
        `object`.recomposeKey = parcel.readString()
        `object`.title = parcel.readString()
        `object`.viewType = parcel.readInt()
    }

    override fun clone(`object`: Any): Any {
        `object` as CatalogFilterBlockState
        
        val result = CatalogFilterBlockState()
        
        result.id = `object`.id
        // Only items goes through Copier; the strings and integers are assigned as they are.
        result.items = Copier.cloneArray(`object`.items, CatalogFilterItemState::class.java) as Array<CatalogFilterItemState>?
        result.recomposeKey = `object`.recomposeKey
        result.title = `object`.title
        result.viewType = `object`.viewType
        return result
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        value as CatalogFilterBlockState
        other as CatalogFilterBlockState
        
        // items is compared by content, the other four fields by value.
        return value.id == other.id &&
                value.items.contentEquals(other.items) &&
                value.recomposeKey == other.recomposeKey &&
                value.title == other.title &&
                value.viewType == other.viewType
        
    }

    override fun hashCode(`object`: BaseValue): Int {
        `object` as CatalogFilterBlockState
        
        var result = 1
        // Int arithmetic wraps on overflow. For example, id 2 gives 31 + 2 = 33 before the next
        // step multiplies by 31 and adds the items content hash.
        result = 31 * result + `object`.id
        result = 31 * result + `object`.items.contentHashCode()
        result = 31 * result + `object`.recomposeKey.hashCode()
        result = 31 * result + `object`.title.hashCode()
        result = 31 * result + `object`.viewType
        return result
    }
}
