/*
 * Maps PaymentInfo objects for the mapping layer. It creates empty instances and arrays, copies
 * them, moves them to and from a Parcel, fills them from JSON keys, and compares and hashes them
 * field by field. The Parcel path is strict: write emits sixteen values in a fixed order, and read
 * must consume them in exactly that order. Adding, removing or reordering a field therefore means
 * changing both methods together. The JSON path matches by key name, so the order of its branches
 * does not matter, and the nested PsIcons value is handed to Copier, Serializer and JacksonJsoner
 * rather than handled here.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.PaymentInfo
import ru.valvonex.models.billing.PsIcons
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.billing.PsType

/**
 * Holds no fields, so an instance carries no state from one call to the next.
 */
class PaymentInfoObjectMap : ObjectMap<PaymentInfo> {
    /**
     * Returns a PaymentInfo-typed array with count null slots for the caller to fill; a negative
     * count throws NegativeArraySizeException.
     */
    override fun createArray(count: Int): Array<out Any?> {
        return arrayOfNulls<PaymentInfo>(count)
    }

    override fun create(): PaymentInfo {
        return PaymentInfo()
    }

    /**
     * Comma-separated list of JSON key names for this type. The final entry carries a suffix after
     * ps_icons, which is returned as it stands; the other entries match the keys handled by the
     * JSON read below.
     */
    override fun getFieldsParameter(): String {
        return "account_id,bank_key,currency,currency_symbol,expires,expiring,price,ps_display_name,ps_key,ps_method,ps_type,renewal_ps_key,renewal_ps_method,title,user_price,ps_icons.32-64"
    }

    /**
     * Fixed value returned unchanged; nothing in this class reads it.
     */
    override fun getCurrentVersion(): Int {
        return -127024333
    }

    /**
     * Builds a fresh instance and assigns each field directly, so strings and enums share the
     * source's references and numbers are copied by value. Only ps_icons goes through
     * Copier.cloneObject, which decides how deeply that nested object is copied.
     */
    override fun clone(`object`: Any): PaymentInfo {
        val src = `object` as PaymentInfo
        val dst = PaymentInfo()
        dst.account_id = src.account_id
        dst.bank_key = src.bank_key
        dst.currency = src.currency
        dst.currency_symbol = src.currency_symbol
        dst.expires = src.expires
        dst.expiring = src.expiring
        dst.price = src.price
        dst.ps_display_name = src.ps_display_name
        dst.ps_icons = Copier.cloneObject(PsIcons::class.java, src.ps_icons)
        dst.ps_key = src.ps_key
        dst.ps_method = src.ps_method
        dst.ps_type = src.ps_type
        dst.renewal_ps_key = src.renewal_ps_key
        dst.renewal_ps_method = src.renewal_ps_method
        dst.title = src.title
        dst.user_price = src.user_price
        return dst
    }

    /**
     * Fills an existing instance instead of creating one. A Parcel stores bare values with no
     * names, so this sequence must mirror write step for step. One step out of place shifts every
     * later value into the wrong field; for example, swapping the bank_key and currency reads
     * would silently exchange their contents.
     */
    override fun read(`object`: Any, `in`: Parcel) {
        val dst = `object` as PaymentInfo
        dst.account_id = `in`.readLong()
        dst.bank_key = `in`.readString()
        dst.currency = `in`.readString()
        dst.currency_symbol = `in`.readString()
        dst.expires = `in`.readLong()
        dst.expiring = `in`.readBoolean()
        dst.price = `in`.readFloat()
        dst.ps_display_name = `in`.readString()
        // The nested object and the five enums are decoded by Serializer, so each call here must
        // stay paired with the matching Serializer.write or writeEnum call in write.
        dst.ps_icons = Serializer.read(`in`, PsIcons::class.java)
        dst.ps_key = Serializer.readEnum(`in`, PsKey::class.java)
        dst.ps_method = Serializer.readEnum(`in`, PsMethod::class.java)
        dst.ps_type = Serializer.readEnum(`in`, PsType::class.java)
        dst.renewal_ps_key = Serializer.readEnum(`in`, PsKey::class.java)
        dst.renewal_ps_method = Serializer.readEnum(`in`, PsMethod::class.java)
        dst.title = `in`.readString()
        dst.user_price = `in`.readFloat()
    }

    override fun write(o: Any, out: Parcel) {
        val src = o as PaymentInfo
        out.writeLong(src.account_id)
        out.writeString(src.bank_key)
        out.writeString(src.currency)
        out.writeString(src.currency_symbol)
        out.writeLong(src.expires)
        out.writeBoolean(src.expiring)
        out.writeFloat(src.price)
        out.writeString(src.ps_display_name)
        Serializer.write(out, src.ps_icons, PsIcons::class.java)
        Serializer.writeEnum(out, src.ps_key)
        Serializer.writeEnum(out, src.ps_method)
        Serializer.writeEnum(out, src.ps_type)
        Serializer.writeEnum(out, src.renewal_ps_key)
        Serializer.writeEnum(out, src.renewal_ps_method)
        out.writeString(src.title)
        out.writeFloat(src.user_price)
    }

