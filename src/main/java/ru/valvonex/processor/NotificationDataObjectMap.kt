/*
 * Maps NotificationData, made of four ints, two strings and a long timestamp, to and from a
 * positional Parcel stream and JSON, and gives it field-by-field equality, hashing and copying.
 * write and the Parcel read walk id, mAttempt, mContentId, mContentType, mDeliveryId, mGCampaign,
 * mTimestamp in the same order, and the stream depends on it. The JSON read sets one field per
 * recognised name and returns false for any other name.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.NotificationData

class NotificationDataObjectMap : ObjectMap<NotificationData> {

    override fun create(): Any {
        return NotificationData()
    }

    override fun createArray(size:Int): kotlin.Array<NotificationData?> {
        return arrayOfNulls<NotificationData?>(size)
    }

    /**
     * Types and order must match write: four readInt, two readString, then readLong. Reading the
     * long in any other place would misalign every field after it.
     */
    override fun read(obj:Any, source: Parcel) {
        obj as NotificationData
        obj.id = source.readInt()

        obj.mAttempt = source.readInt()

        obj.mContentId = source.readInt()

        obj.mContentType = source.readInt()

        obj.mDeliveryId = source.readString()

        obj.mGCampaign = source.readString()

        obj.mTimestamp = source.readLong()
    }

    override fun write(obj:Any, dest: Parcel) {
        obj as NotificationData
        dest.writeInt(obj.id)

        dest.writeInt(obj.mAttempt)

        dest.writeInt(obj.mContentId)

        dest.writeInt(obj.mContentType)

        dest.writeString(obj.mDeliveryId)

        dest.writeString(obj.mGCampaign)

        dest.writeLong(obj.mTimestamp)
    }

    /**
     * Compares all seven fields, including the full 64-bit mTimestamp; the strings use null-safe
     * ==.
     */
    override fun equals(one:BaseValue, another:Any):Boolean {
        one as NotificationData
        another as NotificationData
        return one.id == another.id && one.mAttempt == another.mAttempt && one.mContentId == another.mContentId && one.mContentType == another.mContentType && one.mDeliveryId == another.mDeliveryId && one.mGCampaign == another.mGCampaign && one.mTimestamp == another.mTimestamp
    }

    /**
     * The ints are added directly. mTimestamp adds only its low 32 bits through toInt(), so
     * 4294967297 (2^32 + 1) adds the same 1 as a timestamp of 1. Equal objects still hash alike,
     * because equals compares the whole long.
     */
    override fun hashCode(value:BaseValue):Int {
        var hash = 1
        value as NotificationData
        hash = hash * 31 + value.id

        hash = hash * 31 + value.mAttempt

        hash = hash * 31 + value.mContentId

        hash = hash * 31 + value.mContentType

        hash = hash * 31 + (if(value.mDeliveryId != null) value.mDeliveryId.hashCode() else 0)

        hash = hash * 31 + (if(value.mGCampaign != null) value.mGCampaign.hashCode() else 0)

        hash = hash * 31 + value.mTimestamp.toInt()
        return hash
    }

    /**
     * Plain assignment of ints, a long and immutable strings gives a copy with no mutable state
     * shared with the source.
     */
    override fun clone(value:Any):Any {
        value as NotificationData
        val obj = NotificationData()
        obj.id = value.id
        obj.mAttempt = value.mAttempt
        obj.mContentId = value.mContentId
        obj.mContentType = value.mContentType
        obj.mDeliveryId = value.mDeliveryId
        obj.mGCampaign = value.mGCampaign
        obj.mTimestamp = value.mTimestamp
        return obj
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion():Int {
        return -177887919
    }

    /**
     * Ints use tryParseInteger, and mTimestamp uses tryParseLong so it keeps its 64-bit range; the
     * two string fields come from valueAsString.
     */
    override fun read(fieldName: String, obj:Any, parser: JsonParser, jn: JsonNode):Boolean {
        obj as NotificationData
        when (fieldName) {
            "mContentType" -> {
                obj.mContentType = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "id" -> {
                obj.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "mDeliveryId" -> {
                obj.mDeliveryId = parser.valueAsString
                return true
            }

            "mGCampaign" -> {
                obj.mGCampaign = parser.valueAsString
                return true
            }

            "mContentId" -> {
                obj.mContentId = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "mAttempt" -> {
                obj.mAttempt = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "mTimestamp" -> {
                obj.mTimestamp = JacksonJsoner.tryParseLong(parser)
                return true
            }

            else -> {
                return false
            }
        }
    }
}
