/*
 * Converts a UnifiedTogglesResponse, a string array, an Int, a Double and a map of
 * UnifiedToggleParams, between a Parcel and copies, and defines its equality and hash. The map is
 * written as a count followed by key and value pairs, with -25 as the count that marks a null map.
 * Read rebuilds it as a LinkedHashMap in stream order.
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
import ru.valvonex.models.toggle.UnifiedToggleParams
import ru.valvonex.models.toggle.UnifiedTogglesResponse

/**
 * Maps UnifiedTogglesResponse to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class UnifiedTogglesResponseObjectMap : ObjectMap<UnifiedTogglesResponse> {
    override fun create(): Any = UnifiedTogglesResponse()

    override fun createArray(size: Int): Array<UnifiedTogglesResponse?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as UnifiedTogglesResponse
        val c = UnifiedTogglesResponse()
        c.forcedDevices = Copier.cloneArray(o.forcedDevices, String::class.java)
        c.memoryLimitMb = o.memoryLimitMb
        c.openglVersion = o.openglVersion
        // The toggles map is rebuilt entry by entry: keys are reused and each value goes through
        // Copier.cloneObject; a null map stays null.
        c.toggles = o.toggles?.let { t -> LinkedHashMap<String?, UnifiedToggleParams?>().apply { t.forEach { (k, v) -> put(k, Copier.cloneObject(v, UnifiedToggleParams::class.java)) } } }
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as UnifiedTogglesResponse
        val other = obj as UnifiedTogglesResponse
        return Arrays.equals(o.forcedDevices, other.forcedDevices)
                && o.memoryLimitMb == other.memoryLimitMb
                && o.openglVersion == other.openglVersion
                && o.toggles == other.toggles
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as UnifiedTogglesResponse
        var result = 1
        result = result * 31 + Arrays.hashCode(o.forcedDevices)
        result = result * 31 + o.memoryLimitMb.hashCode()
        result = result * 31 + Objects.hashCode(o.openglVersion)
        result = result * 31 + Objects.hashCode(o.toggles)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as UnifiedTogglesResponse
        Serializer.writeStringArray(parcel, o.forcedDevices)
        parcel.writeInt(o.memoryLimitMb)
        // openglVersion goes through Serializer.write with the boxed Double class, not a primitive
        // write.
        Serializer.write(parcel, o.openglVersion, Double::class.javaObjectType)
        // A map never has size -25, so -25 marks null: a null map writes only -25, while a
        // two-entry map writes 2 and then key, value, key, value.
        parcel.writeInt(o.toggles?.size ?: -25)
        o.toggles?.forEach { (k, v) -> parcel.writeString(k); Serializer.write(parcel, v, UnifiedToggleParams::class.java) }
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as UnifiedTogglesResponse
        o.forcedDevices = Serializer.readStringArray(parcel)
        o.memoryLimitMb = parcel.readInt()
        o.openglVersion = Serializer.read(parcel, Double::class.javaObjectType)
        val togglesSize = parcel.readInt()
        // Any count other than -25 is used as the number of key and value pairs to read.
        o.toggles = if (togglesSize == -25) null else LinkedHashMap<String?, UnifiedToggleParams?>().apply { repeat(togglesSize) { put(parcel.readString(), Serializer.read(parcel, UnifiedToggleParams::class.java)) } }
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as UnifiedTogglesResponse
        // No JSON name is handled, so every call returns false.
        when (name) {
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = -1416236642
}
