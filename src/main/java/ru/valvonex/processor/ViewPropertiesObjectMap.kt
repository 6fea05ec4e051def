/*
 * Maps ViewProperties, which holds four integer measurements and an int array named location,
 * between JSON keys, a Parcel stream and in-memory copies. The array is the one field that needs
 * special handling. It goes through JacksonJsoner.readIntArray and the Serializer helpers, and it
 * is compared and hashed by content with java.util.Arrays. clone deep-copies it, so copies never
 * share it. write and the two-argument read must keep the same field order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.ViewProperties

class ViewPropertiesObjectMap : ObjectMap<ViewProperties> {
    override fun read(fieldName: String, `object`: Any, parser: JsonParser, jsonNode: JsonNode?): Boolean {
        `object` as ViewProperties
        when (fieldName) {
            "paddingLeft" -> {
                `object`.paddingLeft = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "height" -> {
                `object`.height = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "width" -> {
                `object`.width = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "paddingRight" -> {
                `object`.paddingRight = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "location" -> {
                `object`.location = JacksonJsoner.readIntArray(parser)
                return true
            }

            else -> return false
        }
    }

    /**
     * Fields go out as height, location, paddingLeft, paddingRight, width. The array sits between
     * ints, so Serializer's write and read must agree on its encoding, or every int after it is
     * misread.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as ViewProperties
        parcel.writeInt(`object`.height)
        Serializer.writeIntArray(parcel, `object`.location)
        parcel.writeInt(`object`.paddingLeft)
        parcel.writeInt(`object`.paddingRight)
        parcel.writeInt(`object`.width)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as ViewProperties
        `object`.height = parcel.readInt()
        `object`.location = Serializer.readIntArray(parcel)
        `object`.paddingLeft = parcel.readInt()
        `object`.paddingRight = parcel.readInt()
        `object`.width = parcel.readInt()
    }

    override fun create(): Any {
        return ViewProperties()
    }

    override fun equals(`object`: BaseValue, value: Any): Boolean {
        `object` as ViewProperties
        value as ViewProperties
        // Arrays.equals compares contents element by element. It treats two null arrays as equal
        // and a null against a non-null as unequal; plain == would only compare references.
        return `object`.height == value.height && Arrays.equals(
            `object`.location,
            value.location
        ) && `object`.paddingLeft == value.paddingLeft && `object`.paddingRight == value.paddingRight && `object`.width == value.width
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return -420790598
    }

    override fun clone(`object`: Any): Any {
        `object` as ViewProperties
        val copy = ViewProperties()
        copy.height = `object`.height
        val location = `object`.location
        // Arrays.copyOf gives the copy its own array, so changing one object's location elements
        // leaves the other's untouched. A null location stays null.
        copy.location =
            if (location == null) null else Arrays.copyOf(location, location.size)
        copy.paddingLeft = `object`.paddingLeft
        copy.paddingRight = `object`.paddingRight
        copy.width = `object`.width
        return copy
    }

    override fun hashCode(`object`: BaseValue): Int {
        `object` as ViewProperties
        val prime = 31
        var result = 1
        result = prime * result + `object`.height
        // Arrays.hashCode hashes by content and gives 0 for null, so it agrees with the
        // content-based equals above.
        result = prime * result + Arrays.hashCode(`object`.location)
        result = prime * result + `object`.paddingLeft
        result = prime * result + `object`.paddingRight
        result = prime * result + `object`.width
        return result
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ViewProperties>(size)
    }
}
