/*
 * Maps SystemSoundsState, which holds only the isSystemSoundsEnabled flag, to and from a Parcel
 * and JSON, and gives it copying, equality and hashing.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.SystemSoundsState

@StabilityInferred(parameters = 0)
class SystemSoundsStateObjectMap : ObjectMap<SystemSoundsState> {
    override fun getFieldsParameter(): String? = null
    override fun getCurrentVersion(): Int = 411999259

    override fun read(o: Any, parcel: Parcel) {
        o as SystemSoundsState
        o.isSystemSoundsEnabled = parcel.readBoolean()
    }

    override fun read(
        key: String,
        o: Any,
        parser: JsonParser,
        node: JsonNode
    ) : Boolean {
        o as SystemSoundsState

        // Only this key is handled; any other key returns false and o keeps its value.
        return if (key == "isSystemSoundsEnabled") {
            o.isSystemSoundsEnabled = JacksonJsoner.tryParseBoolean(parser)
            true
        } else false
    }

    override fun clone(o: Any): SystemSoundsState {
        o as SystemSoundsState
        val result = create()


        result.isSystemSoundsEnabled = o.isSystemSoundsEnabled
        return result
    }

    override fun create(): SystemSoundsState = SystemSoundsState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<SystemSoundsState>(size)

    override fun equals(v1: BaseValue, v2: Any?): Boolean {
        v1 as SystemSoundsState
        // If v2 is null, the right side is null, which never equals the Boolean flag, so the
        // result is false.
        v2 as SystemSoundsState?
        return v1.isSystemSoundsEnabled == v2?.isSystemSoundsEnabled
    }

    override fun hashCode(v: BaseValue): Int {
        v as SystemSoundsState
        var result = 1
        // With the flag on, the hash is 31 * 1 + 1231 = 1262; with it off, it is 31 + 1237 = 1268.
        result = 31 * result + (if (v.isSystemSoundsEnabled) 1231 else 1237)
        return result
    }

    override fun write(o: Any, parcel: Parcel) {
        o as SystemSoundsState
        // One boolean is written, matching the single readBoolean in the parcel read.
        parcel.writeBoolean(o.isSystemSoundsEnabled)
    }
}
