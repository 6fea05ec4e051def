/*
 * Maps InfinityTabsState, which holds an activeTab int, an isLoading flag and an array of
 * InfinityTabState, between a Parcel, JSON and copies. write emits activeTab, isLoading and then
 * tabs, and the Parcel read takes them in that order. The tabs array is handed to Serializer,
 * Copier and JacksonJsoner together with the InfinityTabState class.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.infinity.InfinityTabState
import ru.valvonex.models.screen.state.infinity.InfinityTabsState

class InfinityTabsStateObjectMap : ObjectMap<InfinityTabsState> {
    override fun create(): InfinityTabsState {
        return InfinityTabsState()
    }

    /**
     * activeTab and isLoading are copied by value, while tabs goes through Copier.cloneArray with
     * the element class.
     */
    override fun clone(source: Any): InfinityTabsState {
        val s = source as InfinityTabsState
        val res = InfinityTabsState()
        res.activeTab = s.activeTab
        res.isLoading = s.isLoading
        res.tabs = Copier.cloneArray(s.tabs, InfinityTabState::class.java)
        return res
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<InfinityTabsState>(size)
    }

    /**
     * The order must mirror write: activeTab, then isLoading, then the tabs array.
     */
    override fun read(obj: Any, p: Parcel) {
        val s = obj as InfinityTabsState
        s.activeTab = p.readInt()
        Serializer.VERSION_MIGRATION_MAP
        s.isLoading = p.readBoolean()
        s.tabs = Serializer.readArray(p, InfinityTabState::class.java)
    }

    override fun getCurrentVersion(): Int {
        return 1167330039
    }

    override fun write(obj: Any, p: Parcel) {
        val s = obj as InfinityTabsState
        p.writeInt(s.activeTab)
        Serializer.VERSION_MIGRATION_MAP
        p.writeBoolean(s.isLoading)
        Serializer.writeArray(p, s.tabs, InfinityTabState::class.java)
    }

    /**
     * Arrays.equals compares tabs element by element using each element's equals, and two null
     * arrays count as equal.
     */
    override fun equals(value: BaseValue, other: Any): Boolean {
        val s = value as InfinityTabsState
        val s2 = other as InfinityTabsState
        return s.activeTab == s2.activeTab &&
                s.isLoading == s2.isLoading &&
                java.util.Arrays.equals(s.tabs, s2.tabs)
    }

    /**
     * Example: activeTab 0, isLoading true and tabs null (Arrays.hashCode gives 0) give ((0+31)*31
     * + 1231)*31 = 2192*31 = 67952.
     */
    override fun hashCode(value: BaseValue): Int {
        val s = value as InfinityTabsState
        return java.util.Arrays.hashCode(s.tabs) + ((s.activeTab + 31) * 31 + (if (s.isLoading) 1231 else 1237)) * 31
    }

    /**
     * Handles activeTab, isLoading and tabs by their exact JSON names. It returns false for
     * anything else and leaves obj unchanged.
     */
    override fun read(
        field: String,
        obj: Any,
        p: JsonParser,
        node: JsonNode
    ): Boolean {
        val s = obj as InfinityTabsState
        val `val`: Boolean
        when (field) {
            "activeTab" -> {
                `val` = true
                s.activeTab = JacksonJsoner.tryParseInteger(p)
            }

            "isLoading" -> {
                `val` = true
                s.isLoading = JacksonJsoner.tryParseBoolean(p)
            }

            "tabs" -> {
                `val` = true
                s.tabs = JacksonJsoner.readArray(p, node, InfinityTabState::class.java)
            }

            else -> `val` = false
        }
        return `val`
    }

    override fun getFieldsParameter(): String? {
        return null
    }
}
