/*
 * Maps InfinityTinderBlockState, a block of eleven fields (flags, ids, texts and a posters string
 * array), to and from parcels and JSON and supplies its clone, equality and hash. All six
 * operations cover the same eleven fields in the same alphabetical order, and the parcel read has
 * to consume exactly what the parcel write produced, field by field. Scalars and strings are
 * handled inline, while the posters array goes through the Copier, Serializer and JacksonJsoner
 * helpers with String as its element class. Adding or removing a field means touching every method
 * and the constant list below, or parcel data written before the change will be misread.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays
import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.infinity.InfinityTinderBlockState

class InfinityTinderBlockStateObjectMap : ObjectMap<InfinityTinderBlockState> {
    override fun create(): InfinityTinderBlockState {
        return InfinityTinderBlockState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<InfinityTinderBlockState>(size)
    }

    /**
     * Both arguments are cast unchecked, so null or another type throws; strings are compared
     * null-safely through Objects.equals, and any single differing field makes the result false.
     */
    override fun equals(self: BaseValue, other: Any?): Boolean {
        self as InfinityTinderBlockState
        val o = other as InfinityTinderBlockState
        if (self.canShowCollection != o.canShowCollection) return false
        if (self.collectionReady != o.collectionReady) return false
        if (self.id != o.id) return false
        if (self.itemIndex != o.itemIndex) return false
        if (!Objects.equals(self.loadingSubtitle, o.loadingSubtitle)) return false
        // posters is compared element by element rather than by reference, matching
        // Arrays.hashCode in hashCode so equal blocks hash alike.
        if (!self.posters.contentEquals(o.posters)) return false
        if (!Objects.equals(self.recomposeKey, o.recomposeKey)) return false
        if (self.showCollectionLoading != o.showCollectionLoading) return false
        if (!Objects.equals(self.subtitle, o.subtitle)) return false
        if (!Objects.equals(self.title, o.title)) return false
        if (self.viewType != o.viewType) return false

        return true
    }

    override fun clone(value: Any): InfinityTinderBlockState {
        value as InfinityTinderBlockState
        val otherValue = InfinityTinderBlockState()
        otherValue.canShowCollection = value.canShowCollection
        otherValue.collectionReady = value.collectionReady
        otherValue.id = value.id
        otherValue.itemIndex = value.itemIndex
        otherValue.loadingSubtitle = value.loadingSubtitle
        // Only posters goes through Copier.cloneArray with String as element type; every other
        // field, strings included, is assigned directly.
        otherValue.posters = Copier.cloneArray(value.posters, String::class.java)
        otherValue.recomposeKey = value.recomposeKey
        otherValue.showCollectionLoading = value.showCollectionLoading
        otherValue.subtitle = value.subtitle
        otherValue.title = value.title
        otherValue.viewType = value.viewType

        return otherValue
    }

    /**
     * Consumes the parcel in the fixed order boolean, boolean, int, int, string, string array,
     * string, boolean, string, string, int; reading one field out of place shifts every later one
     * onto the wrong type.
     */
    override fun read(objectValue: Any, parcel: Parcel) {
        objectValue as InfinityTinderBlockState
        objectValue.canShowCollection = parcel.readBoolean()
        objectValue.collectionReady = parcel.readBoolean()
        objectValue.id = parcel.readInt()
        objectValue.itemIndex = parcel.readInt()
        objectValue.loadingSubtitle = parcel.readString()
        objectValue.posters = Serializer.readStringArray(parcel)
        objectValue.recomposeKey = parcel.readString()
        objectValue.showCollectionLoading = parcel.readBoolean()
        objectValue.subtitle = parcel.readString()
        objectValue.title = parcel.readString()
        objectValue.viewType = parcel.readInt()
    }

    /**
     * Writes in the same order read consumes; the two methods must be changed together.
     */
    override fun write(objectValue: Any, parcel: Parcel) {
        objectValue as InfinityTinderBlockState
        parcel.writeBoolean(objectValue.canShowCollection)
        parcel.writeBoolean(objectValue.collectionReady)
        parcel.writeInt(objectValue.id)
        parcel.writeInt(objectValue.itemIndex)
        parcel.writeString(objectValue.loadingSubtitle)
        Serializer.writeStringArray(parcel, objectValue.posters)
        parcel.writeString(objectValue.recomposeKey)
        parcel.writeBoolean(objectValue.showCollectionLoading)
        parcel.writeString(objectValue.subtitle)
        parcel.writeString(objectValue.title)
        parcel.writeInt(objectValue.viewType)
    }

    /**
     * Booleans go through tryParseBoolean, ints through tryParseInteger, texts through
     * jp.valueAsString, and posters through readArray with the current node; any unlisted name
     * returns false and leaves the object unchanged.
     */
    override fun read(
        fieldName: String,
        objectValue: Any,
        jp: JsonParser,
        jNode: JsonNode
    ): Boolean {
        objectValue as InfinityTinderBlockState
        when (fieldName) {
            FIELD_CAN_SHOW_COLLECTION -> {
                objectValue.canShowCollection = JacksonJsoner.tryParseBoolean(jp)
            }

            FIELD_COLLECTION_READY -> {
                objectValue.collectionReady = JacksonJsoner.tryParseBoolean(jp)
            }

            FIELD_ID -> {
                objectValue.id = JacksonJsoner.tryParseInteger(jp)
            }

            FIELD_ITEM_INDEX -> {
                objectValue.itemIndex = JacksonJsoner.tryParseInteger(jp)
            }

            FIELD_LOADING_SUBTITLE -> {
                objectValue.loadingSubtitle = jp.valueAsString
            }

            FIELD_POSTERS -> {
                objectValue.posters = JacksonJsoner.readArray(jp, jNode, String::class.java)
            }

            FIELD_RECOMPOSE_KEY -> {
                objectValue.recomposeKey = jp.valueAsString
            }

            FIELD_SHOW_COLLECTION_LOADING -> {
                objectValue.showCollectionLoading = JacksonJsoner.tryParseBoolean(jp)
            }

            FIELD_SUBTITLE -> {
                objectValue.subtitle = jp.valueAsString
            }

            FIELD_TITLE -> {
                objectValue.title = jp.valueAsString
            }

            FIELD_VIEW_TYPE -> {
                objectValue.viewType = JacksonJsoner.tryParseInteger(jp)
            }

            else -> return false
        }
        return true
    }

    override fun getCurrentVersion(): Int {
        return -2043795495
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Booleans contribute 1231 for true and 1237 for false; with canShowCollection true and
     * collectionReady false the first two steps give 31 + 1231 = 1262, then 31 * 1262 + 1237 =
     * 40359. Later steps keep multiplying by 31 and let Int overflow wrap silently; null strings
     * and a null posters array contribute 0.
     */
    override fun hashCode(value: BaseValue): Int {
        value as InfinityTinderBlockState
        val prime = 31
        var result = 1
        result = prime * result + (if (value.canShowCollection) 1231 else 1237)
        result = prime * result + (if (value.collectionReady) 1231 else 1237)
        result = prime * result + value.id
        result = prime * result + value.itemIndex
        result = prime * result + Objects.hashCode(value.loadingSubtitle)
        result = prime * result + Arrays.hashCode(value.posters)
        result = prime * result + Objects.hashCode(value.recomposeKey)
        result = prime * result + (if (value.showCollectionLoading) 1231 else 1237)
        result = prime * result + Objects.hashCode(value.subtitle)
        result = prime * result + Objects.hashCode(value.title)
        result = prime * result + value.viewType
        return result
    }

    /**
     * JSON keys, spelled the same as the model's property names.
     */
    companion object {
        private const val FIELD_CAN_SHOW_COLLECTION: String = "canShowCollection"

        private const val FIELD_COLLECTION_READY: String = "collectionReady"

        private const val FIELD_ID: String = "id"

        private const val FIELD_ITEM_INDEX: String = "itemIndex"

        private const val FIELD_LOADING_SUBTITLE: String = "loadingSubtitle"

        private const val FIELD_POSTERS: String = "posters"

        private const val FIELD_RECOMPOSE_KEY: String = "recomposeKey"

        private const val FIELD_SHOW_COLLECTION_LOADING: String = "showCollectionLoading"

        private const val FIELD_SUBTITLE: String = "subtitle"

        private const val FIELD_TITLE: String = "title"

        private const val FIELD_VIEW_TYPE: String = "viewType"
    }
}
