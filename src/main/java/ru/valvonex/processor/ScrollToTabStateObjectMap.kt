/*
 * Maps ScrollToTabState, whose single field tabToFocus holds a TabToFocus enum value, onto
 * cloning, equality, hashing, Parcel and JSON. The Parcel side writes the enum with
 * Serializer.writeEnum and reads it back through readEnum given the TabToFocus class. JSON carries
 * the value as a string that JacksonJsoner.readEnum resolves against the same class.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.contentcard.ScrollToTabState
import ru.valvonex.models.screen.state.contentcard.TabToFocus

@StabilityInferred(parameters = 0)
class ScrollToTabStateObjectMap : ObjectMap<ScrollToTabState> {
    override fun clone(value: Any?): ScrollToTabState {
        val srcValue = value as ScrollToTabState
        val result = ScrollToTabState()
        // Enum constants are singletons, so copying the reference gives a separate state pointing
        // at the same tab.
        result.tabToFocus = srcValue.tabToFocus
        return result
    }

    override fun create(): ScrollToTabState = ScrollToTabState()

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = 1121367045

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ScrollToTabState>(size)

    override fun equals(value1: BaseValue, value2: Any?): Boolean {
        value1 as ScrollToTabState
        val t = value2 as ScrollToTabState
        return Objects.equals(value1.tabToFocus, t.tabToFocus)
    }

    override fun hashCode(value: BaseValue): Int {
        value as ScrollToTabState
        var _h = 1
        // An enum constant's hashCode is identity-based, so this result can differ between process
        // runs even for the same tab.
        _h = _h * 31 + Objects.hashCode(value.tabToFocus)
        return _h
    }

    override fun read(value: Any?, parcel: Parcel) {
        value as ScrollToTabState?
        value!!.tabToFocus = (Serializer.readEnum(parcel, TabToFocus::class.java) as TabToFocus?)!!
    }

    override fun read(
        fieldName: String?, value: Any?, jp: JsonParser?, tree: JsonNode?): Boolean {
        // The tab arrives as the parser's current text. When readEnum returns null the current
        // tabToFocus is kept, and other names return false.
        value as ScrollToTabState?
        when (fieldName) {
            "tabToFocus" -> value!!.tabToFocus =
                (JacksonJsoner.readEnum(TabToFocus::class.java, jp!!.valueAsString) as TabToFocus?) as TabToFocus? ?: value!!.tabToFocus
            else -> return false
        }
        return true
    }

    override fun write(value: Any?, parcel: Parcel) {
        value as ScrollToTabState?
        Serializer.writeEnum(parcel, value!!.tabToFocus)
    }

}
