/*
 * Maps ForcePlayerHorizontalOrientationState, whose one mapped field is the
 * forceHorizontalOrientation flag, to and from a Parcel and JSON, and provides equality, hashing
 * and copying over that flag. The parcel form is a single boolean, so write and read stay
 * symmetric.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.ForcePlayerHorizontalOrientationState

@StabilityInferred(parameters = 0)
class ForcePlayerHorizontalOrientationStateObjectMap : ObjectMap<ForcePlayerHorizontalOrientationState> {

    override fun getCurrentVersion() = 411999259

    override fun read(receiver: Any, parcel: Parcel) {
        receiver as ForcePlayerHorizontalOrientationState
        receiver.forceHorizontalOrientation = parcel.readBoolean()
    }

    override fun write(receiver: Any, parcel: Parcel) {
        receiver as ForcePlayerHorizontalOrientationState
        parcel.writeBoolean(receiver.forceHorizontalOrientation)
    }

    /**
     * Only the forceHorizontalOrientation key is consumed, with its value converted through
     * JacksonJsoner.tryParseBoolean. Every other key returns false.
     */
    override fun read(key: String, receiver: Any, jp: JsonParser, node: JsonNode?): Boolean {
        receiver as ForcePlayerHorizontalOrientationState
        when (key) {
            "forceHorizontalOrientation" -> receiver.forceHorizontalOrientation = JacksonJsoner.tryParseBoolean(jp)
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = null

    override fun hashCode(v: BaseValue): Int {
        val value = v as ForcePlayerHorizontalOrientationState
        // Uses the Boolean.hashCode constants, so true gives 31 + 1231 = 1262 and false gives 31 +
        // 1237 = 1268.
        val result = 31 + if (value.forceHorizontalOrientation) 1231 else 1237
        return result
    }

    override fun equals(v: BaseValue, o: Any): Boolean {
        val value = v as ForcePlayerHorizontalOrientationState
        val other = o as ForcePlayerHorizontalOrientationState
        return value.forceHorizontalOrientation == other.forceHorizontalOrientation
    }

    /**
     * Copies the flag into a fresh instance. The flag is a plain Boolean value, so nothing is
     * shared with the source.
     */
    override fun clone(from: Any): Any {
        val value = from as ForcePlayerHorizontalOrientationState
        val result = ForcePlayerHorizontalOrientationState()
        result.forceHorizontalOrientation = value.forceHorizontalOrientation
        return result
    }

    override fun create(): Any = ForcePlayerHorizontalOrientationState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ForcePlayerHorizontalOrientationState>(size) as Array<Any?>
}
