/*
 * Maps ChatInitData.PaymentParams for the mapping layer: three strings (content type, title,
 * subtitle) and two nested objects (a PurchaseOption and SubscriptionPaymentData). Strings are
 * copied by reference and written straight to the Parcel. The nested objects go through Copier,
 * Serializer and JacksonJsoner together with their class. Every string read back from a Parcel or
 * from JSON is interned. Field order in write and read is alphabetical and has to stay identical
 * in both, since write puts no field names into the stream.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.initdata.ChatInitData
import ru.valvonex.models.screen.initdata.SubscriptionPaymentData

class PaymentParamsObjectMap : ObjectMap<ChatInitData.PaymentParams> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 1457965004
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ChatInitData.PaymentParams>(size)
    }

    override fun create(): ChatInitData.PaymentParams {
        return ChatInitData.PaymentParams()
    }

    override fun clone(obj: Any): ChatInitData.PaymentParams {
        obj as ChatInitData.PaymentParams
        val newInstance = create()
        // Strings are immutable, so copying the reference is enough; only purchaseOption and
        // subscriptionPaymentData are passed through Copier.
        newInstance.contentType = obj.contentType
        newInstance.purchaseOption = Copier.cloneObject(obj.purchaseOption, PurchaseOption::class.java)
        newInstance.subTitle = obj.subTitle
        newInstance.subscriptionPaymentData = Copier.cloneObject(obj.subscriptionPaymentData, SubscriptionPaymentData::class.java)
        newInstance.title = obj.title
        return newInstance
    }

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as ChatInitData.PaymentParams
        obj2 as ChatInitData.PaymentParams
        // Plain == here calls each field's equals, so the nested objects are compared by their own
        // equality and null matches only null.
        return obj1.contentType == obj2.contentType &&
                obj1.purchaseOption == obj2.purchaseOption &&
                obj1.subTitle == obj2.subTitle &&
                obj1.subscriptionPaymentData == obj2.subscriptionPaymentData &&
                obj1.title == obj2.title
    }

    override fun toString(obj: ChatInitData.PaymentParams): String {
        return "{ _class_=ru.valvonex.models.screen.initdata.ChatInitData.PaymentParams, " +
                "contentType=" + obj.contentType +
                ", purchaseOption=" + obj.purchaseOption +
                ", subTitle=" + obj.subTitle +
                ", subscriptionPaymentData=" + obj.subscriptionPaymentData +
                ", title=" + obj.title +
                " }"
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as ChatInitData.PaymentParams
        var hash = 1
        val prime = 31
        // Each null field adds 0 before the next multiply by 31; with all five fields null the
        // result is 31 to the fifth power, 28629151.
        hash = prime * hash + (if (obj.contentType == null) 0 else obj.contentType.hashCode())
        hash = prime * hash + (if (obj.purchaseOption == null) 0 else obj.purchaseOption.hashCode())
        hash = prime * hash + (if (obj.subTitle == null) 0 else obj.subTitle.hashCode())
        hash = prime * hash + (if (obj.subscriptionPaymentData == null) 0 else obj.subscriptionPaymentData.hashCode())
        hash = prime * hash + (if (obj.title == null) 0 else obj.title.hashCode())
        return hash
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as ChatInitData.PaymentParams
        // Order must match read: contentType, purchaseOption, subTitle, subscriptionPaymentData,
        // title. Adding a field to only one of the two methods would shift every value after it.
        parcel.writeString(obj.contentType)
        Serializer.write(parcel, obj.purchaseOption, PurchaseOption::class.java)
        parcel.writeString(obj.subTitle)
        Serializer.write(parcel, obj.subscriptionPaymentData, SubscriptionPaymentData::class.java)
        parcel.writeString(obj.title)
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as ChatInitData.PaymentParams
        // A null string from readString stays null through the safe call; non-null values are
        // interned, so repeated texts share one String instance.
        obj.contentType = parcel.readString()?.intern()
        obj.purchaseOption = Serializer.read(parcel, PurchaseOption::class.java)
        obj.subTitle = parcel.readString()?.intern()
        obj.subscriptionPaymentData = Serializer.read(parcel, SubscriptionPaymentData::class.java)
        obj.title = parcel.readString()?.intern()
    }

    @Throws(IOException::class)
    override fun read(fieldName: String, obj: Any, jp: JsonParser, parentNode: JsonNode?): Boolean {
        obj as ChatInitData.PaymentParams
        when(fieldName) {
            "contentType" -> {
                // valueAsString gives the text of the current token, or null when the token has no
                // scalar text, such as an object or array; in that case the field ends up null.
                obj.contentType = jp.valueAsString?.intern()
                return true
            }
            "purchaseOption" -> {
                // Nested objects are handed to JacksonJsoner with their class and the parent node,
                // unlike the three string fields, which are read directly from the parser.
                obj.purchaseOption = JacksonJsoner.readObject(jp, parentNode, PurchaseOption::class.java)
                return true
            }
            "subTitle" -> {
                obj.subTitle = jp.valueAsString?.intern()
                return true
            }
            "subscriptionPaymentData" -> {
                obj.subscriptionPaymentData = JacksonJsoner.readObject(jp, parentNode, SubscriptionPaymentData::class.java)
                return true
            }
            "title" -> {
                obj.title = jp.valueAsString?.intern()
                return true
            }
        }
        return false
    }

}
