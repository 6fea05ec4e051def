/*
 * Maps CurrentSubscriptionAttributes, two flags and a title, to and from a Parcel and JSON, and
 * gives it equality, hashing and copying. Its snake_case property names are also the JSON keys,
 * which getFieldsParameter lists. Each flag is parsed by JacksonJsoner.tryParseBoolean, and the
 * title is taken as text.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.billing.subscription.CurrentSubscriptionAttributes

class CurrentSubscriptionAttributesObjectMap : ObjectMap<CurrentSubscriptionAttributes> {

    override fun read(value: Any, parcel: Parcel) {
        value as CurrentSubscriptionAttributes
        // Order shared with write(): affiliate_subscription, bundle_subscription, title. Swapping
        // the two booleans on only one side would silently exchange their values.
        value.affiliate_subscription = parcel.readBoolean()
        value.bundle_subscription = parcel.readBoolean()
        value.title = parcel.readString()
    }

    override fun write(value: Any, parcel: Parcel) {
        value as CurrentSubscriptionAttributes
        parcel.writeBoolean(value.affiliate_subscription)
        parcel.writeBoolean(value.bundle_subscription)
        parcel.writeString(value.title)
    }

    override fun read(fieldName: String, value: Any, parser: JsonParser, parent: JsonNode): Boolean {
        value as CurrentSubscriptionAttributes
        // Each recognised key returns true. Any other name returns false with the object
        // unchanged.
        when (fieldName) {
            "title" -> {
                value.title = parser.getValueAsString()
                return true
            }
            "bundle_subscription" -> {
                value.bundle_subscription = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "affiliate_subscription" -> {
                value.affiliate_subscription = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
        }
        return false
    }

    override fun equals(value: BaseValue, another: Any): Boolean {
        value as CurrentSubscriptionAttributes
        val lvalue = value
        val rvalue = another as CurrentSubscriptionAttributes
        // Both flags and the title must match; a null title equals only another null title.
        return lvalue.affiliate_subscription == rvalue.affiliate_subscription && lvalue.bundle_subscription == rvalue.bundle_subscription && lvalue.title == rvalue.title
    }

    override fun getCurrentVersion(): Int {
        return 836183776
    }

    override fun getFieldsParameter(): String? {
        // Comma-separated JSON keys, identical to the property names handled in read(fieldName,
        // …).
        return "affiliate_subscription,bundle_subscription,title"
    }

    override fun hashCode(value: BaseValue): Int {
        value as CurrentSubscriptionAttributes
        var h = 1
        // Example with both flags true and a null title: 1*31+1231 = 1262, then 1262*31+1231 =
        // 40353, then 40353*31+0 = 1250943.
        h = h * 31 + (if (value.affiliate_subscription) 1231 else 1237)
        h = h * 31 + (if (value.bundle_subscription) 1231 else 1237)
        h = h * 31 + (value.title?.hashCode() ?: 0)
        return h
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<CurrentSubscriptionAttributes>(size)
    }

    override fun create(): CurrentSubscriptionAttributes {
        return CurrentSubscriptionAttributes()
    }

    override fun clone(value: Any): CurrentSubscriptionAttributes {
        value as CurrentSubscriptionAttributes
        // Copies into a fresh instance; the title string is shared by reference.
        val cloned = CurrentSubscriptionAttributes()
        cloned.affiliate_subscription = value.affiliate_subscription
        cloned.bundle_subscription = value.bundle_subscription
        cloned.title = value.title
        return cloned
    }
}
