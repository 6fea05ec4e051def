/*
 * Maps RequestSaveSeenItems, whose only field is the blocks array of HydraBlock, between Parcel,
 * JSON and memory. Parcel read and write each move that one array through Serializer, and the JSON
 * reader claims only the "blocks" key. clone copies the array through Copier, while equals and
 * hashCode compare and hash it by content.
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
import ru.valvonex.models.hydra.HydraBlock
import ru.valvonex.models.hydra.RequestSaveSeenItems

class RequestSaveSeenItemsObjectMap : ObjectMap<RequestSaveSeenItems> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return -414195650
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as RequestSaveSeenItems
        o.blocks = Serializer.readArray(parcel, HydraBlock::class.java) as Array<HydraBlock>?
    }

    /**
     * Returns false for any key but "blocks", leaving unknown keys to the caller.
     */
    override fun read(key: String, obj: Any, jp: JsonParser, root: JsonNode): Boolean {
        val o = obj as RequestSaveSeenItems
        when (key) {
            "blocks" -> {
                o.blocks = JacksonJsoner.readArray(jp, root, HydraBlock::class.java) as Array<HydraBlock>?
                return true
            }
            else -> return false
        }
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as RequestSaveSeenItems
        Serializer.writeArray(parcel, o.blocks, HydraBlock::class.java)
    }

    override fun create(): Any {
        return RequestSaveSeenItems()
    }

    /**
     * Returns an array of size null slots for the caller to fill.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<RequestSaveSeenItems>(size)
    }

    override fun clone(obj: Any): Any {
        val o = obj as RequestSaveSeenItems
        val r = RequestSaveSeenItems()
        r.blocks = Copier.cloneArray(o.blocks, HydraBlock::class.java)
        return r
    }

    /**
     * Two null arrays compare equal, but a null array and an empty one do not.
     */
    override fun equals(value1: BaseValue, value2: Any): Boolean {
        val one = value1 as RequestSaveSeenItems
        val two = value2 as RequestSaveSeenItems
        return one.blocks.contentEquals(two.blocks)
    }

    /**
     * A null blocks array has a content hash of 0, which gives 31, and an empty one hashes to 1,
     * which gives 32.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as RequestSaveSeenItems
        var hash = 31 + o.blocks.contentHashCode()
        return hash
    }
}
