/*
 * Maps PaymentResultContentData, which holds a content id, a preorder flag and three enums, to and
 * from a Parcel and JSON, and gives it copy, equality and hashing over those same five fields. The
 * Parcel read must take values in the order write produced them. The JSON read sets one field for
 * each key it recognises and returns false for any other key.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.OwnershipType
import ru.valvonex.models.billing.Quality
import ru.valvonex.models.screen.paymentresult.PaymentResultContentData

public class PaymentResultContentDataObjectMap : ObjectMap<PaymentResultContentData> {
    override fun getCurrentVersion(): Int = 249798286

    override fun getFieldsParameter(): String? = null

    /**
     * Order is int, boolean, then objectType, ownershipType and quality. read depends on this
     * exact sequence.
     */
    override fun write(obj: Any?, parcel: Parcel) {
        val casted: PaymentResultContentData = obj as PaymentResultContentData
        parcel.writeInt(casted.contentId)
        parcel.writeBoolean(casted.isPreorder)
        Serializer.writeEnum(parcel, casted.objectType)
        Serializer.writeEnum(parcel, casted.ownershipType)
        Serializer.writeEnum(parcel, casted.quality)
    }

    /**
     * Plain assignment is enough here: every field is an Int, a Boolean or an enum constant, and
     * none is a collection or nested object.
     */
    override fun clone(`object`: Any?): Any? {
        val `in`: PaymentResultContentData = `object` as PaymentResultContentData
        val copy = PaymentResultContentData()
        copy.contentId = `in`.contentId
        copy.isPreorder = `in`.isPreorder
        copy.objectType = `in`.objectType
        copy.ownershipType = `in`.ownershipType
        copy.quality = `in`.quality
        return copy
    }

    override fun create(): Any = PaymentResultContentData()

    override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<PaymentResultContentData>(i)

    override fun read(`object`: Any?, parcel: Parcel) {
        val obj: PaymentResultContentData = `object` as PaymentResultContentData
        obj.contentId = parcel.readInt()
        obj.isPreorder = parcel.readBoolean()
        obj.objectType = Serializer.readEnum(parcel, ObjectType::class.java)
        obj.ownershipType = Serializer.readEnum(parcel, OwnershipType::class.java)
        obj.quality = Serializer.readEnum(parcel, Quality::class.java)
    }

    /**
     * Keys are camelCase and match the property names. A null or unknown key returns false and
     * leaves obj as it was.
     */
    override fun read(key: String?, `object`: Any?, jp: JsonParser, node: JsonNode?): Boolean {
        val obj: PaymentResultContentData = `object` as PaymentResultContentData
        when (key) {
            "contentId" -> {
                obj.contentId = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "isPreorder" -> {
                // The flag is read with tryParseBoolean rather than from a string.
                obj.isPreorder = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "objectType" -> {
                obj.objectType = JacksonJsoner.readEnum(
                    ObjectType::class.java, jp.getValueAsString()
                )
                return true
            }

            "ownershipType" -> {
                obj.ownershipType = JacksonJsoner.readEnum(
                    OwnershipType::class.java, jp.getValueAsString()
                )
                return true
            }

            "quality" -> {
                obj.quality = JacksonJsoner.readEnum(
                    Quality::class.java, jp.getValueAsString()
                )
                return true
            }

            else -> return false
        }
    }

    /**
     * Compares the five fields with ==; enum values compare equal only when they are the same
     * constant.
     */
    override fun equals(lhs: BaseValue?, rhs: Any?): Boolean {
        val lhsCasted: PaymentResultContentData = lhs as PaymentResultContentData
        val rhsCasted: PaymentResultContentData = rhs as PaymentResultContentData
        return (lhsCasted.contentId == rhsCasted.contentId && lhsCasted.isPreorder == rhsCasted.isPreorder && lhsCasted.objectType == rhsCasted.objectType && lhsCasted.ownershipType == rhsCasted.ownershipType && lhsCasted.quality == rhsCasted.quality)
    }

    /**
     * The flag adds 1231 or 1237, the same values java.lang.Boolean.hashCode uses. Example:
     * contentId 5 and isPreorder true give 1*31+5 = 36, then 36*31+1231 = 2347, before the three
     * enums are folded in.
     */
    override fun hashCode(obj: BaseValue?): Int {
        val casted: PaymentResultContentData = obj as PaymentResultContentData
        var hash = 1
        hash = (hash * 31) + casted.contentId
        hash = (hash * 31) + (if (casted.isPreorder) 1231 else 1237)
        hash = (hash * 31) + java.util.Objects.hashCode(casted.objectType)
        hash = (hash * 31) + java.util.Objects.hashCode(casted.ownershipType)
        hash = (hash * 31) + java.util.Objects.hashCode(casted.quality)
        return hash
    }
}
