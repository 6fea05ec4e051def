/*
 * Maps DeviceLimiterSuccessState's one isSuccess flag through the mapping layer as a single
 * boolean in a Parcel and as the JSON key "isSuccess", and provides create, clone, equality and
 * hashing. Every method casts its untyped argument to DeviceLimiterSuccessState, so a value of
 * another type throws ClassCastException.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.devicelimiter.DeviceLimiterSuccessState

@StabilityInferred(parameters = 0)
class DeviceLimiterSuccessStateObjectMap : ObjectMap<DeviceLimiterSuccessState> {
    override fun getCurrentVersion(): Int {
        return 411999259
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Reads back the single boolean write() stores, so adding a field means changing both methods
     * in the same order.
     */
    override fun read(obj: Any?, parcel: Parcel) {
        (obj as DeviceLimiterSuccessState).isSuccess = parcel.readBoolean()
    }

    override fun read(fieldName: String?, obj: Any?, parser: JsonParser?, node: JsonNode?): Boolean {
        if ((fieldName == "isSuccess")) {
            (obj as DeviceLimiterSuccessState).isSuccess = JacksonJsoner.tryParseBoolean(parser)
            return true
        }
        return false
    }

    override fun create(): Any {
        return DeviceLimiterSuccessState()
    }

    override fun clone(obj: Any?): Any {
        return DeviceLimiterSuccessState().apply {
            isSuccess = (obj as DeviceLimiterSuccessState).isSuccess
        }
    }

    override fun equals(obj1: BaseValue?, obj2: Any?): Boolean {
        return (obj1 as DeviceLimiterSuccessState).isSuccess ==
                (obj2 as DeviceLimiterSuccessState).isSuccess
    }

    override fun hashCode(obj: BaseValue?): Int {
        // Follows Boolean.hashCode, 1231 for true and 1237 for false, so the result is 1262 or
        // 1268 and agrees with equals.
        return (31 + (if ((obj as DeviceLimiterSuccessState).isSuccess) 1231 else 1237))
    }

    override fun write(obj: Any?, parcel: Parcel) {
        parcel.writeBoolean((obj as DeviceLimiterSuccessState).isSuccess)
    }

    override fun createArray(size: Int): Array<out Any?> {
        // Storing anything but a DeviceLimiterSuccessState in this array throws
        // ArrayStoreException at run time.
        return arrayOfNulls<DeviceLimiterSuccessState>(size) as Array<Any?>
    }
}
