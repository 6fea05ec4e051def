/*
 * Lets the ObjectMap framework copy, compare and hash UserDevicesState by the contents of its
 * devices array. The Parcel methods move no data, and the JSON reader matches no key.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.UserDevice
import ru.valvonex.models.screen.state.UserDevicesState

/**
 * Maps UserDevicesState to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class UserDevicesStateObjectMap : ObjectMap<UserDevicesState> {
    override fun create(): Any = UserDevicesState()

    override fun createArray(size: Int): Array<UserDevicesState?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as UserDevicesState
        // The result of Copier.cloneArray is cast to Array<UserDevice>?, which is the unchecked
        // cast that the class-level @Suppress covers.
        val c = UserDevicesState(Copier.cloneArray(o.devices, UserDevice::class.java) as Array<UserDevice>?)
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as UserDevicesState
        val other = obj as UserDevicesState
        // Compares element by element using each element's equals. Two null arrays are equal, but
        // a null array and an empty one are not.
        return Arrays.equals(o.devices, other.devices)
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as UserDevicesState
        var result = 1
        // Arrays.hashCode gives 0 for null and 1 for an empty array, so those two states hash to
        // 31 and 32 respectively.
        result = 31 * result + Arrays.hashCode(o.devices)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as UserDevicesState
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as UserDevicesState
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as UserDevicesState
        // No key matches, so every name returns false.
        when (name) {
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = 1127727719
}
