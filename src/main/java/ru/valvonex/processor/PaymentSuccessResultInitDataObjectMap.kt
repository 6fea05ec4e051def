/*
 * Converts PaymentSuccessResultInitData, a bag of ten fields, between a binary Parcel and JSON,
 * and supplies field-wise equality, hashing and cloning. Primitives and strings go straight
 * through the Parcel. Enums go through Serializer.readEnum and writeEnum, and the two nested
 * objects, contentData and subscriptionData, go through Serializer.read and write by class. The
 * binary format carries no field names, so read and write depend on one fixed order. Equals,
 * hashCode and clone each list all ten fields and must be extended together when a field is added.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.constants.NavigationContext
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.PaymentSuccessResultInitData
import ru.valvonex.models.screen.paymentresult.PaymentResultContentData
import ru.valvonex.models.screen.paymentresult.success.PaymentSuccessResultSubscriptionData
import ru.valvonex.models.screen.paymentresult.success.SuccessResultSubtype
import ru.valvonex.models.screen.paymentresult.success.SuccessResultType

class PaymentSuccessResultInitDataObjectMap : ObjectMap<PaymentSuccessResultInitData> {

    override fun read(`object`: Any?, parcel: Parcel) {
        val obj = `object` as PaymentSuccessResultInitData
        // Fields are read in the same order that write emits them, alphabetical by name;
        // reordering either side shifts every later value and misreads the stream.
        obj.contentData = Serializer.read(parcel, PaymentResultContentData::class.java)
        obj.creditId = parcel.readLong()
        obj.customUiId = parcel.readString()
        obj.duration = parcel.readInt()
        obj.hideNavigation = parcel.readBoolean()
        obj.isPopup = parcel.readBoolean()
        obj.navigationContext = Serializer.readEnum(parcel, NavigationContext::class.java)
        obj.subscriptionData = Serializer.read(parcel, PaymentSuccessResultSubscriptionData::class.java)
        obj.subtype = Serializer.readEnum(parcel, SuccessResultSubtype::class.java)
        obj.type = Serializer.readEnum(parcel, SuccessResultType::class.java)
    }

    override fun write(`object`: Any?, parcel: Parcel) {
        val obj = `object` as PaymentSuccessResultInitData
        Serializer.write(parcel, obj.contentData, PaymentResultContentData::class.java)
        parcel.writeLong(obj.creditId)
        parcel.writeString(obj.customUiId)
        parcel.writeInt(obj.duration)
        parcel.writeBoolean(obj.hideNavigation)
        parcel.writeBoolean(obj.isPopup)
        Serializer.writeEnum(parcel, obj.navigationContext)
        Serializer.write(parcel, obj.subscriptionData, PaymentSuccessResultSubscriptionData::class.java)
        Serializer.writeEnum(parcel, obj.subtype)
        Serializer.writeEnum(parcel, obj.type)
    }

    /**
     * Called once per JSON key. Enum fields are looked up from the value's text, and nested
     * objects are built from the node with readObject. An unknown key returns false without
     * touching obj.
     */
    override fun read(field: String, `object`: Any?, parser: JsonParser, node: JsonNode): Boolean {
        val obj = `object` as PaymentSuccessResultInitData
        when (field) {
            "contentData" -> obj.contentData = JacksonJsoner.readObject(parser, node, PaymentResultContentData::class.java)
            "creditId" -> obj.creditId = JacksonJsoner.tryParseLong(parser)
            "customUiId" -> obj.customUiId = parser.valueAsString
            "duration" -> obj.duration = JacksonJsoner.tryParseInteger(parser)
            "hideNavigation" -> obj.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
            "isPopup" -> obj.isPopup = JacksonJsoner.tryParseBoolean(parser)
            "navigationContext" -> obj.navigationContext = JacksonJsoner.readEnum(NavigationContext::class.java, parser.valueAsString)
            "subscriptionData" -> obj.subscriptionData = JacksonJsoner.readObject(parser, node, PaymentSuccessResultSubscriptionData::class.java)
            "subtype" -> obj.subtype = JacksonJsoner.readEnum(SuccessResultSubtype::class.java, parser.valueAsString)
            "type" -> obj.type = JacksonJsoner.readEnum(SuccessResultType::class.java, parser.valueAsString)
            else -> return false
        }
        return true
    }

    override fun equals(`object`: BaseValue?, other: Any?): Boolean {
        val obj = `object` as PaymentSuccessResultInitData
        val otherObj = other as PaymentSuccessResultInitData
        // Both arguments must be of this type, or the unchecked casts throw. Nested objects and
        // enums are compared with ==, so contentData and subscriptionData rely on their own
        // equals.
        return obj.contentData == otherObj.contentData &&
            obj.creditId == otherObj.creditId &&
            obj.customUiId == otherObj.customUiId &&
            obj.duration == otherObj.duration &&
            obj.hideNavigation == otherObj.hideNavigation &&
            obj.isPopup == otherObj.isPopup &&
            obj.navigationContext == otherObj.navigationContext &&
            obj.subscriptionData == otherObj.subscriptionData &&
            obj.subtype == otherObj.subtype &&
            obj.type == otherObj.type
    }

    override fun hashCode(`object`: BaseValue?): Int {
        val obj = `object` as PaymentSuccessResultInitData
        // Folds every field with a multiplier of 31, in the same order as equals; null counts as 0
        // and booleans as 1231 or 1237. For example, with contentData null the first step gives 1
        // * 31 + 0 = 31. Int overflow simply wraps.
        var hash = 1
        hash = (hash * 31) + (obj.contentData?.hashCode() ?: 0)
        hash = (hash * 31) + (obj.creditId?.hashCode() ?: 0)
        hash = (hash * 31) + (obj.customUiId?.hashCode() ?: 0)
        // duration contributes its raw int value.
        hash = (hash * 31) + obj.duration
        hash = (hash * 31) + if (obj.hideNavigation) 1231 else 1237
        hash = (hash * 31) + if (obj.isPopup) 1231 else 1237
        hash = (hash * 31) + (obj.navigationContext?.hashCode() ?: 0)
        hash = (hash * 31) + (obj.subscriptionData?.hashCode() ?: 0)
        hash = (hash * 31) + (obj.subtype?.hashCode() ?: 0)
        hash = (hash * 31) + (obj.type?.hashCode() ?: 0)
        return hash
    }

    override fun clone(`object`: Any?): PaymentSuccessResultInitData {
        val obj = `object` as PaymentSuccessResultInitData
        val cloned = PaymentSuccessResultInitData()
        // Only the nested objects and creditId go through Copier. The string and the enum
        // constants are assigned directly, so they are shared between the original and the clone.
        cloned.contentData = Copier.cloneObject(PaymentResultContentData::class.java, obj.contentData)
        cloned.creditId = Copier.cloneObject(Long::class.javaObjectType, obj.creditId)
        cloned.customUiId = obj.customUiId
        cloned.duration = obj.duration
        cloned.hideNavigation = obj.hideNavigation
        cloned.isPopup = obj.isPopup
        cloned.navigationContext = obj.navigationContext
        cloned.subscriptionData = Copier.cloneObject(PaymentSuccessResultSubscriptionData::class.java, obj.subscriptionData)
        cloned.subtype = obj.subtype
        cloned.type = obj.type
        return cloned
    }

    /**
     * The read methods fill an object they are given rather than constructing one, so a fresh
     * instance from here has to be passed in.
     */
    override fun create(): PaymentSuccessResultInitData = PaymentSuccessResultInitData()

    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<PaymentSuccessResultInitData>(count)

    override fun getCurrentVersion(): Int = -2113659656

    override fun getFieldsParameter(): String? = null
}
