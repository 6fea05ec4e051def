/*
 * Maps SberpayBillingInitData to and from JSON and a Parcel, and also creates, deep-copies,
 * compares and hashes it. JSON reading works one key at a time: the caller passes each field name
 * to read, and read fills the matching property on an instance made by create. The Parcel path
 * writes and reads the same five fields in one fixed sequence, so write and the Parcel read must
 * always change together. Nested objects go through Serializer and Copier by their class, while
 * the two flags are handled as plain booleans.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.screen.initdata.SberpayBillingInitData

class SberpayBillingInitDataObjectMap : ObjectMap<SberpayBillingInitData?> {
    override fun getCurrentVersion(): Int {
        return 337291371
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SberpayBillingInitData>(size)
    }

    override fun create(): SberpayBillingInitData {
        return SberpayBillingInitData()
    }

    /**
     * Returns true only for the five known keys, after setting that property; any other key
     * returns false and leaves obj unchanged.
     */
    override fun read(
        `val`: String,
        obj: Any,
        parser: JsonParser,
        node: JsonNode
    ): Boolean {
        obj as SberpayBillingInitData
        when (`val`) {
            "collectionInfo" -> {
                obj.collectionInfo =
                    JacksonJsoner.readObject(parser, node, CollectionInfo::class.java)
                return true
            }

            "hideNavigation" -> {
                obj.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "paymentOption" -> {
                obj.paymentOption =
                    JacksonJsoner.readObject(parser, node, PaymentOption::class.java)
                return true
            }

            "purchaseOption" -> {
                obj.purchaseOption =
                    JacksonJsoner.readObject(parser, node, PurchaseOption::class.java)
                return true
            }

            "isPopup" -> {
                obj.isPopup = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
        }
        return false
    }

    /**
     * The order is collectionInfo, hideNavigation, isPopup, paymentOption, purchaseOption. This
     * differs from the order of the JSON branches, which has no effect there because JSON fields
     * are matched by key.
     */
    override fun write(obj: Any, parcel: Parcel) {
        obj as SberpayBillingInitData
        Serializer.write(
            parcel,
            obj.collectionInfo,
            CollectionInfo::class.java
        )
        parcel.writeBoolean(obj.hideNavigation)
        parcel.writeBoolean(obj.isPopup)
        Serializer.write(
            parcel,
            obj.paymentOption,
            PaymentOption::class.java
        )
        Serializer.write(
            parcel,
            obj.purchaseOption,
            PurchaseOption::class.java
        )
    }

    /**
     * Must consume values in exactly the order write produced them; swapping two lines would hand
     * one field's bytes to another field.
     */
    override fun read(
        obj: Any,
        parcel: Parcel
    ) {
        obj as SberpayBillingInitData
        obj.collectionInfo = Serializer.read(
            parcel,
            CollectionInfo::class.java
        )
        obj.hideNavigation = parcel.readBoolean()
        obj.isPopup = parcel.readBoolean()
        obj.paymentOption = Serializer.read(
            parcel,
            PaymentOption::class.java
        )
        obj.purchaseOption = Serializer.read(
            parcel,
            PurchaseOption::class.java
        )
    }

    /**
     * The three nested objects are copied through Copier.cloneObject by class rather than
     * assigned, and the two flags are copied by value.
     */
    override fun clone(o: Any): SberpayBillingInitData {
        o as SberpayBillingInitData
        val result = SberpayBillingInitData()
        result.collectionInfo =
            Copier.cloneObject(CollectionInfo::class.java, o.collectionInfo)
        result.hideNavigation = o.hideNavigation
        result.isPopup = o.isPopup
        result.paymentOption =
            Copier.cloneObject(PaymentOption::class.java, o.paymentOption)
        result.purchaseOption =
            Copier.cloneObject(PurchaseOption::class.java, o.purchaseOption)
        return result
    }

    override fun equals(
        a: BaseValue,
        b: Any
    ): Boolean {
        a as SberpayBillingInitData
        b as SberpayBillingInitData
        return ((a.collectionInfo == b.collectionInfo) && a.hideNavigation == b.hideNavigation) && a.isPopup == b.isPopup && ((a.paymentOption == b.paymentOption) && a.purchaseOption == b.purchaseOption)
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as SberpayBillingInitData
        var hash = 1
        // Starts at 1 and multiplies by 31 before adding each field, with Int overflow wrapping.
        // For example, a collectionInfo hash of 0 gives 31, and then hideNavigation true gives 31
        // * 31 + 1231 = 2192.
        hash = 31 * hash + obj.collectionInfo.hashCode()
        // 1231 and 1237 are the values java.lang.Boolean.hashCode uses for true and false.
        hash = 31 * hash + (if (obj.hideNavigation) 1231 else 1237)
        hash = 31 * hash + (if (obj.isPopup) 1231 else 1237)
        hash = 31 * hash + obj.paymentOption.hashCode()
        hash = 31 * hash + obj.purchaseOption.hashCode()
        return hash
    }
}
