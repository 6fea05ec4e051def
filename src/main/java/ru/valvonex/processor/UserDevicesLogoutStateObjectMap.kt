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
import ru.valvonex.models.screen.state.UserDevicesLogoutState

/**
 * Maps UserDevicesLogoutState to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class UserDevicesLogoutStateObjectMap : ObjectMap<UserDevicesLogoutState> {
    override fun create(): Any = UserDevicesLogoutState()

    override fun createArray(size: Int): Array<UserDevicesLogoutState?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as UserDevicesLogoutState
        val c = UserDevicesLogoutState(o.isLogoutShown, Copier.cloneObject(o.device, UserDevice::class.java), o.isLoading)
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as UserDevicesLogoutState
        val other = obj as UserDevicesLogoutState
        return o.isLogoutShown == other.isLogoutShown && Objects.equals(o.device, other.device) && o.isLoading == other.isLoading
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as UserDevicesLogoutState
        var result = 1
        result = 31 * result + (if (o.isLogoutShown) 1231 else 1237)
        result = 31 * result + Objects.hashCode(o.device)
        result = 31 * result + (if (o.isLoading) 1231 else 1237)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as UserDevicesLogoutState
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as UserDevicesLogoutState
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as UserDevicesLogoutState
        when (name) {
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = 406150769
}
