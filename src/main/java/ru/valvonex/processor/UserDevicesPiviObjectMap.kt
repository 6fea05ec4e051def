/*
 * Maps UserDevicesPivi, a wrapper around a devices array of UserDevicePivi, the same way
 * UserDevicesObjectMap handles UserDevices. Element work goes to Serializer, JacksonJsoner and
 * Copier with the UserDevicePivi class, and equals and hashCode look at array contents.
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
import ru.valvonex.models.kotlinmodels.UserDevicePivi
import ru.valvonex.models.kotlinmodels.UserDevicesPivi

class UserDevicesPiviObjectMap : ObjectMap<UserDevicesPivi> {
    override fun create() = UserDevicesPivi()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<UserDevicesPivi>(size)

    override fun getCurrentVersion() = 1587768489

    override fun write(value: Any, parcel: Parcel) {
        value as UserDevicesPivi
        Serializer.writeArray(parcel, value.devices, UserDevicePivi::class.java)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        val obj = `object` as UserDevicesPivi
        obj.devices = Serializer.readArray(parcel, UserDevicePivi::class.java)
    }

    override fun equals(value: BaseValue?, value2: Any?): Boolean {
        val x = value as UserDevicesPivi
        val y = value2 as UserDevicesPivi
        // The comparison is element-wise, so arrays that differ in length or order are unequal.
        return Arrays.equals(x.devices, y.devices)
    }

    override fun hashCode(value: BaseValue?): Int {
        val obj = value as UserDevicesPivi
        // Arrays with equal contents give equal content hashes, offset by 31, which keeps this
        // consistent with equals.
        return 31 + obj.devices.contentHashCode()
    }

    override fun read(name: String, `object`: Any, jp: JsonParser, root: JsonNode): Boolean {
        val obj = `object` as UserDevicesPivi
        // Only the devices key is handled, with each element read as UserDevicePivi; any other key
        // returns false.
        when (name) {
            "devices" -> obj.devices = JacksonJsoner.readArray(jp, root, UserDevicePivi::class.java)
            else -> return false
        }
        return true
    }

    override fun clone(`object`: Any): Any {
        val result = UserDevicesPivi()
        val obj = `object` as UserDevicesPivi
        result.devices = Copier.cloneArray(obj.devices, UserDevicePivi::class.java)
        return result
    }

    /**
     * The nested keys match UserDevicePiviObjectMap's list, joined with hyphens after the
     * "devices." prefix.
     */
    override fun getFieldsParameter() = "devices.current-device_id-last_activity-name"
}
