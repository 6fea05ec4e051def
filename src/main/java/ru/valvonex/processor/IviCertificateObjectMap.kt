/*
 * Converts IviCertificate between JSON, a binary Parcel and fresh copies, and supplies value
 * hashing and equality over all seventeen of its fields. JSON parsing arrives one key at a time
 * through read(fieldName, …), which dispatches on the key and hands nested objects, enums and the
 * string array to JacksonJsoner. write and read(Parcel) store the fields positionally in one fixed
 * order, so the two must always change together. hashCode, equals and clone each walk the same
 * seventeen fields, so a newly added field has to be added to every one of these methods.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.Controls
import ru.valvonex.models.billing.CertificateType
import ru.valvonex.models.billing.Discount
import ru.valvonex.models.billing.IviCertificate
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.OwnershipType

class IviCertificateObjectMap : ObjectMap<IviCertificate> {
    override fun create(): IviCertificate = IviCertificate()
    override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<IviCertificate>(i)

    /**
     * Returns true after storing the value of a recognized key and false for any other name. Enum
     * fields are resolved from the token's string form, controls and discount_program are parsed
     * as nested objects, and text is parsed as a string array.
     */
    override fun read(fieldName: String, o: Any, jp: JsonParser, startObject: JsonNode): Boolean {
        o as IviCertificate
        when (fieldName) {
            "certificate_type" -> {
                o.certificate_type = JacksonJsoner.readEnum(CertificateType::class.java, jp.valueAsString)
                return true
            }
            "controls" -> {
                o.controls = JacksonJsoner.readObject(jp, startObject, Controls::class.java)
                return true
            }
            "credit_cash" -> {
                o.credit_cash = JacksonJsoner.tryParseFloat(jp)
                return true
            }
            "currency" -> {
                o.currency = jp.valueAsString
                return true
            }
            "currency_symbol" -> {
                o.currency_symbol = jp.valueAsString
                return true
            }
            "discount_program" -> {
                o.discount_program = JacksonJsoner.readObject(jp, startObject, Discount::class.java)
                return true
            }
            "duration_days" -> {
                o.duration_days = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "finish_time" -> {
                o.finish_time = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "key" -> {
                o.key = jp.valueAsString
                return true
            }
            "object_id" -> {
                o.object_id = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "object_type" -> {
                o.object_type = JacksonJsoner.readEnum(ObjectType::class.java, jp.valueAsString)
                return true
            }
            "ownership_type" -> {
                o.ownership_type = JacksonJsoner.readEnum(OwnershipType::class.java, jp.valueAsString)
                return true
            }
            "price" -> {
                o.price = JacksonJsoner.tryParseFloat(jp)
                return true
            }
            "subtitle" -> {
                o.subtitle = jp.valueAsString
                return true
            }
            "tech_pool_type" -> {
                o.techPoolType = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "text" -> {
                o.text = JacksonJsoner.readArray(jp, startObject, String::class.java)
                return true
            }
            "trim_subscription_time" -> {
                o.trim_subscription_time = JacksonJsoner.tryParseLong(jp)
                return true
            }
            else -> return false
        }
    }

    /**
     * Fields go out with no names or tags, in alphabetical order of their JSON keys. read(Parcel)
     * relies on exactly this sequence and these types, so inserting, removing or reordering a
     * field here without the same change there shifts every later value.
     */
    override fun write(o: Any, out: Parcel) {
        o as IviCertificate
        Serializer.writeEnum(out, o.certificate_type)
        Serializer.write(out, o.controls, Controls::class.java)
        out.writeFloat(o.credit_cash)
        out.writeString(o.currency)
        out.writeString(o.currency_symbol)
        Serializer.write(out, o.discount_program, Discount::class.java)
        out.writeInt(o.duration_days)
        out.writeLong(o.finish_time)
        out.writeString(o.key)
        out.writeInt(o.object_id)
        Serializer.writeEnum(out, o.object_type)
        Serializer.writeEnum(out, o.ownership_type)
        out.writeFloat(o.price)
        out.writeString(o.subtitle)
        out.writeInt(o.techPoolType)
        Serializer.writeStringArray(out, o.text)
        out.writeLong(o.trim_subscription_time)
    }

    /**
     * Mirrors write field for field: reading a float where write put an int, or skipping a field,
     * would misalign all the fields that follow.
     */
    override fun read(o: Any, `in`: Parcel) {
        o as IviCertificate
        o.certificate_type = Serializer.readEnum(`in`, CertificateType::class.java)
        o.controls = Serializer.read(`in`, Controls::class.java)
        o.credit_cash = `in`.readFloat()
        o.currency = `in`.readString()
        o.currency_symbol = `in`.readString()
        o.discount_program = Serializer.read(`in`, Discount::class.java)
        o.duration_days = `in`.readInt()
        o.finish_time = `in`.readLong()
        o.key = `in`.readString()
        o.object_id = `in`.readInt()
        o.object_type = Serializer.readEnum(`in`, ObjectType::class.java)
        o.ownership_type = Serializer.readEnum(`in`, OwnershipType::class.java)
        o.price = `in`.readFloat()
        o.subtitle = `in`.readString()
        o.techPoolType = `in`.readInt()
        o.text = Serializer.readStringArray(`in`)
        o.trim_subscription_time = `in`.readLong()
    }

    /**
     * A fixed constant that this map returns as its current version.
     */
    override fun getCurrentVersion(): Int = -104498033

    /**
     * Folds the fields with the usual 31 multiplier, in the same order as equals compares them;
     * Objects.hashCode turns null references into 0.
     */
    override fun hashCode(value: BaseValue): Int {
        value as IviCertificate
        var result = 31 + Objects.hashCode(value.certificate_type)
        result = 31 * result + Objects.hashCode(value.controls)
        // Floats are truncated, so credit_cash 2.7 and 2.2 both add 2. Equal values still always
        // produce equal hashes, because equals compares the exact floats.
        result = 31 * result + value.credit_cash.toInt()
        result = 31 * result + Objects.hashCode(value.currency)
        result = 31 * result + Objects.hashCode(value.currency_symbol)
        result = 31 * result + Objects.hashCode(value.discount_program)
        result = 31 * result + value.duration_days
        // toInt keeps only the low 32 bits of the Long, so a finish_time of 4294967297 contributes
        // 1, the same as a finish_time of 1.
        result = 31 * result + value.finish_time.toInt()
        result = 31 * result + Objects.hashCode(value.key)
        result = 31 * result + value.object_id
        result = 31 * result + Objects.hashCode(value.object_type)
        result = 31 * result + Objects.hashCode(value.ownership_type)
        result = 31 * result + value.price.toInt()
        result = 31 * result + Objects.hashCode(value.subtitle)
        result = 31 * result + value.techPoolType
        // Arrays.hashCode hashes text by its elements, which agrees with the Arrays.equals check
        // in equals; hashing the array reference instead would give equal certificates different
        // hashes.
        result = 31 * result + Arrays.hashCode(value.text)
        result = 31 * result + value.trim_subscription_time.toInt()
        return result
    }

    /**
     * Objects.equals treats two nulls as equal, and Arrays.equals matches text element by element,
     * so two distinct arrays holding the same strings compare equal.
     */
    override fun equals(value: BaseValue, o: Any): Boolean {
        value as IviCertificate
        o as IviCertificate
        return Objects.equals(value.certificate_type, o.certificate_type)
                    && Objects.equals(value.controls, o.controls)
                    && value.credit_cash == o.credit_cash
                    && Objects.equals(value.currency, o.currency)
                    && Objects.equals(value.currency_symbol, o.currency_symbol)
                    && Objects.equals(value.discount_program, o.discount_program)
                    && value.duration_days == o.duration_days
                    && value.finish_time == o.finish_time
                    && Objects.equals(value.key, o.key)
                    && value.object_id == o.object_id
                    && Objects.equals(value.object_type, o.object_type)
                    && Objects.equals(value.ownership_type, o.ownership_type)
                    && value.price == o.price
                    && Objects.equals(value.subtitle, o.subtitle)
                    && value.techPoolType == o.techPoolType
                    && Arrays.equals(value.text, o.text)
                    && value.trim_subscription_time == o.trim_subscription_time
    }

    /**
     * Numbers, strings and enums are assigned directly and are shared with the source. controls,
     * discount_program and text are passed through Copier instead of being assigned directly.
     */
    override fun clone(o: Any): IviCertificate {
        o as IviCertificate
        return IviCertificate()
            .also { result ->
                result.certificate_type = o.certificate_type
                result.controls = Copier.cloneObject(Controls::class.java, o.controls)
                result.credit_cash = o.credit_cash
                result.currency = o.currency
                result.currency_symbol = o.currency_symbol
                result.discount_program = Copier.cloneObject(Discount::class.java, o.discount_program)
                result.duration_days = o.duration_days
                result.finish_time = o.finish_time
                result.key = o.key
                result.object_id = o.object_id
                result.object_type = o.object_type
                result.ownership_type = o.ownership_type
                result.price = o.price
                result.subtitle = o.subtitle
                result.techPoolType = o.techPoolType
                result.text = Copier.cloneArray(o.text, String::class.java)
                result.trim_subscription_time = o.trim_subscription_time
            }
    }

    /**
     * A comma-separated list of requested fields: the top-level JSON keys first, then dotted paths
     * into controls and discount_program, where the last segment of each path joins its leaf names
     * with hyphens. controls and discount_program appear only as these nested paths, and the list
     * uses the JSON key tech_pool_type, not the property name.
     */
    override fun getFieldsParameter(): String = "certificate_type,credit_cash,currency,currency_symbol,duration_days,finish_time,key,object_id,object_type,ownership_type,price,subtitle,tech_pool_type,text,trim_subscription_time,controls.cancel.action-caption-deeplink-groot_identifier-has_gradient-icon-type,controls.cancel.action_params.action-auto-buy-certificate_key-code-compilation_id-content_id-e2e_auth-favourite_type-from_screen-genre-id-is_trial-mark_id-n_campaign-n_content-n_medium-n_source-one_click-ownership_type-page_id-paid_type-play-ps_key-purchasable-purchase_options-quality-rate-renew_period-resumeTime-rule_id-scenario_key-season-season_id-secret_activate-sort-start_at-subscription_id-svod_id-trailer-trailer_id-trim_paid_subscription-tvchannel_title-type-uid-url-url_open_method-webview-without_limitation,controls.main.action-caption-deeplink-groot_identifier-has_gradient-icon-type,controls.main.action_params.action-auto-buy-certificate_key-code-compilation_id-content_id-e2e_auth-favourite_type-from_screen-genre-id-is_trial-mark_id-n_campaign-n_content-n_medium-n_source-one_click-ownership_type-page_id-paid_type-play-ps_key-purchasable-purchase_options-quality-rate-renew_period-resumeTime-rule_id-scenario_key-season-season_id-secret_activate-sort-start_at-subscription_id-svod_id-trailer-trailer_id-trim_paid_subscription-tvchannel_title-type-uid-url-url_open_method-webview-without_limitation,discount_program.description-percent-title-usage_limit"
}
