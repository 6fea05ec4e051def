/*
 * Describes AuthMethodDetails to the serialization framework. The type holds two nested objects,
 * subscription and token, and every nested step is handed by class to Copier, Serializer or
 * JacksonJsoner. Parcel read and write keep subscription before token. getFieldsParameter returns
 * a field selection that reaches into both nested objects.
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
import ru.valvonex.models.auth.AuthMethodDetails
import ru.valvonex.models.auth.ExternalTokenDetails
import ru.valvonex.models.billing.IviPurchase

class AuthMethodDetailsObjectMap : ObjectMap<AuthMethodDetails> {
    override fun getCurrentVersion() = -1563038756
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<AuthMethodDetails>(size)
    override fun create() = AuthMethodDetails()
    /**
     * The list is comma-separated. Each entry is a dotted path to a nested object followed by its
     * leaf field names joined with hyphens, so token.type-value names the type and value fields of
     * token.
     */
    override fun getFieldsParameter() = "subscription.current_subscription_attributes.affiliate_subscription-bundle_subscription-title,subscription.device_limit-downloadable-expired-finish_time-first_watch_time-id-is_confidence_period-is_overdue-is_preorder-is_trial_active-next_renewal_try_time-object_child_ids-object_id-object_title-object_type-options-ownership_type-product_id-purchase_time-renew_enabled-renew_period_seconds-renewal_id-renewal_initial_period-renewal_price-start_time-status-subscription_ids-trim_subscription_time-update_time-user_id,subscription.page_elements.element_type-text-text_type,subscription.payment_info.account_id-bank_key-currency-currency_symbol-expires-expiring-price-ps_display_name-ps_key-ps_method-ps_type-renewal_ps_key-renewal_ps_method-title-user_price,subscription.payment_info.ps_icons.32-64,subscription.previous_subscriptions.object_id-title,token.type-value"

    override fun clone(o: Any) = with(o as AuthMethodDetails) {
        AuthMethodDetails().also { obj ->
            obj.subscription = Copier.cloneObject(IviPurchase::class.java, subscription)
            obj.token= Copier.cloneObject(ExternalTokenDetails::class.java, token)
        }
    }

    /**
     * Relies on the nested types' own equals through ==, so two instances with both fields null
     * compare equal.
     */
    override fun equals(o1: BaseValue, o2: Any) = with(o1 as AuthMethodDetails) {
        subscription == (o2 as AuthMethodDetails).subscription &&
                token == o2.token
    }

    /**
     * Both fields are nullable and add 0 when null, so an empty instance hashes to 31 * (31 + 0) +
     * 0 = 961.
     */
    override fun hashCode(value: BaseValue): Int {
        with(value as AuthMethodDetails) {
            var result = 31 + (subscription?.hashCode() ?: 0)
            result = 31 * result + (token?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * The Parcel carries no field names, so the order alone decides which value lands where, and
     * it must match write.
     */
    override fun read(o: Any, parcel: Parcel) = with(o as AuthMethodDetails) {
        subscription = Serializer.read<IviPurchase>(parcel, IviPurchase::class.java)
        token = Serializer.read<ExternalTokenDetails>(parcel, ExternalTokenDetails::class.java)
        Unit
    }

    /**
     * fieldName is nullable here. A null name matches no branch, so the function returns false.
     */
    override fun read(fieldName: String?, o: Any, jp: JsonParser, node: JsonNode): Boolean = with(o as AuthMethodDetails) {
        when (fieldName) {
            "subscription" -> subscription = JacksonJsoner.readObject<IviPurchase>(jp, node, IviPurchase::class.java)
            "token" -> token = JacksonJsoner.readObject<ExternalTokenDetails>(jp, node, ExternalTokenDetails::class.java)
            else -> return false
        }
        true
    }

    override fun write(o: Any, parcel: Parcel) = with(o as AuthMethodDetails) {
        Serializer.write(parcel, subscription, IviPurchase::class.java)
        Serializer.write(parcel, token, ExternalTokenDetails::class.java)
        Unit
    }
}
