/*
 * Maps InfinityTinderData, a wrapper around a single items array of InfinityTinderItem, to and
 * from parcels and JSON and supplies its clone, equality and hash. Each operation hands the array
 * to a helper (Copier, Serializer, JacksonJsoner) together with the InfinityTinderItem class, so
 * element handling is left to those helpers and the per-item mapping rather than done here. The
 * parcel read and write form a pair that must stay symmetric.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.papirus.infinity.InfinityTinderData
import ru.valvonex.models.papirus.infinity.InfinityTinderItem

class InfinityTinderDataObjectMap : ObjectMap<InfinityTinderData> {
    override fun create(): InfinityTinderData {
        return InfinityTinderData()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<InfinityTinderData>(size)
    }

    override fun equals(self: BaseValue, other: Any?): Boolean {
        self as InfinityTinderData
        val o = other as InfinityTinderData
        // Compared element by element, so equality of the wrapper depends on each item's own
        // equals; a failed cast of other throws.
        if (!self.items.contentEquals(o.items)) return false

        return true
    }

    override fun clone(value: Any): InfinityTinderData {
        value as InfinityTinderData
        val otherValue = InfinityTinderData()
        otherValue.items = Copier.cloneArray(value.items, InfinityTinderItem::class.java)

        return otherValue
    }

    override fun read(objectValue: Any, parcel: Parcel) {
        objectValue as InfinityTinderData
        // Reads the array through Serializer.readArray with InfinityTinderItem as element class,
        // mirroring writeArray in write below.
        objectValue.items = Serializer.readArray(parcel, InfinityTinderItem::class.java)
    }

    override fun write(objectValue: Any, parcel: Parcel) {
        objectValue as InfinityTinderData
        Serializer.writeArray(parcel, objectValue.items, InfinityTinderItem::class.java)
    }

    override fun read(
        fieldName: String,
        objectValue: Any,
        jp: JsonParser,
        jNode: JsonNode
    ): Boolean {
        objectValue as InfinityTinderData
        when (fieldName) {
            FIELD_ITEMS -> {
                // The items key is parsed as an array of InfinityTinderItem from the parser and
                // current node; other names return false.
                objectValue.items = JacksonJsoner.readArray(jp, jNode, InfinityTinderItem::class.java)
            }

            else -> return false
        }
        return true
    }

    override fun getCurrentVersion(): Int {
        return 1040552074
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(value: BaseValue): Int {
        value as InfinityTinderData
        val prime = 31
        var result = 1
        // Arrays.hashCode folds the items' own hash codes, and a null array gives 0, so an
        // InfinityTinderData with null items hashes to 31.
        result = prime * result + Arrays.hashCode(value.items)
        return result
    }

    companion object {
        private const val FIELD_ITEMS: String = "items"
    }
}
