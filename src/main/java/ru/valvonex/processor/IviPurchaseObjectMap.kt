/*
 * Maps IviPurchase between JSON, a binary Parcel and in-memory copies through the ObjectMap
 * operations, so generic code can handle the model without knowing its fields. JSON input is taken
 * one key at a time by read(fieldName, ...), which fills an instance that create supplies first.
 * The parcel pair write and read(obj, parcel) stream the fields in one fixed order with no names
 * between them, so the two must mirror each other exactly. clone, hashCode and equals each walk
 * the same full field set, so a new model field needs a matching step in each of them, in the JSON
 * switch and in the fields string.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays
import java.util.HashMap
import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.OwnershipType
import ru.valvonex.models.billing.PaymentInfo
import ru.valvonex.models.billing.Status
import ru.valvonex.models.billing.subscription.CurrentSubscriptionAttributes
import ru.valvonex.models.billing.subscription.PageElement
import ru.valvonex.models.billing.subscription.PreviousSubscription

/**
 * Holds no per-object state; the only stored value is the constant in its companion, so one
 * instance can serve any number of purchases.
 */
class IviPurchaseObjectMap : ObjectMap<IviPurchase> {

    companion object {
        /**
         * Top-level names are separated by commas; a nested object appears as its field name, a
         * dot, and its own field names joined by hyphens, and payment_info.ps_icons shows the same
         * form one level deeper. Every key the JSON switch in read accepts appears here, the
         * nested ones only in their dotted form.
         */
        private val FIELDS_PARAMETER = "device_limit,downloadable,expired,finish_time,first_watch_time,id,is_confidence_period," +
                "is_overdue,is_preorder,is_trial_active,next_renewal_try_time,object_child_ids,object_id,object_title,object_type," +
                "options,ownership_type,product_id,purchase_time,renew_enabled,renew_period_seconds,renewal_id,renewal_initial_period," +
                "renewal_price,start_time,status,subscription_ids,trim_subscription_time,update_time,user_id,current_subscription_attributes.affiliate_subscription-bundle_subscription-title,page_elements.element_type-text-text_type,payment_info.account_id-bank_key-currency-currency_symbol-expires-expiring-price-ps_display_name-ps_key-ps_method-ps_type-renewal_ps_key-renewal_ps_method-title-user_price,payment_info.ps_icons.32-64,previous_subscriptions.object_id-title"
    }

    /**
     * Always returns the constant above; nothing derives it from the read switch, so the two stay
     * in step only by hand.
     */
    override fun getFieldsParameter(): String {
        return FIELDS_PARAMETER
    }

    override fun getCurrentVersion(): Int {
        // A fixed value; it is not computed from the field layout, so it does not change by itself
        // when the parcel order below changes.
        return -1417379644
    }

    override fun createArray(arraySize: Int): Array<out Any?> {
        // Gives an array of the requested size holding only nulls, typed to IviPurchase so
        // elements stored later must be of that type; size 0 gives an empty array and a negative
        // size throws NegativeArraySizeException.
        return arrayOfNulls<IviPurchase>(arraySize)
    }

    override fun create(): IviPurchase {
        // Built with the no-argument constructor, so any field that a later read never sets keeps
        // that constructor's default.
        return IviPurchase()
    }

