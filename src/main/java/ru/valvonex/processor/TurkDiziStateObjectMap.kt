/*
 * Supplies TurkDiziState's mapping hooks, built on its enabled and available values. clone
 * rebuilds the state from a TurkDiziStateChangeData holding both, and equals and hashCode compare
 * and hash them with available first. The Parcel and JSON hooks move no fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.appcore.events.turkdizi.TurkDiziStateChangeData
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.TurkDiziState

/**
 * Maps TurkDiziState to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class TurkDiziStateObjectMap : ObjectMap<TurkDiziState> {
    override fun create(): Any = TurkDiziState()

    override fun createArray(size: Int): Array<TurkDiziState?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as TurkDiziState
        // TurkDiziStateChangeData takes enabled first and available second. The arguments are
        // positional, so swapping them would swap the two values in the copy.
        val c = TurkDiziState(TurkDiziStateChangeData(o.enabled, o.available))
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as TurkDiziState
        val other = obj as TurkDiziState
        // available is checked before enabled. The order only decides which mismatch stops the
        // check, not the result.
        return o.available == other.available
                && o.enabled == other.enabled
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as TurkDiziState
        var result = 1
        // Here the order does matter. available then enabled gives 961 + 31 * hash(available) +
        // hash(enabled), so swapping the two lines changes the hash.
        result = result * 31 + o.available.hashCode()
        result = result * 31 + o.enabled.hashCode()
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as TurkDiziState
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as TurkDiziState
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as TurkDiziState
        // No key matches, so every name returns false.
        when (name) {
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = -1215600622
}
