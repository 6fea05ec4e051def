/*
 * Maps UserDevicePivi, a device record with a non-null Long timestamp, between a Parcel, JSON and
 * copies, with equality and hashing over its four fields. Parcel order is current, deviceId,
 * lastActiveDate, title in both write and read, which differs from the order UserDeviceObjectMap
 * uses.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.UserDevicePivi

class UserDevicePiviObjectMap : ObjectMap<UserDevicePivi> {
    override fun create() = UserDevicePivi()

    override fun createArray(size: Int): Array<out Any?> =  arrayOfNulls<UserDevicePivi>(size)

    override fun getCurrentVersion() = 610249894

    override fun write(value: Any, parcel: Parcel) {
        value as UserDevicePivi
        parcel.writeBoolean(value.current)
        parcel.writeInt(value.deviceId)
        parcel.writeLong(value.lastActiveDate)
        parcel.writeString(value.title)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        val obj = `object` as UserDevicePivi
        obj.current = parcel.readBoolean()
        obj.deviceId = parcel.readInt()
        obj.lastActiveDate = parcel.readLong()
        obj.title = parcel.readString()
    }

    override fun equals(value: BaseValue?, value2: Any?): Boolean {
        val x = value as UserDevicePivi
        val y = value2 as UserDevicePivi
        if (x.current != y.current) return false
        if (x.deviceId != y.deviceId) return false
        if (x.lastActiveDate != y.lastActiveDate) return false
        if (x.title != y.title) return false
        return true
    }

    override fun hashCode(value: BaseValue?): Int {
        val obj = value as UserDevicePivi
        var result = 1
        result = 31 * result + if (obj.current) 1231 else 1237
        result = 31 * result + obj.deviceId
        // toInt keeps only the low 32 bits, so 4294967296 and 0 hash the same; equals still
        // compares the full Long, so equal objects always hash equal.
        result = 31 * result + obj.lastActiveDate.toInt()
        result = 31 * result + obj.title.hashCode()
        return result
    }

    override fun read(name: String, `object`: Any, jp: JsonParser, root: JsonNode): Boolean {
        val obj = `object` as UserDevicePivi
        // The JSON names are last_activity, name, device_id and current, the same set
        // getFieldsParameter returns; a null from tryParseInteger for device_id throws
        // NullPointerException through the !!.
        when (name) {
            "last_activity" -> obj.lastActiveDate = JacksonJsoner.tryParseLong(jp)
            "name" -> obj.title = jp.valueAsString
            "device_id" -> obj.deviceId = JacksonJsoner.tryParseInteger(jp)!!
            "current" -> obj.current = JacksonJsoner.tryParseBoolean(jp)
            else -> return false
        }
        return true
    }

    override fun clone(`object`: Any): Any {
        // All four fields are Boolean, Int, Long or String values, so plain assignment gives a
        // copy with nothing mutable shared.
        val result = UserDevicePivi()
        val obj = `object` as UserDevicePivi
        result.current = obj.current
        result.deviceId = obj.deviceId
        result.lastActiveDate = obj.lastActiveDate
        result.title = obj.title
        return result
    }

    override fun getFieldsParameter() = "current,device_id,last_activity,name"
}
