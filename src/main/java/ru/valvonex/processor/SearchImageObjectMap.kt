/*
 * Maps SearchImage objects, which hold dominant_color and path strings plus Int height and width,
 * to and from a Parcel and JSON, and also clones, compares and hashes them. The parcel is
 * positional in the order dominant_color, height, path, width, and read must keep that order.
 * getFieldsParameter lists the same four names that the JSON read accepts as tags.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.SearchImage

class SearchImageObjectMap : ObjectMap<SearchImage> {
    /**
     * The parameter is nullable, but the cast is to non-null SearchImage, so a null object throws
     * here.
     */
    override fun write(ParcelableObject: Any?, parcel: Parcel) {
        val obj = (ParcelableObject as SearchImage)
        parcel.writeString(obj.dominant_color)
        parcel.writeInt(obj.height)
        parcel.writeString(obj.path)
        parcel.writeInt(obj.width)
    }

    override fun read(ParcelableObject: Any?, parcel: Parcel) {
        val obj = (ParcelableObject as SearchImage)
        obj.dominant_color = parcel.readString()
        obj.height = parcel.readInt()
        obj.path = parcel.readString()
        obj.width = parcel.readInt()
    }

    override fun getCurrentVersion(): Int {
        return -1450194804
    }

    override fun getFieldsParameter(): String {
        // The names are comma-separated, in the same order as the parcel layout and the JSON tags
        // handled below.
        return  "dominant_color,height,path,width"
    }

    override fun read(mTag: String?, ParcelableObject: Any?, parser: JsonParser, node: JsonNode): Boolean {
        val obj = (ParcelableObject as SearchImage)
        when (mTag){
            "dominant_color" -> {
                // Strings are taken with parser.valueAsString, while numbers go through
                // JacksonJsoner.tryParseInteger.
                obj.dominant_color = parser.valueAsString

                return true
            }
            "height" -> {
                obj.height = JacksonJsoner.tryParseInteger(parser)

                return true
            }
            "path" -> {
                obj.path = parser.valueAsString

                return true
            }
            "width" -> {
                obj.width = JacksonJsoner.tryParseInteger(parser)

                return true
            }
        }
        return false
    }

    override fun create(): SearchImage {
        return SearchImage()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SearchImage>(size)
    }

    override fun clone(ParcelableObject: Any?): Any {
        val origObject = (ParcelableObject as SearchImage)
        val result = create()
        result.dominant_color = origObject.dominant_color
        result.height = origObject.height
        result.path = origObject.path
        result.width = origObject.width
        return result
    }

    override fun equals(ParcelableObject: BaseValue?, ParcelableObject2: Any?): Boolean {
        val value = (ParcelableObject as SearchImage)
        val value2 = (ParcelableObject2 as SearchImage)

        // Objects.equals lets two null strings match, and lets a null and a non-null string
        // differ, without throwing.
        return Objects.equals(value.dominant_color, value2.dominant_color) && value.height == value2.height && Objects.equals(value.path, value2.path) && value.width == value2.width
    }

    override fun hashCode(ParcelableObject: BaseValue?): Int {
        val value = (ParcelableObject as SearchImage)

        var result = 1
        // A null string adds 0 instead of calling hashCode on it. With null strings and zero sizes
        // the running value goes 31, 961, 29791 and ends at 923521.
        result = result * 31 + (if (value.dominant_color == null) 0 else value.dominant_color.hashCode())
        result = result * 31 + value.height
        result = result * 31 + (if (value.path == null) 0 else value.path.hashCode())
        return result * 31 + value.width
    }
}
