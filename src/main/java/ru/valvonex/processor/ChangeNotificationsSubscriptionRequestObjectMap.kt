/*
 * Maps ChangeNotificationsSubscriptionRequest (two long category ids, four strings and a
 * NotificationsSubscriptionState) between Parcel bytes, snake_case JSON and copies. It also
 * defines hashing and equality over all seven fields. read and write walk the fields in
 * alphabetical property order and must stay identical. The protobuf form is handled by
 * ChangeNotificationsSubscriptionRequestProtoDecoder, which uses its own tag numbers.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.puller.request.ChangeNotificationsSubscriptionRequest
import ru.valvonex.models.kotlinmodels.puller.request.NotificationsSubscriptionState

class ChangeNotificationsSubscriptionRequestObjectMap : ObjectMap<ChangeNotificationsSubscriptionRequest> {


    override fun getCurrentVersion(): Int {
            return -1943192469
    }

    /**
     * Order is deliveryCategoryId, deliveryId, email, messageCategoryId, phone, sign, state, the
     * same as write. Longs and strings are interleaved, so a misplaced read takes the wrong bytes
     * for every later field.
     */
    override fun read(value: Any?, parcel: Parcel) {
        val out = value as ChangeNotificationsSubscriptionRequest
        out.deliveryCategoryId = parcel.readLong()
        out.deliveryId = parcel.readString()
        out.email = parcel.readString()
        out.messageCategoryId = parcel.readLong()
        out.phone = parcel.readString()
        out.sign = parcel.readString()
        out.state = Serializer.readEnum(parcel, NotificationsSubscriptionState::class.java) as NotificationsSubscriptionState?
    }

    override fun read(
        fieldName: String,
        value: Any?,
        jp: JsonParser,
        node: JsonNode
    ): Boolean {
        val out = value as ChangeNotificationsSubscriptionRequest
        when (fieldName) {
            "delivery_category_id" -> {
                out.deliveryCategoryId = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "delivery_id" -> {
                // String fields take the token's text via valueAsString, which Jackson returns as
                // null for a JSON null.
                out.deliveryId = jp.valueAsString
                return true
            }
            "email" -> {
                out.email = jp.valueAsString
                return true
            }
            "message_category_id" -> {
                out.messageCategoryId = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "phone" -> {
                out.phone = jp.valueAsString
                return true
            }
            "sign" -> {
                out.sign = jp.valueAsString
                return true
            }
            "state" -> {
                // state is read as text and resolved by readEnum to a
                // NotificationsSubscriptionState constant.
                out.state =
                    JacksonJsoner.readEnum(NotificationsSubscriptionState::class.java, jp.valueAsString) as NotificationsSubscriptionState?
                return true
            }
        }
    // Unknown names return false, leaving the request untouched.
    return false;
    }

    override fun create(): Any {
        return ChangeNotificationsSubscriptionRequest()
    }

    /**
     * Each field is copied by plain assignment, so the strings and the enum value are shared with
     * the source.
     */
    override fun clone(value: Any?): Any {
        val out = (value as ChangeNotificationsSubscriptionRequest)
        val clone = create() as ChangeNotificationsSubscriptionRequest
        clone.deliveryCategoryId = out.deliveryCategoryId
        clone.deliveryId = out.deliveryId
        clone.email = out.email
        clone.messageCategoryId = out.messageCategoryId
        clone.phone = out.phone
        clone.sign = out.sign
        clone.state = out.state
        return clone
    }

    /**
     * Names only three of the seven fields: the two category ids and delivery_id.
     */
    override fun getFieldsParameter(): String? {
        return "delivery_category_id,delivery_id,message_category_id"
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ChangeNotificationsSubscriptionRequest>(size)
    }

    override fun hashCode(value: BaseValue): Int {
        val out = value as ChangeNotificationsSubscriptionRequest
        var result = 1
        // Longs are folded in with toInt(), which keeps only the low 32 bits, so ids differing
        // only above bit 31 add the same amount. For example, 1 and 4294967297 both contribute 1,
        // yet equals still tells them apart.
        result = 31 * result +
                (out.deliveryCategoryId?.toInt() ?: 0)
        result = 31 * result +
                if (out.deliveryId != null) out.deliveryId.hashCode() else 0
        result = 31 * result +
                if (out.email != null) out.email.hashCode() else 0
        result = 31 * result +
                (out.messageCategoryId?.toInt() ?: 0)
        result = 31 * result +
                if (out.phone != null) out.phone.hashCode() else 0
        result = 31 * result +
                if (out.sign != null) out.sign.hashCode() else 0
        result = 31 * result +
                if (out.state != null) out.state.hashCode() else 0
        return result
    }

    /**
     * state uses identity because each enum constant is one instance; the strings and longs use
     * ==, which also handles null.
     */
    override fun equals(firstObject: BaseValue, secondObject: Any?): Boolean {
        val out = firstObject as ChangeNotificationsSubscriptionRequest
        val obj = secondObject as ChangeNotificationsSubscriptionRequest
        return out.deliveryCategoryId == obj.deliveryCategoryId &&
                out.deliveryId == obj.deliveryId &&
                out.email == obj.email &&
                out.messageCategoryId == obj.messageCategoryId &&
                out.phone == obj.phone &&
                out.sign == obj.sign &&
                out.state === obj.state
    }

    /**
     * Writes in the order read consumes, with state last through Serializer.writeEnum.
     */
    override fun write(value: Any?, parcel: Parcel) {
        val out = value as ChangeNotificationsSubscriptionRequest
        parcel.writeLong(out.deliveryCategoryId)
        parcel.writeString(out.deliveryId)
        parcel.writeString(out.email)
        parcel.writeLong(out.messageCategoryId)
        parcel.writeString(out.phone)
        parcel.writeString(out.sign)
        Serializer.writeEnum(parcel, out.state as Enum<*>?)
    }


}
