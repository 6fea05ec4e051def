/*
 * Maps UrlConfig, a five-field record, for the ObjectMap machinery: copy, compare, hash, Parcel
 * write and read, and JSON read. for_calculate is a nullable Boolean and is the only field copied
 * through Copier; the other four are assigned directly. The JSON keys match the property names
 * exactly, including their underscores.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.kotlinmodels.speedtest.UrlConfig

class UrlConfigObjectMap : ObjectMap<UrlConfig?> {
    override fun getCurrentVersion() = -276408869

    override fun getFieldsParameter(): String? = null

    override fun create(): UrlConfig {
        return UrlConfig()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<UrlConfig>(length)
    }

    override fun clone(obj: Any): UrlConfig {
        obj as UrlConfig
        val result = UrlConfig()
        result.for_calculate = Copier.cloneObject(Boolean::class.javaObjectType, obj.for_calculate)
        result.ip_version = obj.ip_version
        result.size = obj.size
        result.url = obj.url
        result.url_id = obj.url_id
        return result
    }

    override fun equals(newObj: BaseValue, oldObj: Any): Boolean {
        newObj as UrlConfig
        val old = oldObj as UrlConfig
        return newObj.for_calculate == old.for_calculate &&
                Objects.equals(newObj.ip_version, old.ip_version) &&
                newObj.size == old.size &&
                Objects.equals(newObj.url, old.url) &&
                newObj.url_id == old.url_id
    }

    override fun hashCode(value: BaseValue): Int {
        value as UrlConfig
        // Mirrors Boolean.hashCode, giving 1231 for true and 1237 for false, and gives 0 for null.
        // Then 31 is added and the total multiplied by 31 before the next field is folded in.
        // Example: true gives (1231+31)*31 = 39122, and null gives (0+31)*31 = 961.
        var result = if (value.for_calculate != null) (if (value.for_calculate!!) 1231 else 1237) else 0
        result = (result + 31) * 31
        result = (result + Objects.hashCode(value.ip_version)) * 31
        result = (result + Objects.hashCode(value.size)) * 31
        result = (result + Objects.hashCode(value.url)) * 31
        result = (result + Objects.hashCode(value.url_id))
        return result
    }

    override fun write(to: Any, out: Parcel) {
        to as UrlConfig
        // The Parcel order here (for_calculate, ip_version, size, url, url_id) must match read
        // exactly, since the values are positional.
        out.writeBoolean(to.for_calculate)
        out.writeString(to.ip_version)
        out.writeInt(to.size)
        out.writeString(to.url)
        out.writeInt(to.url_id)
    }

    override fun read(to: Any, `in`: Parcel) {
        to as UrlConfig
        to.for_calculate = `in`.readBoolean()
        to.ip_version = `in`.readString()
        to.size = `in`.readInt()
        to.url = `in`.readString()
        to.url_id = `in`.readInt()
    }

    /**
     * The branch order differs from the Parcel order, which does not matter because each branch
     * matches by name. An unrecognized or null name returns false and changes nothing. The two
     * integers and the Boolean go through JacksonJsoner's tryParse helpers rather than being read
     * as text.
     */
    override fun read(field: String?, to: Any, parser: JsonParser, node: JsonNode): Boolean {
        to as UrlConfig
        when (field) {
            "ip_version" -> {
                to.ip_version = parser.valueAsString
                return true
            }
            "url_id" -> {
                to.url_id = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "url" -> {
                to.url = parser.valueAsString
                return true
            }
            "size" -> {
                to.size = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "for_calculate" -> {
                to.for_calculate = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
        }
        return false
    }
}
