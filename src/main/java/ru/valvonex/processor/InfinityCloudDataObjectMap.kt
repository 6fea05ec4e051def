/*
 * Maps InfinityCloudData, a wrapper around a single array of InfinityCloudCard, between a binary
 * Parcel, JSON and in-memory copies. Each operation hands the array, with the card class, to one
 * helper: Serializer for the parcel, JacksonJsoner for JSON and Copier for cloning.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.papirus.infinity.InfinityCloudCard
import ru.valvonex.models.papirus.infinity.InfinityCloudData

class InfinityCloudDataObjectMap : ObjectMap<InfinityCloudData> {
    override fun create(): Any {
        return InfinityCloudData()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<InfinityCloudData>(size) as Array<Any?>
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 1476862598
    }

    override fun read(value: Any, parcel: Parcel) {
        val item = value as InfinityCloudData
        item.cards = Serializer.readArray(parcel, InfinityCloudCard::class.java)
    }

    override fun write(value: Any, parcel: Parcel) {
        val item = value as InfinityCloudData
        Serializer.writeArray(parcel, item.cards, InfinityCloudCard::class.java)
    }

    override fun read(fieldName: String, value: Any, jp: JsonParser, node: JsonNode): Boolean {
        val item = value as InfinityCloudData
        when (fieldName) {
            "cards" -> {
                // The whole cards array is read from the current token with node passed along.
                // Returning true marks the key as consumed.
                item.cards = JacksonJsoner.readArray(jp, node, InfinityCloudCard::class.java)
                return true
            }
            else -> return false
        }
    }

    override fun equals(a: BaseValue, b: Any): Boolean {
        val av = a as InfinityCloudData
        val bv = b as InfinityCloudData
        return Arrays.equals(av.cards, bv.cards)
    }

    override fun hashCode(value: BaseValue): Int {
        val item = value as InfinityCloudData
        // contentHashCode hashes the cards element by element, matching the Arrays.equals check in
        // equals. An empty array yields 1, so the result is 32.
        val result = 31 + item.cards.contentHashCode()
        return result
    }

    override fun clone(value: Any): Any {
        val item = value as InfinityCloudData
        return InfinityCloudData().also {
            it.cards = Copier.cloneArray(item.cards, InfinityCloudCard::class.java)
        }
    }
}
