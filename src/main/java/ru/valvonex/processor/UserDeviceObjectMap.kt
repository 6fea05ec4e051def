/*
 * Maps UserDevice between a Parcel, JSON and in-memory copies, with equality and hashing over its
 * four fields. JSON uses snake_case keys that differ from the property names, such as
 * last_active_date for lastActiveDateSeconds and user_device_id for deviceId, and
 * getFieldsParameter lists exactly the four keys read handles.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.UserDevice

class UserDeviceObjectMap : ObjectMap<UserDevice> {
    override fun create() = UserDevice()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<UserDevice>(size)

    override fun getCurrentVersion() = 705610278

    /**
     * read consumes the same four values in this order: current, lastActiveDateSeconds, title,
     * deviceId.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        val obj = `object` as UserDevice
        parcel.writeBoolean(obj.current)
        parcel.writeLong(obj.lastActiveDateSeconds)
        parcel.writeString(obj.title)
        parcel.writeInt(obj.deviceId)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        val obj = `object` as UserDevice
        obj.current = parcel.readBoolean()
        obj.lastActiveDateSeconds = parcel.readLong()
        obj.title = parcel.readString()
        obj.deviceId = parcel.readInt()
    }

    override fun equals(value: BaseValue?, value2: Any?): Boolean {
        val x = value as UserDevice
        val y = value2 as UserDevice
        if (x.current != y.current) return false
        if (x.lastActiveDateSeconds != y.lastActiveDateSeconds) return false
        if (x.title != y.title) return false
        if (x.deviceId != y.deviceId) return false
        return true
    }

    override fun hashCode(value: BaseValue?): Int {
        val obj = value as UserDevice
        var result = 1
        result = 31 * result + if (obj.current) 1231 else 1237
        // lastActiveDateSeconds is nullable here and adds 0 when null; equals compares it with the
        // same null-safe equality, so equal objects still hash alike.
        result = 31 * result + (obj.lastActiveDateSeconds?.hashCode() ?: 0)
        result = 31 * result + obj.title.hashCode()
        result = 31 * result + obj.deviceId
        return result
    }

    override fun read(name: String, `object`: Any, jp: JsonParser, root: JsonNode): Boolean {
        val obj = `object` as UserDevice
        // For user_device_id, the !! makes a null from tryParseInteger throw NullPointerException
        // instead of assigning deviceId; unknown names return false.
        when (name) {
            "title" -> obj.title = jp.valueAsString
            "current" -> obj.current = JacksonJsoner.tryParseBoolean(jp)
            "last_active_date" -> obj.lastActiveDateSeconds = JacksonJsoner.tryParseLong(jp)
            "user_device_id" -> obj.deviceId = JacksonJsoner.tryParseInteger(jp)!!
            else -> return false
        }
        return true
    }

    override fun clone(`object`: Any): Any {
        val result = UserDevice()
        val obj = `object` as UserDevice
        result.current = obj.current
        // The nullable timestamp goes through Copier.cloneObject with the boxed Long class, while
        // the other fields are assigned directly.
        result.lastActiveDateSeconds = Copier.cloneObject(Long::class.javaObjectType, obj.lastActiveDateSeconds) as Long?
        result.title = obj.title
        result.deviceId = obj.deviceId
        return result
    }

    override fun getFieldsParameter() = "current,last_active_date,title,user_device_id"
}
