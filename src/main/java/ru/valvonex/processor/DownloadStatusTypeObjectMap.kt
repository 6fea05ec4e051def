/*
 * Maps DownloadStatusType, a flat record of two ints (icon and style) and three booleans, through
 * the ObjectMap operations: creation, copying, value equality, hashing, Parcel read and write, and
 * JSON key filling. Every field is a primitive, so clone copies the values and equals compares
 * them with ==.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.DownloadStatusType

class DownloadStatusTypeObjectMap : ObjectMap<DownloadStatusType> {
    override fun getFieldsParameter(): String? = null

    override fun clone(`val`: Any): Any {
        `val` as DownloadStatusType
        val result = DownloadStatusType()
        result.icon = `val`.icon
        result.isPending = `val`.isPending
        result.isProgress = `val`.isProgress
        result.shouldUpdate = `val`.shouldUpdate
        result.style = `val`.style
        return result
    }

    override fun create(): Any {
        return DownloadStatusType()
    }

    /**
     * The slots start as null, and a negative size throws NegativeArraySizeException.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<DownloadStatusType>(size)
    }

    override fun equals(`val`: BaseValue, to: Any): Boolean {
        `val` as DownloadStatusType
        to as DownloadStatusType
        return (`val`.isPending == to.isPending && `val`.isProgress == to.isProgress && `val`.shouldUpdate == to.shouldUpdate && `val`.style == to.style && `val`.icon == to.icon
                )
    }

    /**
     * The hash combines icon, the three flags and style with the multiply-by-31 pattern, using
     * 1231 or 1237 for each boolean. For example, icon 0, all flags false and style 0 give 31,
     * 2198, 69375, 2151862 and finally 66707722.
     */
    override fun hashCode(`val`: BaseValue): Int {
        `val` as DownloadStatusType
        var result = 1
        result = 31 * result + `val`.icon
        result = 31 * result + (if (`val`.isPending) 1231 else 1237)
        result = 31 * result + (if (`val`.isProgress) 1231 else 1237)
        result = 31 * result + (if (`val`.shouldUpdate) 1231 else 1237)
        result = 31 * result + `val`.style
        return result
    }

    /**
     * The order is icon, isPending, isProgress, shouldUpdate, then style, and it must match write
     * exactly. Otherwise an int would be read from boolean data or the other way round.
     */
    override fun read(`val`: Any, parcel: Parcel) {
        `val` as DownloadStatusType
        `val`.icon = parcel.readInt()
        `val`.isPending = parcel.readBoolean()
        `val`.isProgress = parcel.readBoolean()
        `val`.shouldUpdate = parcel.readBoolean()
        `val`.style = parcel.readInt()
    }

    override fun write(`val`: Any, parcel: Parcel) {
        `val` as DownloadStatusType
        parcel.writeInt(`val`.icon)
        parcel.writeBoolean(`val`.isPending)
        parcel.writeBoolean(`val`.isProgress)
        parcel.writeBoolean(`val`.shouldUpdate)
        parcel.writeInt(`val`.style)
    }

    /**
     * style and icon are parsed with tryParseInteger and the flags with tryParseBoolean. An
     * unknown or null id returns false and leaves the object as it was.
     */
    override fun read(id: String?, `val`: Any, parser: JsonParser, parent: JsonNode?): Boolean {
        `val` as DownloadStatusType
        when (id) {
            "isPending" -> {
                `val`.isPending = JacksonJsoner.tryParseBoolean(parser)
            }
            "isProgress" -> {
                `val`.isProgress = JacksonJsoner.tryParseBoolean(parser)
            }
            "shouldUpdate" -> {
                `val`.shouldUpdate = JacksonJsoner.tryParseBoolean(parser)
            }
            "style" -> {
                `val`.style = JacksonJsoner.tryParseInteger(parser)
            }
            "icon" -> {
                `val`.icon = JacksonJsoner.tryParseInteger(parser)
            }
            else -> {
                return false
            }
        }
        return true
    }

    override fun getCurrentVersion(): Int {
        return 1806509669
    }
}
