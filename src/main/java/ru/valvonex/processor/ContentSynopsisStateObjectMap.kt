/*
 * Implements the ObjectMap contract for ContentSynopsisState, whose only field is the nullable
 * synopsis string. Equality, hashing, cloning, the Parcel round trip and JSON parsing all reduce
 * to handling that single string.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.ContentSynopsisState

@StabilityInferred(parameters = 0)
class ContentSynopsisStateObjectMap : ObjectMap<ContentSynopsisState> {
    override fun getCurrentVersion(): Int = 366142910
    override fun getFieldsParameter(): String? = null
    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<ContentSynopsisState>(count)

    override fun equals(any1: BaseValue, any2: Any?): Boolean {
        val entity1 = any1 as ContentSynopsisState
        val entity2 = any2 as ContentSynopsisState
        return entity1.synopsis == entity2.synopsis
    }

    override fun clone(from: Any?): Any? {
        val fromEntity = from as ContentSynopsisState
        val to = ContentSynopsisState()
        // Strings are immutable, so sharing the reference gives an independent copy.
        to.synopsis = fromEntity.synopsis
        return to
    }

    override fun hashCode(any: BaseValue): Int {
        val value = any as ContentSynopsisState
        var hash = 1
        // A null synopsis contributes 0, so the result is 31. Otherwise it is 31 plus the string's
        // hashCode.
        hash = hash * 31 + (value.synopsis?.hashCode() ?: 0)
        return hash
    }

    override fun create(): Any {
        return ContentSynopsisState()
    }

    override fun write(any: Any, parcel: Parcel) {
        val entity = any as ContentSynopsisState
        parcel.writeString(entity.synopsis)
    }

    override fun read(any: Any, parcel: Parcel) {
        val entity = any as ContentSynopsisState
        entity.synopsis = parcel.readString()
    }

    override fun read(name: String, any: Any, parser: JsonParser, node: JsonNode): Boolean {
        val entity = any as ContentSynopsisState
        // Only the "synopsis" key is consumed, and its value is stored as a string. Every other
        // name yields false.
        return when (name) {
            "synopsis" -> {
                entity.synopsis = parser.valueAsString
                true
            }

            else -> false
        }
    }
}
