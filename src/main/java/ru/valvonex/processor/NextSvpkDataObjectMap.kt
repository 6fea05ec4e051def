/*
 * Maps NextSvpkData, four string fields plus a long purchaseId, through Parcel streams, per-field
 * JSON parsing, equality, hashing and cloning. write and the Parcel read walk the fields in the
 * same order. The JSON read fills one field per call, so an instance from create is fully
 * populated only after every expected name has been passed in. clone assigns each field directly,
 * leaving the immutable strings shared between original and copy.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.NextSvpkData

class NextSvpkDataObjectMap : ObjectMap<NextSvpkData> {
    override fun create(): Any {
        return NextSvpkData()
    }

    /**
     * Field order certificateKey, purchaseId, scenarioKey, state, tvUser mirrors write; purchaseId
     * uses readLong here, so write must keep writeLong at the same position.
     */
    override fun read(instance: Any, parcel: Parcel) {
        val obj = instance as NextSvpkData
        obj.certificateKey = parcel.readString()
        obj.purchaseId = parcel.readLong()
        obj.scenarioKey = parcel.readString()
        obj.state = parcel.readString()
        obj.tvUser = parcel.readString()
    }

    override fun write(instance: Any, parcel: Parcel) {
        val obj = instance as NextSvpkData
        parcel.writeString(obj.certificateKey)
        parcel.writeLong(obj.purchaseId)
        parcel.writeString(obj.scenarioKey)
        parcel.writeString(obj.state)
        parcel.writeString(obj.tvUser)
    }

    override fun getCurrentVersion(): Int {
        return CURRENT_VERSION
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        val obj = value as NextSvpkData
        val parcelable = other as NextSvpkData
        // Compares all five fields with ==, which is null-safe for the strings and compares
        // purchaseId by value.
        return (obj.certificateKey == parcelable.certificateKey
                && obj.purchaseId == parcelable.purchaseId
                && obj.scenarioKey == parcelable.scenarioKey
                && obj.state == parcelable.state
                && obj.tvUser == parcelable.tvUser)
    }

    override fun hashCode(value: BaseValue): Int {
        val obj = value as NextSvpkData
        var result = 31 + obj.certificateKey.hashCode()
        // purchaseId adds only its low 32 bits via toInt, so 4294967298 contributes 2, the same as
        // 2; a null purchaseId adds 0.
        result = 31 * result + (obj.purchaseId?.toInt() ?: 0)
        result = 31 * result + obj.scenarioKey.hashCode()
        result = 31 * result + obj.state.hashCode()
        result = 31 * result + obj.tvUser.hashCode()
        return result
    }

    override fun clone(instance: Any): Any {
        val original = instance as NextSvpkData
        val copy = NextSvpkData()
        copy.certificateKey = original.certificateKey
        copy.purchaseId = original.purchaseId
        copy.scenarioKey = original.scenarioKey
        copy.state = original.state
        copy.tvUser = original.tvUser
        return copy
    }
    
    /**
     * purchaseId is parsed with tryParseLong while the four strings take the parser's current
     * text; unknown names return false and leave the object unchanged.
     */
    override fun read(fieldName: String, instance: Any, parser: JsonParser, context: JsonNode): Boolean {
        val obj = instance as NextSvpkData
        when (fieldName) {
            "certificateKey" -> obj.certificateKey = parser.valueAsString
            "purchaseId" -> obj.purchaseId = JacksonJsoner.tryParseLong(parser)
            "scenarioKey" -> obj.scenarioKey = parser.valueAsString
            "state" -> obj.state = parser.valueAsString
            "tvUser" -> obj.tvUser = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun createArray(size: Int): Array<out Any?> {
        // Every slot starts null; a negative size throws NegativeArraySizeException.
        return arrayOfNulls<NextSvpkData>(size)
    }

    companion object {

        
        val CURRENT_VERSION = 1636485875
    }
}
