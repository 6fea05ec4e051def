/*
 * Converts ProfitPaymentInfo values to and from a binary Parcel and JSON, and gives the ObjectMap
 * framework field-wise equality, hashing and copying for them. JSON arrives one key at a time
 * through the four-argument read, which fills the matching property and reports whether it knew
 * the key; getFieldsParameter lists the same sixteen snake_case keys. The binary read and write
 * walk the sixteen properties in one fixed order, so data from write reads back correctly only
 * while both keep that order. equals, hashCode and clone each cover all sixteen properties, so
 * adding a property means touching every method.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.profit.ProfitPaymentInfo

class ProfitPaymentInfoObjectMap : ObjectMap<ProfitPaymentInfo> {
    /**
     * Returns a typed array of the requested length with every slot null; the caller fills it.
     */
    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<ProfitPaymentInfo>(length)
    }

    override fun create(): ProfitPaymentInfo {
        return ProfitPaymentInfo()
    }

    override fun getCurrentVersion(): Int {
        return 599306552
    }

    /**
     * Consumes values in exactly the order write emits them: a long, three strings, a long, a
     * boolean, a float, four strings, a boolean, three strings and a float. Any change in order or
     * type shifts every later value.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        // The cast throws ClassCastException if another type is passed in; the same holds for the
        // cast at the top of every method below.
        `object` as ProfitPaymentInfo
        `object`.accountId = parcel.readLong()
        `object`.bankKey = parcel.readString()
        `object`.currency = parcel.readString()
        `object`.currencySymbol = parcel.readString()
        `object`.expires = parcel.readLong()
        `object`.expiring = parcel.readBoolean()
        `object`.price = parcel.readFloat()
        `object`.psDisplayName = parcel.readString()
        `object`.psKey = parcel.readString()
        `object`.psMethod = parcel.readString()
        `object`.psType = parcel.readString()
        `object`.psUpsaleAvailable = parcel.readBoolean()
        `object`.renewalPsKey = parcel.readString()
        `object`.renewalPsMethod = parcel.readString()
        `object`.title = parcel.readString()
        `object`.userPrice = parcel.readFloat()
    }

    /**
     * Handles one JSON key with the parser on its value. It returns true when it consumes the key
     * and false for any key outside the sixteen in getFieldsParameter, leaving the object
     * unchanged; no branch here uses treeNode.
     */
    override fun read(
        key: String,
        `object`: Any,
        parser: JsonParser,
        treeNode: JsonNode?
    ): Boolean {
        `object` as ProfitPaymentInfo
        when (key) {
            "expiring" -> {
                // Numeric and boolean properties go through JacksonJsoner's tryParse helpers,
                // while string properties take parser.valueAsString directly.
                `object`.expiring = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "bank_key" -> {
                // For a JSON null token, Jackson's valueAsString yields null, so string properties
                // can end up null after a JSON read.
                `object`.bankKey = parser.valueAsString
                return true
            }

            "ps_display_name" -> {
                `object`.psDisplayName = parser.valueAsString
                return true
            }

            "renewal_ps_key" -> {
                `object`.renewalPsKey = parser.valueAsString
                return true
            }

            "expires" -> {
                `object`.expires = JacksonJsoner.tryParseLong(parser)
                return true
            }

            "ps_key" -> {
                `object`.psKey = parser.valueAsString
                return true
            }

            "renewal_ps_method" -> {
                `object`.renewalPsMethod = parser.valueAsString
                return true
            }

            "account_id" -> {
                `object`.accountId = JacksonJsoner.tryParseLong(parser)
                return true
            }

            "ps_method" -> {
                `object`.psMethod = parser.valueAsString
                return true
            }

            "ps_upsale_available" -> {
                `object`.psUpsaleAvailable = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "ps_type" -> {
                `object`.psType = parser.valueAsString
                return true
            }

            "price" -> {
                `object`.price = JacksonJsoner.tryParseFloat(parser)
                return true
            }

            "title" -> {
                `object`.title = parser.valueAsString
                return true
            }

            "currency" -> {
                `object`.currency = parser.valueAsString
                return true
            }

            "currency_symbol" -> {
                `object`.currencySymbol = parser.valueAsString
                return true
            }

            "user_price" -> {
                `object`.userPrice = JacksonJsoner.tryParseFloat(parser)
                return true
            }

            else -> return false
        }
    }

    /**
     * Joins the sixteen JSON keys with commas in alphabetical order, starting
     * account_id,bank_key,currency; keep it in step with the when branches of the JSON read.
     */
    override fun getFieldsParameter(): String {
        return "account_id" + "," + "bank_key" +
                "," + "currency" + "," + "currency_symbol" +
                "," + "expires" + "," + "expiring" +
                "," + "price" + "," + "ps_display_name" + "," + "ps_key" + "," + "ps_method" + "," + "ps_type" + "," + "ps_upsale_available" + "," + "renewal_ps_key" +
                "," + "renewal_ps_method" + "," + "title" + "," + "user_price"
    }

    /**
     * Primitives are compared with == and nullable strings with Objects.equals, which treats two
     * nulls as equal. Floats are compared exactly, so a price of 9.99f and one of 9.990001f
     * differ.
     */
    override fun equals(object1: BaseValue, object2: Any): Boolean {
        object1 as ProfitPaymentInfo
        object2 as ProfitPaymentInfo
        return object1.accountId == object2.accountId && Objects.equals(
            object1.bankKey,
            object2.bankKey
        ) &&
                Objects.equals(
                    object1.currency,
                    object2.currency
                ) && Objects.equals(object1.currencySymbol, object2.currencySymbol) &&
                object1.expires == object2.expires &&
                object1.expiring == object2.expiring && object1.price == object2.price &&
                Objects.equals(object1.psDisplayName, object2.psDisplayName) &&
                Objects.equals(object1.psKey, object2.psKey) && Objects.equals(
            object1.psMethod,
            object2.psMethod
        ) &&
                Objects.equals(object1.psType, object2.psType) &&
                object1.psUpsaleAvailable == object2.psUpsaleAvailable &&
                Objects.equals(object1.renewalPsKey, object2.renewalPsKey) &&
                Objects.equals(
                    object1.renewalPsMethod,
                    object2.renewalPsMethod
                ) && Objects.equals(object1.title, object2.title) &&
                object1.userPrice == object2.userPrice
    }

    /**
     * Folds each property into a running total with the 31 multiplier, wrapping silently on Int
     * overflow, in the same property order as equals.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as ProfitPaymentInfo
        // toInt keeps only the low 32 bits of the long, so account ids 1 and 4294967297 both
        // contribute 1.
        var i = 31 + `object`.accountId.toInt()
        i = i * 31 + Objects.hashCode(`object`.bankKey)
        i = i * 31 + Objects.hashCode(`object`.currency)
        i = i * 31 + Objects.hashCode(`object`.currencySymbol)
        // A null expiry contributes 0 here.
        i = i * 31 + (`object`.expires?.toInt() ?: 0)
        // 1231 and 1237 are the values Java's Boolean.hashCode gives for true and false.
        i = i * 31 + if (`object`.expiring) 1231 else 1237
        // The float is truncated toward zero, so prices 9.99 and 9.5 both add 9. Equal prices
        // still add equal amounts, so the hash stays consistent with equals.
        i = i * 31 + `object`.price.toInt()
        i = i * 31 + Objects.hashCode(`object`.psDisplayName)
        i = i * 31 + Objects.hashCode(`object`.psKey)
        i = i * 31 + Objects.hashCode(`object`.psMethod)
        i = i * 31 + Objects.hashCode(`object`.psType)
        i = i * 31 + if (`object`.psUpsaleAvailable) 1231 else 1237
        i = i * 31 + Objects.hashCode(`object`.renewalPsKey)
        i = i * 31 + Objects.hashCode(`object`.renewalPsMethod)
        i = i * 31 + Objects.hashCode(`object`.title)
        i = i * 31 + `object`.userPrice.toInt()
        return i
    }

    /**
     * Emits the sixteen properties in the order read consumes them, so the two methods must change
     * together.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as ProfitPaymentInfo
        parcel.writeLong(`object`.accountId)
        parcel.writeString(`object`.bankKey)
        parcel.writeString(`object`.currency)
        parcel.writeString(`object`.currencySymbol)
        // expires must be non-null when writing, because !! throws NullPointerException on null.
        // hashCode, by contrast, accepts a null expiry.
        parcel.writeLong(`object`.expires!!)
        parcel.writeBoolean(`object`.expiring)
        parcel.writeFloat(`object`.price)
        parcel.writeString(`object`.psDisplayName)
        parcel.writeString(`object`.psKey)
        parcel.writeString(`object`.psMethod)
        parcel.writeString(`object`.psType)
        parcel.writeBoolean(`object`.psUpsaleAvailable)
        parcel.writeString(`object`.renewalPsKey)
        parcel.writeString(`object`.renewalPsMethod)
        parcel.writeString(`object`.title)
        parcel.writeFloat(`object`.userPrice)
    }

    /**
     * Creates a fresh instance and assigns every property. Each one is a primitive or an immutable
     * String, so nothing nested needs its own copy step.
     */
    override fun clone(`object`: Any): ProfitPaymentInfo {
        `object` as ProfitPaymentInfo
        val clone = ProfitPaymentInfo()
        clone.accountId = `object`.accountId
        clone.bankKey = `object`.bankKey
        clone.currency = `object`.currency
        clone.currencySymbol = `object`.currencySymbol
        clone.expires = `object`.expires
        clone.expiring = `object`.expiring
        clone.price = `object`.price
        clone.psDisplayName = `object`.psDisplayName
        clone.psKey = `object`.psKey
        clone.psMethod = `object`.psMethod
        clone.psType = `object`.psType
        clone.psUpsaleAvailable = `object`.psUpsaleAvailable
        clone.renewalPsKey = `object`.renewalPsKey
        clone.renewalPsMethod = `object`.renewalPsMethod
        clone.title = `object`.title
        clone.userPrice = `object`.userPrice
        return clone
    }
}
