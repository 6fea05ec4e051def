/*
 * Lets the mapping layer create, copy, compare, hash and serialize a notifications subscription
 * request made of two nullable Long ids: delivery category and message category. JSON fields use
 * the snake_case names that getFieldsParameter also returns. The Parcel form is the two longs in a
 * fixed order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.puller.request.GetNotificationsSubscriptionRequest

class GetNotificationsSubscriptionRequestObjectMap: ObjectMap<GetNotificationsSubscriptionRequest>{
    override fun getCurrentVersion() = 1145068716

    override fun create(): Any = GetNotificationsSubscriptionRequest()

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> =
        arrayOfNulls<GetNotificationsSubscriptionRequest>(size) as Array<Any?>

    /**
     * Long values are immutable, so copying the two ids gives a clone that shares no changeable
     * state with the source in these fields.
     */
    override fun clone(value: Any) = GetNotificationsSubscriptionRequest().apply {
        val item = value as GetNotificationsSubscriptionRequest
        deliveryCategoryId = item.deliveryCategoryId
        messageCategoryId = item.messageCategoryId
    }

    override fun equals(value: BaseValue, value2: Any): Boolean {
        val thisValue = value as GetNotificationsSubscriptionRequest
        val otherValue = value2 as GetNotificationsSubscriptionRequest
        if (thisValue.deliveryCategoryId != otherValue.deliveryCategoryId) return false
        if (thisValue.messageCategoryId != otherValue.messageCategoryId) return false
        return true
    }

    override fun hashCode(value: BaseValue): Int {
        val thisValue = value as GetNotificationsSubscriptionRequest
        var result = 1
        // toInt keeps only the low 32 bits of each id. For delivery 5 and message null, the result
        // is 31 * (31 + 5) + 0 = 1116.
        result = 31 * result + (thisValue.deliveryCategoryId?.toInt() ?: 0)
        result = 31 * result + (thisValue.messageCategoryId?.toInt() ?: 0)
        return result
    }

    override fun getFieldsParameter(): String? {
            // A comma-separated list of the JSON names that read accepts.
            return "delivery_category_id,message_category_id"
        }

    override fun read(fieldName: String, value: Any, parser: JsonParser, jsonNode: JsonNode): Boolean {
        val item = value as GetNotificationsSubscriptionRequest
        when (fieldName) {
            "delivery_category_id" -> item.deliveryCategoryId = JacksonJsoner.tryParseLong(parser)
            "message_category_id" -> item.messageCategoryId = JacksonJsoner.tryParseLong(parser)
            else -> return false
        }
        return true
    }

    override fun read(value: Any, parcel: Parcel) {
        val itemValue = value as GetNotificationsSubscriptionRequest
        // Parcel reads must follow the same order as write: delivery category first, then message
        // category.
        itemValue.deliveryCategoryId = parcel.readLong()
        itemValue.messageCategoryId = parcel.readLong()
    }

    override fun write(value: Any, parcel: Parcel) {
        val itemValue = value as GetNotificationsSubscriptionRequest
        parcel.writeLong(itemValue.deliveryCategoryId)
        parcel.writeLong(itemValue.messageCategoryId)
    }
}
