/*
 * Maps CatalogFilterScreenState between JSON, a Parcel, copies and equality across eight fields.
 * Two of them are arrays: blocks of CatalogFilterBlockState and quickLinks of CatalogItemState.
 * Reading JSON by name fills one field per call. The Parcel form puts blocks first and quickLinks
 * last with the scalars between, and read(object, parcel) consumes them in that same order. clone
 * routes both arrays and the isNewFilters flag through Copier and assigns the rest, while equals
 * and hashCode cover all eight fields and compare the arrays by content.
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
import ru.valvonex.models.screen.state.CatalogFilterScreenState
import ru.valvonex.models.screen.state.CatalogItemState

class CatalogFilterScreenStateObjectMap : ObjectMap<CatalogFilterScreenState> {
    
    override fun getCurrentVersion() = -9425976

    override fun getFieldsParameter(): String? = null
    
    override fun create(): Any = CatalogFilterScreenState()
    
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<CatalogFilterScreenState>(size)
    
    override fun read(path: String, value: Any, parser: JsonParser, json: JsonNode): Boolean {
        value as CatalogFilterScreenState
        
        when (path) {
            "blocks" -> {
                // blocks and quickLinks are the only array fields; each is read with its own
                // element class, and the nullable cast lets a null result through.
                value.blocks = JacksonJsoner.readArray(parser, json, CatalogFilterBlockState::class.java) as Array<CatalogFilterBlockState>?
                return true
            }

            "checkedItemsCount" -> {
                value.checkedItemsCount = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "filterButtonTitle" -> {
                value.filterButtonTitle = parser.getValueAsString()
                return true
            }

            "filterType" -> {
                value.filterType = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "hasCheckedItems" -> {
                value.hasCheckedItems = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "isNewFilters" -> {
                value.isNewFilters = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "mode" -> {
                value.mode = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "quickLinks" -> {
                value.quickLinks = JacksonJsoner.readArray(parser, json, CatalogItemState::class.java) as Array<CatalogItemState>?
                return true
            }
        }
        // Names outside the eight fields return false without touching the state.
        return false
    }

    override fun write(value: Any, parcel: Parcel) {
        value as CatalogFilterScreenState
        
        // The order is blocks, checkedItemsCount, filterButtonTitle, filterType, hasCheckedItems,
        // isNewFilters, mode, quickLinks; read(object, parcel) relies on exactly this order.
        Serializer.writeArray(parcel, value.blocks, CatalogFilterBlockState::class.java)
        parcel.writeInt(value.checkedItemsCount)
        parcel.writeString(value.filterButtonTitle)
        parcel.writeInt(value.filterType)
        parcel.writeBoolean(value.hasCheckedItems)
        parcel.writeBoolean(value.isNewFilters)
        parcel.writeInt(value.mode)
        Serializer.writeArray(parcel, value.quickLinks, CatalogItemState::class.java)
        
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as CatalogFilterScreenState
        
        // Reading mirrors write: the leading array must be consumed before the scalar fields, or
        // every later read would be shifted.
        `object`.blocks = Serializer.readArray(parcel, CatalogFilterBlockState::class.java) as Array<CatalogFilterBlockState>?
        `object`.checkedItemsCount = parcel.readInt()
        `object`.filterButtonTitle = parcel.readString()
        `object`.filterType = parcel.readInt()
        `object`.hasCheckedItems = parcel.readBoolean()
        `object`.isNewFilters = parcel.readBoolean()
        `object`.mode = parcel.readInt()
        `object`.quickLinks = Serializer.readArray(parcel, CatalogItemState::class.java) as Array<CatalogItemState>?
    }

    override fun clone(`object`: Any): Any {
        `object` as CatalogFilterScreenState
        
        val result = CatalogFilterScreenState()
        
        // Both arrays are passed to Copier.cloneArray with their element classes rather than
        // assigned directly.
        result.blocks = Copier.cloneArray(`object`.blocks, CatalogFilterBlockState::class.java) as Array<CatalogFilterBlockState>?
        result.checkedItemsCount = `object`.checkedItemsCount
        result.filterButtonTitle = `object`.filterButtonTitle
        result.filterType = `object`.filterType
        result.hasCheckedItems = `object`.hasCheckedItems
        // isNewFilters is passed to Copier.cloneObject as a boxed Boolean and unwrapped with !!,
        // which throws if that call returns null.
        result.isNewFilters = (Copier.cloneObject(Boolean::class.javaObjectType, `object`.isNewFilters) as Boolean?)!!
        result.mode = `object`.mode
        result.quickLinks = Copier.cloneArray(`object`.quickLinks, CatalogItemState::class.java) as Array<CatalogItemState>?
        return result
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        value as CatalogFilterScreenState
        other as CatalogFilterScreenState
        
        // Both arrays are compared by content, and the scalars and strings by value.
        return value.blocks.contentEquals(other.blocks) &&
                value.checkedItemsCount == other.checkedItemsCount &&
                value.filterButtonTitle == other.filterButtonTitle &&
                value.filterType == other.filterType &&
                value.hasCheckedItems == other.hasCheckedItems &&
                value.isNewFilters == other.isNewFilters &&
                value.mode == other.mode &&
                value.quickLinks.contentEquals(other.quickLinks)
        
    }

    override fun hashCode(`object`: BaseValue): Int {
        `object` as CatalogFilterScreenState
        
        var result = 1
        // The first step gives 31 * 1 plus the blocks content hash. Each later field multiplies
        // the running result by 31 and adds its own hash, wrapping on Int overflow.
        result = 31 * result + `object`.blocks.contentHashCode()
        result = 31 * result + `object`.checkedItemsCount
        result = 31 * result + `object`.filterButtonTitle.hashCode()
        result = 31 * result + `object`.filterType
        result = 31 * result + `object`.hasCheckedItems.hashCode()
        result = 31 * result + `object`.isNewFilters.hashCode()
        result = 31 * result + `object`.mode
        result = 31 * result + `object`.quickLinks.contentHashCode()
        return result
    }
}
