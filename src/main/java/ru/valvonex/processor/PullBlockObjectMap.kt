/*
 * Converts PullBlock objects, each an array of PullNotificationItem entries plus a
 * SuperPullNotificationBlockTypeEnum kind, to and from a Parcel and JSON, and gives them copying,
 * equality and hashing. The item array goes through the Serializer and JacksonJsoner array
 * helpers, which are given the element class, and it is copied through Copier.cloneArray. The kind
 * goes through the enum helpers. Parcel read and write both handle the array before the kind and
 * must keep that order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.puller.PullBlock
import ru.valvonex.models.puller.PullNotificationItem
import ru.valvonex.models.puller.SuperPullNotificationBlockTypeEnum

class PullBlockObjectMap : ObjectMap<PullBlock> {

    override fun getCurrentVersion(): Int {
        return -46418266
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as PullBlock
        // The helper's result is cast to a nullable item array, so block_items is typed to hold
        // null as well as an array.
        obj.block_items = Serializer.readArray(parcel, PullNotificationItem::class.java) as Array<PullNotificationItem>?
        obj.block_type = Serializer.readEnum(parcel, SuperPullNotificationBlockTypeEnum::class.java)
    }

    /**
     * block_items is read through JacksonJsoner.readArray, which receives the node as well as the
     * parser, while block_type takes the current value as a string and maps it to the enum.
     */
    override fun read(key: String, obj: Any, parser: JsonParser, node: JsonNode) = when (key) {
        "block_items" -> {
            (obj as PullBlock).block_items = JacksonJsoner.readArray(parser, node, PullNotificationItem::class.java) as Array<PullNotificationItem>?
            true
        }
        "block_type" -> {
            (obj as PullBlock).block_type = JacksonJsoner.readEnum(SuperPullNotificationBlockTypeEnum::class.java, parser.valueAsString)
            true
        }
        else -> false
    }

    override fun clone(obj: Any): Any {
        obj as PullBlock
        return PullBlock().also {
            it.block_items = Copier.cloneArray(obj.block_items, PullNotificationItem::class.java) as Array<PullNotificationItem>?
            it.block_type = obj.block_type
        }
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PullBlock>(size)
    }

    override fun create(): PullBlock {
        return PullBlock()
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        value as PullBlock
        other as PullBlock
        // Arrays.equals compares the items one by one using their own equals; two null arrays
        // count as equal, but a null array and an empty one do not.
        return Arrays.equals(value.block_items, other.block_items)
                && Objects.equals(value.block_type, other.block_type)
    }

    override fun hashCode(value: BaseValue): Int {
        value as PullBlock
        var hash = 1
        // Arrays.hashCode gives 0 for a null array and 1 for an empty one, so those two cases hash
        // apart, matching equals.
        hash = 31 * hash + Arrays.hashCode(value.block_items)
        hash = 31 * hash + Objects.hashCode(value.block_type)
        return hash
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as PullBlock
        Serializer.writeArray(parcel, obj.block_items, PullNotificationItem::class.java)
        Serializer.writeEnum(parcel, obj.block_type)
    }
}
