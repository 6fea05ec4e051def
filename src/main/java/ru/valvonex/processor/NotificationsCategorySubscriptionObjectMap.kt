/*
 * Maps NotificationsCategorySubscription, which holds an id, a weight, a title and two enum values
 * for state and type, through Parcel streams, per-field JSON parsing, equality, hashing and
 * cloning. On the Parcel path the enums go through Serializer.writeEnum and readEnum. In JSON,
 * JacksonJsoner.readEnum resolves them from their string value. Each call names its enum class
 * explicitly. write and the Parcel read keep the order id, state, title, type, weight.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.puller.response.NotificationsCategorySubscription
import ru.valvonex.models.kotlinmodels.puller.response.NotificationsChannelSubscriptionState
import ru.valvonex.models.kotlinmodels.puller.response.NotificationsChannelType

class NotificationsCategorySubscriptionObjectMap : ObjectMap<NotificationsCategorySubscription> {
    override fun create(): Any {
        return NotificationsCategorySubscription()
    }

    override fun read(instance: Any, parcel: Parcel) {
        val obj = instance as NotificationsCategorySubscription
        obj.id = parcel.readLong()
        // The as cast narrows readEnum's result and throws if it is not a
        // NotificationsChannelSubscriptionState; the same holds for type below with
        // NotificationsChannelType.
        obj.state = Serializer.readEnum(parcel, NotificationsChannelSubscriptionState::class.java) as NotificationsChannelSubscriptionState
        obj.title = parcel.readString()
        obj.type = Serializer.readEnum(parcel, NotificationsChannelType::class.java) as NotificationsChannelType
        obj.weight = parcel.readLong()
    }

    override fun write(instance: Any, parcel: Parcel) {
        val obj = instance as NotificationsCategorySubscription
        parcel.writeLong(obj.id)
        // state and type are written at the positions where read calls readEnum, so the two
        // methods must change together.
        Serializer.writeEnum(parcel, obj.state)
        parcel.writeString(obj.title)
        Serializer.writeEnum(parcel, obj.type)
        parcel.writeLong(obj.weight)
    }

    override fun getCurrentVersion(): Int {
        return CURRENT_VERSION
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        val obj = value as NotificationsCategorySubscription
        val parcelable = other as NotificationsCategorySubscription
        // Enum fields compare with ==, which for enum constants is reference equality.
        return (obj.id == parcelable.id
                && obj.state == parcelable.state
                && obj.title == parcelable.title
                && obj.type == parcelable.type
                && obj.weight == parcelable.weight)
    }

    override fun hashCode(value: BaseValue): Int {
        val obj = value as NotificationsCategorySubscription
        var result = 31 + (obj.id?.toInt() ?: 0)
        // Enum hashCode on the JVM is identity-based, so equal objects can hash differently
        // between runs. id and weight add only their low 32 bits, e.g. 4294967297 adds 1, and a
        // null id or weight adds 0.
        result = 31 * result + obj.state.hashCode()
        result = 31 * result + obj.title.hashCode()
        result = 31 * result + obj.type.hashCode()
        result = 31 * result + (obj.weight?.toInt() ?: 0)
        return result
    }

    override fun clone(instance: Any): Any {
        val original = instance as NotificationsCategorySubscription
        val copy = NotificationsCategorySubscription()
        copy.id = original.id
        // Enum constants are single instances, so assigning state and type shares nothing mutable
        // between original and copy.
        copy.state = original.state
        copy.title = original.title
        copy.type = original.type
        copy.weight = original.weight
        return copy
    }
    
    override fun read(fieldName: String, instance: Any, parser: JsonParser, context: JsonNode): Boolean {
        val obj = instance as NotificationsCategorySubscription
        when (fieldName) {
            "id" -> obj.id = JacksonJsoner.tryParseLong(parser)
            "state" -> obj.state = JacksonJsoner.readEnum(NotificationsChannelSubscriptionState::class.java, parser.valueAsString)
            "title" -> obj.title = parser.valueAsString
            "type" -> obj.type = JacksonJsoner.readEnum(NotificationsChannelType::class.java, parser.valueAsString)
            "weight" -> obj.weight = JacksonJsoner.tryParseLong(parser)
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun createArray(size: Int): Array<out Any?> {
        // Every slot starts null; a negative size throws NegativeArraySizeException.
        return arrayOfNulls<NotificationsCategorySubscription>(size)
    }

    companion object {

        
        val CURRENT_VERSION = 881225544
    }
}
