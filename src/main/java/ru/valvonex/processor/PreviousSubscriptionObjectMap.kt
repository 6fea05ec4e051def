/*
 * Converts a PreviousSubscription, an int object_id plus a title string, between JSON, a Parcel
 * and a new copy, and defines its equality and hash. Both parcel directions use the layout
 * object_id then title. Its field list names exactly these two fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.subscription.PreviousSubscription

class PreviousSubscriptionObjectMap : ObjectMap<PreviousSubscription> {
    /**
     * Only object_id and title are recognised. Any other name returns false and leaves the object
     * as it was.
     */
    override fun read(name: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        val subscription = `object` as PreviousSubscription
        when (name) {
            "object_id" -> {
                subscription.object_id = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "title" -> {
                subscription.title = parser.getValueAsString()
                return true
            }
        }
        return false
    }

    /**
     * Writes the int first, then the string. read(object, parcel) must keep this order or it reads
     * the title's bytes as the id.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        val subscription = `object` as PreviousSubscription
        parcel.writeInt(subscription.object_id)
        parcel.writeString(subscription.title)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        val subscription = `object` as PreviousSubscription
        subscription.object_id = parcel.readInt()
        subscription.title = parcel.readString()
    }

    /**
     * Both values are assigned directly, since an int and an immutable string cannot be shared in
     * a harmful way.
     */
    override fun clone(`object`: Any): Any {
        val subscription = `object` as PreviousSubscription
        val cloned = PreviousSubscription()
        cloned.object_id = subscription.object_id
        cloned.title = subscription.title
        return cloned
    }

    override fun getFieldsParameter(): String? {
        return "object_id,title"
    }

    override fun getCurrentVersion(): Int {
        return 983003944
    }

    /**
     * object_id is compared first as a plain int. The title comparison is null-safe, so two null
     * titles match.
     */
    override fun equals(value: BaseValue, `object`: Any): Boolean {
        val a = value as PreviousSubscription
        val b = `object` as PreviousSubscription
        //noinspection SimplifiableIfStatement
        if (a.object_id != b.object_id) return false
        return java.util.Objects.equals(a.title, b.title)
    }

    /**
     * Example: object_id 5 with a null title gives 31*1+5 = 36, then 31*36+0 = 1116, because
     * Objects.hashCode(null) is 0.
     */
    override fun hashCode(value: BaseValue): Int {
        val subscription = value as PreviousSubscription
        var result = 1
        result = 31 * result + subscription.object_id
        result = 31 * result + Objects.hashCode(subscription.title)
        return result
    }

    override fun create(): Any {
        return PreviousSubscription()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PreviousSubscription>(size)
    }
}
