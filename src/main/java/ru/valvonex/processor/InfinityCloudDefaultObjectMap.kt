/*
 * Maps InfinityCloudDefault, a titled block holding an id, an InfinityCloudCardState array, a
 * recompose key and a view type, between a binary Parcel, JSON and in-memory copies. Write and
 * read handle blockTitle, id, items, recomposeKey and viewType in one fixed order that both sides
 * must keep. The items array is passed to Serializer, JacksonJsoner and Copier with
 * InfinityCloudCardState as the element class, and equals and hashCode treat it by content.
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
import ru.valvonex.models.screen.state.infinity.InfinityCloudCardState
import ru.valvonex.models.screen.state.infinity.InfinityCloudDefault

class InfinityCloudDefaultObjectMap : ObjectMap<InfinityCloudDefault> {
    override fun create(): Any {
        return InfinityCloudDefault()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<InfinityCloudDefault>(size) as Array<Any?>
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 1127276502
    }

    override fun read(value: Any, parcel: Parcel) {
        val item = value as InfinityCloudDefault
        item.blockTitle = parcel.readString()
        item.id = parcel.readInt()
        // The array sits between other fields on both sides, so its encoded form must be read back
        // exactly for recomposeKey and viewType to land correctly.
        item.items = Serializer.readArray(parcel, InfinityCloudCardState::class.java)
        item.recomposeKey = parcel.readString()
        item.viewType = parcel.readInt()
    }

    override fun write(value: Any, parcel: Parcel) {
        val item = value as InfinityCloudDefault
        parcel.writeString(item.blockTitle)
        parcel.writeInt(item.id)
        Serializer.writeArray(parcel, item.items, InfinityCloudCardState::class.java)
        parcel.writeString(item.recomposeKey)
        parcel.writeInt(item.viewType)
    }

    /**
     * The id and viewType values go through tryParseInteger, and the string keys take the raw
     * token value. Unknown names return false and leave the item as it was.
     */
    override fun read(fieldName: String, value: Any, jp: JsonParser, node: JsonNode): Boolean {
        val item = value as InfinityCloudDefault
        when (fieldName) {
            "blockTitle" -> { item.blockTitle = jp.valueAsString; return true }
            "id" -> { item.id = JacksonJsoner.tryParseInteger(jp); return true }
            "items" -> {
                item.items = JacksonJsoner.readArray(jp, node, InfinityCloudCardState::class.java)
                return true
            }
            "recomposeKey" -> { item.recomposeKey = jp.valueAsString; return true }
            "viewType" -> { item.viewType = JacksonJsoner.tryParseInteger(jp); return true }
            else -> return false
        }
    }

    override fun equals(a: BaseValue, b: Any): Boolean {
        val av = a as InfinityCloudDefault
        val bv = b as InfinityCloudDefault
        return av.blockTitle == bv.blockTitle
                && av.id == bv.id
                && Arrays.equals(av.items, bv.items)
                && av.recomposeKey == bv.recomposeKey
                && av.viewType == bv.viewType
    }

    override fun hashCode(value: BaseValue): Int {
        val item = value as InfinityCloudDefault
        var result = 31 + item.blockTitle.hashCode()
        // Ints add their own value. For example, with a blockTitle hashing to 0 the seed is 31,
        // and id 7 then gives 31 * 31 + 7 = 968.
        result = 31 * result + item.id
        result = 31 * result + item.items.contentHashCode()
        result = 31 * result + item.recomposeKey.hashCode()
        result = 31 * result + item.viewType
        return result
    }

    override fun clone(value: Any): Any {
        val item = value as InfinityCloudDefault
        return InfinityCloudDefault().also {
            it.blockTitle = item.blockTitle
            it.id = item.id
            // Unlike the string and int fields, which are assigned directly, the array is passed
            // through Copier.
            it.items = Copier.cloneArray(item.items, InfinityCloudCardState::class.java)
            it.recomposeKey = item.recomposeKey
            it.viewType = item.viewType
        }
    }
}
