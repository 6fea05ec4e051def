/*
 * Maps ForceRenewErrorInfo across a Parcel, JSON and copies, covering seven fields: an int code,
 * two longs, two strings, a nested PaymentSystemAccount and a PaymentErrorInfo.Type. write and the
 * parcel read handle the fields in the same alphabetical order with no keys, so they must be
 * edited together. The type field is required on both input paths, since a null result from either
 * enum reader throws.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.PaymentSystemAccount
import ru.valvonex.models.screen.paymenterror.ForceRenewErrorInfo
import ru.valvonex.models.screen.paymenterror.PaymentErrorInfo

@StabilityInferred(parameters = 0)
class ForceRenewErrorInfoObjectMap : ObjectMap<ForceRenewErrorInfo> {

    override fun getCurrentVersion() = -999253461

    /**
     * The nested account is read through Serializer.read, which consumes what write stored via
     * Serializer.write. That fixes its place between subscriptionTitle and type.
     */
    override fun read(receiver: Any, parcel: Parcel) {
        val r = receiver as ForceRenewErrorInfo
        r.code = parcel.readInt()
        r.message = parcel.readString()
        r.psAccountId = parcel.readLong()
        r.purchaseId = parcel.readLong()
        r.subscriptionTitle = parcel.readString()
        r.triedPsAccount = Serializer.read(parcel, PaymentSystemAccount::class.java) as PaymentSystemAccount?
        r.type = (Serializer.readEnum(parcel, PaymentErrorInfo.Type::class.java) as PaymentErrorInfo.Type?)!!
    }

    override fun write(receiver: Any, parcel: Parcel) {
        val r = receiver as ForceRenewErrorInfo
        parcel.writeInt(r.code)
        parcel.writeString(r.message)
        parcel.writeLong(r.psAccountId)
        parcel.writeLong(r.purchaseId)
        parcel.writeString(r.subscriptionTitle)
        Serializer.write(parcel, r.triedPsAccount, PaymentSystemAccount::class.java)
        Serializer.writeEnum(parcel, r.type)
    }

    /**
     * Numbers go through JacksonJsoner.tryParseInteger and tryParseLong, and the nested account
     * goes through readObject with the optional node. type goes through readEnum on the string
     * value, where a null result again throws. Unknown keys return false.
     */
    override fun read(key: String, receiver: Any, jp: JsonParser, node: JsonNode?): Boolean {
        val r = receiver as ForceRenewErrorInfo
        when (key) {
            "code" -> r.code = JacksonJsoner.tryParseInteger(jp)
            "message" -> r.message = jp.valueAsString
            "psAccountId" -> r.psAccountId = JacksonJsoner.tryParseLong(jp)
            "purchaseId" -> r.purchaseId = JacksonJsoner.tryParseLong(jp)
            "subscriptionTitle" -> r.subscriptionTitle = jp.valueAsString
            "triedPsAccount" -> r.triedPsAccount = JacksonJsoner.readObject(jp, node, PaymentSystemAccount::class.java) as PaymentSystemAccount?
            "type" -> r.type = (JacksonJsoner.readEnum(PaymentErrorInfo.Type::class.java, jp.valueAsString) as PaymentErrorInfo.Type?)!!
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = null

    override fun hashCode(v: BaseValue): Int {
        val value = v as ForceRenewErrorInfo
        // Starts from 31 + code itself, then folds the remaining fields with multiplier 31. The
        // nested account contributes its own hashCode, and a null string or account gives 0. For
        // code 5 the first step yields 36.
        var result = 31 + value.code
        result = 31 * result + value.message.hashCode()
        result = 31 * result + value.psAccountId.hashCode()
        result = 31 * result + value.purchaseId.hashCode()
        result = 31 * result + value.subscriptionTitle.hashCode()
        result = 31 * result + value.triedPsAccount.hashCode()
        result = 31 * result + value.type.hashCode()
        return result
    }

    override fun equals(v: BaseValue, o: Any): Boolean {
        val value = v as ForceRenewErrorInfo
        val other = o as ForceRenewErrorInfo
        return value.code == other.code
                && value.message == other.message
                && value.psAccountId == other.psAccountId
                && value.purchaseId == other.purchaseId
                && value.subscriptionTitle == other.subscriptionTitle
                && value.triedPsAccount == other.triedPsAccount
                && value.type == other.type
    }

    /**
     * The two ids and the nested account go through Copier.cloneObject. The int, strings and enum
     * are assigned directly, so the clone shares those references with the source.
     */
    override fun clone(from: Any): Any {
        val value = from as ForceRenewErrorInfo
        val result = ForceRenewErrorInfo()
        result.code = value.code
        result.message = value.message
        result.psAccountId = Copier.cloneObject(Long::class.javaObjectType, value.psAccountId) as Long?
        result.purchaseId = Copier.cloneObject(Long::class.javaObjectType, value.purchaseId) as Long?
        result.subscriptionTitle = value.subscriptionTitle
        result.triedPsAccount = Copier.cloneObject(PaymentSystemAccount::class.java, value.triedPsAccount) as PaymentSystemAccount?
        result.type = value.type
        return result
    }

    override fun create(): Any = ForceRenewErrorInfo()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ForceRenewErrorInfo>(size) as Array<Any?>
}
