/*
 * Converts VpnInformerText, a subtitle, a title and an enum type, to and from a binary Parcel and
 * JSON, and gives it content-based hashCode, equals and clone. The Parcel layout is subtitle,
 * title, type, in that order on both write and read. In JSON the enum arrives under the key name
 * rather than type, and getFieldsParameter lists that same key. VpnInformersTextObjectMap passes
 * this class as the element type for its arrays.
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
import ru.valvonex.models.vpn.VpnInformerText
import ru.valvonex.models.vpn.VpnInformerType

class VpnInformerTextObjectMap : ObjectMap<VpnInformerText> {
    override fun getCurrentVersion(): Int {
        return -2141629885
    }

    override fun getFieldsParameter(): String? {
        return "subtitle,title,name"
    }

    override fun create(): VpnInformerText {
        return VpnInformerText()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VpnInformerText>(size)
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as VpnInformerText
        parcel.writeString(`object`.subtitle)
        parcel.writeString(`object`.title)
        // type is written last through Serializer.writeEnum and read back last with
        // VpnInformerType::class.java. The enum class given to read must therefore match the one
        // stored here.
        Serializer.writeEnum(parcel, `object`.type)
    }

    @Throws(IOException::class)
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as VpnInformerText
        `object`.subtitle = parcel.readString()
        `object`.title = parcel.readString()
        `object`.type = Serializer.readEnum(parcel, VpnInformerType::class.java)
    }

    @Throws(IOException::class)
    override fun read(
        fieldName: String,
        `object`: Any,
        jp: JsonParser,
        jsonNode: JsonNode
    ): Boolean {
        `object` as VpnInformerText
        when (fieldName) {
            "subtitle" -> `object`.subtitle = jp.valueAsString
            "title" -> `object`.title = jp.valueAsString
            "name" -> `object`.type = JacksonJsoner.readEnum(
                VpnInformerType::class.java,
                jp.valueAsString
            )
            else -> return false
        }
        return true
    }

    override fun hashCode(`object`: BaseValue): Int {
        `object` as VpnInformerText
        var result = 1
        result = 31 * result + if (`object`.subtitle != null) `object`.subtitle.hashCode() else 0
        result = 31 * result + if (`object`.title != null) `object`.title.hashCode() else 0
        // When all three fields are null, the running value goes 31, then 961, then 29791.
        result = 31 * result + if (`object`.type != null) `object`.type.hashCode() else 0
        return result
    }

    override fun equals(`object`: BaseValue, other: Any?): Boolean {
        `object` as VpnInformerText
        val that = other as VpnInformerText
        // This compares the same three properties that hashCode mixes, in the same way, so equal
        // objects always produce the same hash.
        return `object`.subtitle == that.subtitle && `object`.title == that.title && `object`.type == that.type
    }

    override fun clone(`object`: Any): VpnInformerText {
        `object` as VpnInformerText
        val clone = VpnInformerText()
        clone.subtitle = `object`.subtitle
        clone.title = `object`.title
        clone.type = `object`.type
        return clone
    }
}
