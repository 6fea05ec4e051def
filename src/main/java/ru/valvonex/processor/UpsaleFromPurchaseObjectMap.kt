/*
 * Maps UpsaleFromPurchase, two integers and two strings, between JSON keys, a Parcel and copies.
 * The JSON read fills one field per recognized key. Write and read(input, parcel) move id,
 * objectId, objectTitle and status through the Parcel in that fixed order, and equals, hashCode
 * and clone use those same four fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.UpsaleFromPurchase

class UpsaleFromPurchaseObjectMap : ObjectMap<UpsaleFromPurchase> {
    /**
     * Integers come through JacksonJsoner.tryParseInteger and strings straight from the parser's
     * current token. Names other than the four keys return false without touching the object.
     */
    override fun read(name: String, obj: Any?, parser: JsonParser, node: JsonNode?): Boolean {
        val value = obj as UpsaleFromPurchase
        when (name) {
            "id" -> {
                value.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "object_id" -> {
                value.objectId = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "object_title" -> {
                value.objectTitle = parser.valueAsString
                return true
            }

            "status" -> {
                value.status = parser.valueAsString
                return true
            }
        }
        return false
    }

    /**
     * The order id, objectId, objectTitle, status must stay identical to read(input, parcel),
     * which pulls the values back by position.
     */
    override fun write(obj: Any?, parcel: Parcel) {
        val value = obj as UpsaleFromPurchase
        parcel.writeInt(value.id)
        parcel.writeInt(value.objectId)
        parcel.writeString(value.objectTitle)
        parcel.writeString(value.status)
    }

    override fun create(): Any? {
        return UpsaleFromPurchase()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<UpsaleFromPurchase>(size)
    }

    override fun equals(obj1: BaseValue, obj2: Any?): Boolean {
        val left = obj1 as UpsaleFromPurchase
        val right = obj2 as UpsaleFromPurchase
        return ((left.id == right.id)
                && (left.objectId == right.objectId)
                && (left.objectTitle == right.objectTitle)
                && (left.status == right.status))
    }

    override fun getCurrentVersion(): Int {
        return -979790600
    }

    override fun getFieldsParameter(): String? {
        return "id,object_id,object_title,status"
    }

    /**
     * Adds the integers as they are and the strings through Objects.hashCode, which is 0 for null.
     * With id 1, objectId 2 and both strings null, the steps are 32, 994, 30814, 955234. Large
     * values wrap like any Int arithmetic.
     */
    override fun hashCode(obj: BaseValue): Int {
        val value = obj as UpsaleFromPurchase
        var result = 31 + value.id
        result = 31 * result + value.objectId
        result = 31 * result + Objects.hashCode(value.objectTitle)
        return 31 * result + Objects.hashCode(value.status)
    }

    override fun read(input: Any?, parcel: Parcel) {
        val output = input as UpsaleFromPurchase
        output.id = parcel.readInt()
        output.objectId = parcel.readInt()
        output.objectTitle = parcel.readString()
        output.status = parcel.readString()
    }

    /**
     * Copies field by field. The strings are shared references, and JVM string immutability stops
     * changes from passing between the two objects.
     */
    override fun clone(obj: Any?): Any? {
        val from = obj as UpsaleFromPurchase
        val result = UpsaleFromPurchase()
        result.id = from.id
        result.objectId = from.objectId
        result.objectTitle = from.objectTitle
        result.status = from.status
        return result
    }
}
