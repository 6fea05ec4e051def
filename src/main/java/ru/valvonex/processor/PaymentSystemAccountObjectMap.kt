/*
 * Maps a billing payment-system account between its model object, a binary Parcel and JSON, and
 * gives equality, hashing and copying over the same nine fields. The Parcel path writes and reads
 * the fields in one fixed order, and the two enum fields go through Serializer, so write and read
 * must be changed together. The JSON path is driven by the caller one field name at a time and
 * fills the account it is given in place. getFieldsParameter lists the JSON names that the JSON
 * read accepts, and the JSON key expiring fills the model property isExpiring.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.PaymentSystemAccount
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.PsType

class PaymentSystemAccountObjectMap : ObjectMap<PaymentSystemAccount> {

    /**
     * Comma-separated JSON field names, the same set the JSON read below handles; a field added to
     * the model needs an entry here and a branch there.
     */
    override fun getFieldsParameter(): String? =
        "bank_key,expires,expiring,id,last_successful_payment_time,ps_key,ps_title,ps_type,title"

    /**
     * Allocates a null-filled array whose runtime element type is PaymentSystemAccount and returns
     * it through an unchecked cast to the generic array type; createArray(3), for example, gives
     * three null slots.
     */
    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<PaymentSystemAccount>(i) as Array<Any?>
    }

    override fun create() = PaymentSystemAccount()

    override fun getCurrentVersion() = -447255704

    /**
     * Compares all nine fields, with strings and enums compared by equals through Kotlin's !=, so
     * two null values count as equal. Both arguments are cast without a type check, so an argument
     * of another type throws ClassCastException.
     */
    override fun equals(value: BaseValue, o: Any): Boolean {
        val account = value as PaymentSystemAccount
        val other = o as PaymentSystemAccount
        if (account.bank_key != other.bank_key) return false
        if (account.expires != other.expires) return false
        if (account.isExpiring != other.isExpiring) return false
        if (account.id != other.id) return false
        if (account.last_successful_payment_time != other.last_successful_payment_time) return false
        if (account.ps_key != other.ps_key) return false
        if (account.ps_title != other.ps_title) return false
        if (account.ps_type != other.ps_type) return false
        if (account.title != other.title) return false
        return true
    }

    /**
     * Folds the same nine fields as equals with the multiplier 31, so equal accounts hash alike.
     * Longs add only their low 32 bits through toInt(), so an id of 4294967301 adds 5, the same as
     * an id of 5. The boolean adds 1231 or 1237, the values java.lang.Boolean.hashCode uses, and
     * null fields add 0.
     */
    override fun hashCode(value: BaseValue): Int {
        val account = value as PaymentSystemAccount
        var result = 1
        result = result.times(31) + Objects.hashCode(account.bank_key)
        result = result.times(31) + account.expires.toInt()
        result = result.times(31) + if (account.isExpiring) 1231 else 1237
        result = result.times(31) + account.id.toInt()
        result = result.times(31) + Objects.hashCode(account.last_successful_payment_time)
        result = result.times(31) + Objects.hashCode(account.ps_key)
        result = result.times(31) + Objects.hashCode(account.ps_title)
        result = result.times(31) + Objects.hashCode(account.ps_type)
        result = result.times(31) + Objects.hashCode(account.title)
        return result
    }

    /**
     * Builds a new account and assigns each field; strings and enum constants are immutable, so
     * sharing them keeps the copy independent of the source.
     */
    override fun clone(o: Any): Any {
        val source = o as PaymentSystemAccount
        val copy = PaymentSystemAccount()
        copy.bank_key = source.bank_key
        copy.expires = source.expires
        copy.isExpiring = source.isExpiring
        copy.id = source.id
        copy.last_successful_payment_time = source.last_successful_payment_time
        copy.ps_key = source.ps_key
        copy.ps_title = source.ps_title
        copy.ps_type = source.ps_type
        copy.title = source.title
        return copy
    }

    /**
     * Writes bank_key, expires, isExpiring, id, last_successful_payment_time, ps_key, ps_title,
     * ps_type and title in that order. read(o, parcel) consumes the same sequence, so reordering
     * or inserting a field here without the matching change there shifts every later value.
     */
    override fun write(o: Any, parcel: Parcel) {
        val account = o as PaymentSystemAccount
        parcel.writeString(account.bank_key)
        parcel.writeLong(account.expires)
        parcel.writeBoolean(account.isExpiring)
        parcel.writeLong(account.id)
        parcel.writeString(account.last_successful_payment_time)
        Serializer.writeEnum(parcel, account.ps_key)
        parcel.writeString(account.ps_title)
        Serializer.writeEnum(parcel, account.ps_type)
        parcel.writeString(account.title)
    }

    /**
     * Fills an existing account, such as one from create(), by reading the Parcel in write's
     * order; each enum is read through Serializer.readEnum with its class and cast to the nullable
     * enum type.
     */
    override fun read(o: Any, parcel: Parcel) {
        val account = o as PaymentSystemAccount
        val bankKey = parcel.readString()
        account.bank_key = bankKey
        val expires = parcel.readLong()
        account.expires = expires
        val isExpiring = parcel.readBoolean()
        account.isExpiring = isExpiring
        val id = parcel.readLong()
        account.id = id
        val lastSuccessfulPaymentTime = parcel.readString()
        account.last_successful_payment_time = lastSuccessfulPaymentTime
        val psKey = Serializer.readEnum(parcel, PsKey::class.java) as PsKey?
        account.ps_key = psKey
        val psTitle = parcel.readString()
        account.ps_title = psTitle
        val psType = Serializer.readEnum(parcel, PsType::class.java) as PsType?
        account.ps_type = psType
        val title = parcel.readString()
        account.title = title
    }

    /**
     * Sets one field from the parser's current value and returns true, or returns false for any
     * unknown name and leaves the account untouched; node is not used for any field of this type.
     */
    override fun read(fieldName: String, o: Any, parser: JsonParser, node: JsonNode): Boolean {
        val account = o as PaymentSystemAccount
        when (fieldName) {
            "bank_key" -> {
                val bankKey = parser.valueAsString
                account.bank_key = bankKey
                return true
            }
            "expires" -> {
                // Numeric fields go through JacksonJsoner.tryParseLong, while text fields take
                // parser.valueAsString, which Jackson returns as null for a JSON null or a
                // structured value.
                val expires = JacksonJsoner.tryParseLong(parser)
                account.expires = expires
                return true
            }
            "expiring" -> {
                val isExpiring = JacksonJsoner.tryParseBoolean(parser)
                account.isExpiring = isExpiring
                return true
            }
            "id" -> {
                val id = JacksonJsoner.tryParseLong(parser)
                account.id = id
                return true
            }
            "last_successful_payment_time" -> {
                val lastSuccessfulPaymentTime = parser.valueAsString
                account.last_successful_payment_time = lastSuccessfulPaymentTime
                return true
            }
            "ps_key" -> {
                // The raw string goes with the enum class to JacksonJsoner.readEnum; the result is
                // cast to the nullable PsKey?, so a null result is stored as null.
                val psKeyClass = PsKey::class.java
                val psKeyValue = parser.valueAsString
                val psKey = JacksonJsoner.readEnum(psKeyClass, psKeyValue) as PsKey?
                account.ps_key = psKey
                return true
            }
            "ps_title" -> {
                val psTitle = parser.valueAsString
                account.ps_title = psTitle
                return true
            }
            "ps_type" -> {
                val psTypeClass = PsType::class.java
                val psTypeValue = parser.valueAsString
                val psType = JacksonJsoner.readEnum(psTypeClass, psTypeValue) as PsType?
                account.ps_type = psType
                return true
            }
            "title" -> {
                val title = parser.valueAsString
                account.title = title
                return true
            }
            else -> return false
        }
    }

}
