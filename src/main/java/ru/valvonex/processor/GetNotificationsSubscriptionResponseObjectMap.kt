/*
 * Lets the mapping layer create, copy, compare, hash and serialize a notifications subscription
 * response whose one handled field, result, is an array of NotificationsMatrixSubscription. JSON
 * reads the array under the name result, and clone copies it through Copier.cloneArray. Serializer
 * writes and reads the Parcel form with the element class, so both sides must use the same class.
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
import ru.valvonex.models.kotlinmodels.puller.response.GetNotificationsSubscriptionResponse
import ru.valvonex.models.kotlinmodels.puller.response.NotificationsMatrixSubscription

class GetNotificationsSubscriptionResponseObjectMap: ObjectMap<GetNotificationsSubscriptionResponse>{
    override fun getCurrentVersion() = 1386807417

    override fun getFieldsParameter(): String? {
            return null
        }

    override fun create(): Any = GetNotificationsSubscriptionResponse()

    /**
     * The cast only widens the static type of a real response-typed array, so putting another type
     * in it throws ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> =
        arrayOfNulls<GetNotificationsSubscriptionResponse>(size) as Array<Any?>

    override fun clone(value: Any) = GetNotificationsSubscriptionResponse().apply {
        val res = value as GetNotificationsSubscriptionResponse
        result = Copier.cloneArray(res.result, NotificationsMatrixSubscription::class.java)
    }

    override fun equals(value: BaseValue, value2: Any): Boolean {
        val thisValue = value as GetNotificationsSubscriptionResponse
        val otherValue = value2 as GetNotificationsSubscriptionResponse
        return thisValue.result.contentEquals(otherValue.result)
    }

    override fun hashCode(value: BaseValue): Int {
        val thisValue = value as GetNotificationsSubscriptionResponse
        var result = 1
        // A null result hashes to 31 and an empty one to 32, because contentHashCode gives 0 and 1
        // for them.
        result = 31 * result + thisValue.result.contentHashCode()
        return result
    }

    override fun read(fieldName: String, value: Any, parser: JsonParser, jsonNode: JsonNode): Boolean {
        val res = value as GetNotificationsSubscriptionResponse
        // Any name besides result returns false and leaves the response unchanged.
        when (fieldName) {
            "result" -> res.result = JacksonJsoner.readArray(parser, jsonNode, NotificationsMatrixSubscription::class.java)
            else -> return false
        }
        return true
    }

    override fun read(value: Any, parcel: Parcel) {
        val res = value as GetNotificationsSubscriptionResponse
        res.result = Serializer.readArray(parcel, NotificationsMatrixSubscription::class.java)
    }

    override fun write(value: Any, parcel: Parcel) {
        val res = value as GetNotificationsSubscriptionResponse
        Serializer.writeArray(parcel, res.result, NotificationsMatrixSubscription::class.java)
    }
}
