/*
 * Maps InfinityCloudCard, an integer collection id plus picture and title strings, between a
 * binary Parcel and JSON, and provides value equality, hashing and copying. Parcel write and read
 * visit collectionId, picture and title in that order, and the two sides must stay aligned. It
 * reports a fields parameter, which is the same snake_case key that the JSON reader maps to
 * collectionId.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.papirus.infinity.InfinityCloudCard

class InfinityCloudCardObjectMap : ObjectMap<InfinityCloudCard> {
    override fun create(): Any {
        return InfinityCloudCard()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<InfinityCloudCard>(size) as Array<Any?>
    }

    override fun getFieldsParameter(): String? {
        return "collection_id"
    }

    override fun getCurrentVersion(): Int {
        return -314493790
    }

    override fun read(value: Any, parcel: Parcel) {
        val item = value as InfinityCloudCard
        item.collectionId = parcel.readInt()
        item.picture = parcel.readString()
        item.title = parcel.readString()
    }

    override fun write(value: Any, parcel: Parcel) {
        val item = value as InfinityCloudCard
        parcel.writeInt(item.collectionId)
        parcel.writeString(item.picture)
        parcel.writeString(item.title)
    }

    override fun read(fieldName: String, value: Any, jp: JsonParser, node: JsonNode): Boolean {
        val item = value as InfinityCloudCard
        when (fieldName) {
            "collection_id" -> { item.collectionId = JacksonJsoner.tryParseInteger(jp); return true }
            "picture" -> { item.picture = jp.valueAsString; return true }
            "title" -> { item.title = jp.valueAsString; return true }
            else -> return false
        }
    }

    override fun equals(a: BaseValue, b: Any): Boolean {
        val av = a as InfinityCloudCard
        val bv = b as InfinityCloudCard
        return av.collectionId == bv.collectionId
                && av.picture == bv.picture
                && av.title == bv.title
    }

    override fun hashCode(value: BaseValue): Int {
        val item = value as InfinityCloudCard
        // The int id is added directly as its own hash. For example, collectionId 5 seeds 31 + 5 =
        // 36 before the two strings are folded in, and Int overflow simply wraps.
        var result = 31 + item.collectionId
        result = 31 * result + item.picture.hashCode()
        result = 31 * result + item.title.hashCode()
        return result
    }

    /**
     * Fields are copied one by one into a fresh card. The strings are shared, which causes no
     * trouble because Java strings are immutable.
     */
    override fun clone(value: Any): Any {
        val item = value as InfinityCloudCard
        return InfinityCloudCard().also {
            it.collectionId = item.collectionId
            it.picture = item.picture
            it.title = item.title
        }
    }
}
