/*
 * Maps PaymentSuccessResultSubscriptionData, a purchase object plus a subscription id and title,
 * between a Parcel and JSON, and supplies field-wise equality, hashing and cloning. The nested
 * purchase is handled by class through Serializer, JacksonJsoner.readObject and Copier, while the
 * int and string are handled directly. Read and write keep the same order: purchase, id, title.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.screen.paymentresult.success.PaymentSuccessResultSubscriptionData

class PaymentSuccessResultSubscriptionDataObjectMap : ObjectMap<PaymentSuccessResultSubscriptionData> {

    override fun read(`object`: Any?, parcel: Parcel) {
        val obj = `object` as PaymentSuccessResultSubscriptionData
        // The order must stay purchase, subscriptionId, subscriptionTitle to match write, because
        // the Parcel holds values without names.
        obj.purchase = Serializer.read(parcel, IviPurchase::class.java)
        obj.subscriptionId = parcel.readInt()
        obj.subscriptionTitle = parcel.readString()
    }

    override fun write(`object`: Any?, parcel: Parcel) {
        val obj = `object` as PaymentSuccessResultSubscriptionData
        Serializer.write(parcel, obj.purchase, IviPurchase::class.java)
        parcel.writeInt(obj.subscriptionId)
        parcel.writeString(obj.subscriptionTitle)
    }

    /**
     * Returns true only for the three known keys; subscriptionId is parsed through tryParseInteger
     * rather than taken as raw text.
     */
    override fun read(field: String, `object`: Any?, parser: JsonParser, node: JsonNode): Boolean {
        val obj = `object` as PaymentSuccessResultSubscriptionData
        when (field) {
            "purchase" -> obj.purchase = JacksonJsoner.readObject(parser, node, IviPurchase::class.java)
            "subscriptionId" -> obj.subscriptionId = JacksonJsoner.tryParseInteger(parser)
            "subscriptionTitle" -> obj.subscriptionTitle = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun equals(`object`: BaseValue?, other: Any?): Boolean {
        val obj = `object` as PaymentSuccessResultSubscriptionData
        val otherObj = other as PaymentSuccessResultSubscriptionData
        // purchase is compared with ==, so this depends on that class's own equals.
        return obj.purchase == otherObj.purchase &&
            obj.subscriptionId == otherObj.subscriptionId &&
            obj.subscriptionTitle == otherObj.subscriptionTitle
    }

    override fun hashCode(`object`: BaseValue?): Int {
        val obj = `object` as PaymentSuccessResultSubscriptionData
        // With purchase null, id 0 and title null, the result is ((1 * 31 + 0) * 31 + 0) * 31 + 0
        // = 29791. subscriptionId adds its raw value.
        var hash = 1
        hash = (hash * 31) + (obj.purchase?.hashCode() ?: 0)
        hash = (hash * 31) + obj.subscriptionId
        hash = (hash * 31) + (obj.subscriptionTitle?.hashCode() ?: 0)
        return hash
    }

    override fun clone(`object`: Any?) = (`object` as PaymentSuccessResultSubscriptionData).run {
        PaymentSuccessResultSubscriptionData().also { cloned ->
            cloned.purchase = Copier.cloneObject(IviPurchase::class.java, purchase)
            cloned.subscriptionId = subscriptionId
            cloned.subscriptionTitle = subscriptionTitle
        }
    }

    override fun create(): PaymentSuccessResultSubscriptionData = PaymentSuccessResultSubscriptionData()

    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<PaymentSuccessResultSubscriptionData>(count)

    override fun getCurrentVersion(): Int = -1000942703

    override fun getFieldsParameter(): String? = null
}
