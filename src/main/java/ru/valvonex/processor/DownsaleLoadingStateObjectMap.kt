/*
 * Converts DownsaleLoadingState, whose only field is currentStage, between memory, a Parcel and
 * JSON, and also creates, copies, compares and hashes it. Parcel read and write each move that one
 * field as a 32-bit int. The JSON reader sets it only for the key "currentStage".
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.downsale.DownsaleLoadingState

@StabilityInferred(parameters = 0)
class DownsaleLoadingStateObjectMap : ObjectMap<DownsaleLoadingState> {

    /**
     * Reads the single int that write puts in the parcel; both sides must keep the same 32-bit
     * width.
     */
    override fun read(objectToFill: Any, parcel: Parcel) {
        val `object` = (objectToFill as DownsaleLoadingState)
        `object`.currentStage = parcel.readInt()
    }


    override fun read(
        key: String,
        objectToFill: Any,
        parser: JsonParser,
        node: JsonNode
    ): Boolean {
        val `object` = objectToFill as DownsaleLoadingState

        // Any key other than "currentStage" returns false and leaves the object unchanged.
        return when (key) {
            "currentStage" -> {
                `object`.currentStage = JacksonJsoner.tryParseInteger(parser)
                true
            }

            else -> false
        }

    }


    override fun write(objectToSerialize: Any, parcel: Parcel) {
        val `object` = objectToSerialize as DownsaleLoadingState
        parcel.writeInt(`object`.currentStage)
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<DownsaleLoadingState>(size)
    }

    override fun create(): Any {
        return DownsaleLoadingState()
    }

    override fun clone(objectToClone: Any): Any {
        val `object` = objectToClone as DownsaleLoadingState
        val result = DownsaleLoadingState()
        // The value is passed to Copier with the boxed class Int::class.javaObjectType, which is
        // java.lang.Integer, rather than the primitive int class.
        result.currentStage = Copier.cloneObject(Int::class.javaObjectType, `object`.currentStage)
        return result
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return -2133280414
    }


    /**
     * Equal exactly when the two currentStage values are equal.
     */
    override fun equals(value1: BaseValue, value2: Any): Boolean {
        val object1 = value1 as DownsaleLoadingState
        val object2 = (value2 as DownsaleLoadingState)
        return if (object1.currentStage != object2.currentStage) false else true
    }

    /**
     * With currentStage = 3, the result is 31 * 1 + 3 = 34, because Objects.hashCode of a boxed
     * Integer is its own value.
     */
    override fun hashCode(value: BaseValue): Int {
        val concrete = value as DownsaleLoadingState
        val PRIME = 31
        var result = 1
        result = PRIME * result + Objects.hashCode(concrete.currentStage)
        return result
    }

}
