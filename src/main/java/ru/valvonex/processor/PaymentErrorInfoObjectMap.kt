/*
 * Maps PaymentErrorInfo, which holds an Int code, a message, a Long psAccountId and a Type enum,
 * between JSON, a Parcel and copies. When parsing, the numbers and the enum go through
 * JacksonJsoner helpers, while the message is read directly from the parser. In the Parcel, the
 * enum goes through Serializer and the other fields are raw values. The Parcel layout is code,
 * message, psAccountId, type, and both Parcel methods must keep that order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.paymenterror.PaymentErrorInfo

class PaymentErrorInfoObjectMap : ObjectMap<PaymentErrorInfo> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): PaymentErrorInfo {
        return PaymentErrorInfo()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PaymentErrorInfo>(size)
    }

    /**
     * Each matched key is converted by a helper chosen for its type: tryParseInteger for code,
     * tryParseLong for psAccountId, and readEnum with the Type class and the raw string for type.
     */
    override fun read(fieldName: String?, `object`: Any, parser: JsonParser, tree: JsonNode?): Boolean {
        `object` as PaymentErrorInfo
        when (fieldName) {
            "code" -> `object`.code = JacksonJsoner.tryParseInteger(parser)
            "message" -> `object`.message = parser.valueAsString
            "psAccountId" -> `object`.psAccountId = JacksonJsoner.tryParseLong(parser)
            "type" -> `object`.type = JacksonJsoner.readEnum(PaymentErrorInfo.Type::class.java, parser.valueAsString)
            else -> return false
        }
        return true
    }

    /**
     * Writes an Int, a String, a Long and then the enum through Serializer.writeEnum. The Parcel
     * read must repeat this exact sequence, because a Parcel carries no field names.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as PaymentErrorInfo
        parcel.writeInt(`object`.code)
        parcel.writeString(`object`.message)
        parcel.writeLong(`object`.psAccountId)
        Serializer.writeEnum(parcel, `object`.type)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as PaymentErrorInfo
        `object`.code = parcel.readInt()
        `object`.message = parcel.readString()
        `object`.psAccountId = parcel.readLong()
        `object`.type = Serializer.readEnum(parcel, PaymentErrorInfo.Type::class.java)
    }

    /**
     * code, message and type are assigned directly. Only psAccountId goes through
     * Copier.cloneObject, with the boxed Long class.
     */
    override fun clone(`object`: Any): PaymentErrorInfo {
        `object` as PaymentErrorInfo
        val copyTo = PaymentErrorInfo()
        copyTo.code = `object`.code
        copyTo.message = `object`.message
        copyTo.psAccountId = Copier.cloneObject(Long::class.javaObjectType, `object`.psAccountId)
        copyTo.type = `object`.type
        return copyTo
    }

    override fun equals(`object1`: BaseValue, `object2`: Any): Boolean {
        `object1` as PaymentErrorInfo
        `object2` as PaymentErrorInfo
        return `object1`.code == `object2`.code
                && Objects.equals(`object1`.message, `object2`.message)
                && Objects.equals(`object1`.psAccountId, `object2`.psAccountId)
                && `object1`.type == `object2`.type
    }

    override fun getCurrentVersion(): Int {
        return 721315590
    }

    /**
     * code enters as its raw Int value, so a code of 5 as the first field gives 31 * 1 + 5 = 36
     * before message is folded in. Int arithmetic wraps on overflow, so large results simply turn
     * negative.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as PaymentErrorInfo
        var result = 1
        result = 31 * result + `object`.code
        result = 31 * result + `object`.message.hashCode()
        result = 31 * result + `object`.psAccountId.hashCode()
        result = 31 * result + `object`.type.hashCode()
        return result
    }
}