    // Returns false when the field name is not one of this model's fields
    override fun read(fieldName: String, obj: Any, parser: JsonParser, node: JsonNode?): Boolean {
        // The cast throws ClassCastException for any other type; the same holds for every cast in
        // this class.
        val `object` = obj as IviPurchase
        // Matching is exact and case-sensitive, and since each branch sets only its own field the
        // order of keys in the input does not matter; a key seen twice keeps the last value.
        when (fieldName) {
            "status" -> {
                // Enum fields pass the raw text and the enum class to readEnum instead of
                // converting the text here.
                `object`.status = JacksonJsoner.readEnum(Status::class.java, parser.valueAsString)
            }
            "start_time" -> {
                // Numeric and boolean fields hand the parser itself to the tryParse helpers rather
                // than a value already pulled out of it.
                `object`.start_time = JacksonJsoner.tryParseLong(parser)
            }
            "update_time" -> {
                `object`.update_time = JacksonJsoner.tryParseLong(parser)
            }
            "purchase_time" -> {
                `object`.purchase_time = JacksonJsoner.tryParseLong(parser)
            }
            "renew_period_seconds" -> {
                `object`.renew_period_seconds = JacksonJsoner.tryParseInteger(parser)
            }
            "renewal_initial_period" -> {
                `object`.renewal_initial_period = JacksonJsoner.tryParseInteger(parser)
            }
            "renewal_price" -> {
                `object`.renewal_price = JacksonJsoner.tryParseFloat(parser)
            }
            "renewal_id" -> {
                // Plain strings take valueAsString directly; Jackson returns null from it for a
                // JSON null token.
                `object`.renewal_id = parser.valueAsString
            }
            "renew_enabled" -> {
                `object`.renew_enabled = JacksonJsoner.tryParseBoolean(parser)
            }
            "first_watch_time" -> {
                `object`.first_watch_time = JacksonJsoner.tryParseLong(parser)
            }
            "is_preorder" -> {
                `object`.is_preorder = JacksonJsoner.tryParseBoolean(parser)
            }
            "is_confidence_period" -> {
                `object`.is_confidence_period = JacksonJsoner.tryParseBoolean(parser)
            }
            "device_limit" -> {
                `object`.device_limit = JacksonJsoner.tryParseInteger(parser)
            }
            "subscription_ids" -> {
                `object`.subscription_ids = JacksonJsoner.readIntArray(parser)
            }
            "object_type" -> {
                `object`.object_type = JacksonJsoner.readEnum(ObjectType::class.java, parser.valueAsString)
            }
            "object_id" -> {
                `object`.object_id = JacksonJsoner.tryParseInteger(parser)
            }
            "object_title" -> {
                `object`.object_title = parser.valueAsString
            }
            "payment_info" -> {
                // Nested objects and nested arrays are the only branches that pass node along with
                // parser; every other branch ignores node, so it may be null there.
                `object`.paymentInfo = JacksonJsoner.readObject(parser, node, PaymentInfo::class.java)
            }
            "previous_subscriptions" -> {
                `object`.previous_subscriptions = JacksonJsoner.readArray(parser, node, PreviousSubscription::class.java)
            }
            "finish_time" -> {
                `object`.finish_time = JacksonJsoner.tryParseLong(parser)
            }
            "expired" -> {
                `object`.expired = JacksonJsoner.tryParseBoolean(parser)
            }
            "product_id" -> {
                `object`.product_id = parser.valueAsString
            }
            "ownership_type" -> {
                `object`.ownership_type = JacksonJsoner.readEnum(OwnershipType::class.java, parser.valueAsString)
            }
            "is_trial_active" -> {
                `object`.is_trial_active = JacksonJsoner.tryParseBoolean(parser)
            }
            "downloadable" -> {
                `object`.downloadable = JacksonJsoner.tryParseBoolean(parser)
            }
            "options" -> {
                // Read as a map of strings; clone later copies it into a new HashMap.
                `object`.options = JacksonJsoner.readStringMap(parser)
            }
            "user_id" -> {
                `object`.user_id = JacksonJsoner.tryParseLong(parser)
            }
            "current_subscription_attributes" -> {
                `object`.current_subscription_attributes = JacksonJsoner.readObject(parser, node, CurrentSubscriptionAttributes::class.java)
            }
            "page_elements" -> {
                `object`.page_elements = JacksonJsoner.readArray(parser, node, PageElement::class.java)
            }
            "next_renewal_try_time" -> {
                `object`.next_renewal_try_time = JacksonJsoner.tryParseLong(parser)
            }
            "object_child_ids" -> {
                `object`.object_child_ids = JacksonJsoner.readIntArray(parser)
            }
            "id" -> {
                `object`.id = JacksonJsoner.tryParseLong(parser)
            }
            "trim_subscription_time" -> {
                `object`.trim_subscription_time = JacksonJsoner.tryParseLong(parser)
            }
            "is_overdue" -> {
                `object`.is_overdue = JacksonJsoner.tryParseBoolean(parser)
            }
            else -> {
                return false
            }
        }

        // Every matched branch reaches this line, so true means the key was recognised.
        return true
    }

