/*
 * Serializes PaymentSubscriptionResultInitData to and from a Parcel and JSON and provides
 * field-wise clone, equals and hashCode. It follows the same pattern as the content-result
 * init-data map but adds a nested IviPurchase. That object is handed to Serializer for the Parcel,
 * to JacksonJsoner.readObject with the JsonNode context for JSON, and to Copier for cloning. The
 * Parcel pair still depends on write and read listing the eleven fields in one fixed order.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.constants.NavigationContext
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.screen.initdata.PaymentSubscriptionResultInitData

@StabilityInferred(parameters = 0)
class PaymentSubscriptionResultInitDataObjectMap : ObjectMap<PaymentSubscriptionResultInitData> {
    override fun create(): Any {
        return PaymentSubscriptionResultInitData()
    }

    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<PaymentSubscriptionResultInitData>(i)
    }

    override fun getCurrentVersion(): Int {
        return 1259152809
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Reads a long, an int, three booleans, an enum, the nested purchase, two ints, a string and
     * an enum, in the order write() emits them. The purchase sits mid-stream, so whatever
     * Serializer.read consumes for it must match what Serializer.write produced, or every later
     * field misaligns.
     */
    override fun read(obj: Any?, parcel: Parcel) {
        val _readTarget: PaymentSubscriptionResultInitData = obj as PaymentSubscriptionResultInitData
        _readTarget.creditId = parcel.readLong()
        _readTarget.duration = parcel.readInt()
        _readTarget.hideNavigation = parcel.readBoolean()
        _readTarget.isPopup = parcel.readBoolean()
        _readTarget.isTrial = parcel.readBoolean()
        _readTarget.navigationContext = Serializer.readEnum(parcel, NavigationContext::class.java)
        _readTarget.purchase = Serializer.read(parcel, IviPurchase::class.java)
        _readTarget.renewalInitialPeriod = parcel.readInt()
        _readTarget.subscriptionId = parcel.readInt()
        _readTarget.subscriptionName = parcel.readString()
        _readTarget.type = Serializer.readEnum(parcel, PaymentSubscriptionResultInitData.Type::class.java)
    }

    /**
     * Dispatches on one JSON key per call, returning true when the key set a field and false
     * otherwise; key!! throws on a null key.
     */
    override fun read(key: String?, obj: Any?, jp: JsonParser?, ctx: JsonNode?): Boolean {
        val _readTarget: PaymentSubscriptionResultInitData = obj as PaymentSubscriptionResultInitData
        when (key!!) {
            "creditId" -> {
                _readTarget.creditId = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "duration" -> {
                // duration and subscriptionId unwrap with !!, so a null parse result throws for
                // them. creditId and renewalInitialPeriod store whatever the helper returns, null
                // included.
                _readTarget.duration = JacksonJsoner.tryParseInteger(jp)!!
                return true
            }
            "hideNavigation" -> {
                _readTarget.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "isPopup" -> {
                _readTarget.isPopup = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "isTrial" -> {
                _readTarget.isTrial = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "navigationContext" -> {
                _readTarget.navigationContext = JacksonJsoner.readEnum(NavigationContext::class.java, jp!!.valueAsString)
                return true
            }
            "purchase" -> {
                // Only this key passes ctx on, to JacksonJsoner.readObject, which builds the
                // nested purchase. The cast to IviPurchase? stores a null result as null and
                // throws for an object of another class.
                _readTarget.purchase = JacksonJsoner.readObject(jp, ctx, IviPurchase::class.java) as IviPurchase?
                return true
            }
            "renewalInitialPeriod" -> {
                _readTarget.renewalInitialPeriod = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "subscriptionId" -> {
                _readTarget.subscriptionId = JacksonJsoner.tryParseInteger(jp)!!
                return true
            }
            "subscriptionName" -> {
                // The name is taken straight from the current token's text, with no parse helper.
                _readTarget.subscriptionName = jp!!.valueAsString
                return true
            }
            "type" -> {
                _readTarget.type = JacksonJsoner.readEnum(PaymentSubscriptionResultInitData.Type::class.java, jp!!.valueAsString)
                return true
            }
        }
        return false
    }

    /**
     * Emits the fields in the order read(obj, parcel) consumes them. The purchase is written with
     * the same IviPurchase class that read() passes to Serializer.read.
     */
    override fun write(obj: Any?, parcel: Parcel) {
        val _writeTarget: PaymentSubscriptionResultInitData = obj as PaymentSubscriptionResultInitData
        parcel.writeLong(_writeTarget.creditId)
        parcel.writeInt(_writeTarget.duration)
        parcel.writeBoolean(_writeTarget.hideNavigation)
        parcel.writeBoolean(_writeTarget.isPopup)
        parcel.writeBoolean(_writeTarget.isTrial)
        Serializer.writeEnum(parcel, _writeTarget.navigationContext)
        Serializer.write(parcel, _writeTarget.purchase, IviPurchase::class.java)
        parcel.writeInt(_writeTarget.renewalInitialPeriod)
        parcel.writeInt(_writeTarget.subscriptionId)
        parcel.writeString(_writeTarget.subscriptionName)
        Serializer.writeEnum(parcel, _writeTarget.type)
    }

    /**
     * Int, boolean, string and enum fields are assigned directly. creditId, purchase and
     * renewalInitialPeriod go through Copier.cloneObject with their class, and the casts to
     * nullable types accept a null result.
     */
    override fun clone(obj: Any?): Any {
        val _cloneTarget: PaymentSubscriptionResultInitData = obj as PaymentSubscriptionResultInitData
        val cloneInstance: PaymentSubscriptionResultInitData = PaymentSubscriptionResultInitData()
        cloneInstance.creditId = Copier.cloneObject(Long::class.javaObjectType, _cloneTarget.creditId) as Long?
        cloneInstance.duration = _cloneTarget.duration
        cloneInstance.hideNavigation = _cloneTarget.hideNavigation
        cloneInstance.isPopup = _cloneTarget.isPopup
        cloneInstance.isTrial = _cloneTarget.isTrial
        cloneInstance.navigationContext = _cloneTarget.navigationContext
        cloneInstance.purchase = Copier.cloneObject(IviPurchase::class.java, _cloneTarget.purchase) as IviPurchase?
        cloneInstance.renewalInitialPeriod = Copier.cloneObject(Int::class.javaObjectType, _cloneTarget.renewalInitialPeriod) as Int?
        cloneInstance.subscriptionId = _cloneTarget.subscriptionId
        cloneInstance.subscriptionName = _cloneTarget.subscriptionName
        cloneInstance.type = _cloneTarget.type
        return cloneInstance
    }

    /**
     * Kotlin == calls IviPurchase's own equals for the purchase, so nested equality is whatever
     * that class defines. Both casts throw for an argument of another type.
     */
    override fun equals(`object`: BaseValue?, other: Any?): Boolean {
        val value: PaymentSubscriptionResultInitData = `object` as PaymentSubscriptionResultInitData
        val otherValue: PaymentSubscriptionResultInitData = other as PaymentSubscriptionResultInitData
        return (
            value.creditId == otherValue.creditId
            && value.duration == otherValue.duration
            && value.hideNavigation == otherValue.hideNavigation
            && value.isPopup == otherValue.isPopup
            && value.isTrial == otherValue.isTrial
            && value.navigationContext == otherValue.navigationContext
            && value.purchase == otherValue.purchase
            && value.renewalInitialPeriod == otherValue.renewalInitialPeriod
            && value.subscriptionId == otherValue.subscriptionId
            && value.subscriptionName == otherValue.subscriptionName
            && value.type == otherValue.type
        )
    }

    /**
     * Follows the field order of equals; nullable fields go through Objects.hashCode, which gives
     * 0 for null, and plain ints are added directly. Example: a null creditId gives 31 * 1 + 0 =
     * 31, and a duration of 30 then gives 31 * 31 + 30 = 991.
     */
    override fun hashCode(`object`: BaseValue?): Int {
        val value: PaymentSubscriptionResultInitData = `object` as PaymentSubscriptionResultInitData
        var __result: Int = 1
        __result = 31 * __result + Objects.hashCode(value.creditId)
        __result = 31 * __result + value.duration
        __result = 31 * __result + if (value.hideNavigation) { 1231 } else { 1237 }
        __result = 31 * __result + if (value.isPopup) { 1231 } else { 1237 }
        // Each boolean adds 1231 or 1237, the same values Boolean.hashCode returns. A trial and a
        // non-trial object therefore differ by 6 at this step, before the later multiplications.
        __result = 31 * __result + if (value.isTrial) { 1231 } else { 1237 }
        __result = 31 * __result + Objects.hashCode(value.navigationContext)
        __result = 31 * __result + Objects.hashCode(value.purchase)
        __result = 31 * __result + Objects.hashCode(value.renewalInitialPeriod)
        __result = 31 * __result + value.subscriptionId
        __result = 31 * __result + Objects.hashCode(value.subscriptionName)
        __result = 31 * __result + Objects.hashCode(value.type)
        return __result
    }
}
