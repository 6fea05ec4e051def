/*
 * Maps CatalogBlockState, whose only field is the quickLinks array of CatalogItemState, between
 * JSON, a Parcel, copies and equality. Each helper call for JSON, Parcel or copying receives the
 * element class alongside the array. Equality and hashing work on the array's contents rather than
 * on its reference.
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
import ru.valvonex.models.screen.state.CatalogBlockState
import ru.valvonex.models.screen.state.CatalogItemState

class CatalogBlockStateObjectMap : ObjectMap<CatalogBlockState> {
    
    override fun getCurrentVersion() = -574152355

    override fun getFieldsParameter(): String? = null
    
    override fun create(): Any = CatalogBlockState()
    
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<CatalogBlockState>(size)
    
    override fun read(path: String, value: Any, parser: JsonParser, json: JsonNode): Boolean {
        value as CatalogBlockState
        
        when (path) {
            "quickLinks" -> {
                // Only "quickLinks" is recognised; the cast to a nullable array type lets a null
                // result through.
                value.quickLinks = JacksonJsoner.readArray(parser, json, CatalogItemState::class.java) as Array<CatalogItemState>?
                return true
            }
        }
        return false
    }

    override fun write(value: Any, parcel: Parcel) {
        value as CatalogBlockState
        
        Serializer.writeArray(parcel, value.quickLinks, CatalogItemState::class.java)
        
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as CatalogBlockState
        
        `object`.quickLinks = Serializer.readArray(parcel, CatalogItemState::class.java) as Array<CatalogItemState>?
    }

    override fun clone(`object`: Any): Any {
        `object` as CatalogBlockState
        
        val result = CatalogBlockState()
        
        // The array goes through Copier.cloneArray with its element class instead of being
        // assigned directly.
        result.quickLinks = Copier.cloneArray(`object`.quickLinks, CatalogItemState::class.java) as Array<CatalogItemState>?
        return result
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        value as CatalogBlockState
        other as CatalogBlockState
        
        // contentEquals compares the arrays element by element, so two states holding separate
        // arrays of equal items are equal.
        return value.quickLinks.contentEquals(other.quickLinks)
        
    }

    override fun hashCode(`object`: BaseValue): Int {
        `object` as CatalogBlockState
        
        var result = 1
        // contentHashCode matches the element-wise equality above; with one field the result is 31
        // plus the array's content hash.
        result = 31 * result + `object`.quickLinks.contentHashCode()
        return result
    }
}
