package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.vpn.VpnForDeeplink
import ru.valvonex.models.vpn.VpnForDeeplinkType

/**
 * Maps VpnForDeeplink to and from a Parcel and JSON, and gives field-wise equals, hashCode and
 * clone.
 */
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

    override fun createArray(size: Int): Array<VpnForDeeplink?> {
        return arrayOfNulls(size)
    }

    /**
     * The parcel is positional: read must take the fields back in this same order, show then type,
     * or the values land in the wrong fields.
     */
    override fun write(`object`: VpnForDeeplink, parcel: Parcel) {
        parcel.writeBoolean(`object`.show)
        Serializer.writeEnum(parcel, `object`.type)
    }

    @Throws(IOException::class)
    override fun read(`object`: VpnForDeeplink, parcel: Parcel) {
        `object`.show = parcel.readBoolean()
        `object`.type = Serializer.readEnum(parcel, VpnForDeeplinkType::class.java)
    }

    @Throws(IOException::class)
    override fun read(
        fieldName: String,
        `object`: VpnForDeeplink,
        jp: JsonParser,
        jsonNode: JsonNode
    ): Boolean {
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

    override fun hashCode(`object`: VpnForDeeplink): Int {
        var result = 1
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        result = 31 * result + if (`object`.show) 1231 else 1237
        result = 31 * result + if (`object`.type != null) `object`.type.hashCode() else 0
        return result
    }

    override fun equals(`object`: VpnForDeeplink, other: Any?): Boolean {
        // other must be a VpnForDeeplink; any other type, or null, makes the cast throw.
        val that = other as VpnForDeeplink
        return `object`.show == that.show && `object`.type == that.type
    }

    override fun clone(`object`: VpnForDeeplink): VpnForDeeplink {
        val clone = VpnForDeeplink()
        clone.show = `object`.show
        clone.type = `object`.type
        return clone
    }
}
