/*
 * Implements the ObjectMap operations for BroadcastMaterialsState, whose only mapped field is the
 * materials array of EpisodeState. Equality, hashing, parcel and JSON input and output, and
 * copying all act on that single array. Work on the elements is delegated to Arrays, Serializer,
 * JacksonJsoner and Copier, with EpisodeState's class passed where those helpers need it.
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
import ru.valvonex.models.screen.state.BroadcastMaterialsState
import ru.valvonex.models.screen.state.EpisodeState

@StabilityInferred(parameters = 0)
class BroadcastMaterialsStateObjectMap : ObjectMap<BroadcastMaterialsState> {
    /**
     * Compares the arrays element by element with Arrays.equals, so two null arrays are equal and
     * a null array never equals a non-null one. The two state objects themselves must be non-null.
     */
    override fun equals(obj: BaseValue?, obj2: Any?): Boolean {
        val broadcastMaterialsState = obj as BroadcastMaterialsState?
        val broadcastMaterialsState2 = obj2 as BroadcastMaterialsState?
        return Arrays.equals(broadcastMaterialsState!!.materials, broadcastMaterialsState2!!.materials)
    }

    override fun getCurrentVersion(): Int {
        return 1735819150
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Adds Arrays.hashCode of materials to 31. A null array gives 31, and an empty array gives 32,
     * because Arrays.hashCode returns 1 for an empty array.
     */
    override fun hashCode(obj: BaseValue?): Int {
        return 31 + Arrays.hashCode((obj as BroadcastMaterialsState).materials)
    }

    /**
     * Reads the array through Serializer.readArray with EpisodeState's class, matching the single
     * Serializer.writeArray call in write.
     */
    override fun read(obj: Any?, parcel: Parcel?) {
        val broadcastMaterialsState = obj as BroadcastMaterialsState?
        broadcastMaterialsState!!.materials =
            Serializer.readArray(parcel, EpisodeState::class.java) as Array<EpisodeState?>?
    }

    /**
     * Accepts only the key "materials" and returns false for any other name without touching the
     * object. The array is built by JacksonJsoner.readArray from the parser and node.
     */
    override fun read(fieldName: String?, valueObj: Any?, jp: JsonParser?, node: JsonNode?): Boolean {
        val broadcastMaterialsState = valueObj as BroadcastMaterialsState?
        if ("materials" != fieldName) {
            return false
        }
        broadcastMaterialsState!!.materials =
            JacksonJsoner.readArray<EpisodeState>(jp, node, EpisodeState::class.java) as Array<EpisodeState?>?
        return true
    }

    override fun write(obj: Any?, parcel: Parcel?) {
        Serializer.writeArray(
            parcel,
            (obj as BroadcastMaterialsState?)!!.materials,
            EpisodeState::class.java
        )
    }

    /**
     * Creates a new state holding the result of Copier.cloneArray, not the source array itself.
     * The source must be non-null.
     */
    override fun clone(valueObj: Any?): Any {
        val broadcastMaterialsState = valueObj as BroadcastMaterialsState?
        val broadcastMaterialsState2 = BroadcastMaterialsState()

        broadcastMaterialsState2.materials =
            Copier.cloneArray<EpisodeState>(
                broadcastMaterialsState!!.materials,
                EpisodeState::class.java
            ) as Array<EpisodeState?>?
        return broadcastMaterialsState2
    }

    override fun create(): Any {
        return BroadcastMaterialsState()
    }

    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<BroadcastMaterialsState>(i)
    }
}
