/*
 * Everything here depends on the single boolean visible of NothingFoundState: clone copies it,
 * equals and hashCode read only it, the Parcel holds it as one boolean, and JSON sets it from the
 * key "visible".
 */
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
import ru.valvonex.models.screen.state.NothingFoundState

/**
 * Maps NothingFoundState to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class NothingFoundStateObjectMap : ObjectMap<NothingFoundState> {
    override fun create(): Any = NothingFoundState()

    override fun createArray(size: Int): Array<NothingFoundState?> = arrayOfNulls(size)

    /**
     * Creates the copy with the no-argument constructor and then sets visible from the source.
     */
    override fun clone(obj: Any): Any {
        val o = obj as NothingFoundState
        val c = NothingFoundState()
        c.visible = o.visible
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as NothingFoundState
        val other = obj as NothingFoundState
        return o.visible == other.visible
    }

    /**
     * The result is 31 plus Boolean.hashCode: true gives 1262 and false gives 1268. Two states
     * that are equal under equals therefore always hash alike.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as NothingFoundState
        var result = 1
        result = result * 31 + o.visible.hashCode()
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as NothingFoundState
        parcel.writeBoolean(o.visible)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as NothingFoundState
        o.visible = parcel.readBoolean()
    }

    /**
     * Any key other than visible returns false and leaves obj unchanged, so the caller knows the
     * key was not used.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as NothingFoundState
        when (name) {
            "visible" -> o.visible = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = "visible"

    override fun getCurrentVersion(): Int = -1221748032
}
