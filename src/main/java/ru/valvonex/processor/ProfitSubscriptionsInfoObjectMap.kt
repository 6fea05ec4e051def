/*
 * Maps ProfitSubscriptionsInfo, which holds a promoted subscription id and an array of
 * UserPurchase entries, for the ObjectMap framework. This class never touches the array elements
 * itself. Serializer reads and writes them in a parcel, JacksonJsoner builds them from JSON with
 * the help of treeNode, and Copier copies them, each given UserPurchase::class.java to select the
 * element type. equals and hashCode use the Arrays helpers, so two arrays with equal elements in
 * the same order match.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.profit.ProfitSubscriptionsInfo
import ru.valvonex.models.profit.UserPurchase

class ProfitSubscriptionsInfoObjectMap : ObjectMap<ProfitSubscriptionsInfo> {
    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<ProfitSubscriptionsInfo>(length)
    }

    override fun create(): ProfitSubscriptionsInfo {
        return ProfitSubscriptionsInfo()
    }

    override fun getCurrentVersion(): Int {
        return -2007836231
    }

    /**
     * The int comes before the array, matching the order write uses.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as ProfitSubscriptionsInfo
        `object`.promotedSubscriptionId = parcel.readInt()
        `object`.subscriptions = Serializer.readArray<UserPurchase>(parcel, UserPurchase::class.java)
    }

    override fun read(
        key: String,
        `object`: Any,
        parser: JsonParser,
        treeNode: JsonNode?
    ): Boolean {
        `object` as ProfitSubscriptionsInfo
        when (key) {
            "promoted_subscription_id" -> {
                `object`.promotedSubscriptionId = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "subscriptions" -> {
                // Unlike the scalar key, the array branch passes treeNode and the element class to
                // readArray.
                `object`.subscriptions = JacksonJsoner.readArray(parser, treeNode, UserPurchase::class.java)
                return true
            }

            else -> return false
        }
    }

    override fun getFieldsParameter(): String {
        return "promoted_subscription_id" + "," + "subscriptions"
    }

    override fun equals(
        object1: BaseValue,
        object2: Any
    ): Boolean {
        object1 as ProfitSubscriptionsInfo
        object2 as ProfitSubscriptionsInfo
        // Arrays.equals compares element by element using each UserPurchase's equals. It treats
        // two null arrays as equal, but a null array and an empty one as different.
        return object1.promotedSubscriptionId == object2.promotedSubscriptionId && Arrays.equals(
            object1.subscriptions,
            object2.subscriptions
        )
    }

    override fun hashCode(`object`: BaseValue): Int {
        `object` as ProfitSubscriptionsInfo
        var i = 31 + `object`.promotedSubscriptionId
        // Arrays.hashCode yields 0 for a null array and 1 for an empty one, so null and empty
        // subscriptions hash differently.
        i = i * 31 + Arrays.hashCode(`object`.subscriptions)
        return i
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as ProfitSubscriptionsInfo
        parcel.writeInt(`object`.promotedSubscriptionId)
        Serializer.writeArray(parcel, `object`.subscriptions, UserPurchase::class.java)
    }

    override fun clone(`object`: Any): ProfitSubscriptionsInfo {
        `object` as ProfitSubscriptionsInfo
        val clone = ProfitSubscriptionsInfo()
        clone.promotedSubscriptionId = `object`.promotedSubscriptionId
        // The array goes through Copier.cloneArray with its element class instead of being
        // assigned like the int above.
        clone.subscriptions = Copier.cloneArray(`object`.subscriptions, UserPurchase::class.java)
        return clone
    }
}
