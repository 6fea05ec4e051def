/*
 * Maps InfinityVideoItemFocusedState, an isFocused flag and an itemId int, between a Parcel, JSON
 * and copies, and gives it equality and hashing under the ObjectMap contract. write puts isFocused
 * before itemId, and the Parcel read takes them in the same order. The JSON read sets one property
 * per recognised name and reports whether the name was recognised.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.infinity.InfinityVideoItemFocusedState

class InfinityVideoItemFocusedStateObjectMap : ObjectMap<InfinityVideoItemFocusedState> {
    override fun create(): InfinityVideoItemFocusedState {
        return InfinityVideoItemFocusedState()
    }

    override fun clone(source: Any): InfinityVideoItemFocusedState {
        val s = source as InfinityVideoItemFocusedState
        val res = InfinityVideoItemFocusedState()
        res.isFocused = s.isFocused
        res.itemId = s.itemId
        return res
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<InfinityVideoItemFocusedState>(size)
    }

    /**
     * isFocused is read before itemId to match the order in write. Swapping the two would read
     * each value from the other's position.
     */
    override fun read(obj: Any, p: Parcel) {
        val s = obj as InfinityVideoItemFocusedState
        Serializer.VERSION_MIGRATION_MAP
        s.isFocused = p.readBoolean()
        s.itemId = p.readInt()
    }

    override fun getCurrentVersion(): Int {
        return 592300401
    }

    override fun write(obj: Any, p: Parcel) {
        val s = obj as InfinityVideoItemFocusedState
        Serializer.VERSION_MIGRATION_MAP
        p.writeBoolean(s.isFocused)
        p.writeInt(s.itemId)
    }

    /**
     * Both fields are compared with ==, so two states are equal exactly when the flag and the id
     * both match.
     */
    override fun equals(value: BaseValue, other: Any): Boolean {
        val s = value as InfinityVideoItemFocusedState
        val s2 = other as InfinityVideoItemFocusedState
        return s.isFocused == s2.isFocused &&
                s.itemId == s2.itemId
    }

    /**
     * Example: isFocused true and itemId 5 give (1231+31)*31 + 5 = 39127. With isFocused false the
     * result is (1237+31)*31 + 5 = 39313.
     */
    override fun hashCode(value: BaseValue): Int {
        val s = value as InfinityVideoItemFocusedState
        return s.itemId + ((if (s.isFocused) 1231 else 1237) + 31) * 31
    }

    /**
     * Unknown names return false without touching obj. itemId is parsed through
     * JacksonJsoner.tryParseInteger and isFocused through tryParseBoolean.
     */
    override fun read(
        field: String,
        obj: Any,
        p: JsonParser,
        node: JsonNode
    ): Boolean {
        val s = obj as InfinityVideoItemFocusedState
        val `val`: Boolean
        when (field) {
            "isFocused" -> {
                `val` = true
                s.isFocused = JacksonJsoner.tryParseBoolean(p)
            }

            "itemId" -> {
                `val` = true
                s.itemId = JacksonJsoner.tryParseInteger(p)
            }

            else -> `val` = false
        }
        return `val`
    }

    override fun getFieldsParameter(): String? {
        return null
    }
}
