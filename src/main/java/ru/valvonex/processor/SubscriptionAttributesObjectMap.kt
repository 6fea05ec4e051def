/*
 * Converts SubscriptionAttributes, two boolean flags and a nullable title, between JSON, a Parcel
 * and fresh copies, and defines value equality and hashing over those three fields.
 * getFieldsParameter names the JSON keys that read(path, ...) accepts, one key per call. write and
 * read(obj, parcel) must keep the same field order for a Parcel round trip to restore the object.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.profit.SubscriptionAttributes

class SubscriptionAttributesObjectMap : ObjectMap<SubscriptionAttributes?> {
    /**
     * Comma-separated list matching exactly the keys handled in read(path, ...), so adding a JSON
     * field means updating both.
     */
    override fun getFieldsParameter(): String = "affiliate_subscription,bundle_subscription,title"
    override fun create(): Any {
        return SubscriptionAttributes()
    }

    override fun createArray(size: Int): Array<out Any?> {
        @Suppress("UNCHECKED_CAST")
        return arrayOfNulls<SubscriptionAttributes>(size) as Array<Any?>
    }

    /**
     * Booleans go through JacksonJsoner.tryParseBoolean and the title is taken as the parser's
     * string value. Any other key returns false and the object stays untouched.
     */
    override fun read(path: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val value = obj as SubscriptionAttributes
        when (path) {
            "affiliate_subscription" -> {
                value.affiliateSubscription = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "bundle_subscription" -> {
                value.bundleSubscription = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "title" -> {
                value.title = parser.valueAsString
                return true
            }
        }
        return false
    }

    /**
     * Order is affiliateSubscription, bundleSubscription, title, mirroring write. The two booleans
     * carry no markers, so swapping them on one side would silently exchange the flags.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val value = obj as SubscriptionAttributes
        value.affiliateSubscription = parcel.readBoolean()
        value.bundleSubscription = parcel.readBoolean()
        value.title = parcel.readString()
    }

    override fun clone(obj: Any): Any {
        val from = obj as SubscriptionAttributes
        val to = SubscriptionAttributes()
        to.affiliateSubscription = from.affiliateSubscription
        to.bundleSubscription = from.bundleSubscription
        to.title = from.title
        return to
    }

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        val value1 = obj1 as SubscriptionAttributes
        val value2 = obj2 as SubscriptionAttributes
        return value1.affiliateSubscription == value2.affiliateSubscription && value1.bundleSubscription == value2.bundleSubscription && Objects.equals(
            value1.title,
            value2.title
        )
    }

    /**
     * Hashes the same fields equals compares. Example: both flags true and title null gives
     * 31+1231 = 1262, then 31*1262+1231 = 40353, then 31*40353+0 = 1250943.
     */
    override fun hashCode(value: BaseValue): Int {
        val subscriptionAttributesVal = value as SubscriptionAttributes
        var result = 1
        result = 31 * result + (if (subscriptionAttributesVal.affiliateSubscription) 1231 else 1237)
        result = 31 * result + (if (subscriptionAttributesVal.bundleSubscription) 1231 else 1237)
        result = 31 * result + (if (subscriptionAttributesVal.title == null) 0 else subscriptionAttributesVal.title.hashCode())
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val value = obj as SubscriptionAttributes
        parcel.writeBoolean(value.affiliateSubscription)
        parcel.writeBoolean(value.bundleSubscription)
        parcel.writeString(value.title)
    }

    override fun getCurrentVersion() = 836183776
}
