/*
 * Maps CurrentTabState, whose only data is the int currentTab, to and from a Parcel and JSON, with
 * matching equality, hashing and copying.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.CurrentTabState

@StabilityInferred(parameters = 0)
class CurrentTabStateObjectMap : ObjectMap<CurrentTabState> {

    override fun read(value: Any, parcel: Parcel) {
        value as CurrentTabState
        value.currentTab = parcel.readInt()
    }

    override fun write(value: Any, parcel: Parcel) {
        value as CurrentTabState
        parcel.writeInt(value.currentTab)
    }

    override fun read(fieldName: String, value: Any, parser: JsonParser, parent: JsonNode): Boolean {
        value as CurrentTabState
        when (fieldName) {
            "currentTab" -> {
                // The value goes through JacksonJsoner.tryParseInteger rather than being read from
                // the parser directly.
                value.currentTab = JacksonJsoner.tryParseInteger(parser)
                return true
            }
        }
        // Only the currentTab key is handled; any other returns false.
        return false
    }

    override fun equals(value: BaseValue, another: Any): Boolean {
        value as CurrentTabState
        val lvalue = value
        val rvalue = another as CurrentTabState
        return lvalue.currentTab == rvalue.currentTab
    }

    override fun getCurrentVersion(): Int {
        // Returns a fixed constant; nothing here derives it.
        return -2133280414
    }

    override fun getFieldsParameter(): String? {
        // Returns null here, unlike the maps that return a comma-separated key list.
        return null
    }

    override fun hashCode(value: BaseValue): Int {
        value as CurrentTabState
        var h = 1
        // currentTab = 2 gives 1*31+2 = 33. Equal tabs always give equal hashes, which keeps this
        // consistent with equals.
        h = h * 31 + value.currentTab
        return h
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<CurrentTabState>(size)
    }

    override fun create(): CurrentTabState {
        return CurrentTabState()
    }

    override fun clone(value: Any): CurrentTabState {
        value as CurrentTabState
        val cloned = CurrentTabState()
        cloned.currentTab = value.currentTab
        // The single int is copied, so the clone shares nothing with the source.
        return cloned
    }
}
