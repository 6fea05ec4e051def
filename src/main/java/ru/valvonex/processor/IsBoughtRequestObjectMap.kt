package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.kotlinmodels.profit.IsBoughtRequest

/**
 * content_id is the only field. Its JSON key uses the same snake_case spelling as the property.
 */
class IsBoughtRequestObjectMap : ObjectMap<IsBoughtRequest> {
    override fun create(): IsBoughtRequest {
        return IsBoughtRequest()
    }

    override fun createArray(size: Int): Array<IsBoughtRequest?> {
        return arrayOfNulls(size)
    }

    override fun equals(self: IsBoughtRequest, other: Any?): Boolean {
        // other must be a non-null IsBoughtRequest, or this cast throws.
        val o = other as IsBoughtRequest
        if (self.content_id != o.content_id) return false

        return true
    }

    override fun clone(value: IsBoughtRequest): IsBoughtRequest {
        val otherValue = IsBoughtRequest()
        otherValue.content_id = value.content_id

        return otherValue
    }

    override fun read(objectValue: IsBoughtRequest, parcel: Parcel) {
        objectValue.content_id = parcel.readInt()
    }

    override fun write(objectValue: IsBoughtRequest, parcel: Parcel) {
        parcel.writeInt(objectValue.content_id)
    }

    override fun read(
        fieldName: String,
        objectValue: IsBoughtRequest,
        jp: JsonParser,
        jNode: JsonNode
    ): Boolean {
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

    override fun hashCode(value: IsBoughtRequest): Int {
        val prime = 31
        var result = 1
        // With content_id = 10 this gives 31 * 1 + 10 = 41.
        result = prime * result + value.content_id
        return result
    }

    companion object {
        private const val FIELD_CONTENT_ID: String = "content_id"
    }
}
