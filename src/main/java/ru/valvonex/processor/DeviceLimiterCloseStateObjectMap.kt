/*
 * Maps DeviceLimiterCloseState's single isCloseShown flag as one boolean in a Parcel and under the
 * JSON key "isCloseShown", and supplies create, clone, equality and hashing for it. Each method
 * casts its untyped argument to DeviceLimiterCloseState, so any other type throws
 * ClassCastException.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.devicelimiter.DeviceLimiterCloseState

@StabilityInferred(parameters = 0)
class DeviceLimiterCloseStateObjectMap : ObjectMap<DeviceLimiterCloseState> {
    override fun getCurrentVersion(): Int {
        return 411999259
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Consumes exactly the one boolean that write() puts into the parcel, so both sides must
     * change together.
     */
    override fun read(obj: Any?, parcel: Parcel) {
        (obj as DeviceLimiterCloseState).isCloseShown = parcel.readBoolean()
    }

    override fun read(fieldName: String?, obj: Any?, parser: JsonParser?, node: JsonNode?): Boolean {
        if ((fieldName == "isCloseShown")) {
            (obj as DeviceLimiterCloseState).isCloseShown = JacksonJsoner.tryParseBoolean(parser)
            return true
        }
        return false
    }

    override fun create(): Any {
        return DeviceLimiterCloseState()
    }

    override fun clone(obj: Any?): Any {
        return DeviceLimiterCloseState().apply {
            isCloseShown = (obj as DeviceLimiterCloseState).isCloseShown
        }
    }

    override fun equals(obj1: BaseValue?, obj2: Any?): Boolean {
        return (obj1 as DeviceLimiterCloseState).isCloseShown ==
                (obj2 as DeviceLimiterCloseState).isCloseShown
    }

    override fun hashCode(obj: BaseValue?): Int {
        // 1231 and 1237 are what java.lang.Boolean.hashCode gives for true and false, so true
        // yields 1262 and false yields 1268.
        return (31 + (if ((obj as DeviceLimiterCloseState).isCloseShown) 1231 else 1237))
    }

    override fun write(obj: Any?, parcel: Parcel) {
        parcel.writeBoolean((obj as DeviceLimiterCloseState).isCloseShown)
    }

    override fun createArray(size: Int): Array<out Any?> {
        // The runtime array is a DeviceLimiterCloseState array, so storing another type throws
        // ArrayStoreException despite the Array<Any?> type.
        return arrayOfNulls<DeviceLimiterCloseState>(size) as Array<Any?>
    }
}
