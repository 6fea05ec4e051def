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
import ru.valvonex.models.screen.state.ScreenState

/**
 * Maps ScreenState to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class ScreenStateObjectMap : ObjectMap<ScreenState> {
    override fun create(): Any = ScreenState()

    override fun createArray(size: Int): Array<ScreenState?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as ScreenState
        val c = ScreenState()
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as ScreenState
        val other = obj as ScreenState
        return true
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as ScreenState
        var result = 1
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as ScreenState
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as ScreenState
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as ScreenState
        when (name) {
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = 1327181319
}
