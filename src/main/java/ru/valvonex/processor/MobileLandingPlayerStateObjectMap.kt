/*
 * Every operation here turns on the single boolean hasError: clone copies it onto a new instance,
 * equality and hash depend on it alone, the Parcel carries it as one boolean, and the JSON reader
 * sets it only for the key "hasError".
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
import ru.valvonex.models.screen.state.landing.MobileLandingPlayerState

/**
 * Maps MobileLandingPlayerState to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class MobileLandingPlayerStateObjectMap : ObjectMap<MobileLandingPlayerState> {
    override fun create(): Any = MobileLandingPlayerState()

    override fun createArray(size: Int): Array<MobileLandingPlayerState?> = arrayOfNulls(size)

    /**
     * Builds a new instance with the no-argument constructor and then copies hasError onto it.
     */
    override fun clone(obj: Any): Any {
        val o = obj as MobileLandingPlayerState
        val c = MobileLandingPlayerState()
        c.hasError = o.hasError
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as MobileLandingPlayerState
        val other = obj as MobileLandingPlayerState
        return o.hasError == other.hasError
    }

    /**
     * Starts at 1 and folds in hasError with the factor 31. Boolean.hashCode gives 1231 for true
     * and 1237 for false, so the result is 1262 or 1268, which agrees with equals because equals
     * also compares only hasError.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as MobileLandingPlayerState
        var result = 1
        result = result * 31 + o.hasError.hashCode()
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as MobileLandingPlayerState
        parcel.writeBoolean(o.hasError)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as MobileLandingPlayerState
        o.hasError = parcel.readBoolean()
    }

    /**
     * Sets hasError and returns true only when name is "hasError". Any other name returns false
     * and leaves obj unchanged, so the caller learns the key was not handled.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as MobileLandingPlayerState
        when (name) {
            "hasError" -> o.hasError = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        return true
    }

    /**
     * Names the one field that write, read and the JSON reader handle.
     */
    override fun getFieldsParameter(): String? = "hasError"

    override fun getCurrentVersion(): Int = 199765436
}
