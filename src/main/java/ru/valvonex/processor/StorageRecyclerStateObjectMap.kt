/*
 * Maps StorageRecyclerState, whose only field is an array of StorageItemState, between a Parcel,
 * JSON and copies, with equality and hashing over that array. Each array operation goes to a
 * helper, Serializer, JacksonJsoner or Copier, which is given StorageItemState::class.java as the
 * element type. Equality and hashing go element by element through java.util.Arrays rather than by
 * array identity.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.StorageItemState
import ru.valvonex.models.screen.state.StorageRecyclerState

@StabilityInferred(parameters = 0)
class StorageRecyclerStateObjectMap : ObjectMap<StorageRecyclerState> {


    override fun read(obj: Any, parcel: Parcel) {
        val storageRecyclerState = obj as StorageRecyclerState
        // Must mirror write, which passes the same element class to Serializer.
        storageRecyclerState.items = Serializer.readArray(parcel, StorageItemState::class.java)
    }

    override fun read(
        fieldName: String?,
        obj: Any?,
        parser: JsonParser?,
        node: JsonNode?
    ): Boolean {
        var result = true

        val storageRecyclerState = obj as StorageRecyclerState
       // Only "items" is read, with both the parser and the node handed to the array reader; any
       // other name returns false.
       if ("items" == fieldName) {
            storageRecyclerState.items =
                JacksonJsoner.readArray(
                    parser,
                    node,
                    StorageItemState::class.java
                )
        } else {
            result = false
        }
        return result
    }

    override fun clone(obj: Any?): StorageRecyclerState? {
        val storageRecyclerState = obj as StorageRecyclerState
        val newStorageRecyclerState = StorageRecyclerState()
        newStorageRecyclerState.items =
            Copier.cloneArray(
                storageRecyclerState.items,
                StorageItemState::class.java
            )
        return newStorageRecyclerState
    }

    override fun create(): StorageRecyclerState {
        return StorageRecyclerState()
    }

    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<StorageRecyclerState>(length)

    override fun equals(a: BaseValue?, b: Any?): Boolean {
        val stateA = a as StorageRecyclerState
        val stateB = b as StorageRecyclerState

        // Arrays.equals is true when both arrays are null, or when they have equal length and each
        // pair of elements is equal under the elements' own equals.
        return Arrays.equals(stateA.items, stateB.items)
    }

    override fun getCurrentVersion(): Int = 724684091

    override fun getFieldsParameter(): String? = null

    override fun hashCode(obj: BaseValue?): Int {
        var hash = 31
        val storageRecyclerState = obj as StorageRecyclerState
        // Arrays.hashCode gives 0 for a null array, so a state without items hashes to 31.
        hash = 31 + Arrays.hashCode(storageRecyclerState.items)
        return hash
    }

    override fun write(obj: Any?, dest: Parcel?) {
        val storageRecyclerState = obj as StorageRecyclerState
        Serializer.writeArray(dest, storageRecyclerState.items, StorageItemState::class.java)
    }
}
