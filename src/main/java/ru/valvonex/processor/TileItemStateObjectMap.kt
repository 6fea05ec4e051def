/*
 * Maps TileItemState to and from a Parcel and JSON, and supplies value equality, hashing and
 * copying over its four fields. The Parcel order is iconStr, isNotification, title, uniqueId in
 * both read() and write(). The JSON reader lists the names in a different order, which is harmless
 * because it matches by name. The fields are two strings, a boolean and an int, so clone assigns
 * them directly with no Copier call.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.TileItemState

@StabilityInferred(parameters = 0)
public class TileItemStateObjectMap : ObjectMap<TileItemState> {
    override fun getCurrentVersion(): Int {
        return 599425843
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as TileItemState
        // Read order must stay identical to write(). Both strings are read as strings, so swapping
        // iconStr and title here would silently exchange their values.
        `object`.iconStr = parcel.readString()
        `object`.isNotification = parcel.readBoolean()
        `object`.title = parcel.readString()
        `object`.uniqueId = parcel.readInt()
    }

    override fun read(
        name: String,
        `object`: Any,
        parser: JsonParser,
        node: JsonNode
    ): Boolean {
        `object` as TileItemState
        // An unknown name returns false and leaves the object as it was.
        return when (name) {
            "uniqueId" -> {
                `object`.uniqueId = JacksonJsoner.tryParseInteger(parser)
                true
            }

            "isNotification" -> {
                `object`.isNotification = JacksonJsoner.tryParseBoolean(parser)
                true
            }

            "title" -> {
                `object`.title = parser.valueAsString
                true
            }

            "iconStr" -> {
                `object`.iconStr = parser.valueAsString
                true
            }

            else -> return false
        }
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as TileItemState
        parcel.writeString(`object`.iconStr)
        parcel.writeBoolean(`object`.isNotification)
        parcel.writeString(`object`.title)
        parcel.writeInt(`object`.uniqueId)
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<TileItemState>(size) as Array<Any>
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(value: BaseValue): Int {
        value as TileItemState
        var result = 1
        // For example, iconStr null, isNotification false, title null and uniqueId 7 give 31, then
        // 31 * 31 + 1237 = 2198, then 31 * 2198 = 68138, then 31 * 68138 + 7 = 2112285.
        result = 31 * result + (value.iconStr?.hashCode() ?: 0)
        result = 31 * result + value.isNotification.hashCode()
        result = 31 * result + (value.title?.hashCode() ?: 0)
        result = 31 * result + value.uniqueId
        return result
    }

    override fun equals(value: BaseValue, other: Any?): Boolean {
        value as TileItemState
        other as TileItemState
        return value.iconStr == other.iconStr &&
            value.isNotification == other.isNotification &&
            value.title == other.title &&
            value.uniqueId == other.uniqueId
    }

    override fun clone(source: Any): Any {
        @Suppress("NAME_SHADOWING") val source = source as TileItemState
        val result = TileItemState()
        result.iconStr = source.iconStr
        result.isNotification = source.isNotification
        result.title = source.title
        result.uniqueId = source.uniqueId
        return result
    }

    override fun create(): Any {
        // Returns the blank instance that the read methods populate.
        return TileItemState()
    }
}
