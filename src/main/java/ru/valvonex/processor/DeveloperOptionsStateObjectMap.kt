/*
 * Maps DeveloperOptionsState, whose only handled field is the options array of OptionState,
 * through the mapping layer's Parcel and Jackson JSON formats and through create, clone, equality
 * and hashing. Each method casts its untyped argument to DeveloperOptionsState, so any other type
 * throws ClassCastException. The file-wide suppression covers the unchecked casts of helper
 * results to Array<OptionState>.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.developer.DeveloperOptionsState
import ru.valvonex.models.screen.state.developer.OptionState

@StabilityInferred(parameters = 0)
class DeveloperOptionsStateObjectMap : ObjectMap<DeveloperOptionsState> {
    override fun getCurrentVersion(): Int {
        return 1577992128
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun read(obj: Any?, parcel: Parcel?) {
        (obj as DeveloperOptionsState).options =
            Serializer.readArray(parcel, OptionState::class.java) as Array<OptionState>
    }

    /**
     * Only the JSON key "options" is consumed and answered with true, and false tells the caller
     * this map did not handle the key.
     */
    override fun read(fieldName: String?, obj: Any?, parser: JsonParser?, node: JsonNode?): Boolean {
        if ((fieldName == "options")) {
            (obj as DeveloperOptionsState).options =
                JacksonJsoner.readArray(parser, node, OptionState::class.java) as Array<OptionState>
            return true
        }
        return false
    }

    override fun create(): Any {
        return DeveloperOptionsState()
    }

    override fun clone(obj: Any?): Any {
        return DeveloperOptionsState().apply {
            options =
                Copier.cloneArray((obj as DeveloperOptionsState).options, OptionState::class.java) as Array<OptionState>
        }
    }

    /**
     * Arrays.equals compares element by element using OptionState's equals. Two null arrays count
     * as equal, while a null array and an empty array do not.
     */
    override fun equals(obj1: BaseValue?, obj2: Any?): Boolean {
        return java.util.Arrays.equals(
            (obj1 as DeveloperOptionsState).options,
            (obj2 as DeveloperOptionsState).options
        )
    }

    override fun hashCode(obj: BaseValue?): Int {
        // A null array hashes to 0, giving 31, and an empty one hashes to 1, giving 32.
        return (31 + java.util.Arrays.hashCode((obj as DeveloperOptionsState).options))
    }

    override fun write(obj: Any?, parcel: Parcel?) {
        Serializer.writeArray(parcel, (obj as DeveloperOptionsState).options, OptionState::class.java)
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<DeveloperOptionsState>(size) as Array<Any?>
    }
}