    /**
     * Fields go out in alphabetical order of their JSON names, with paymentInfo in the place
     * payment_info would take; read(obj, parcel) consumes them in exactly this order, so adding,
     * moving or dropping a line here without the same change there shifts every later value onto
     * the wrong field.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val `object` = obj as IviPurchase
        // Nested objects, enums, arrays and the string map go through Serializer with their class
        // where needed, while primitives and strings use the parcel directly.
        Serializer.write(parcel, `object`.current_subscription_attributes, CurrentSubscriptionAttributes::class.java)
        parcel.writeInt(`object`.device_limit)
        parcel.writeBoolean(`object`.downloadable)
        parcel.writeBoolean(`object`.expired)
        parcel.writeLong(`object`.finish_time)
        parcel.writeLong(`object`.first_watch_time)
        parcel.writeLong(`object`.id)
        parcel.writeBoolean(`object`.is_confidence_period)
        parcel.writeBoolean(`object`.is_overdue)
        parcel.writeBoolean(`object`.is_preorder)
        parcel.writeBoolean(`object`.is_trial_active)
        parcel.writeLong(`object`.next_renewal_try_time)
        Serializer.writeIntArray(parcel, `object`.object_child_ids)
        parcel.writeInt(`object`.object_id)
        parcel.writeString(`object`.object_title)
        Serializer.writeEnum(parcel, `object`.object_type)
        Serializer.writeStringMap(parcel, `object`.options)
        Serializer.writeEnum(parcel, `object`.ownership_type)
        Serializer.writeArray(parcel, `object`.page_elements, PageElement::class.java)
        Serializer.write(parcel, `object`.paymentInfo, PaymentInfo::class.java)
        Serializer.writeArray(parcel, `object`.previous_subscriptions, PreviousSubscription::class.java)
        parcel.writeString(`object`.product_id)
        parcel.writeLong(`object`.purchase_time)
        parcel.writeBoolean(`object`.renew_enabled)
        parcel.writeInt(`object`.renew_period_seconds)
        parcel.writeString(`object`.renewal_id)
        parcel.writeInt(`object`.renewal_initial_period)
        parcel.writeFloat(`object`.renewal_price)
        parcel.writeLong(`object`.start_time)
        Serializer.writeEnum(parcel, `object`.status)
        Serializer.writeIntArray(parcel, `object`.subscription_ids)
        parcel.writeLong(`object`.trim_subscription_time)
        parcel.writeLong(`object`.update_time)
        parcel.writeLong(`object`.user_id)
    }

    /**
     * Mirrors write field for field and fills obj in place rather than returning a new instance.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val `object` = obj as IviPurchase
        // Must stay first, matching the first value that write emits.
        `object`.current_subscription_attributes = Serializer.read(parcel, CurrentSubscriptionAttributes::class.java)
        `object`.device_limit = parcel.readInt()
        `object`.downloadable = parcel.readBoolean()
        `object`.expired = parcel.readBoolean()
        `object`.finish_time = parcel.readLong()
        `object`.first_watch_time = parcel.readLong()
        `object`.id = parcel.readLong()
        `object`.is_confidence_period = parcel.readBoolean()
        `object`.is_overdue = parcel.readBoolean()
        `object`.is_preorder = parcel.readBoolean()
        `object`.is_trial_active = parcel.readBoolean()
        `object`.next_renewal_try_time = parcel.readLong()
        `object`.object_child_ids = Serializer.readIntArray(parcel)
        `object`.object_id = parcel.readInt()
        `object`.object_title = parcel.readString()
        `object`.object_type = Serializer.readEnum(parcel, ObjectType::class.java)
        `object`.options = Serializer.readStringMap(parcel)
        `object`.ownership_type = Serializer.readEnum(parcel, OwnershipType::class.java)
        `object`.page_elements = Serializer.readArray(parcel, PageElement::class.java)
        `object`.paymentInfo = Serializer.read(parcel, PaymentInfo::class.java)
        `object`.previous_subscriptions = Serializer.readArray(parcel, PreviousSubscription::class.java)
        `object`.product_id = parcel.readString()
        `object`.purchase_time = parcel.readLong()
        `object`.renew_enabled = parcel.readBoolean()
        `object`.renew_period_seconds = parcel.readInt()
        `object`.renewal_id = parcel.readString()
        `object`.renewal_initial_period = parcel.readInt()
        `object`.renewal_price = parcel.readFloat()
        `object`.start_time = parcel.readLong()
        `object`.status = Serializer.readEnum(parcel, Status::class.java)
        `object`.subscription_ids = Serializer.readIntArray(parcel)
        `object`.trim_subscription_time = parcel.readLong()
        `object`.update_time = parcel.readLong()
        `object`.user_id = parcel.readLong()
    }

    /**
     * Builds a new IviPurchase whose arrays, map and nested models are copies, so changing them on
     * the clone leaves the source unchanged.
     */
    override fun clone(obj: Any): IviPurchase {
        val `object` = obj as IviPurchase
        val cl = IviPurchase()
        cl.current_subscription_attributes = Copier.cloneObject(CurrentSubscriptionAttributes::class.java, `object`.current_subscription_attributes)
        // device_limit goes through Copier with the boxed Integer class instead of the direct
        // assignment used for the other numbers.
        cl.device_limit = Copier.cloneObject(Int::class.javaObjectType, `object`.device_limit)
        cl.downloadable = `object`.downloadable
        cl.expired = `object`.expired
        cl.finish_time = `object`.finish_time
        cl.first_watch_time = `object`.first_watch_time
        cl.id = `object`.id
        cl.is_confidence_period = `object`.is_confidence_period
        cl.is_overdue = `object`.is_overdue
        cl.is_preorder = `object`.is_preorder
        cl.is_trial_active = `object`.is_trial_active
        cl.next_renewal_try_time = `object`.next_renewal_try_time
        // Null stays null; otherwise the int array is copied at its full length, so the two
        // objects share no array.
        cl.object_child_ids = if (`object`.object_child_ids == null) null else Arrays.copyOf(`object`.object_child_ids, `object`.object_child_ids.size)
        cl.object_id = `object`.object_id
        // Strings and enum values are shared, which is enough because neither can be changed in
        // place.
        cl.object_title = `object`.object_title
        cl.object_type = `object`.object_type
        // A new HashMap holding the same entries; the key and value strings themselves are shared.
        cl.options = HashMap(`object`.options)
        cl.ownership_type = `object`.ownership_type
        // Arrays of nested models and the nested objects are copied through Copier with their
        // element class.
        cl.page_elements = Copier.cloneArray(`object`.page_elements, PageElement::class.java)
        cl.paymentInfo = Copier.cloneObject(PaymentInfo::class.java, `object`.paymentInfo)
        cl.previous_subscriptions = Copier.cloneArray(`object`.previous_subscriptions, PreviousSubscription::class.java)
        cl.product_id = `object`.product_id
        cl.purchase_time = `object`.purchase_time
        cl.renew_enabled = `object`.renew_enabled
        cl.renew_period_seconds = `object`.renew_period_seconds
        cl.renewal_id = `object`.renewal_id
        cl.renewal_initial_period = `object`.renewal_initial_period
        cl.renewal_price = `object`.renewal_price
        cl.start_time = `object`.start_time
        cl.status = `object`.status
        cl.subscription_ids = if (`object`.subscription_ids == null) null else Arrays.copyOf(`object`.subscription_ids, `object`.subscription_ids.size)
        cl.trim_subscription_time = `object`.trim_subscription_time
        cl.update_time = `object`.update_time
        cl.user_id = `object`.user_id
        return cl
    }

