/*
 * Maps UseAv1State, two booleans, between JSON, a Parcel and copies. JSON keys are matched by name
 * in any order, while the Parcel form is positional, with isVisible first and useAv1 second in
 * both write and read(input, parcel).
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.UseAv1State

@StabilityInferred(parameters = 0)
class UseAv1StateObjectMap : ObjectMap<UseAv1State> {

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * A null or unrecognized name reaches the else branch and returns false, leaving the object
     * unchanged.
     */
    override fun read(name: String?, obj: Any?, parser: JsonParser, node: JsonNode?): Boolean {
        val value = obj as UseAv1State

        return when (name) {
            "useAv1" -> {
                value.useAv1 = JacksonJsoner.tryParseBoolean(parser)
                true
            }

            "isVisible" -> {
                value.isVisible = JacksonJsoner.tryParseBoolean(parser)
                true
            }

            else -> false
        }
    }

    /**
     * Writes isVisible, then useAv1. This differs from the order of the JSON keys above but must
     * match read(input, parcel) below.
     */
    override fun write(obj: Any?, parcel: Parcel) {
        val value = obj as UseAv1State
        parcel.writeBoolean(value.isVisible)
        parcel.writeBoolean(value.useAv1)
    }

    override fun getCurrentVersion(): Int {
        return 1523518634
    }

    override fun create(): Any = UseAv1State()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<UseAv1State>(size)

    override fun equals(obj1: BaseValue, obj2: Any?): Boolean {
        val left = obj1 as UseAv1State
        val right = obj2 as UseAv1State
        return (left.isVisible == right.isVisible)
                && (left.useAv1 == right.useAv1)
    }

    /**
     * Uses Boolean.hashCode, which is 1231 for true and 1237 for false on the JVM. With both flags
     * true, the steps are 31 + 1231 = 1262, then 31 * 1262 + 1231 = 40353.
     */
    override fun hashCode(obj: BaseValue): Int {
        val value = obj as UseAv1State
        var result = 31 + value.isVisible.hashCode()
        result = 31 * result + value.useAv1.hashCode()
        return result
    }

    override fun read(input: Any?, parcel: Parcel) {
        val output = input as UseAv1State
        output.isVisible = parcel.readBoolean()
        output.useAv1 = parcel.readBoolean()
    }

    override fun clone(obj: Any?): Any {
        val from = obj as UseAv1State
        val result = UseAv1State()
        result.isVisible = from.isVisible
        result.useAv1 = from.useAv1
        return result
    }
}
