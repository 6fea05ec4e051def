/*
 * Maps VersionContext, a holder of one VersionInfo and one WhoAmI, for the mapping framework. It
 * creates instances, clones, compares and hashes them by those two members, writes them to and
 * reads them from a Parcel, and fills them from JSON by property name. Both members are nested
 * objects, so every operation passes them with their class to Copier, Serializer or JacksonJsoner.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.VersionContext
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.WhoAmI

class VersionContextObjectMap : ObjectMap<VersionContext> {
    override fun getCurrentVersion(): Int {
        return -176631495
    }

    override fun getFieldsParameter(): String? {
        // Returns null instead of a field list; the type's only members are the two nested
        // objects.
        return null
    }

    override fun create(): VersionContext {
        return VersionContext()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VersionContext>(size)
    }

    override fun clone(value: Any): VersionContext {
        value as VersionContext
        val result = VersionContext()
        result.VersionInfo = ru.valvonex.mapping.Copier.cloneObject(VersionInfo::class.java, value.VersionInfo)
        result.WhoAmI = ru.valvonex.mapping.Copier.cloneObject(WhoAmI::class.java, value.WhoAmI)
        return result
    }

    override fun equals(value1: BaseValue, value2: Any): Boolean {
        value1 as VersionContext
        value2 as VersionContext
        // == is null-safe, so two null members count as equal, and otherwise the comparison defers
        // to the nested classes' equals.
        return value1.VersionInfo == value2.VersionInfo
                && value1.WhoAmI == value2.WhoAmI
    }

    override fun hashCode(value: BaseValue): Int {
        value as VersionContext
        var result = 1
        // Objects.hashCode gives 0 for a null member, so a context with neither member set hashes
        // to 31*(31*1+0)+0 = 961.
        result = 31 * result + Objects.hashCode(value.VersionInfo)
        result = 31 * result + Objects.hashCode(value.WhoAmI)
        return result
    }

    override fun read(value: Any, parcel: Parcel) {
        value as VersionContext
        // VersionInfo must be read before WhoAmI because write emits them into the same parcel in
        // that order.
        value.VersionInfo = ru.valvonex.mapping.Serializer.read(parcel, VersionInfo::class.java)
        value.WhoAmI = ru.valvonex.mapping.Serializer.read(parcel, WhoAmI::class.java)
    }

    override fun write(value: Any, parcel: Parcel) {
        value as VersionContext
        ru.valvonex.mapping.Serializer.write(parcel, value.VersionInfo, VersionInfo::class.java)
        ru.valvonex.mapping.Serializer.write(parcel, value.WhoAmI, WhoAmI::class.java)
    }

    override fun read(name: String, value: Any, jp: JsonParser, node: JsonNode): Boolean {
        value as VersionContext
        // Names are matched case-sensitively against the capitalised keys; any other name returns
        // false without changing the object.
        when (name) {
            "VersionInfo" -> {
                value.VersionInfo = ru.valvonex.mapping.JacksonJsoner.readObject(jp, node, VersionInfo::class.java)
                return true
            }
            "WhoAmI" -> {
                value.WhoAmI = ru.valvonex.mapping.JacksonJsoner.readObject(jp, node, WhoAmI::class.java)
                return true
            }
        }
        return false
    }
}
