/*
 * Maps SearchInputState objects, which hold four Int fields, one flag and a placeholder string, to
 * and from a Parcel and JSON, and also clones, compares and hashes them over all six fields. The
 * parcel layout is positional: buttonStyle, iconType, isLiveSearchEnabled, placeholder, style,
 * type. read must pull the values back in exactly that order. JSON reading matches each field by
 * tag name. equals and hashCode cover the same six fields, so values that compare equal also hash
 * alike.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.SearchInputState

@StabilityInferred(parameters = 0)
class SearchInputStateObjectMap : ObjectMap<SearchInputState> {
    override fun write(ParcelableObject: Any, parcel: Parcel) {
        val obj = (ParcelableObject as SearchInputState)
        // The order here defines the parcel layout. Inserting a field means inserting the matching
        // read call at the same position below.
        parcel.writeInt(obj.buttonStyle)
        parcel.writeInt(obj.iconType)
        val map = Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(obj.isLiveSearchEnabled)
        parcel.writeString(obj.placeholder)
        parcel.writeInt(obj.style)
        parcel.writeInt(obj.type)
    }

    override fun read(ParcelableObject: Any, parcel: Parcel) {
        val obj = (ParcelableObject as SearchInputState)
        // Reads must mirror write field for field, or every later value lands in the wrong
        // property.
        obj.buttonStyle = parcel.readInt()
        obj.iconType = parcel.readInt()
        val map = Serializer.VERSION_MIGRATION_MAP
        obj.isLiveSearchEnabled = parcel.readBoolean()
        obj.placeholder = parcel.readString()
        obj.style = parcel.readInt()
        obj.type = parcel.readInt()
    }

    override fun getCurrentVersion(): Int {
        return -1771356977
    }

    override fun getFieldsParameter(): String? {
        return  null
    }

    override fun read(mTag: String?, ParcelableObject: Any, parser: JsonParser, node: JsonNode): Boolean {
        val obj = (ParcelableObject as SearchInputState)
        // Each of the six tag names sets its field and returns true. Unknown or null tags return
        // false and leave the object as it was.
        when (mTag){
            "buttonStyle" -> {
                obj.buttonStyle = JacksonJsoner.tryParseInteger(parser)

                return true
            }
            "iconType" -> {
                obj.iconType = JacksonJsoner.tryParseInteger(parser)

                return true
            }
            "isLiveSearchEnabled" -> {
                obj.isLiveSearchEnabled = JacksonJsoner.tryParseBoolean(parser)

                return true
            }
            "placeholder" -> {
                // placeholder is the only string field, and it is read with parser.valueAsString
                // rather than a tryParse helper.
                obj.placeholder = parser.valueAsString

                return true
            }
            "style" -> {
                obj.style = JacksonJsoner.tryParseInteger(parser)

                return true
            }
            "type" -> {
                obj.type = JacksonJsoner.tryParseInteger(parser)

                return true
            }
        }
        return false
    }

    override fun create(): SearchInputState {
        return SearchInputState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SearchInputState>(size)
    }

    override fun clone(ParcelableObject: Any): Any {
        val origObject = (ParcelableObject as SearchInputState)
        val result = create()
        result.buttonStyle = origObject.buttonStyle
        result.iconType = origObject.iconType
        result.isLiveSearchEnabled = origObject.isLiveSearchEnabled
        result.placeholder = origObject.placeholder
        result.style = origObject.style
        result.type = origObject.type
        return result
    }

    override fun equals(ParcelableObject: BaseValue?, ParcelableObject2: Any?): Boolean {
        val value = (ParcelableObject as SearchInputState)
        val value2 = (ParcelableObject2 as SearchInputState)

        // placeholder goes through Objects.equals, so null values compare without throwing. The
        // other fields are compared directly with ==.
        return value.buttonStyle == value2.buttonStyle && value.iconType == value2.iconType && value.isLiveSearchEnabled == value2.isLiveSearchEnabled && Objects.equals(value.placeholder, value2.placeholder) && value.style == value2.style && value.type == value2.type
    }

    override fun hashCode(ParcelableObject: BaseValue?): Int {
        val value = (ParcelableObject as SearchInputState)

        // For zero ints, a false flag and a null placeholder, the running value goes 31, 961,
        // 31028, 961868, 29817908 and ends at 924355148.
        var result = 1
        result = result * 31 + value.buttonStyle
        result = result * 31 + value.iconType
        result = result * 31 + (if (value.isLiveSearchEnabled) 1231 else 1237)
        result = result * 31 + (if (value.placeholder == null) 0 else value.placeholder.hashCode())
        result = result * 31 + value.style
        return result * 31 + value.type
    }
}
