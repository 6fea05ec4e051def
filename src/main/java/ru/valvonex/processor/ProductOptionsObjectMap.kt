/*
 * Maps ProductOptions between JSON, a Parcel and copies. It holds one nested PriceRanges and two
 * arrays: purchase_options of PurchaseOption and purchases of IviPurchase. Every field is nested,
 * so each method delegates to JacksonJsoner, Serializer or Copier with the element class and only
 * fixes names and order. The Parcel layout is price_ranges, then purchase_options, then purchases,
 * and the Parcel read consumes the same sequence. Equality and hashing treat the arrays by content
 * through java.util.Arrays.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.billing.PriceRanges
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.billing.PurchaseOption

class ProductOptionsObjectMap : ObjectMap<ProductOptions> {
    override fun create(): ProductOptions {
        return ProductOptions()
    }

    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<ProductOptions>(i)
    }

    /**
     * Dispatches on the JSON name through a when. Here the property names match the JSON names
     * exactly, including underscores. Unknown names fall out of the when and return false.
     */
    override fun read(fieldName: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        `object` as ProductOptions
        when (fieldName) {
            "price_ranges" -> {
                `object`.price_ranges = JacksonJsoner.readObject(parser, node, PriceRanges::class.java)
                return true
            }

            "purchase_options" -> {
                // readArray receives the element class PurchaseOption, not an array class. The
                // purchases branch follows the same pattern with IviPurchase.
                `object`.purchase_options = JacksonJsoner.readArray(parser, node, PurchaseOption::class.java)
                return true
            }

            "purchases" -> {
                `object`.purchases = JacksonJsoner.readArray(parser, node, IviPurchase::class.java)
                return true
            }
        }
        return false
    }

    /**
     * Must mirror write: the nested object first, then the two arrays in the order
     * purchase_options, purchases.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as ProductOptions
        `object`.price_ranges = Serializer.read(parcel, PriceRanges::class.java)
        `object`.purchase_options = Serializer.readArray(parcel, PurchaseOption::class.java)
        `object`.purchases = Serializer.readArray(parcel, IviPurchase::class.java)
    }

    override fun getCurrentVersion(): Int {
        return 1774855910
    }

    override fun getFieldsParameter(): String {
        // Each comma-separated entry is a dotted path to a nested object, followed by its subfield
        // names joined by hyphens. For example, price_ranges.price.max-min covers max and min of
        // price inside price_ranges. Deeper levels such as
        // purchase_options.payment_options.payment_system_account get their own entry. Keys may be
        // digits, as in purchases.payment_info.ps_icons.32-64.
        return "price_ranges.currency-discount_on_cheapest_price,price_ranges.price.max-min,price_ranges.user_price.max-min,purchase_options.affiliate_subscription-bonus_info-bundle_subscription-change_card-currency-currency_symbol-downloadable-duration-introductory_offer-long_subscription-object_child_ids-object_id-object_title-object_type-option_hash-ownership_type-preorder-price-product_identifier-product_title-quality-renew_period_seconds-renewal_initial_period-renewal_price-trial-trial_validation_price,purchase_options.payment_options.currency-currency_symbol-discount_program_description-discount_program_finish_time-discount_program_id-personal_account_price-price-ps_display_name-ps_key-ps_method-purchase_params-user_price-user_renewal_price,purchase_options.payment_options.payment_system_account.bank_key-expires-expiring-id-last_successful_payment_time-ps_key-ps_title-ps_type-title,purchase_options.price_ranges.currency-discount_on_cheapest_price,purchase_options.price_ranges.price.max-min,purchase_options.price_ranges.user_price.max-min,purchase_options.upsale_from_purchases.id-object_id-object_title-status,purchases.current_subscription_attributes.affiliate_subscription-bundle_subscription-title,purchases.device_limit-downloadable-expired-finish_time-first_watch_time-id-is_confidence_period-is_overdue-is_preorder-is_trial_active-next_renewal_try_time-object_child_ids-object_id-object_title-object_type-options-ownership_type-product_id-purchase_time-renew_enabled-renew_period_seconds-renewal_id-renewal_initial_period-renewal_price-start_time-status-subscription_ids-trim_subscription_time-update_time-user_id,purchases.page_elements.element_type-text-text_type,purchases.payment_info.account_id-bank_key-currency-currency_symbol-expires-expiring-price-ps_display_name-ps_key-ps_method-ps_type-renewal_ps_key-renewal_ps_method-title-user_price,purchases.payment_info.ps_icons.32-64,purchases.previous_subscriptions.object_id-title"
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as ProductOptions
        Serializer.write(parcel, `object`.price_ranges, PriceRanges::class.java)
        Serializer.writeArray(parcel, `object`.purchase_options, PurchaseOption::class.java)
        Serializer.writeArray(parcel, `object`.purchases, IviPurchase::class.java)
    }

    override fun clone(`object`: Any): ProductOptions {
        `object` as ProductOptions
        val result = ProductOptions()
        result.price_ranges = Copier.cloneObject(PriceRanges::class.java, `object`.price_ranges)
        // Arrays go through Copier.cloneArray with the element class, while the single nested
        // object goes through Copier.cloneObject.
        result.purchase_options = Copier.cloneArray(`object`.purchase_options, PurchaseOption::class.java)
        result.purchases = Copier.cloneArray(`object`.purchases, IviPurchase::class.java)
        return result
    }

    override fun hashCode(value: BaseValue): Int {
        val options = value as ProductOptions
        var result = 1
        result = 31 * result + Objects.hashCode(options.price_ranges)
        // Arrays.hashCode hashes by element content and gives 0 for a null array, which matches
        // Arrays.equals in equals. Objects.hashCode on an array would use its identity instead.
        result = 31 * result + Arrays.hashCode(options.purchase_options)
        result = 31 * result + Arrays.hashCode(options.purchases)
        return result
    }

    override fun equals(value: BaseValue, `object`: Any?): Boolean {
        val options = value as ProductOptions
        val other = `object` as ProductOptions
        // Arrays.equals treats two null arrays as equal and compares elements pairwise with their
        // own equals.
        return Objects.equals(options.price_ranges, other.price_ranges)
                && Arrays.equals(options.purchase_options, other.purchase_options)
                && Arrays.equals(options.purchases, other.purchases)
    }
}
