package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.audio.AudioScreenState

/**
 * Maps AudioScreenState to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class AudioScreenStateObjectMap : ObjectMap<AudioScreenState> {
    override fun create(): Any = AudioScreenState()

    override fun createArray(size: Int): Array<AudioScreenState?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as AudioScreenState
        val c = AudioScreenState(items = o.items.copyOf())
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as AudioScreenState
        val other = obj as AudioScreenState
        return Arrays.equals(o.items, other.items)
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as AudioScreenState
        var result = 1
        result = result * 31 + Arrays.hashCode(o.items)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as AudioScreenState
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as AudioScreenState
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as AudioScreenState
        when (name) {
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = -1219618020
}
