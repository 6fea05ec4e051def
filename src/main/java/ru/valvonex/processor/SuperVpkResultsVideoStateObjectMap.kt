/*
 * Converts SuperVpkResultsVideoState, which carries just the isFailed flag, to and from JSON and a
 * Parcel, and supplies clone, equality and hashing for it. Every path touches only that one
 * boolean. A new field would therefore need adding to each method here, with read and write kept
 * in the same order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.supervpk.SuperVpkResultsVideoState

class SuperVpkResultsVideoStateObjectMap : ObjectMap<SuperVpkResultsVideoState> {
    override fun create(): Any {
        return SuperVpkResultsVideoState()
    }

    /**
     * Claims only the JSON key isFailed, parsed with JacksonJsoner.tryParseBoolean, and answers
     * false for every other key.
     */
    override fun read(fieldName: String?, `object`: Any?, jsonParser: JsonParser, jsonNode: JsonNode?): Boolean = when (fieldName) {
        "isFailed" -> {
            (`object` as SuperVpkResultsVideoState).isFailed = JacksonJsoner.tryParseBoolean(jsonParser)
            true
        }
        else -> false
    }

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = 411999259

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<SuperVpkResultsVideoState>(size)

    override fun read(obj: Any?, parcel: Parcel) {
        val o = obj as SuperVpkResultsVideoState
        val map = Serializer.VERSION_MIGRATION_MAP
        o.isFailed = parcel.readBoolean()
    }

    override fun write(obj: Any?, parcel: Parcel) {
        val o = obj as SuperVpkResultsVideoState
        val map = Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(o.isFailed)
    }

    override fun clone(obj: Any?): Any {
        val o = obj as SuperVpkResultsVideoState
        return SuperVpkResultsVideoState().apply {
            isFailed = o.isFailed
        }
    }

    /**
     * Both arguments must be SuperVpkResultsVideoState; any other type makes the cast throw
     * ClassCastException instead of returning false.
     */
    override fun equals(value: BaseValue?, other: Any?): Boolean {
        val o = value as SuperVpkResultsVideoState
        val o1 = other as SuperVpkResultsVideoState
        return o.isFailed == o1.isFailed
    }

    override fun hashCode(value: BaseValue?): Int {
        val o = value as SuperVpkResultsVideoState
        var result = 1
        // Worked through: failed gives 31 * 1 + 1231 = 1262, not failed gives 31 + 1237 = 1268.
        result = result * 31 + (if (o.isFailed) 1231 else 1237)
        return result
    }
}
