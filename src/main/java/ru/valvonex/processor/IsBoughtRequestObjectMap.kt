package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.kotlinmodels.profit.IsBoughtRequest

/**
 * Maps IsBoughtRequest, whose single mapped field is the int content_id, to and from parcels and
 * JSON and supplies its clone, equality and hash. The property and its JSON key share the
 * snake-case name content_id. The parcel form is one int, so read and write stay symmetric as long
 * as both handle only that field.
 */
class IsBoughtRequestObjectMap : ObjectMap<IsBoughtRequest> {
    override fun create(): IsBoughtRequest {
        return IsBoughtRequest()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<IsBoughtRequest>(size)
    }

    /**
     * Equality rests on content_id alone; a null or differently typed other throws on the cast.
     */
    override fun equals(self: BaseValue, other: Any?): Boolean {
        self as IsBoughtRequest
        val o = other as IsBoughtRequest
        if (self.content_id != o.content_id) return false

        return true
    }

    override fun clone(value: Any): IsBoughtRequest {
        value as IsBoughtRequest
        val otherValue = IsBoughtRequest()
        otherValue.content_id = value.content_id

        return otherValue
    }

    override fun read(objectValue: Any, parcel: Parcel) {
        objectValue as IsBoughtRequest
        objectValue.content_id = parcel.readInt()
    }

    override fun write(objectValue: Any, parcel: Parcel) {
        objectValue as IsBoughtRequest
        parcel.writeInt(objectValue.content_id)
    }

    override fun read(
        fieldName: String,
        objectValue: Any,
        jp: JsonParser,
        jNode: JsonNode
    ): Boolean {
        objectValue as IsBoughtRequest
        // Only content_id is recognised, parsed through tryParseInteger; any other name returns
        // false.
        when (fieldName) {
            FIELD_CONTENT_ID -> {
                objectValue.content_id = JacksonJsoner.tryParseInteger(jp)
            }

            else -> return false
        }
        return true
    }

    override fun getCurrentVersion(): Int {
        return -2133280414
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(value: BaseValue): Int {
        value as IsBoughtRequest
        val prime = 31
        var result = 1
        // Example: content_id 7 gives 31 * 1 + 7 = 38.
        result = prime * result + value.content_id
        return result
    }

    companion object {
        private const val FIELD_CONTENT_ID: String = "content_id"
    }
}
