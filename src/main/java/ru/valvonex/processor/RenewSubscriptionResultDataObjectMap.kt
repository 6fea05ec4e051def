/*
 * Maps RenewSubscriptionResultData, a nullable UserPurchase plus an integer subscriptionId, onto
 * cloning, equality, hashing, Parcel and JSON. The nested purchase is handed to Copier, Serializer
 * and JacksonJsoner with UserPurchase as its class, while subscriptionId is handled as a plain
 * int. Parcel write and read both take purchase first and subscriptionId second, and that order
 * must stay identical in both.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.profit.UserPurchase
import ru.valvonex.models.screen.paymentresult.RenewSubscriptionResultData

@StabilityInferred(parameters = 0)
class RenewSubscriptionResultDataObjectMap : ObjectMap<RenewSubscriptionResultData> {
    override fun clone(value: Any?): RenewSubscriptionResultData? {
        val srcValue = value as RenewSubscriptionResultData
        val result = RenewSubscriptionResultData()
        // The purchase goes through Copier.cloneObject instead of plain assignment. The cast to
        // UserPurchase? lets a null result through into the nullable field.
        result.purchase = Copier.cloneObject(
            UserPurchase::class.java,
            srcValue.purchase
        ) as UserPurchase?
        result.subscriptionId = srcValue.subscriptionId
        return result
    }

    override fun create(): RenewSubscriptionResultData? = RenewSubscriptionResultData()

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = 2010653861

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<RenewSubscriptionResultData>(size)

    override fun equals(value1: BaseValue, value2: Any?): Boolean {
        value1 as RenewSubscriptionResultData
        val t = value2 as RenewSubscriptionResultData
        // Objects.equals treats two null purchases as equal; otherwise it defers to UserPurchase's
        // own equals.
        return Objects.equals(value1.purchase, t.purchase)
                && value1.subscriptionId == t.subscriptionId
    }

    override fun hashCode(value: BaseValue): Int {
        value as RenewSubscriptionResultData
        var _h = 1
        // Example: a null purchase and subscriptionId 7 give (1*31+0)*31+7 = 968.
        _h = _h * 31 + Objects.hashCode(value.purchase)
        _h = _h * 31 + value.subscriptionId
        return _h
    }

    override fun read(value: Any?, parcel: Parcel) {
        // The purchase is read before the int because write puts it first. Swapping either side
        // would misalign every following read.
        value as RenewSubscriptionResultData?
        value!!.purchase = Serializer.read(parcel, UserPurchase::class.java) as UserPurchase?
        value.subscriptionId = parcel.readInt()
    }

    override fun read(
        fieldName: String?, value: Any?, jp: JsonParser?, tree: JsonNode?): Boolean {
        // purchase is parsed through JacksonJsoner.readObject using both the parser and the tree,
        // and subscriptionId through tryParseInteger. Any other name returns false.
        value as RenewSubscriptionResultData?
        when (fieldName) {
            "purchase" -> value!!.purchase =
                JacksonJsoner.readObject(jp, tree, UserPurchase::class.java) as UserPurchase?
            "subscriptionId" -> value!!.subscriptionId = JacksonJsoner.tryParseInteger(jp)
            else -> return false
        }
        return true
    }

    override fun write(value: Any?, parcel: Parcel) {
        value as RenewSubscriptionResultData?
        Serializer.write(
            parcel,
            value!!.purchase,
            UserPurchase::class.java
        )
        parcel.writeInt(value.subscriptionId)
    }
}
