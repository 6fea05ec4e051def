/*
 * A single ObjectMap class serves four model classes, and classId picks which one an instance
 * handles. Every method switches on classId and casts its argument to that class, so passing an
 * object of another class throws ClassCastException. It creates instances and arrays, deep-copies,
 * compares, hashes and prints them. It also moves their fields to and from a Parcel and JSON,
 * listing the fields in alphabetical order. The Parcel read must consume fields in exactly the
 * order write emits them.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import ru.valvonex.mapping.value.BaseValue
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays
import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.Book
import ru.valvonex.models.BookList
import ru.valvonex.models.template.TemplatePayButtonData
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.billing.PriceRanges
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.state.FadingContentImagesState
import ru.valvonex.models.screen.state.FadingState

// classId selects the mapped model: 0 BookList, 1 FadingState, 2 ProductOptions, otherwise TemplatePayButtonData
class BookListObjectMap(private val classId: Int) : ObjectMap<Any> {

    /**
     * The version is a fixed int per class, chosen by classId alone, so two maps with the same
     * classId always report the same number.
     */
    override fun getCurrentVersion() = when (classId) {
        0 -> 1803705424
        1 -> -2111283367
        2 -> -595898979
        else -> 366142910
    }

    /**
     * BookList and FadingState return null. For ProductOptions, commas separate paths, dots step
     * into nested objects and hyphens join sibling names at the last level. For example,
     * price_ranges.price.max-min names max and min under price_ranges.price. Any other classId
     * returns only payButtonText.
     */
    override fun getFieldsParameter(): String? = when (classId) {
        0, 1 -> null
        2 -> "pending_purchases.current_subscription_attributes.affiliate_subscription-bundle_subscription-title,pending_purchases.downloadable-expired-finish_time-first_watch_time-id-is_confidence_period-is_overdue-is_preorder-is_trial_active-next_renewal_try_time-object_child_ids-object_id-object_title-object_type-options-ownership_type-product_id-purchase_time-renew_enabled-renew_period_seconds-renewal_initial_period-renewal_price-start_time-status-subscription_ids-trim_subscription_time-update_time-user_id,pending_purchases.page_elements.element_type-text-text_type,pending_purchases.payment_info.account_id-bank_key-currency-currency_symbol-expires-expiring-price-ps_display_name-ps_key-ps_method-ps_type-renewal_ps_key-renewal_ps_method-title-user_price,pending_purchases.payment_info.ps_icons.32-64,pending_purchases.previous_subscriptions.object_id-title,price_ranges.currency-discount_on_cheapest_price,price_ranges.price.max-min,price_ranges.user_price.max-min,purchase_options.affiliate_subscription-bonus_info-bundle_subscription-change_card-currency-currency_symbol-downloadable-duration-introductory_offer-long_subscription-object_child_ids-object_id-object_title-object_type-option_hash-ownership_type-package_object_id-package_object_identifier-package_object_type-package_option-preorder-price-product_identifier-product_title-quality-renew_period_seconds-renewal_initial_period-renewal_price-trial,purchase_options.payment_options.currency-currency_symbol-discount_program_id-discount_program_title-personal_account_price-price-ps_display_name-ps_key-ps_method-purchase_params-user_price-user_renewal_price,purchase_options.payment_options.payment_system_account.bank_key-expires-expiring-id-last_successful_payment_time-ps_key-ps_title-ps_type-title,purchase_options.price_ranges.currency-discount_on_cheapest_price,purchase_options.price_ranges.price.max-min,purchase_options.price_ranges.user_price.max-min,purchase_options.upsale_from_purchases.id-object_id-object_title,purchases.current_subscription_attributes.affiliate_subscription-bundle_subscription-title,purchases.downloadable-expired-finish_time-first_watch_time-id-is_confidence_period-is_overdue-is_preorder-is_trial_active-next_renewal_try_time-object_child_ids-object_id-object_title-object_type-options-ownership_type-product_id-purchase_time-renew_enabled-renew_period_seconds-renewal_initial_period-renewal_price-start_time-status-subscription_ids-trim_subscription_time-update_time-user_id,purchases.page_elements.element_type-text-text_type,purchases.payment_info.account_id-bank_key-currency-currency_symbol-expires-expiring-price-ps_display_name-ps_key-ps_method-ps_type-renewal_ps_key-renewal_ps_method-title-user_price,purchases.payment_info.ps_icons.32-64,purchases.previous_subscriptions.object_id-title"
        else -> "payButtonText"
    }

    /**
     * Returns a new instance with every field at its default, ready for read to fill.
     */
    override fun create(): Any = when (classId) {
        0 -> BookList()
        1 -> FadingState()
        2 -> ProductOptions()
        else -> TemplatePayButtonData()
    }

    /**
     * The array is typed to the concrete class and filled with nulls. A negative size makes
     * arrayOfNulls throw NegativeArraySizeException.
     */
    override fun createArray(size: Int): Array<out Any?> = when (classId) {
        0 -> arrayOfNulls<BookList>(size)
        1 -> arrayOfNulls<FadingState>(size)
        2 -> arrayOfNulls<ProductOptions>(size)
        else -> arrayOfNulls<TemplatePayButtonData>(size)
    }

    /**
     * Builds a fresh instance of the same class. Arrays and nested model objects go through Copier
     * with their element or object class, while String fields are assigned directly because
     * Strings are immutable.
     */
    override fun clone(`object`: Any): Any = when (classId) {
        0 -> {
            val o0 = `object` as BookList
            BookList().apply {
                books = Copier.cloneArray(o0.books, Book::class.java)
            }
        }
        1 -> {
            val o1 = `object` as FadingState
            FadingState().apply {
                creativeDescription = o1.creativeDescription
                creativeTitle = o1.creativeTitle
                // Only the nested FadingContentImagesState is copied through Copier; the three
                // String fields are shared with the source.
                fadingContentImagesState = Copier.cloneObject(o1.fadingContentImagesState, FadingContentImagesState::class.java)
                thumbnailOverlayUrl = o1.thumbnailOverlayUrl
            }
        }
        2 -> {
            val o2 = `object` as ProductOptions
            ProductOptions().apply {
                // Both purchase arrays use IviPurchase as the element class, price_ranges is
                // copied as one object, and purchase_options uses PurchaseOption.
                pending_purchases = Copier.cloneArray(o2.pending_purchases, IviPurchase::class.java)
                price_ranges = Copier.cloneObject(o2.price_ranges, PriceRanges::class.java)
                purchase_options = Copier.cloneArray(o2.purchase_options, PurchaseOption::class.java)
                purchases = Copier.cloneArray(o2.purchases, IviPurchase::class.java)
            }
        }
        else -> {
            val o3 = `object` as TemplatePayButtonData
            TemplatePayButtonData().apply {
                // Even a String array is copied through Copier, so the clone never shares the
                // array instance with the source.
                payButtonText = Copier.cloneArray(o3.payButtonText, String::class.java)
            }
        }
    }

    /**
     * Compares the same fields that hashCode uses, so equal objects also get equal hashes.
     * Arrays.equals treats two null arrays as equal and compares elements with their own equals,
     * one level deep. Objects.equals also accepts null on either side.
     */
    override fun equals(`object`: BaseValue, other: Any): Boolean = when (classId) {
        0 -> {
            val o0 = `object` as BookList
            val o1 = other as BookList
            Arrays.equals(o0.books, o1.books)
        }
        1 -> {
            val o2 = `object` as FadingState
            val o3 = other as FadingState
            // The && chain stops at the first differing field, and all four fields must match to
            // return true.
            Objects.equals(o2.creativeDescription, o3.creativeDescription) &&
                    Objects.equals(o2.creativeTitle, o3.creativeTitle) &&
                    Objects.equals(o2.fadingContentImagesState, o3.fadingContentImagesState) &&
                    Objects.equals(o2.thumbnailOverlayUrl, o3.thumbnailOverlayUrl)
        }
        2 -> {
            val o4 = `object` as ProductOptions
            val o5 = other as ProductOptions
            // The order of elements counts: two purchases arrays holding the same items in a
            // different order are not equal.
            Arrays.equals(o4.pending_purchases, o5.pending_purchases) &&
                    Objects.equals(o4.price_ranges, o5.price_ranges) &&
                    Arrays.equals(o4.purchase_options, o5.purchase_options) &&
                    Arrays.equals(o4.purchases, o5.purchases)
        }
        else -> {
            val o6 = `object` as TemplatePayButtonData
            val o7 = other as TemplatePayButtonData
            Arrays.equals(o6.payButtonText, o7.payButtonText)
        }
    }

    /**
     * Uses the scheme 31 * result + field hash, starting from 31 + the first field's hash. A null
     * field or array adds 0, so a BookList whose books is null hashes to 31.
     */
    override fun hashCode(`object`: BaseValue): Int = when (classId) {
        0 -> {
            val o0 = `object` as BookList
            31 + Arrays.hashCode(o0.books)
        }
        1 -> {
            val o1 = `object` as FadingState
            // If all four FadingState fields are null, the steps give 31, 961, 29791 and finally
            // 923521. Int overflow on larger values wraps silently, which is harmless for a hash.
            var result1 = 31 + Objects.hashCode(o1.creativeDescription)
            result1 = 31 * result1 + Objects.hashCode(o1.creativeTitle)
            result1 = 31 * result1 + Objects.hashCode(o1.fadingContentImagesState)
            31 * result1 + Objects.hashCode(o1.thumbnailOverlayUrl)
        }
        2 -> {
            val o2 = `object` as ProductOptions
            // The arrays are hashed by their elements through Arrays.hashCode, which matches the
            // Arrays.equals comparison in equals.
            var result2 = 31 + Arrays.hashCode(o2.pending_purchases)
            result2 = 31 * result2 + Objects.hashCode(o2.price_ranges)
            result2 = 31 * result2 + Arrays.hashCode(o2.purchase_options)
            31 * result2 + Arrays.hashCode(o2.purchases)
        }
        else -> {
            val o3 = `object` as TemplatePayButtonData
            31 + Arrays.hashCode(o3.payButtonText)
        }
    }

    /**
     * Starts with _class_ and the fully qualified class name, then lists each field. Arrays print
     * through Arrays.toString, and a null array or field appears as the text null.
     */
    override fun toString(`object`: Any): String = when (classId) {
        0 -> {
            val o0 = `object` as BookList
            "{ _class_=ru.valvonex.models.BookList, books=${Arrays.toString(o0.books)} }"
        }
        1 -> {
            val o1 = `object` as FadingState
            "{ _class_=ru.valvonex.models.screen.state.FadingState, creativeDescription=${o1.creativeDescription}, creativeTitle=${o1.creativeTitle}, fadingContentImagesState=${o1.fadingContentImagesState}, thumbnailOverlayUrl=${o1.thumbnailOverlayUrl} }"
        }
        2 -> {
            val o2 = `object` as ProductOptions
            "{ _class_=ru.valvonex.models.billing.ProductOptions, pending_purchases=${Arrays.toString(o2.pending_purchases)}, price_ranges=${o2.price_ranges}, purchase_options=${Arrays.toString(o2.purchase_options)}, purchases=${Arrays.toString(o2.purchases)} }"
        }
        else -> {
            val o3 = `object` as TemplatePayButtonData
            "{ _class_=ru.valvonex.models.template.TemplatePayButtonData, payButtonText=${Arrays.toString(o3.payButtonText)} }"
        }
    }

    /**
     * Fills the given object in place, in the same order write uses, because a Parcel carries no
     * field names. Reordering either method alone would shift every later field.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        when (classId) {
            0 -> {
                val o0 = `object` as BookList
                o0.books = Serializer.readArray(parcel, Book::class.java)
            }
            1 -> {
                val o1 = `object` as FadingState
                // Interning makes equal strings from many parcels share one instance. The safe
                // call keeps a null string as null.
                o1.creativeDescription = parcel.readString()?.intern()
                o1.creativeTitle = parcel.readString()?.intern()
                o1.fadingContentImagesState = Serializer.read(parcel, FadingContentImagesState::class.java)
                o1.thumbnailOverlayUrl = parcel.readString()?.intern()
            }
            2 -> {
                val o2 = `object` as ProductOptions
                // For ProductOptions the order is pending_purchases, price_ranges,
                // purchase_options, purchases, and write must stay in this sequence.
                o2.pending_purchases = Serializer.readArray(parcel, IviPurchase::class.java)
                o2.price_ranges = Serializer.read(parcel, PriceRanges::class.java)
                o2.purchase_options = Serializer.readArray(parcel, PurchaseOption::class.java)
                o2.purchases = Serializer.readArray(parcel, IviPurchase::class.java)
            }
            else -> {
                val o3 = `object` as TemplatePayButtonData
                // payButtonText is read with the String array helper, not the generic readArray
                // with an element class.
                o3.payButtonText = Serializer.readStringArray(parcel)
            }
        }
    }

    /**
     * Emits fields in the fixed order read expects. A new field must be added at the same position
     * in both methods.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        when (classId) {
            0 -> {
                val o0 = `object` as BookList
                Serializer.writeArray(parcel, o0.books, Book::class.java)
            }
            1 -> {
                val o1 = `object` as FadingState
                parcel.writeString(o1.creativeDescription)
                parcel.writeString(o1.creativeTitle)
                // Nested objects go through Serializer with their class, while plain strings go
                // straight to the parcel.
                Serializer.write(parcel, o1.fadingContentImagesState, FadingContentImagesState::class.java)
                parcel.writeString(o1.thumbnailOverlayUrl)
            }
            2 -> {
                val o2 = `object` as ProductOptions
                Serializer.writeArray(parcel, o2.pending_purchases, IviPurchase::class.java)
                Serializer.write(parcel, o2.price_ranges, PriceRanges::class.java)
                Serializer.writeArray(parcel, o2.purchase_options, PurchaseOption::class.java)
                Serializer.writeArray(parcel, o2.purchases, IviPurchase::class.java)
            }
            else -> {
                val o3 = `object` as TemplatePayButtonData
                Serializer.writeStringArray(parcel, o3.payButtonText)
            }
        }
    }

    /**
     * Called once per JSON key. It returns true when it recognized the key and assigned the
     * matching field, and false for any other key, leaving the object unchanged so the caller can
     * deal with the key.
     */
    override fun read(key: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean = when (classId) {
        0 -> {
            val o0 = `object` as BookList
            when (key) {
                "books" -> {
                    o0.books = JacksonJsoner.readArray(parser, node, Book::class.java)
                    true
                }
                else -> false
            }
        }
        1 -> {
            val o1 = `object` as FadingState
            when (key) {
                "creativeDescription" -> {
                    // valueAsString gives null when the current token is not a scalar. Otherwise
                    // the text is interned like the Parcel strings.
                    o1.creativeDescription = parser.valueAsString?.intern()
                    true
                }
                "creativeTitle" -> {
                    o1.creativeTitle = parser.valueAsString?.intern()
                    true
                }
                "fadingContentImagesState" -> {
                    // Nested objects and arrays are delegated to JacksonJsoner along with their
                    // class, which it needs to build elements of the right type.
                    o1.fadingContentImagesState = JacksonJsoner.readObject(parser, node, FadingContentImagesState::class.java)
                    true
                }
                "thumbnailOverlayUrl" -> {
                    o1.thumbnailOverlayUrl = parser.valueAsString?.intern()
                    true
                }
                else -> false
            }
        }
        2 -> {
            val o2 = `object` as ProductOptions
            when (key) {
                "pending_purchases" -> {
                    o2.pending_purchases = JacksonJsoner.readArray(parser, node, IviPurchase::class.java)
                    true
                }
                "price_ranges" -> {
                    o2.price_ranges = JacksonJsoner.readObject(parser, node, PriceRanges::class.java)
                    true
                }
                "purchase_options" -> {
                    o2.purchase_options = JacksonJsoner.readArray(parser, node, PurchaseOption::class.java)
                    true
                }
                "purchases" -> {
                    o2.purchases = JacksonJsoner.readArray(parser, node, IviPurchase::class.java)
                    true
                }
                else -> false
            }
        }
        else -> {
            val o3 = `object` as TemplatePayButtonData
            when (key) {
                "payButtonText" -> {
                    // payButtonText uses the generic readArray with String as the element class,
                    // unlike the Parcel path.
                    o3.payButtonText = JacksonJsoner.readArray(parser, node, String::class.java)
                    true
                }
                else -> false
            }
        }
    }
}
