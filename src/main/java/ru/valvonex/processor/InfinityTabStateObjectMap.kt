/*
 * Maps InfinityTabState (genreId, isLoading, title) between a Parcel, JSON and in-memory copies,
 * with equality and hashing under the ObjectMap contract. write emits genreId, isLoading and title
 * in that order, and the Parcel read takes them in the same order. The JSON read sets one property
 * per call, matched by its camelCase name.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.infinity.InfinityTabState

class InfinityTabStateObjectMap : ObjectMap<InfinityTabState> {
    override fun create(): InfinityTabState {
        return InfinityTabState()
    }

    /**
     * All three fields are assigned directly, so the copy shares the title reference with source.
     */
    override fun clone(source: Any): InfinityTabState {
        val s = source as InfinityTabState
        val res = InfinityTabState()
        res.genreId = s.genreId
        res.isLoading = s.isLoading
        res.title = s.title
        return res
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<InfinityTabState>(size)
    }

    /**
     * The order must match write. Swapping any two reads would take each value from another
     * field's position.
     */
    override fun read(obj: Any, p: Parcel) {
        val s = obj as InfinityTabState
        s.genreId = p.readInt()
        Serializer.VERSION_MIGRATION_MAP
        s.isLoading = p.readBoolean()
        s.title = p.readString()
    }

    override fun getCurrentVersion(): Int {
        return 2095784121
    }

    override fun write(obj: Any, p: Parcel) {
        val s = obj as InfinityTabState
        p.writeInt(s.genreId)
        Serializer.VERSION_MIGRATION_MAP
        p.writeBoolean(s.isLoading)
        p.writeString(s.title)
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        val s = value as InfinityTabState
        val s2 = other as InfinityTabState
        return s.genreId == s2.genreId &&
                s.isLoading == s2.isLoading &&
                java.util.Objects.equals(s.title, s2.title)
    }

    /**
     * Example: genreId 2, isLoading false and title null give ((2+31)*31 + 1237)*31 + 0 = 70060.
     * 1237 and 1231 match Boolean.hashCode for false and true.
     */
    override fun hashCode(value: BaseValue): Int {
        val s = value as InfinityTabState
        return java.util.Objects.hashCode(s.title) + ((s.genreId + 31) * 31 + (if (s.isLoading) 1231 else 1237)) * 31
    }

    /**
     * Returns true after setting the property named by field, and false for any other name.
     */
    override fun read(
        field: String,
        obj: Any,
        p: JsonParser,
        node: JsonNode
    ): Boolean {
        val s = obj as InfinityTabState
        val `val`: Boolean
        when (field) {
            "genreId" -> {
                `val` = true
                s.genreId = JacksonJsoner.tryParseInteger(p)
            }

            "isLoading" -> {
                `val` = true
                s.isLoading = JacksonJsoner.tryParseBoolean(p)
            }

            "title" -> {
                `val` = true
                s.title = p.valueAsString
            }

            else -> `val` = false
        }
        return `val`
    }

    override fun getFieldsParameter(): String? {
        return null
    }
}
