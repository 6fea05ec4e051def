/*
 * Converts LimitedUserDevice between a Parcel, JSON and copies, with field-based hashing and
 * equality over its four fields current, deviceId, status and title. write and the Parcel read
 * handle these fields in the same order, and the read relies on that order. The JSON read matches
 * the camelCase keys exactly.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.LimitedUserDevice

class LimitedUserDeviceObjectMap : ObjectMap<LimitedUserDevice> {
    override fun getFieldsParameter(): String? {
        // No fields string is supplied for this type, unlike maps that list their JSON field
        // names.
        return null
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<LimitedUserDevice>(length)
    }

    override fun getCurrentVersion(): Int {
        return ENCODED_VERSION
    }

    /**
     * Reads in the order write emits: boolean, int, then two strings. Changing one side alone
     * misaligns the rest.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val `object` = obj as LimitedUserDevice
        `object`.current = parcel.readBoolean()
        `object`.deviceId = parcel.readInt()
        `object`.status = parcel.readString()
        `object`.title = parcel.readString()
    }

    override fun read(
        key: String?,
        obj: Any,
        jp: JsonParser,
        node: JsonNode?
    ): Boolean {
        val `object` = obj as LimitedUserDevice
        // Returns false for any key other than the four field names, leaving the object unchanged.
        when (key) {
            "current" -> `object`.current = JacksonJsoner.tryParseBoolean(jp)
            "deviceId" -> `object`.deviceId = JacksonJsoner.tryParseInteger(jp)
            "status" -> `object`.status = jp.valueAsString
            "title" -> `object`.title = jp.valueAsString
            else -> return false
        }
        return true
    }

    override fun create(): LimitedUserDevice {
        return LimitedUserDevice()
    }

    override fun write(obj: Any, parcel: Parcel) {
        val `object` = obj as LimitedUserDevice
        parcel.writeBoolean(`object`.current)
        parcel.writeInt(`object`.deviceId)
        parcel.writeString(`object`.status)
        parcel.writeString(`object`.title)
    }

    /**
     * Each field is a Boolean, Int or immutable String, so copying the values yields an
     * independent copy.
     */
    override fun clone(obj: Any): Any {
        val copy = obj as LimitedUserDevice

        val result = LimitedUserDevice()
        result.current = copy.current
        result.deviceId = copy.deviceId
        result.status = copy.status
        result.title = copy.title

        return result
    }

    override fun hashCode(value: BaseValue): Int {
        val `object` = value as LimitedUserDevice
        // Worked example: current true, deviceId 5, status and title null. This gives 31 + 1231 =
        // 1262, then 1262 * 31 + 5 = 39127, then 39127 * 31 + 0 = 1212937, then 1212937 * 31 + 0 =
        // 37601047.
        var result: Int = 31 + (if (`object`.current) 1231 else 1237)
        result = 31 * result + `object`.deviceId
        result = 31 * result + Objects.hashCode(`object`.status)
        result = 31 * result + Objects.hashCode(`object`.title)
        return result
    }

    override fun equals(
        value: BaseValue,
        object2: Any?
    ): Boolean {
        val `object` = value as LimitedUserDevice
        val other = object2 as LimitedUserDevice
        // Checks the same four fields hashCode uses and returns false at the first difference.
        // Objects.equals treats two null strings as equal.
        if (`object`.current != other.current) return false
        if (`object`.deviceId != other.deviceId) return false
        if (!Objects.equals(`object`.status, other.status)) return false
        return Objects.equals(`object`.title, other.title)
    }


    companion object {
        /**
         * Returned by getCurrentVersion; nothing else in this class reads it.
         */
        const val ENCODED_VERSION: Int = 1528692849
    }
}
