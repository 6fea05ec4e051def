/*
 * Maps UserDevices, a wrapper around a devices array of UserDevice, handing the per-element work
 * to Serializer, JacksonJsoner and Copier with the UserDevice class. Equality and hashing depend
 * on the array's contents rather than its identity.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.UserDevice
import ru.valvonex.models.UserDevices

class UserDevicesObjectMap : ObjectMap<UserDevices> {
    override fun create() = UserDevices()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<UserDevices>(size)

    override fun getCurrentVersion() = -686495192

    override fun write(`object`: Any, parcel: Parcel) {
        val obj = `object` as UserDevices
        Serializer.writeArray(parcel, obj.devices, UserDevice::class.java)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        val obj = `object` as UserDevices
        obj.devices = Serializer.readArray(parcel, UserDevice::class.java)
    }

    override fun equals(value: BaseValue?, value2: Any?): Boolean {
        val x = value as UserDevices
        val y = value2 as UserDevices
        // Arrays.equals checks length, then each pair through the elements' equals, so the same
        // devices in a different order are unequal.
        return Arrays.equals(x.devices, y.devices)
    }

    override fun hashCode(value: BaseValue?): Int {
        val obj = value as UserDevices
        // An empty array has content hash 1, which gives 32.
        return 31 + obj.devices.contentHashCode()
    }

    override fun read(name: String, `object`: Any, jp: JsonParser, root: JsonNode): Boolean {
        val obj = `object` as UserDevices
        when (name) {
            "devices" -> obj.devices = JacksonJsoner.readArray(jp, root, UserDevice::class.java)
            else -> return false
        }
        return true
    }

    override fun clone(`object`: Any): Any {
        val result = UserDevices()
        val obj = `object` as UserDevices
        result.devices = Copier.cloneArray(obj.devices, UserDevice::class.java)
        return result
    }

    /**
     * Prefixes the nested device keys with "devices." and joins them with hyphens; they are the
     * same four names UserDeviceObjectMap lists with commas.
     */
    override fun getFieldsParameter() = "devices.current-last_active_date-title-user_device_id"
}
