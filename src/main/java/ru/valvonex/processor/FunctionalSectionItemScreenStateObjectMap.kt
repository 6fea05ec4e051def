/*
 * Maps FunctionalSectionItemScreenState to and from a binary Parcel and JSON, and supplies
 * cloning, equality and hashing for it. The Parcel path reads and writes four fields in one fixed
 * order: id, isFunctional, recomposeKey, viewType. Read and write must therefore change together.
 * The JSON path is driven by the caller one field name at a time, so field order there does not
 * matter. getFieldsParameter returns null, so no field list is supplied.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.FunctionalSectionItemScreenState

@StabilityInferred(parameters = 0)
class FunctionalSectionItemScreenStateObjectMap : ObjectMap<FunctionalSectionItemScreenState> {
    override fun getCurrentVersion(): Int = -1579003633

    override fun create(): Any = FunctionalSectionItemScreenState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<FunctionalSectionItemScreenState>(size)

    override fun getFieldsParameter(): String? = null

    /**
     * Reads in exactly the order write emits. The Parcel carries no names, so swapping two reads
     * would put one field's value into another.
     */
    override fun read(update: Any?, jsoner: Parcel) {
        val state = update as FunctionalSectionItemScreenState
        val map = Serializer.VERSION_MIGRATION_MAP
        state.id = jsoner.readInt()
        state.isFunctional = jsoner.readBoolean()
        state.recomposeKey = jsoner.readString()
        state.viewType = jsoner.readInt()
    }

    /**
     * Handles one JSON field name per call. Any unknown name returns false and leaves the state
     * unchanged.
     */
    override fun read(name: String, update: Any?, jsoner: JsonParser, context: JsonNode): Boolean {
        val state = update as FunctionalSectionItemScreenState
        return when (name) {
            "id" -> {
                state.id = JacksonJsoner.tryParseInteger(jsoner)
                true
            }

            "isFunctional" -> {
                state.isFunctional = JacksonJsoner.tryParseBoolean(jsoner)
                true
            }

            "recomposeKey" -> {
                state.recomposeKey = jsoner.valueAsString
                true
            }

            "viewType" -> {
                state.viewType = JacksonJsoner.tryParseInteger(jsoner)
                true
            }

            else -> false
        }
    }

    override fun write(value: Any?, jsoner: Parcel) {
        val state = value as FunctionalSectionItemScreenState
        jsoner.writeInt(state.id)
        jsoner.writeBoolean(state.isFunctional)
        jsoner.writeString(state.recomposeKey)
        jsoner.writeInt(state.viewType)
    }

    /**
     * recomposeKey is copied as a String reference, which is harmless because Kotlin strings are
     * immutable.
     */
    override fun clone(value: Any?): Any {
        val state = value as FunctionalSectionItemScreenState
        val cloned = FunctionalSectionItemScreenState()
        cloned.id = state.id
        cloned.isFunctional = state.isFunctional
        cloned.recomposeKey = state.recomposeKey
        cloned.viewType = state.viewType
        return cloned
    }

    override fun equals(value: BaseValue, comparing: Any?): Boolean {
        val left = value as FunctionalSectionItemScreenState
        val right = comparing as FunctionalSectionItemScreenState
        return left.id == right.id &&
            left.isFunctional == right.isFunctional &&
            left.recomposeKey == right.recomposeKey &&
            left.viewType == right.viewType
    }

    /**
     * Starting at 31 + id is the same as 31 * 1 + id. Booleans add 1231 or 1237, as
     * java.lang.Boolean.hashCode does. For id 0, isFunctional true, recomposeKey null and viewType
     * 0, the steps give 31, then 2192, 67952 and 2106512.
     */
    override fun hashCode(value: BaseValue): Int {
        val state = value as FunctionalSectionItemScreenState
        var result = 31 + state.id
        result = 31 * result + if (state.isFunctional) 1231 else 1237
        result = 31 * result + (state.recomposeKey?.hashCode() ?: 0)
        result = 31 * result + state.viewType
        return result
    }
}
