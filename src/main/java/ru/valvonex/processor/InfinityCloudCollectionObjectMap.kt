/*
 * Maps InfinityCloudCollection, an eleven-field model, between a binary Parcel, JSON and in-memory
 * copies. Write and read walk the fields in the same alphabetical order, mixing strings, ints,
 * booleans and one CollectionItemState array routed through Serializer, so any added field must be
 * inserted at the same position in both. The JSON reader dispatches on the property name. Equals,
 * hashCode and clone treat the collectionItems array by content and copy every other field
 * directly.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.infinity.InfinityCloudCollection

class InfinityCloudCollectionObjectMap : ObjectMap<InfinityCloudCollection> {
    override fun create(): Any {
        return InfinityCloudCollection()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<InfinityCloudCollection>(size) as Array<Any?>
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return -1361320614
    }

    override fun read(value: Any, parcel: Parcel) {
        val item = value as InfinityCloudCollection
        // The read order is chooseAnotherButtonText, collectionIndex, collectionItems,
        // errorButtonText, errorTitle, id, isError, isLoading, recomposeKey, selectedTitle,
        // viewType. This is the binary layout and must match write exactly.
        item.chooseAnotherButtonText = parcel.readString()
        item.collectionIndex = parcel.readInt()
        // The element class tells Serializer which type the array entries are read as.
        item.collectionItems = Serializer.readArray(parcel, CollectionItemState::class.java)
        item.errorButtonText = parcel.readString()
        item.errorTitle = parcel.readString()
        item.id = parcel.readInt()
        item.isError = parcel.readBoolean()
        item.isLoading = parcel.readBoolean()
        item.recomposeKey = parcel.readString()
        item.selectedTitle = parcel.readString()
        item.viewType = parcel.readInt()
    }

    override fun write(value: Any, parcel: Parcel) {
        val item = value as InfinityCloudCollection
        parcel.writeString(item.chooseAnotherButtonText)
        parcel.writeInt(item.collectionIndex)
        // The nested array is written third, between a fixed-width int and a string. A reader that
        // misreads it misaligns every later field.
        Serializer.writeArray(parcel, item.collectionItems, CollectionItemState::class.java)
        parcel.writeString(item.errorButtonText)
        parcel.writeString(item.errorTitle)
        parcel.writeInt(item.id)
        parcel.writeBoolean(item.isError)
        parcel.writeBoolean(item.isLoading)
        parcel.writeString(item.recomposeKey)
        parcel.writeString(item.selectedTitle)
        parcel.writeInt(item.viewType)
    }

    /**
     * Integer keys go through tryParseInteger and flag keys through tryParseBoolean, while text
     * keys take the token's string value directly. Unmatched names return false without touching
     * the item.
     */
    override fun read(fieldName: String, value: Any, jp: JsonParser, node: JsonNode): Boolean {
        val item = value as InfinityCloudCollection
        when (fieldName) {
            "chooseAnotherButtonText" -> { item.chooseAnotherButtonText = jp.valueAsString; return true }
            "collectionIndex" -> { item.collectionIndex = JacksonJsoner.tryParseInteger(jp); return true }
            "collectionItems" -> {
                item.collectionItems = JacksonJsoner.readArray(jp, node, CollectionItemState::class.java)
                return true
            }
            "errorButtonText" -> { item.errorButtonText = jp.valueAsString; return true }
            "errorTitle" -> { item.errorTitle = jp.valueAsString; return true }
            "id" -> { item.id = JacksonJsoner.tryParseInteger(jp); return true }
            "isError" -> { item.isError = JacksonJsoner.tryParseBoolean(jp); return true }
            "isLoading" -> { item.isLoading = JacksonJsoner.tryParseBoolean(jp); return true }
            "recomposeKey" -> { item.recomposeKey = jp.valueAsString; return true }
            "selectedTitle" -> { item.selectedTitle = jp.valueAsString; return true }
            "viewType" -> { item.viewType = JacksonJsoner.tryParseInteger(jp); return true }
            else -> return false
        }
    }

    override fun equals(a: BaseValue, b: Any): Boolean {
        val av = a as InfinityCloudCollection
        val bv = b as InfinityCloudCollection
        // Arrays.equals compares collectionItems element by element, so two collections with equal
        // but separately built item arrays count as equal.
        return av.chooseAnotherButtonText == bv.chooseAnotherButtonText
                && av.collectionIndex == bv.collectionIndex
                && Arrays.equals(av.collectionItems, bv.collectionItems)
                && av.errorButtonText == bv.errorButtonText
                && av.errorTitle == bv.errorTitle
                && av.id == bv.id
                && av.isError == bv.isError
                && av.isLoading == bv.isLoading
                && av.recomposeKey == bv.recomposeKey
                && av.selectedTitle == bv.selectedTitle
                && av.viewType == bv.viewType
    }

    override fun hashCode(value: BaseValue): Int {
        val item = value as InfinityCloudCollection
        // The hash starts at 31 plus the first string's hash, and each following field is folded
        // in as 31 * result + fieldHash. Ints add their own value, booleans add 1231 or 1237, and
        // the array adds its contentHashCode, which keeps the hash consistent with equals.
        var result = 31 + item.chooseAnotherButtonText.hashCode()
        result = 31 * result + item.collectionIndex
        result = 31 * result + item.collectionItems.contentHashCode()
        result = 31 * result + item.errorButtonText.hashCode()
        result = 31 * result + item.errorTitle.hashCode()
        result = 31 * result + item.id
        // For example, if result is 10 before this step, isError true gives 31 * 10 + 1231 = 1541.
        result = 31 * result + if (item.isError) 1231 else 1237
        result = 31 * result + if (item.isLoading) 1231 else 1237
        result = 31 * result + item.recomposeKey.hashCode()
        result = 31 * result + item.selectedTitle.hashCode()
        result = 31 * result + item.viewType
        return result
    }

    override fun clone(value: Any): Any {
        val item = value as InfinityCloudCollection
        return InfinityCloudCollection().also {
            it.chooseAnotherButtonText = item.chooseAnotherButtonText
            it.collectionIndex = item.collectionIndex
            // Only the array goes through Copier. Every other field is an immutable string or a
            // primitive, so plain assignment is enough.
            it.collectionItems = Copier.cloneArray(item.collectionItems, CollectionItemState::class.java)
            it.errorButtonText = item.errorButtonText
            it.errorTitle = item.errorTitle
            it.id = item.id
            it.isError = item.isError
            it.isLoading = item.isLoading
            it.recomposeKey = item.recomposeKey
            it.selectedTitle = item.selectedTitle
            it.viewType = item.viewType
        }
    }
}
