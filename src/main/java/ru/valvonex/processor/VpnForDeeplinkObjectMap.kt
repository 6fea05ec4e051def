/*
 * Moves VpnForDeeplink, a boolean flag plus an enum, between three forms: a binary Parcel through
 * write and read, JSON fed one key at a time through the four-argument read, and in-memory values
 * through hashCode, equals and clone. The Parcel writer and reader must keep the same field order,
 * show then type, because read consumes exactly what write produced.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.vpn.VpnForDeeplink
import ru.valvonex.models.vpn.VpnForDeeplinkType

class VpnForDeeplinkObjectMap : ObjectMap<VpnForDeeplink> {
    override fun getCurrentVersion(): Int {
        return -1007663291
    }

    override fun getFieldsParameter(): String? {
        return "show,type"
    }

    override fun create(): VpnForDeeplink {
        return VpnForDeeplink()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VpnForDeeplink>(size)
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as VpnForDeeplink
        // This order is the binary layout. read takes show first and type second, so reordering
        // only one of the two methods misreads every stored parcel.
        parcel.writeBoolean(`object`.show)
        Serializer.writeEnum(parcel, `object`.type)
    }

    @Throws(IOException::class)
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as VpnForDeeplink
        `object`.show = parcel.readBoolean()
        `object`.type = Serializer.readEnum(parcel, VpnForDeeplinkType::class.java)
    }

    @Throws(IOException::class)
    override fun read(
        fieldName: String,
        `object`: Any,
        jp: JsonParser,
        jsonNode: JsonNode
    ): Boolean {
        `object` as VpnForDeeplink
        // Returns true only for the keys show and type, which are the names getFieldsParameter
        // lists. Any other name returns false and leaves the object as it was.
        when (fieldName) {
            "show" -> `object`.show = JacksonJsoner.tryParseBoolean(jp)
            "type" -> `object`.type = JacksonJsoner.readEnum(
                VpnForDeeplinkType::class.java,
                jp.valueAsString
            )
            else -> return false
        }
        return true
    }

    override fun hashCode(`object`: BaseValue): Int {
        `object` as VpnForDeeplink
        var result = 1
        // 1231 and 1237 are the values Java's Boolean.hashCode gives for true and false. With show
        // true and type null, the result is 31*1+1231 = 1262, then 31*1262+0 = 39122.
        result = 31 * result + if (`object`.show) 1231 else 1237
        result = 31 * result + if (`object`.type != null) `object`.type.hashCode() else 0
        return result
    }

    override fun equals(`object`: BaseValue, other: Any?): Boolean {
        `object` as VpnForDeeplink
        val that = other as VpnForDeeplink
        // other must be a VpnForDeeplink, because the cast throws for any other type. Equality
        // covers the same two fields that hashCode mixes.
        return `object`.show == that.show && `object`.type == that.type
    }

    override fun clone(`object`: Any): VpnForDeeplink {
        `object` as VpnForDeeplink
        // Enum constants are single instances, so sharing the type reference gives an equal copy.
        val clone = VpnForDeeplink()
        clone.show = `object`.show
        clone.type = `object`.type
        return clone
    }
}
