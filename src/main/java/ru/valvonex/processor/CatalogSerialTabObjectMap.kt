/*
 * Maps CatalogSerialTab between a binary Parcel, JSON read one field at a time through Jackson,
 * and in-memory copies, and supplies value equality and hashing. The Parcel path writes and reads
 * the seven fields in one fixed alphabetical order, so read must stay in exact step with write or
 * every field after a mismatch is decoded wrongly. The items array of
 * DownloadStartSerialEpisodeState is handed to the array helpers of Serializer, Copier and
 * JacksonJsoner with its element class. The flags, id and title are moved directly.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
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
import ru.valvonex.models.screen.state.CatalogSerialTab
import ru.valvonex.models.screen.state.DownloadStartSerialEpisodeState

@StabilityInferred(parameters = 0)
class CatalogSerialTabObjectMap : ObjectMap<CatalogSerialTab> {
    /**
     * Consumes fields in the order write emits them: empty, id, the three flags, items, then
     * title, starting where this object's data begins in the parcel.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        val obj = `object` as CatalogSerialTab
        obj.empty = parcel.readBoolean()
        obj.id = parcel.readInt()
        obj.isActive = parcel.readBoolean()
        obj.isFindDownloadsVisible = parcel.readBoolean()
        obj.isGoSerialVisible = parcel.readBoolean()
        obj.items = Serializer.readArray(parcel, DownloadStartSerialEpisodeState::class.java) as Array<DownloadStartSerialEpisodeState>?
        obj.title = parcel.readString()
    }

    /**
     * Handles the one JSON field the parser is positioned on. It returns true when the name is one
     * of the seven known fields. Any other name returns false and leaves the object untouched, so
     * the caller can deal with it. Branch order does not matter because the names are distinct.
     */
    override fun read(field: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        val obj = `object` as CatalogSerialTab
        when (field) {
            "isGoSerialVisible" -> {
                obj.isGoSerialVisible = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "isActive" -> {
                obj.isActive = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "id" -> {
                obj.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "empty" -> {
                obj.empty = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "items" -> {
                obj.items = JacksonJsoner.readArray(parser, node, DownloadStartSerialEpisodeState::class.java) as Array<DownloadStartSerialEpisodeState>?
                return true
            }

            "title" -> {
                // getValueAsString gives the text of a scalar token and null for a JSON null, so
                // title can end up null.
                obj.title = parser.valueAsString
                return true
            }

            "isFindDownloadsVisible" -> {
                obj.isFindDownloadsVisible = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
        }
        return false
    }

    /**
     * Builds a fresh instance. The booleans, id and the immutable title are assigned directly,
     * while items is passed to Copier.cloneArray with its element class instead of being assigned.
     */
    override fun clone(`object`: Any): Any {
        val obj = `object` as CatalogSerialTab
        val clonedObject = CatalogSerialTab()
        clonedObject.empty = obj.empty
        clonedObject.id = obj.id
        clonedObject.isActive = obj.isActive
        clonedObject.isFindDownloadsVisible = obj.isFindDownloadsVisible
        clonedObject.isGoSerialVisible = obj.isGoSerialVisible
        clonedObject.items = Copier.cloneArray(obj.items, DownloadStartSerialEpisodeState::class.java) as Array<DownloadStartSerialEpisodeState>?
        clonedObject.title = obj.title
        return clonedObject
    }

    override fun create(): Any {
        return CatalogSerialTab()
    }

    /**
     * Returns a CatalogSerialTab array of the requested size with every slot null, for the caller
     * to fill; a negative size throws NegativeArraySizeException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<CatalogSerialTab>(size)
    }

    /**
     * Compares the same seven fields hashCode uses. Arrays.equals checks items element by element
     * and treats two null arrays as equal, and Objects.equals does the same for title.
     */
    override fun equals(`object`: BaseValue, value: Any): Boolean {
        val obj = `object` as CatalogSerialTab
        val another = value as CatalogSerialTab
        return (obj.empty == another.empty) && (obj.id == another.id) && (obj.isActive == another.isActive) && (obj.isFindDownloadsVisible == another.isFindDownloadsVisible) && (obj.isGoSerialVisible == another.isGoSerialVisible) && Arrays.equals(obj.items, another.items) && Objects.equals(obj.title, another.title)
    }

    override fun getCurrentVersion(): Int = -1202830868

    override fun getFieldsParameter(): String? = null

    /**
     * Uses the 31-multiplier scheme, where 1231 and 1237 are what java.lang.Boolean.hashCode gives
     * for true and false. Example: empty = true and id = 5 give 31 + 1231 = 1262, then 31 * 1262 +
     * 5 = 39127 before the remaining fields; Int overflow simply wraps.
     */
    override fun hashCode(`object`: BaseValue): Int {
        val obj = `object` as CatalogSerialTab
        var result = 31 + (if (obj.empty) 1231 else 1237)
        result = 31 * result + obj.id
        result = 31 * result + (if (obj.isActive) 1231 else 1237)
        result = 31 * result + (if (obj.isFindDownloadsVisible) 1231 else 1237)
        result = 31 * result + (if (obj.isGoSerialVisible) 1231 else 1237)
        result = 31 * result + Arrays.hashCode(obj.items)
        result = 31 * result + Objects.hashCode(obj.title)
        return result
    }

    /**
     * Emits fields in the order read consumes them, so adding, removing or reordering a field here
     * needs the same change in read.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        val obj = `object` as CatalogSerialTab
        parcel.writeBoolean(obj.empty)
        parcel.writeInt(obj.id)
        parcel.writeBoolean(obj.isActive)
        parcel.writeBoolean(obj.isFindDownloadsVisible)
        parcel.writeBoolean(obj.isGoSerialVisible)
        Serializer.writeArray(parcel, obj.items, DownloadStartSerialEpisodeState::class.java)
        parcel.writeString(obj.title)
    }
}
