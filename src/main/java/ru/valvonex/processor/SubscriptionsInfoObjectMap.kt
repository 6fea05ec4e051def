/*
 * Handles SubscriptionsInfo for the mapping framework. An object has one Int, one nested general
 * object and an array of purchase objects, which are copied, compared, hashed, written to and read
 * from a Parcel, and filled from JSON by field name. Unlike the two maps above, it also returns a
 * field list string from getFieldsParameter. Arrays get their own Copier, Arrays and Serializer
 * calls, so their contents are handled element by element rather than by reference.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.billing.subscription.General
import ru.valvonex.models.billing.subscription.SubscriptionsInfo

class SubscriptionsInfoObjectMap: ObjectMap<SubscriptionsInfo> {

    override fun create() = SubscriptionsInfo()

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SubscriptionsInfo>(size)
    }

    override fun getCurrentVersion() = -1697408184

    /**
     * The field list is comma-separated. Each entry is a dotted path followed by hyphen-joined
     * field names under that path. For example, "subscriptions.payment_info.ps_icons.32-64" names
     * 32 and 64 under subscriptions.payment_info.ps_icons, and a top-level entry such as
     * promoted_subscription_id has no path.
     */
    override fun getFieldsParameter() = "promoted_subscription_id,general.page_elements.element_type-text-text_type,subscriptions.current_subscription_attributes.affiliate_subscription-bundle_subscription-title,subscriptions.device_limit-downloadable-expired-finish_time-first_watch_time-id-is_confidence_period-is_overdue-is_preorder-is_trial_active-next_renewal_try_time-object_child_ids-object_id-object_title-object_type-options-ownership_type-product_id-purchase_time-renew_enabled-renew_period_seconds-renewal_id-renewal_initial_period-renewal_price-start_time-status-subscription_ids-trim_subscription_time-update_time-user_id,subscriptions.page_elements.element_type-text-text_type,subscriptions.payment_info.account_id-bank_key-currency-currency_symbol-expires-expiring-price-ps_display_name-ps_key-ps_method-ps_type-renewal_ps_key-renewal_ps_method-title-user_price,subscriptions.payment_info.ps_icons.32-64,subscriptions.previous_subscriptions.object_id-title"

    override fun clone(value: Any): Any {
        value as SubscriptionsInfo
        return SubscriptionsInfo().also {
        it.promoted_subscription_id = value.promoted_subscription_id
        it.general = Copier.cloneObject(General::class.java, value.general)
        // The array goes through Copier.cloneArray with the element class, while general goes
        // through cloneObject. Neither is assigned by reference.
        it.subscriptions = Copier.cloneArray(value.subscriptions, IviPurchase::class.java)
    }
    }

    override fun equals(a: BaseValue, b: Any): Boolean {
        a as SubscriptionsInfo
        b as SubscriptionsInfo
        // Arrays.equals compares the arrays element by element and treats two null arrays as
        // equal. Plain == on arrays would only compare identity.
        return a.promoted_subscription_id == b.promoted_subscription_id && a.general == b.general && java.util.Arrays.equals(a.subscriptions, b.subscriptions)
    }

    /**
     * Hashes general before promoted_subscription_id, an order that differs from the one used in
     * equals and write. The hash does not depend on either of those orders. Arrays.hashCode keeps
     * it consistent with the element-wise equals.
     */
    override fun hashCode(value: BaseValue): Int {
        value as SubscriptionsInfo
        var result = 31 + java.util.Objects.hashCode(value.general)
        result = 31 * result + value.promoted_subscription_id
        return 31 * result + java.util.Arrays.hashCode(value.subscriptions)
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as SubscriptionsInfo
        Serializer.write(parcel, `object`.general, General::class.java)
        parcel.writeInt(`object`.promoted_subscription_id)
        // Written last, after general and the Int, and readArray takes the array from the same
        // position.
        Serializer.writeArray(parcel, `object`.subscriptions, IviPurchase::class.java)
    }

    /**
     * Mirrors write in order (general, then the Int, then the array) and fills the given instance
     * in place.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as SubscriptionsInfo
        `object`.general = Serializer.read(parcel, General::class.java)
        `object`.promoted_subscription_id = parcel.readInt()
        `object`.subscriptions = Serializer.readArray(parcel, IviPurchase::class.java)
    }

    override fun read(
        fieldName: String,
        value: Any?,
        parser: JsonParser,
        node: JsonNode
    ): Boolean {
        // value is cast as nullable, but every known field name dereferences it with !!, so it
        // must be non-null whenever this returns true.
        value as SubscriptionsInfo?
        when (fieldName) {
            "general" -> {
                value!!.general = JacksonJsoner.readObject(parser, node, General::class.java)
                return true
            }

            "promoted_subscription_id" -> {
                value!!.promoted_subscription_id = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "subscriptions" -> {
                // The array is built by JacksonJsoner.readArray with the element class, the JSON
                // counterpart of Serializer.readArray.
                value!!.subscriptions = JacksonJsoner.readArray(parser, node, IviPurchase::class.java)
                return true
            }
        }
        return false
    }
}
