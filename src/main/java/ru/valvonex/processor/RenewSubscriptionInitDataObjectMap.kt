/*
 * Converts RenewSubscriptionInitData between object form, a Parcel stream and JSON fields, and
 * gives it copy, equality and hash logic over hideNavigation, isPopup and subscriptionId. create
 * makes a blank instance that either read overload fills in place. The Parcel read sets all three
 * fields in one call, while the JSON read assigns one named field per call. Every field is a
 * Boolean or Int, so clone yields an independent copy. equals and hashCode cover the same fields,
 * so equal values hash alike.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.RenewSubscriptionInitData

/**
 * Maps RenewSubscriptionInitData to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class RenewSubscriptionInitDataObjectMap : ObjectMap<RenewSubscriptionInitData> {
    override fun create(): Any = RenewSubscriptionInitData()

    override fun createArray(size: Int): Array<RenewSubscriptionInitData?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as RenewSubscriptionInitData
        val c = RenewSubscriptionInitData()
        c.hideNavigation = o.hideNavigation
        c.isPopup = o.isPopup
        c.subscriptionId = o.subscriptionId
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as RenewSubscriptionInitData
        val other = obj as RenewSubscriptionInitData
        return o.hideNavigation == other.hideNavigation
                && o.isPopup == other.isPopup
                && o.subscriptionId == other.subscriptionId
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as RenewSubscriptionInitData
        var result = 1
        // Each field is folded into a running total multiplied by 31, in Int arithmetic that wraps
        // on overflow. With Boolean hashes of 1231 for true and 1237 for false,
        // hideNavigation=false, isPopup=true, subscriptionId=5 gives 1*31+1237=1268, then
        // 1268*31+1231=40539, then 40539*31+5=1256714.
        result = result * 31 + o.hideNavigation.hashCode()
        result = result * 31 + o.isPopup.hashCode()
        result = result * 31 + o.subscriptionId.hashCode()
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as RenewSubscriptionInitData
        parcel.writeBoolean(o.hideNavigation)
        parcel.writeBoolean(o.isPopup)
        parcel.writeInt(o.subscriptionId)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as RenewSubscriptionInitData
        o.hideNavigation = parcel.readBoolean()
        o.isPopup = parcel.readBoolean()
        o.subscriptionId = parcel.readInt()
    }

    /**
     * Handles one JSON field per call, taking the value from the parser's current token. It
     * returns true when the name matched and was assigned. For any other name it returns false and
     * leaves the object untouched.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as RenewSubscriptionInitData
        when (name) {
            "hideNavigation" -> o.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
            "isPopup" -> o.isPopup = JacksonJsoner.tryParseBoolean(parser)
            "subscriptionId" -> o.subscriptionId = JacksonJsoner.tryParseInteger(parser)
            else -> return false
        }
        return true
    }

    /**
     * Lists, comma-joined and in the same order, the JSON names that the JSON read accepts, so it
     * has to change whenever a when branch is added or removed.
     */
    override fun getFieldsParameter(): String? = "hideNavigation,isPopup,subscriptionId"

    override fun getCurrentVersion(): Int = -1217594620
}
