/*
 * Maps DownsaleFromPurchase's Int fields id and objectId and its strings objectTitle and status
 * through Parcel, Jackson JSON, copying, equality and hashing. JSON keys are snake_case
 * (object_id, object_title) while the properties are camelCase, and getFieldsParameter lists the
 * same four keys the JSON reader accepts. Parcel access is positional, so read and write keep one
 * fixed field order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.DownsaleFromPurchase

class DownsaleFromPurchaseObjectMap : ObjectMap<DownsaleFromPurchase> {
    override fun getCurrentVersion(): Int {
        return -979790600
    }

    override fun getFieldsParameter(): String? {
        return "id,object_id,object_title,status"
    }

    /**
     * Reads id, objectId, objectTitle and status in the order write() emits them, and a mismatch
     * would misassign every later value.
     */
    override fun read(obj: Any?, parcel: Parcel) {
        (obj as DownsaleFromPurchase).id = parcel.readInt()
        (obj as DownsaleFromPurchase).objectId = parcel.readInt()
        (obj as DownsaleFromPurchase).objectTitle = parcel.readString()
        (obj as DownsaleFromPurchase).status = parcel.readString()
    }

    override fun read(fieldName: String?, obj: Any?, parser: JsonParser?, node: JsonNode?): Boolean {
        // Each recognised key sets one property and returns true, while unknown keys return false
        // without touching obj.
        when (fieldName) {
            "id" -> {
                (obj as DownsaleFromPurchase).id = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "object_id" -> {
                (obj as DownsaleFromPurchase).objectId = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "object_title" -> {
                (obj as DownsaleFromPurchase).objectTitle = parser?.getValueAsString()
                return true
            }

            "status" -> {
                (obj as DownsaleFromPurchase).status = parser?.getValueAsString()
                return true
            }

            else -> return false
        }
    }

    override fun create(): Any {
        return DownsaleFromPurchase()
    }

    override fun clone(obj: Any?): Any {
        return DownsaleFromPurchase().apply {
            id = (obj as DownsaleFromPurchase).id
            objectId = (obj as DownsaleFromPurchase).objectId
            objectTitle = (obj as DownsaleFromPurchase).objectTitle
            status = (obj as DownsaleFromPurchase).status
        }
    }

    /**
     * Ints compare by value and strings with Objects.equals, so two nulls are equal, and
     * evaluation stops at the first differing field.
     */
    override fun equals(obj1: BaseValue?, obj2: Any?): Boolean {
        return (obj1 as DownsaleFromPurchase).id ==
                (obj2 as DownsaleFromPurchase).id &&
                (obj1 as DownsaleFromPurchase).objectId ==
                (obj2 as DownsaleFromPurchase).objectId &&
                java.util.Objects.equals(
                    (obj1 as DownsaleFromPurchase).objectTitle, (obj2 as DownsaleFromPurchase).objectTitle
                ) &&
                java.util.Objects.equals((obj1 as DownsaleFromPurchase).status, (obj2 as DownsaleFromPurchase).status)
    }

    override fun hashCode(obj: BaseValue?): Int {
        // Combines fields with multiplier 31, with nulls hashing to 0. For id 1, objectId 2 and
        // both strings null: 31+1 = 32, 31*32+2 = 994, 31*994 = 30814, 30814*31 = 955234. Large
        // values wrap around in Int arithmetic without error.
        return ((31 * (31 * (31 + (obj as DownsaleFromPurchase).id) + (obj as DownsaleFromPurchase).objectId) + java.util.Objects.hashCode(
            (obj as DownsaleFromPurchase).objectTitle
        )) * 31 + java.util.Objects.hashCode((obj as DownsaleFromPurchase).status))
    }

    override fun write(obj: Any?, parcel: Parcel) {
        parcel.writeInt((obj as DownsaleFromPurchase).id)
        parcel.writeInt((obj as DownsaleFromPurchase).objectId)
        parcel.writeString((obj as DownsaleFromPurchase).objectTitle)
        parcel.writeString((obj as DownsaleFromPurchase).status)
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<DownsaleFromPurchase>(size) as Array<Any?>
    }
}