    /**
     * Handles one JSON key, with the parser on that key's value. It stores the value and returns
     * true for a PaymentInfo key, and returns false for any other key, leaving the instance
     * unchanged. Numbers and booleans go through JacksonJsoner's tryParse helpers, strings take
     * the parser's text value, and enum names are resolved from that text by readEnum.
     */
    override fun read(key: String, `object`: Any, jp: JsonParser, root: JsonNode): Boolean {
        val dst = `object` as PaymentInfo
        when (key) {
            "account_id" -> {
                dst.account_id = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "bank_key" -> {
                dst.bank_key = jp.valueAsString
                return true
            }
            "currency" -> {
                dst.currency = jp.valueAsString
                return true
            }
            "currency_symbol" -> {
                dst.currency_symbol = jp.valueAsString
                return true
            }
            "expires" -> {
                dst.expires = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "expiring" -> {
                dst.expiring = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "price" -> {
                dst.price = JacksonJsoner.tryParseFloat(jp)
                return true
            }
            "ps_display_name" -> {
                dst.ps_display_name = jp.valueAsString
                return true
            }
            "ps_icons" -> {
                // This is the only branch that passes root along with the parser, which it needs
                // to read the nested PsIcons object.
                dst.ps_icons = JacksonJsoner.readObject(jp, root, PsIcons::class.java)
                return true
            }
            "ps_key" -> {
                dst.ps_key = JacksonJsoner.readEnum(PsKey::class.java, jp.valueAsString)
                return true
            }
            "ps_method" -> {
                dst.ps_method = JacksonJsoner.readEnum(PsMethod::class.java, jp.valueAsString)
                return true
            }
            "ps_type" -> {
                dst.ps_type = JacksonJsoner.readEnum(PsType::class.java, jp.valueAsString)
                return true
            }
            "renewal_ps_key" -> {
                dst.renewal_ps_key = JacksonJsoner.readEnum(PsKey::class.java, jp.valueAsString)
                return true
            }
            "renewal_ps_method" -> {
                dst.renewal_ps_method = JacksonJsoner.readEnum(PsMethod::class.java, jp.valueAsString)
                return true
            }
            "title" -> {
                dst.title = jp.valueAsString
                return true
            }
            "user_price" -> {
                dst.user_price = JacksonJsoner.tryParseFloat(jp)
                return true
            }
        }
        return false
    }

    /**
     * Both arguments are cast, so a value of another type throws ClassCastException. Fields are
     * checked one by one, returning false at the first mismatch. Strings, enums and ps_icons go
     * through Kotlin's null-safe ==, while Long, Float and Boolean fields compare by value.
     */
    override fun equals(left: BaseValue, right: Any): Boolean {
        val l = left as PaymentInfo
        val r = right as PaymentInfo
        if (l.account_id != r.account_id) {
            return false
        }
        if (l.bank_key != r.bank_key) {
            return false
        }
        if (l.currency != r.currency) {
            return false
        }
        if (l.currency_symbol != r.currency_symbol) {
            return false
        }
        if (l.expires != r.expires) {
            return false
        }
        if (l.expiring != r.expiring) {
            return false
        }
        if (l.price != r.price) {
            return false
        }
        if (l.ps_display_name != r.ps_display_name) {
            return false
        }
        if (l.ps_icons != r.ps_icons) {
            return false
        }
        if (l.ps_key != r.ps_key) {
            return false
        }
        if (l.ps_method != r.ps_method) {
            return false
        }
        if (l.ps_type != r.ps_type) {
            return false
        }
        if (l.renewal_ps_key != r.renewal_ps_key) {
            return false
        }
        if (l.renewal_ps_method != r.renewal_ps_method) {
            return false
        }
        if (l.title != r.title) {
            return false
        }
        return if (l.user_price != r.user_price) {
            false
        } else true
    }

    /**
     * Uses the 31-multiplier scheme seeded with account_id + 31, and Int overflow wraps silently.
     * For example, account_id 5 gives 36, then a null bank_key gives 31 * 36 + 0 = 1116. Long and
     * Float fields are narrowed with toInt(): account_id 4294967297 contributes 1, and a price of
     * 9.99 contributes 9. Booleans add 1231 or 1237, the same values as
     * java.lang.Boolean.hashCode, and null references count as 0 through Objects.hashCode.
     */
    override fun hashCode(`object`: BaseValue): Int {
        val `val` = `object` as PaymentInfo
        var result = `val`.account_id.toInt() + 31
        result = 31 * result + Objects.hashCode(`val`.bank_key)
        result = 31 * result + Objects.hashCode(`val`.currency)
        result = 31 * result + Objects.hashCode(`val`.currency_symbol)
        result = 31 * result + `val`.expires.toInt()
        result = 31 * result + (if (`val`.expiring) 1231 else 1237)
        result = 31 * result + `val`.price.toInt()
        result = 31 * result + Objects.hashCode(`val`.ps_display_name)
        result = 31 * result + Objects.hashCode(`val`.ps_icons)
        result = 31 * result + Objects.hashCode(`val`.ps_key)
        result = 31 * result + Objects.hashCode(`val`.ps_method)
        result = 31 * result + Objects.hashCode(`val`.ps_type)
        result = 31 * result + Objects.hashCode(`val`.renewal_ps_key)
        result = 31 * result + Objects.hashCode(`val`.renewal_ps_method)
        result = 31 * result + Objects.hashCode(`val`.title)
        result = 31 * result + `val`.user_price.toInt()
        return result
    }
}
