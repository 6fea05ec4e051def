/*
 * Handles CollectionRecyclerState, whose only data is the items array of CollectionItemState, for
 * the mapping layer. Each operation passes that array to the array helpers of Copier, Serializer,
 * JacksonJsoner or java.util.Arrays, with CollectionItemState as the element class where a class
 * is taken.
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
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.CollectionRecyclerState

class CollectionRecyclerStateObjectMap : ObjectMap<CollectionRecyclerState> {
    override fun getCurrentVersion() = -1390232312
    override fun getFieldsParameter(): String? = null

    override fun clone(from: Any): CollectionRecyclerState {
        from as CollectionRecyclerState
        return CollectionRecyclerState().also {
            it.items = Copier.cloneArray(from.items, CollectionItemState::class.java)
        }
    }

    override fun create(): CollectionRecyclerState {
        return CollectionRecyclerState()
    }

    override fun createArray(count: Int): Array<out Any?> {
        return arrayOfNulls<CollectionRecyclerState>(count)
    }

    override fun equals(src1: BaseValue, src2: Any): Boolean {
        src1 as CollectionRecyclerState
        src2 as CollectionRecyclerState
        return Arrays.equals(src1.items, src2.items)
    }

    override fun hashCode(src: BaseValue): Int {
        src as CollectionRecyclerState
        // Matches one step of the 31-based fold starting at 1: null items gives 31, and an empty
        // array gives 32 because Arrays.hashCode returns 1 for it.
        return 31 + Arrays.hashCode(src.items)
    }

    override fun write(src: Any, parcel: Parcel) {
        src as CollectionRecyclerState
        Serializer.writeArray(parcel, src.items, CollectionItemState::class.java)
    }

    override fun read(src: Any, parcel: Parcel) {
        src as CollectionRecyclerState
        // The unchecked cast narrows the array Serializer returns; this single readArray must
        // mirror the single writeArray call in write.
        src.items = Serializer.readArray(parcel, CollectionItemState::class.java) as Array<CollectionItemState>?
    }

    override fun read(fieldName: String, src: Any, jp: JsonParser,
                      node: JsonNode?): Boolean {
        src as CollectionRecyclerState
        when (fieldName) {
            "items" -> {
                // Only the items key is recognised; any other name returns false.
                src.items = JacksonJsoner.readArray(jp, node, CollectionItemState::class.java) as Array<CollectionItemState>?
                return true
            }
        }
        return false
    }

}