    override fun hashCode(value: BaseValue): Int {
        val `object` = value as IviPurchase
        // Folds every field into one Int with the multiply-by-31 chain, in the same order as
        // write. Booleans add 1231 for true and 1237 for false, the values Boolean.hashCode uses;
        // Long fields add only their low 32 bits through toInt, so 4294967296L and 0L add the same
        // 0; renewal_price is truncated toward zero, so 9.99 and 9.5 both add 9; null references
        // and null arrays add 0. Int arithmetic wraps on overflow, so large intermediate values
        // are expected.
        return (((((((((((((((((((((((((((((((((Objects.hashCode(`object`.current_subscription_attributes) + 31) * 31 +
                Objects.hashCode(`object`.device_limit)) * 31 +
                (if (`object`.downloadable) 1231 else 1237)) * 31 +
                (if (`object`.expired) 1231 else 1237)) * 31 +
                `object`.finish_time.toInt()) * 31 +
                `object`.first_watch_time.toInt()) * 31 +
                `object`.id.toInt()) * 31 +
                (if (`object`.is_confidence_period) 1231 else 1237)) * 31 +
                (if (`object`.is_overdue) 1231 else 1237)) * 31 +
                (if (`object`.is_preorder) 1231 else 1237)) * 31 +
                (if (`object`.is_trial_active) 1231 else 1237)) * 31 +
                `object`.next_renewal_try_time.toInt()) * 31 +
                Arrays.hashCode(`object`.object_child_ids)) * 31 +
                `object`.object_id) * 31 +
                Objects.hashCode(`object`.object_title)) * 31 +
                Objects.hashCode(`object`.object_type)) * 31 +
                Objects.hashCode(`object`.options)) * 31 +
                Objects.hashCode(`object`.ownership_type)) * 31 +
                Arrays.hashCode(`object`.page_elements)) * 31 +
                Objects.hashCode(`object`.paymentInfo)) * 31 +
                Arrays.hashCode(`object`.previous_subscriptions)) * 31 +
                Objects.hashCode(`object`.product_id)) * 31 +
                `object`.purchase_time.toInt()) * 31 +
                (if (`object`.renew_enabled) 1231 else 1237)) * 31 +
                `object`.renew_period_seconds) * 31 +
                Objects.hashCode(`object`.renewal_id)) * 31 +
                `object`.renewal_initial_period) * 31 +
                `object`.renewal_price.toInt()) * 31 +
                `object`.start_time.toInt()) * 31 +
                Objects.hashCode(`object`.status)) * 31 +
                Arrays.hashCode(`object`.subscription_ids)) * 31 +
                `object`.trim_subscription_time.toInt()) * 31 +
                `object`.update_time.toInt()) * 31 +
                `object`.user_id.toInt()
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val `object` = value as IviPurchase
        val other = obj as IviPurchase
        // Compares every field: primitives with ==, arrays element by element through
        // Arrays.equals, and other references through Objects.equals, which treats two nulls as
        // equal. The && chain stops at the first difference. Both arguments are cast, so an obj of
        // another type throws instead of returning false.
        return (Objects.equals(`object`.current_subscription_attributes, other.current_subscription_attributes) && Objects.equals(`object`.device_limit, other.device_limit)
                && `object`.downloadable == other.downloadable && `object`.expired == other.expired
                && `object`.finish_time == other.finish_time && `object`.first_watch_time == other.first_watch_time
                && `object`.id == other.id && `object`.is_confidence_period == other.is_confidence_period
                && `object`.is_overdue == other.is_overdue && `object`.is_preorder == other.is_preorder
                && `object`.is_trial_active == other.is_trial_active && `object`.next_renewal_try_time == other.next_renewal_try_time
                && Arrays.equals(`object`.object_child_ids, other.object_child_ids) && `object`.object_id == other.object_id
                && Objects.equals(`object`.object_title, other.object_title) && Objects.equals(`object`.object_type, other.object_type)
                && Objects.equals(`object`.options, other.options) && Objects.equals(`object`.ownership_type, other.ownership_type)
                && Arrays.equals(`object`.page_elements, other.page_elements) && Objects.equals(`object`.paymentInfo, other.paymentInfo)
                && Arrays.equals(`object`.previous_subscriptions, other.previous_subscriptions) && Objects.equals(`object`.product_id, other.product_id)
                && `object`.purchase_time == other.purchase_time && `object`.renew_enabled == other.renew_enabled
                && `object`.renew_period_seconds == other.renew_period_seconds && Objects.equals(`object`.renewal_id, other.renewal_id)
                && `object`.renewal_initial_period == other.renewal_initial_period && `object`.renewal_price == other.renewal_price
                && `object`.start_time == other.start_time && Objects.equals(`object`.status, other.status)
                && Arrays.equals(`object`.subscription_ids, other.subscription_ids) && `object`.trim_subscription_time == other.trim_subscription_time
                && `object`.update_time == other.update_time && `object`.user_id == other.user_id)
    }

}
