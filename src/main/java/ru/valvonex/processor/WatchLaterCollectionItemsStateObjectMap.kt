/*
 * Converts WatchLaterCollectionItemsState, a single array of CollectionItemState, to and from a
 * Parcel and JSON, and hashes, compares and copies it by array content. Serializer, JacksonJsoner
 * and Copier each receive CollectionItemState::class.java, which has to match the element type of
 * items. getFieldsParameter returns null, and the JSON key is the property name items.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.WatchLaterCollectionItemsState

class WatchLaterCollectionItemsStateObjectMap : ObjectMap<WatchLaterCollectionItemsState> {
    override fun getCurrentVersion(): Int {
        return -1390232312
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): WatchLaterCollectionItemsState {
        return WatchLaterCollectionItemsState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<WatchLaterCollectionItemsState>(size)
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as WatchLaterCollectionItemsState
        // The Parcel holds only this array. read pulls it back with the same element class and
        // reads nothing else.
        Serializer.writeArray(parcel, `object`.items, CollectionItemState::class.java)
    }

    @Throws(IOException::class)
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as WatchLaterCollectionItemsState
        `object`.items = Serializer.readArray(parcel, CollectionItemState::class.java)
    }

    @Throws(IOException::class)
    override fun read(
        fieldName: String,
        `object`: Any,
        jp: JsonParser,
        jsonNode: JsonNode
    ): Boolean {
        `object` as WatchLaterCollectionItemsState
        // Only items is handled and returns true. Every other key returns false without changing
        // the object.
        return when (fieldName) {
            "items" -> {
                `object`.items = JacksonJsoner.readArray(jp, jsonNode, CollectionItemState::class.java)
                true
            }

            else -> false
        }
    }

    override fun hashCode(`object`: BaseValue): Int {
        `object` as WatchLaterCollectionItemsState
        var result = 1
        // Element contents are hashed in order, so order counts. An empty array gives 31*1+1 = 32.
        result = 31 * result + `object`.items.contentHashCode()
        return result
    }

    override fun equals(`object`: BaseValue, other: Any?): Boolean {
        `object` as WatchLaterCollectionItemsState
        val that = other as WatchLaterCollectionItemsState
        // Returns true only when both arrays have the same length and pairwise equal items in the
        // same order.
        return `object`.items.contentEquals(that.items)
    }

    override fun clone(`object`: Any): WatchLaterCollectionItemsState {
        `object` as WatchLaterCollectionItemsState
        val clone = WatchLaterCollectionItemsState()
        // Uses Copier.cloneArray with the element class instead of copying the array reference.
        clone.items = Copier.cloneArray(`object`.items, CollectionItemState::class.java)
        return clone
    }
}
