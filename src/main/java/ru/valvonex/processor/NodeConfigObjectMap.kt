/*
 * Maps the settings held by NodeConfig between a Parcel, JSON, clones, and equality and hashing:
 * three integers, two titles, a visibility flag and an array of UrlConfig. The Parcel order is
 * alphabetical by field name and must be the same in read and write, with the UrlConfig array
 * going through Serializer's array methods. JSON keys match the field names. The numeric and
 * boolean keys use JacksonJsoner's tryParse helpers, and the array is read element by element as
 * UrlConfig.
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
import ru.valvonex.models.kotlinmodels.speedtest.NodeConfig
import ru.valvonex.models.kotlinmodels.speedtest.UrlConfig

class NodeConfigObjectMap : ObjectMap<NodeConfig> {
    /**
     * Mirrors write: enough_time, id, max_time, title, ui_title, url_array, visible. Changing one
     * side alone misaligns every later field.
     */
    override fun read(objectOut: Any, parcel: Parcel) {
        val config = objectOut as NodeConfig
        config.enough_time = parcel.readInt()
        config.id = parcel.readInt()
        config.max_time = parcel.readInt()
        config.title = parcel.readString()
        config.ui_title = parcel.readString()
        config.url_array = Serializer.readArray(parcel, UrlConfig::class.java)
        config.visible = parcel.readBoolean()
    }

    /**
     * Keys are matched case-sensitively against the snake_case names. Anything else returns false
     * and leaves config unchanged.
     */
    override fun read(key: String, objectOut: Any, jp: JsonParser, parentNode: JsonNode): Boolean {
        val config = objectOut as NodeConfig
        when (key) {
            "id" -> {
                config.id = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "title" -> {
                config.title = jp.valueAsString
                return true
            }

            "ui_title" -> {
                config.ui_title = jp.valueAsString
                return true
            }

            "url_array" -> {
                // url_array arrives as a JSON array and is decoded into UrlConfig elements through
                // JacksonJsoner.readArray with the parent node.
                config.url_array = JacksonJsoner.readArray(jp, parentNode, UrlConfig::class.java)
                return true
            }

            "visible" -> {
                config.visible = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "max_time" -> {
                config.max_time = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "enough_time" -> {
                config.enough_time = JacksonJsoner.tryParseInteger(jp)
                return true
            }
        }
        return false
    }

    /**
     * Boxed Int and Boolean fields pass through Copier.cloneObject with their object types, and
     * the array goes through Copier.cloneArray with its element class. The two strings are
     * assigned directly, since Strings are immutable.
     */
    override fun clone(objectIn: Any): Any {
        val config = objectIn as NodeConfig
        val copy = NodeConfig()
        copy.enough_time = Copier.cloneObject(Int::class.javaObjectType, config.enough_time)
        copy.id = Copier.cloneObject(Int::class.javaObjectType, config.id)
        copy.max_time = Copier.cloneObject(Int::class.javaObjectType, config.max_time)
        copy.title = config.title
        copy.ui_title = config.ui_title
        copy.url_array = Copier.cloneArray(config.url_array, UrlConfig::class.java)
        copy.visible = Copier.cloneObject(Boolean::class.javaObjectType, config.visible)
        return copy
    }

    override fun create(): Any {
        return NodeConfig()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<NodeConfig>(length) as Array<Any?>
    }

    /**
     * Arrays.equals compares url_array element by element with each UrlConfig's equals. Two arrays
     * holding equal elements in the same order match, and so do two null arrays.
     */
    override fun equals(v1: BaseValue, o2: Any): Boolean {
        val config = v1 as NodeConfig
        val other = o2 as NodeConfig
        return java.util.Objects.equals(config.enough_time, other.enough_time) && java.util.Objects.equals(config.id, other.id) && java.util.Objects.equals(config.max_time, other.max_time) && java.util.Objects.equals(config.title, other.title) && java.util.Objects.equals(config.ui_title, other.ui_title) && Arrays.equals(config.url_array, other.url_array) && java.util.Objects.equals(config.visible, other.visible)
    }

    override fun getCurrentVersion(): Int {
        return -133955215
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Boxed fields hash through Objects.hashCode and url_array through Arrays.hashCode, both
     * giving 0 for null. This keeps the result consistent with the null-tolerant comparisons in
     * equals.
     */
    override fun hashCode(value: BaseValue): Int {
        val config = value as NodeConfig
        var result = 1
        result = 31 * result + Objects.hashCode(config.enough_time)
        result = 31 * result + Objects.hashCode(config.id)
        result = 31 * result + Objects.hashCode(config.max_time)
        result = 31 * result + (config.title?.hashCode() ?: 0)
        result = 31 * result + (config.ui_title?.hashCode() ?: 0)
        result = 31 * result + Arrays.hashCode(config.url_array)
        // Reproduces Boolean.hashCode, giving 1231 for true and 1237 for false, and adds 0 for
        // null. A true and a null visible therefore hash differently.
        result = 31 * result + (if (config.visible == null) 0 else (if (java.lang.Boolean.TRUE == config.visible) 1231 else 1237))
        return result
    }

    /**
     * Mirrors read field by field, with the UrlConfig array written through Serializer.writeArray.
     */
    override fun write(objectIn: Any, parcel: Parcel) {
        val config = objectIn as NodeConfig
        parcel.writeInt(config.enough_time)
        parcel.writeInt(config.id)
        parcel.writeInt(config.max_time)
        parcel.writeString(config.title)
        parcel.writeString(config.ui_title)
        Serializer.writeArray(parcel, config.url_array, UrlConfig::class.java)
        parcel.writeBoolean(config.visible)
    }
}
