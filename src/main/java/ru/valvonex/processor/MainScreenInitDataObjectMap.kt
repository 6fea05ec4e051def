/*
 * Maps MainScreenInitData, three boolean flags, between a Parcel, JSON and clones, and compares
 * and hashes it by those flags. The Parcel write and read both use hideNavigation, isPopup,
 * shouldSkipFirstOnEnter in that order. A new flag has to be added at the same position in both.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.MainScreenInitData

@StabilityInferred(parameters = 0)
class MainScreenInitDataObjectMap : ObjectMap<MainScreenInitData> {
    override fun create(): Any {
        return MainScreenInitData()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<MainScreenInitData>(size) as Array<Any?>
    }

    override fun getCurrentVersion(): Int {
        return 2098364217
    }

    override fun read(o: Any, `in`: Parcel) {
        val value = o as MainScreenInitData
        value.hideNavigation = `in`.readBoolean()
        value.isPopup = `in`.readBoolean()
        value.shouldSkipFirstOnEnter = `in`.readBoolean()
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun read(field: String, o: Any, parser: JsonParser, ctx: JsonNode): Boolean {
        val value = o as MainScreenInitData
        // tryParseBoolean turns the current token into the named flag. An unknown name returns
        // false and leaves the object unchanged.
        when (field) {
            "hideNavigation" -> value.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
            "isPopup" -> value.isPopup = JacksonJsoner.tryParseBoolean(parser)
            "shouldSkipFirstOnEnter" -> value.shouldSkipFirstOnEnter = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }

        return true
    }

    override fun write(o: Any, out: Parcel) {
        val value = o as MainScreenInitData
        out.writeBoolean(value.hideNavigation)
        out.writeBoolean(value.isPopup)
        out.writeBoolean(value.shouldSkipFirstOnEnter)
    }

    override fun clone(o: Any): Any {
        val original = o as MainScreenInitData
        // The flags are plain booleans, so assigning them into a fresh instance is the whole copy.
        val value = MainScreenInitData()
        value.hideNavigation = original.hideNavigation
        value.isPopup = original.isPopup
        value.shouldSkipFirstOnEnter = original.shouldSkipFirstOnEnter
        return value
    }

    override fun equals(
        value1: BaseValue,
        value2: Any
    ): Boolean {
        val m1 = value1 as MainScreenInitData
        val m2 = value2 as MainScreenInitData
        return m1.hideNavigation == m2.hideNavigation &&
                m1.isPopup == m2.isPopup &&
                m1.shouldSkipFirstOnEnter == m2.shouldSkipFirstOnEnter
    }

    override fun hashCode(value: BaseValue): Int {
        val m = value as MainScreenInitData
        // With all three flags false: 31 + 1237 = 1268, then 31 * 1268 + 1237 = 40545, then 31 *
        // 40545 + 1237 = 1258132. A flag set to true swaps in 1231 at its step.
        var result = 31 + if (m.hideNavigation) 1231 else 1237
        result = 31 * result + if (m.isPopup) 1231 else 1237
        result = 31 * result + if (m.shouldSkipFirstOnEnter) 1231 else 1237
        return result
    }
}
