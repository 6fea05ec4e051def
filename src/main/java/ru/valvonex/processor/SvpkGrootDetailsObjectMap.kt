/*
 * Maps SvpkGrootDetails between an object, a parcel and JSON, and supplies copying, equality and
 * hashing. Eight properties are plain strings. The ninth, purchase, is a nested SvpkGrootPurchase
 * that clone and both serialization paths hand to a helper: Copier for cloning, Serializer for the
 * parcel and JacksonJsoner for JSON, each given SvpkGrootPurchase::class.java. The parcel order is
 * alphabetical by property, and read and write must keep it identical. JSON keys are snake_case
 * and are the same ones getFieldsParameter lists.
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
import ru.valvonex.models.SvpkGrootDetails
import ru.valvonex.models.SvpkGrootPurchase

class SvpkGrootDetailsObjectMap : ObjectMap<SvpkGrootDetails?> 
{
    override fun create(): SvpkGrootDetails = SvpkGrootDetails()

    /**
     * Strings are copied by reference, which is enough because they are immutable. Purchase alone
     * is passed to Copier.cloneObject with its class instead of being assigned directly.
     */
    override fun clone(obj: Any): Any 
    {
        val originalObject: SvpkGrootDetails = obj as SvpkGrootDetails
        val clonedObject: SvpkGrootDetails = SvpkGrootDetails()

        clonedObject.certErrorCode = originalObject.certErrorCode
        clonedObject.certificateKey = originalObject.certificateKey
        clonedObject.price = originalObject.price
        clonedObject.purchase = Copier.cloneObject(SvpkGrootPurchase::class.java, originalObject.purchase)
        clonedObject.purchaseSvodId = originalObject.purchaseSvodId
        clonedObject.renewalInitialPeriodSeconds = originalObject.renewalInitialPeriodSeconds
        clonedObject.renewalPeriodSeconds = originalObject.renewalPeriodSeconds
        clonedObject.renewalPrice = originalObject.renewalPrice
        clonedObject.trialId = originalObject.trialId

        return clonedObject
    }

    /**
     * The nine keys listed here are exactly the nine that read(name, ...) recognises, so a new
     * property needs an entry in both.
     */
    override fun getFieldsParameter(): String = 
        "cert_error_code,certificate_key,price,purchase,purchase_svod_id," +
        "renewal_initial_period_seconds,renewal_period_seconds,renewal_price,trial_id"

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<SvpkGrootDetails>(size)

    override fun getCurrentVersion(): Int = -1985605449

    /**
     * Reads in the write order. The nested purchase sits fourth, between price and purchaseSvodId,
     * and Serializer.read must consume exactly what Serializer.write emitted there, or every later
     * string is taken from the wrong position.
     */
    override fun read(obj: Any, parcel: Parcel): Unit 
    {
        val readObject: SvpkGrootDetails = obj as SvpkGrootDetails

        readObject.certErrorCode = parcel.readString()
        readObject.certificateKey = parcel.readString()
        readObject.price = parcel.readString()
        readObject.purchase = Serializer.read(parcel, SvpkGrootPurchase::class.java)
        readObject.purchaseSvodId = parcel.readString()
        readObject.renewalInitialPeriodSeconds = parcel.readString()
        readObject.renewalPeriodSeconds = parcel.readString()
        readObject.renewalPrice = parcel.readString()
        readObject.trialId = parcel.readString()
    }

    /**
     * String properties take the parser's current value as a string. Purchase is instead built by
     * JacksonJsoner.readObject from the parser and subNode as an SvpkGrootPurchase. Unknown keys
     * return false and change nothing.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, subNode: JsonNode?): Boolean 
    {
        val populatedObject: SvpkGrootDetails = obj as SvpkGrootDetails

        when (name) {
            "certificate_key" -> {
                populatedObject.certificateKey = parser.valueAsString
                return true
            }
            "renewal_price" -> {
                populatedObject.renewalPrice = parser.valueAsString
                return true
            }
            "price" -> {
                populatedObject.price = parser.valueAsString
                return true
            }
            "cert_error_code" -> {
                populatedObject.certErrorCode = parser.valueAsString
                return true
            }
            "renewal_initial_period_seconds" -> {
                populatedObject.renewalInitialPeriodSeconds = parser.valueAsString
                return true
            }
            "renewal_period_seconds" -> {
                populatedObject.renewalPeriodSeconds = parser.valueAsString
                return true
            }
            "trial_id" -> {
                populatedObject.trialId = parser.valueAsString
                return true
            }
            "purchase" -> {
                populatedObject.purchase = JacksonJsoner.readObject(parser, subNode, SvpkGrootPurchase::class.java)
                return true
            }
            "purchase_svod_id" -> {
                populatedObject.purchaseSvodId = parser.valueAsString
                return true
            }
            else -> return false
        }
    }

    /**
     * Writes the eight strings and the nested purchase in the fixed order read expects; purchase
     * goes through Serializer.write with its class rather than writeString.
     */
    override fun write(obj: Any, parcel: Parcel): Unit 
    {
        val writtenObject: SvpkGrootDetails = obj as SvpkGrootDetails

        parcel.writeString(writtenObject.certErrorCode)
        parcel.writeString(writtenObject.certificateKey)
        parcel.writeString(writtenObject.price)
        Serializer.write(parcel, writtenObject.purchase, SvpkGrootPurchase::class.java)
        parcel.writeString(writtenObject.purchaseSvodId)
        parcel.writeString(writtenObject.renewalInitialPeriodSeconds)
        parcel.writeString(writtenObject.renewalPeriodSeconds)
        parcel.writeString(writtenObject.renewalPrice)
        parcel.writeString(writtenObject.trialId)
    }

    /**
     * Purchase is compared with !=, which calls SvpkGrootPurchase's own equals. Every other check
     * is a null-aware string comparison, and the first mismatch returns false.
     */
    override fun equals(obj: BaseValue?, other: Any?): Boolean 
    {
        val thisObject: SvpkGrootDetails = obj as SvpkGrootDetails
        val otherObject: SvpkGrootDetails = other as SvpkGrootDetails

        if (thisObject.certErrorCode != otherObject.certErrorCode) return false
        if (thisObject.certificateKey != otherObject.certificateKey) return false
        if (thisObject.price != otherObject.price) return false
        if (thisObject.purchase != otherObject.purchase) return false
        if (thisObject.purchaseSvodId != otherObject.purchaseSvodId) return false
        if (thisObject.renewalInitialPeriodSeconds != otherObject.renewalInitialPeriodSeconds) return false
        if (thisObject.renewalPeriodSeconds != otherObject.renewalPeriodSeconds) return false
        if (thisObject.renewalPrice != otherObject.renewalPrice) return false
        if (thisObject.trialId != otherObject.trialId) return false

        return true
    }

    /**
     * Nine terms of result*31 + h, with null as 0 and purchase contributing its own hashCode. The
     * running product can exceed the Int range and then wraps around, as Kotlin Int arithmetic
     * does, so the result may be negative.
     */
    override fun hashCode(obj: BaseValue?): Int 
    {
        val originalObject: SvpkGrootDetails = obj as SvpkGrootDetails

        var result: Int = 1
        result = result * 31 + (originalObject.certErrorCode?.hashCode() ?: 0)
        result = result * 31 + (originalObject.certificateKey?.hashCode() ?: 0)
        result = result * 31 + (originalObject.price?.hashCode() ?: 0)
        result = result * 31 + (originalObject.purchase?.hashCode() ?: 0)
        result = result * 31 + (originalObject.purchaseSvodId?.hashCode() ?: 0)
        result = result * 31 + (originalObject.renewalInitialPeriodSeconds?.hashCode() ?: 0)
        result = result * 31 + (originalObject.renewalPeriodSeconds?.hashCode() ?: 0)
        result = result * 31 + (originalObject.renewalPrice?.hashCode() ?: 0)
        result = result * 31 + (originalObject.trialId?.hashCode() ?: 0)

        return result
    }
}
