/*
 * Maps GetTabsMessageRequest, an id and a page id, between JSON, Parcel and copies. The JSON key
 * "page_id" fills pageId, and write and read stream id first and then pageId. clone, equals and
 * hashCode handle both values as nullable boxed ints. getFieldsParameter lists the same two JSON
 * keys that the read accepts.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.papirus.tabs.GetTabsMessageRequest

class GetTabsMessageRequestObjectMap : ObjectMap<GetTabsMessageRequest> {
    override fun create(): Any {
        return GetTabsMessageRequest()
    }

    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<GetTabsMessageRequest>(i)
    }

    override fun getCurrentVersion(): Int {
        return 1789604920
    }

    override fun getFieldsParameter(): String? {
        // The comma-separated names match, in the same order, the two keys accepted by the JSON
        // read below.
        return "id,page_id"
    }

    override fun read(s: String, objectToFill: Any, jp: JsonParser, jn: JsonNode): Boolean {
        val original = objectToFill as GetTabsMessageRequest
        when (s) {
            "id" -> { original.id = JacksonJsoner.tryParseInteger(jp); return true }
            "page_id" -> { original.pageId = JacksonJsoner.tryParseInteger(jp); return true }
        }
        return false
    }

    override fun write(objectToFill: Any, parcel: Parcel) {
        val original = objectToFill as GetTabsMessageRequest
        // Two ints in fixed order, id then pageId, and the parcel read below takes them back in
        // that order.
        parcel.writeInt(original.id)
        parcel.writeInt(original.pageId)
    }

    override fun read(objectToFill: Any, parcel: Parcel) {
        val original = objectToFill as GetTabsMessageRequest
        original.id = parcel.readInt()
        original.pageId = parcel.readInt()
    }

    override fun clone(originalObj: Any): Any {
        val original = originalObj as GetTabsMessageRequest
        val copy = GetTabsMessageRequest()
        // Both values pass through Copier.cloneObject with the boxed Integer class, and the Int?
        // casts accept a null result.
        copy.id = Copier.cloneObject(Int::class.javaObjectType, original.id) as Int?
        copy.pageId = Copier.cloneObject(Int::class.javaObjectType, original.pageId) as Int?
        return copy
    }

    override fun equals(originalObj: BaseValue, copyObj: Any): Boolean {
        val original = originalObj as GetTabsMessageRequest
        val copy = copyObj as GetTabsMessageRequest
        // Kotlin == is null-aware, so a request with both ids null equals another one with both
        // ids null.
        return original.id == copy.id &&
                original.pageId == copy.pageId
    }

    override fun hashCode(objectToFill: BaseValue): Int {
        val original = objectToFill as GetTabsMessageRequest
        var result = 1
        // A null field contributes 0. With id 2 and pageId 3, the result is 31*1+2 = 33 and then
        // 31*33+3 = 1026.
        result = 31 * result + original.id.hashCode()
        result = 31 * result + original.pageId.hashCode()
        return result
    }
}
