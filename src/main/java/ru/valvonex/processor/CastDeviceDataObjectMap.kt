/*
 * Maps CastDeviceData, a record of eleven device fields, to and from JSON read from a Jackson
 * parser, a sequential Parcel and in-memory copies. Nine fields are strings read with
 * getValueAsString; two, isDial and isStub, are booleans. Every method lists the fields in one
 * fixed order, from brand to modelName. The Parcel methods depend on that order matching between
 * write and read.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.cast.CastDeviceData

class CastDeviceDataObjectMap : ObjectMap<CastDeviceData> {
    override fun getCurrentVersion(): Int {
        return 1937649056
    }

    /**
     * Returns true only for the eleven names below; other names return false without touching value.
     */
    override fun read(fieldName: String, value: Any, parser: JsonParser, node: JsonNode): Boolean {
        val value = value as CastDeviceData
        when (fieldName) {
            "brand" -> {
                // getValueAsString gives null for a JSON null token, so any of the nine string
                // fields may be null after a read.
                value.brand = parser.getValueAsString()
                return true
            }

            "deviceId" -> {
                value.deviceId = parser.getValueAsString()
                return true
            }

            "deviceName" -> {
                value.deviceName = parser.getValueAsString()
                return true
            }

            "dialAppUrl" -> {
                value.dialAppUrl = parser.getValueAsString()
                return true
            }

            "dialIp" -> {
                value.dialIp = parser.getValueAsString()
                return true
            }

            "dialLocation" -> {
                value.dialLocation = parser.getValueAsString()
                return true
            }

            "dialServiceUrl" -> {
                value.dialServiceUrl = parser.getValueAsString()
                return true
            }

            "icon" -> {
                value.icon = parser.getValueAsString()
                return true
            }

            "isDial" -> {
                // isDial and isStub are the only values not taken as text; both go through
                // JacksonJsoner.tryParseBoolean.
                value.isDial = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "isStub" -> {
                value.isStub = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "modelName" -> {
                value.modelName = parser.getValueAsString()
                return true
            }
        }
        return false
    }

    override fun create(): CastDeviceData {
        return CastDeviceData()
    }

    /**
     * Returns an array of the requested size filled with null; a size of 0 gives an empty array.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<CastDeviceData>(size)
    }

    /**
     * Returns null here, while CastMessageFromMobileObjectMap returns a comma-separated list of
     * JSON names from the same method.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Copies each field by plain assignment. The fields are only Strings and booleans, and strings
     * are immutable, so no change made through one object shows up in the other.
     */
    override fun clone(value: Any): CastDeviceData {
        val value = value as CastDeviceData
        val clone = CastDeviceData()
        clone.brand = value.brand
        clone.deviceId = value.deviceId
        clone.deviceName = value.deviceName
        clone.dialAppUrl = value.dialAppUrl
        clone.dialIp = value.dialIp
        clone.dialLocation = value.dialLocation
        clone.dialServiceUrl = value.dialServiceUrl
        clone.icon = value.icon
        clone.isDial = value.isDial
        clone.isStub = value.isStub
        clone.modelName = value.modelName
        return clone
    }

    override fun equals(value: BaseValue, other: Any?): Boolean {
        val value = value as CastDeviceData
        val other = other as CastDeviceData
        // All eleven fields take part, so two devices with the same deviceId but a different icon
        // are not equal.
        return value.brand == other.brand && value.deviceId == other.deviceId && value.deviceName == other.deviceName && value.dialAppUrl == other.dialAppUrl && value.dialIp == other.dialIp && value.dialLocation == other.dialLocation && value.dialServiceUrl == other.dialServiceUrl && value.icon == other.icon && value.isDial == other.isDial && value.isStub == other.isStub && value.modelName == other.modelName
    }

    /**
     * Uses the same eleven fields as equals, so equal devices always get equal hashes. Int
     * arithmetic wraps on overflow without error, and after this many multiplications by 31
     * wrapping is normal.
     */
    override fun hashCode(value: BaseValue): Int {
        val value = value as CastDeviceData
        var result = 1
        result = 31 * result + (value.brand?.hashCode() ?: 0)
        result = 31 * result + (value.deviceId?.hashCode() ?: 0)
        result = 31 * result + (value.deviceName?.hashCode() ?: 0)
        result = 31 * result + (value.dialAppUrl?.hashCode() ?: 0)
        result = 31 * result + (value.dialIp?.hashCode() ?: 0)
        result = 31 * result + (value.dialLocation?.hashCode() ?: 0)
        result = 31 * result + (value.dialServiceUrl?.hashCode() ?: 0)
        result = 31 * result + (value.icon?.hashCode() ?: 0)
        result = 31 * result + (if (value.isDial) 1231 else 1237)
        result = 31 * result + (if (value.isStub) 1231 else 1237)
        result = 31 * result + (value.modelName?.hashCode() ?: 0)
        return result
    }

    /**
     * Parcel values carry no names. read(value, parcel) takes back nine strings and two booleans
     * in exactly this sequence, so a field added or moved here must be added or moved the same way
     * there.
     */
    override fun write(value: Any, parcel: Parcel) {
        val value = value as CastDeviceData
        parcel.writeString(value.brand)
        parcel.writeString(value.deviceId)
        parcel.writeString(value.deviceName)
        parcel.writeString(value.dialAppUrl)
        parcel.writeString(value.dialIp)
        parcel.writeString(value.dialLocation)
        parcel.writeString(value.dialServiceUrl)
        parcel.writeString(value.icon)
        parcel.writeBoolean(value.isDial)
        parcel.writeBoolean(value.isStub)
        parcel.writeString(value.modelName)
    }

    /**
     * Mirrors write field for field. A Parcel written in a different order would put, for example,
     * the deviceId text into brand.
     */
    override fun read(value: Any, parcel: Parcel) {
        val value = value as CastDeviceData
        value.brand = parcel.readString()
        value.deviceId = parcel.readString()
        value.deviceName = parcel.readString()
        value.dialAppUrl = parcel.readString()
        value.dialIp = parcel.readString()
        value.dialLocation = parcel.readString()
        value.dialServiceUrl = parcel.readString()
        value.icon = parcel.readString()
        value.isDial = parcel.readBoolean()
        value.isStub = parcel.readBoolean()
        value.modelName = parcel.readString()
    }
}
