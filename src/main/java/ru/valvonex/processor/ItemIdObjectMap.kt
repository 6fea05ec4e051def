/*
 * Maps ItemId between JSON, a binary Parcel and the generic ObjectMap operations, all through its
 * single int id, so write and the Parcel read each move exactly one int and stay in step.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.ItemId

class ItemIdObjectMap : ObjectMap<ItemId> {
    override fun create(): ItemId = ItemId()
    override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<ItemId>(i)

    /**
     * Handles only the "id" key and returns false for any other name, leaving that key unread
     * here; an argument that is not an ItemId fails the cast.
     */
    override fun read(fieldName: String, o: Any, jp: JsonParser, startObject: JsonNode): Boolean {
        o as ItemId
        when (fieldName) {
            "id" -> {
                o.id = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            else -> return false
        }
    }

    override fun write(o: Any, out: Parcel) {
        o as ItemId
        out.writeInt(o.id)
    }

    override fun read(o: Any, `in`: Parcel) {
        o as ItemId
        o.id = `in`.readInt()
    }

    override fun getCurrentVersion(): Int = -2133280414

    /**
     * Adds id to 31, so id 5 hashes to 36; a very large id wraps around in Int arithmetic.
     */
    override fun hashCode(value: BaseValue): Int {
        value as ItemId
        return 31 + value.id
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        value as ItemId
        o as ItemId
        return value.id == o.id
    }

    override fun clone(o: Any): ItemId {
        o as ItemId
        return ItemId().also { result -> result.id = o.id }
    }

    override fun getFieldsParameter(): String = "id"
}
