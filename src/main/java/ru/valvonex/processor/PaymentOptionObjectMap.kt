/*
 * Maps PaymentOption objects to and from a binary Parcel and JSON, and gives them copy, equality
 * and hash logic. write and the Parcel read walk the same fourteen fields in the same order, so a
 * written value reads back only while both sequences match. The JSON read is called with one key
 * at a time and fills the matching field. clone, equals and hashCode each cover those same
 * fourteen fields, so adding a field to the model means touching every method here.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.HashMap

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PaymentSystemAccount
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.PsMethod

class PaymentOptionObjectMap : ObjectMap<PaymentOption> {
    override fun getCurrentVersion(): Int = 1692964548

    /**
     * Comma-separated list of the JSON keys this map knows. The nested payment_system_account
     * fields follow its name after a dot and are joined by hyphens instead of commas. Every
     * top-level name in it also appears as a case in the JSON read below, so a new key should be
     * added in both places.
     */
    override fun getFieldsParameter(): String? =
        "currency,currency_symbol,discount_program_description,discount_program_finish_time,discount_program_id,personal_account_price,price,ps_display_name,ps_key,ps_method,purchase_params,user_price,user_renewal_price,payment_system_account.bank_key-expires-expiring-id-last_successful_payment_time-ps_key-ps_title-ps_type-title"

    /**
     * Writes fields in a fixed order that the Parcel read mirrors step for step; the nested
     * account, the two enums and the params map go through Serializer, which decides their
     * encoding. Inserting a field here without the same insertion in read shifts every later
     * value, so for example the stored price would land in personal_account_price.
     */
    override fun write(obj: Any?, parcel: Parcel) {
        val casted: PaymentOption = obj as PaymentOption
        parcel.writeString(casted.currency)
        parcel.writeString(casted.currency_symbol)
        parcel.writeString(casted.discount_program_description)
        parcel.writeString(casted.discount_program_finish_time)
        parcel.writeInt(casted.discount_program_id)
        Serializer.write(parcel, casted.payment_system_account, PaymentSystemAccount::class.java)
        parcel.writeString(casted.personal_account_price)
        parcel.writeString(casted.price)
        parcel.writeString(casted.ps_display_name)
        Serializer.writeEnum(parcel, casted.ps_key)
        Serializer.writeEnum(parcel, casted.ps_method)
        Serializer.writeStringMap(parcel, casted.purchase_params)
        parcel.writeString(casted.user_price)
        parcel.writeString(casted.user_renewal_price)
    }

    /**
     * Builds a new PaymentOption field by field. Strings and enum constants are assigned directly,
     * since neither can be changed in place. The account is passed to Copier, and the params map
     * is rebuilt.
     */
    override fun clone(`object`: Any?): Any? {
        val `in`: PaymentOption = `object` as PaymentOption
        val copy = PaymentOption()
        copy.currency = `in`.currency
        copy.currency_symbol = `in`.currency_symbol
        copy.discount_program_description = `in`.discount_program_description
        copy.discount_program_finish_time = `in`.discount_program_finish_time
        copy.discount_program_id = `in`.discount_program_id
        copy.payment_system_account =
            Copier.cloneObject(PaymentSystemAccount::class.java, `in`.payment_system_account)
        copy.personal_account_price = `in`.personal_account_price
        copy.price = `in`.price
        copy.ps_display_name = `in`.ps_display_name
        copy.ps_key = `in`.ps_key
        copy.ps_method = `in`.ps_method
        // A new HashMap with the same entries, so a put on the copy's map does not show up in the
        // source's map.
        copy.purchase_params = HashMap<String?, String?>(`in`.purchase_params)
        copy.user_price = `in`.user_price
        copy.user_renewal_price = `in`.user_renewal_price
        return copy
    }

    /**
     * Returns a PaymentOption with default field values; both read methods fill an existing object
     * rather than building their own.
     */
    override fun create(): Any = PaymentOption()

    /**
     * Array of i null slots typed as PaymentOption; a negative i makes the allocation throw.
     */
    override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<PaymentOption>(i)

    /**
     * Reads in exactly the order write used. The readInt for discount_program_id must line up with
     * its writeInt, and each Serializer read must pair with the matching Serializer write of the
     * same type.
     */
    override fun read(`object`: Any?, parcel: Parcel) {
        val obj: PaymentOption = `object` as PaymentOption
        obj.currency = parcel.readString()
        obj.currency_symbol = parcel.readString()
        obj.discount_program_description = parcel.readString()
        obj.discount_program_finish_time = parcel.readString()
        obj.discount_program_id = parcel.readInt()
        obj.payment_system_account = Serializer.read(parcel, PaymentSystemAccount::class.java)
        obj.personal_account_price = parcel.readString()
        obj.price = parcel.readString()
        obj.ps_display_name = parcel.readString()
        obj.ps_key = Serializer.readEnum(parcel, PsKey::class.java)
        obj.ps_method = Serializer.readEnum(parcel, PsMethod::class.java)
        obj.purchase_params = Serializer.readStringMap(parcel)
        obj.user_price = parcel.readString()
        obj.user_renewal_price = parcel.readString()
    }

    /**
     * Takes one JSON key per call and reads its value from the current token of jp. Each known key
     * sets one field and returns true. A null or unknown key falls to else and returns false
     * without touching obj.
     */
    override fun read(key: String?, `object`: Any?, jp: JsonParser, node: JsonNode?): Boolean {
        val obj: PaymentOption = `object` as PaymentOption
        when (key) {
            "currency" -> {
                obj.currency = jp.getValueAsString()
                return true
            }

            "currency_symbol" -> {
                obj.currency_symbol = jp.getValueAsString()
                return true
            }

            "discount_program_description" -> {
                obj.discount_program_description = jp.getValueAsString()
                return true
            }

            "discount_program_finish_time" -> {
                obj.discount_program_finish_time = jp.getValueAsString()
                return true
            }

            "discount_program_id" -> {
                obj.discount_program_id = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "payment_system_account" -> {
                // Nested object, so node is passed along with jp; the scalar cases read from jp
                // alone.
                obj.payment_system_account = JacksonJsoner.readObject(
                    jp, node, PaymentSystemAccount::class.java
                )
                return true
            }

            "personal_account_price" -> {
                obj.personal_account_price = jp.getValueAsString()
                return true
            }

            "price" -> {
                obj.price = jp.getValueAsString()
                return true
            }

            "ps_display_name" -> {
                obj.ps_display_name = jp.getValueAsString()
                return true
            }

            "ps_key" -> {
                // Enums arrive as strings and are matched by JacksonJsoner.readEnum against the
                // PsKey constants.
                obj.ps_key = JacksonJsoner.readEnum(
                    PsKey::class.java, jp.getValueAsString()
                )
                return true
            }

            "ps_method" -> {
                obj.ps_method = JacksonJsoner.readEnum(
                    PsMethod::class.java, jp.getValueAsString()
                )
                return true
            }

            "purchase_params" -> {
                // The whole params object is read as a string-to-string map in one call.
                obj.purchase_params = JacksonJsoner.readStringMap(jp)
                return true
            }

            "user_price" -> {
                obj.user_price = jp.getValueAsString()
                return true
            }

            "user_renewal_price" -> {
                obj.user_renewal_price = jp.getValueAsString()
                return true
            }

            else -> return false
        }
    }

    /**
     * Compares all fourteen fields with Kotlin ==, which calls equals and treats two nulls as
     * equal, so the account and the params map are compared by their own equals. Both arguments
     * are cast to PaymentOption, so a null or a value of another type makes the cast throw.
     */
    override fun equals(lhs: BaseValue?, rhs: Any?): Boolean {
        val lhsCasted: PaymentOption = lhs as PaymentOption
        val rhsCasted: PaymentOption = rhs as PaymentOption
        return (lhsCasted.currency == rhsCasted.currency && lhsCasted.currency_symbol == rhsCasted.currency_symbol && lhsCasted.discount_program_description == rhsCasted.discount_program_description && lhsCasted.discount_program_finish_time == rhsCasted.discount_program_finish_time && lhsCasted.discount_program_id == rhsCasted.discount_program_id && lhsCasted.payment_system_account == rhsCasted.payment_system_account && lhsCasted.personal_account_price == rhsCasted.personal_account_price && lhsCasted.price == rhsCasted.price && lhsCasted.ps_display_name == rhsCasted.ps_display_name && lhsCasted.ps_key == rhsCasted.ps_key && lhsCasted.ps_method == rhsCasted.ps_method && lhsCasted.purchase_params == rhsCasted.purchase_params && lhsCasted.user_price == rhsCasted.user_price && lhsCasted.user_renewal_price == rhsCasted.user_renewal_price)
    }

    /**
     * Folds the same fields as equals into a hash with multiplier 31, so objects that are equal
     * get the same hash. Objects.hashCode gives 0 for null, and Int overflow wraps silently.
     * Example: with currency and currency_symbol both null, the hash goes 1*31+0 = 31, then
     * 31*31+0 = 961.
     */
    override fun hashCode(obj: BaseValue?): Int {
        val casted: PaymentOption = obj as PaymentOption
        var hash = 1
        hash = (hash * 31) + java.util.Objects.hashCode(casted.currency)
        hash = (hash * 31) + java.util.Objects.hashCode(casted.currency_symbol)
        hash = (hash * 31) + java.util.Objects.hashCode(casted.discount_program_description)
        hash = (hash * 31) + java.util.Objects.hashCode(casted.discount_program_finish_time)
        hash = (hash * 31) + casted.discount_program_id
        hash = (hash * 31) + java.util.Objects.hashCode(casted.payment_system_account)
        hash = (hash * 31) + java.util.Objects.hashCode(casted.personal_account_price)
        hash = (hash * 31) + java.util.Objects.hashCode(casted.price)
        hash = (hash * 31) + java.util.Objects.hashCode(casted.ps_display_name)
        hash = (hash * 31) + java.util.Objects.hashCode(casted.ps_key)
        hash = (hash * 31) + java.util.Objects.hashCode(casted.ps_method)
        hash = (hash * 31) + java.util.Objects.hashCode(casted.purchase_params)
        hash = (hash * 31) + java.util.Objects.hashCode(casted.user_price)
        hash = (hash * 31) + java.util.Objects.hashCode(casted.user_renewal_price)
        return hash
    }
}
