/*
 * Converts DownloadsCatalogSerialState, which holds two flags, an array of CatalogSerialTab and a
 * title, to and from a Parcel and JSON, and gives it copying, equality and hashing. The tabs array
 * is the only non-scalar field. It goes to Copier.cloneArray, Serializer.readArray/writeArray and
 * JacksonJsoner.readArray, each time with its element class, and it is compared and hashed by
 * content. write and the Parcel read share the order empty, isGoToSerialVisible, tabs, title.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.CatalogSerialTab
import ru.valvonex.models.screen.state.DownloadsCatalogSerialState

class DownloadsCatalogSerialStateObjectMap : ObjectMap<DownloadsCatalogSerialState> {

    override fun getCurrentVersion(): Int = -673169976

    override fun getFieldsParameter(): String? = null

    override fun create(): Any = DownloadsCatalogSerialState()

    /**
     * The flags and the title are assigned directly; only the array needs separate handling.
     */
    override fun clone(src: Any): Any {
        val value = src as DownloadsCatalogSerialState
        val dst = DownloadsCatalogSerialState()

        dst.empty = value.empty
        dst.isGoToSerialVisible = value.isGoToSerialVisible
        // The array goes to Copier.cloneArray with its element class rather than being assigned;
        // the nullable cast accepts a null result.
        dst.tabs = Copier.cloneArray(value.tabs, CatalogSerialTab::class.java) as Array<CatalogSerialTab>?
        dst.title = value.title

        return dst
    }

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<DownloadsCatalogSerialState>(size)

    override fun read(`object`: Any, parcel: Parcel) {
        val result = `object` as DownloadsCatalogSerialState

        result.empty = parcel.readBoolean()
        result.isGoToSerialVisible = parcel.readBoolean()
        // Sits between the flags and the title, at the same position as Serializer.writeArray in
        // write.
        result.tabs = Serializer.readArray(parcel, CatalogSerialTab::class.java) as Array<CatalogSerialTab>?
        result.title = parcel.readString()
    }

    /**
     * Reads one property by name. The array is read with its element class, and a name outside the
     * four known ones returns false.
     */
    override fun read(name: String, value: Any, parser: JsonParser, parentNode: JsonNode): Boolean {
        val casted = value as DownloadsCatalogSerialState
        when (name) {
            "isGoToSerialVisible" -> casted.isGoToSerialVisible = JacksonJsoner.tryParseBoolean(parser)
            "tabs" -> casted.tabs = JacksonJsoner.readArray(parser, parentNode, CatalogSerialTab::class.java) as Array<CatalogSerialTab>?
            "empty" -> casted.empty = JacksonJsoner.tryParseBoolean(parser)
            "title" -> casted.title = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun write(value: Any, parcel: Parcel) {
        val casted = value as DownloadsCatalogSerialState
        parcel.writeBoolean(casted.empty)
        parcel.writeBoolean(casted.isGoToSerialVisible)
        Serializer.writeArray(parcel, casted.tabs, CatalogSerialTab::class.java)
        parcel.writeString(casted.title)
    }

    override fun equals(lhs: BaseValue, rhs: Any): Boolean {
        val value = lhs as DownloadsCatalogSerialState
        val other = rhs as DownloadsCatalogSerialState
        // tabs uses contentEquals. Equal tabs in the same order match, two null arrays match, and
        // a null array never equals an empty one.
        return if (value.empty != other.empty) false
        else if (value.isGoToSerialVisible != other.isGoToSerialVisible) false
        else if (!value.tabs.contentEquals(other.tabs)) false
        else if (value.title != other.title) false
        else true
    }

    /**
     * contentHashCode gives 0 for a null array and an element-based value otherwise, which keeps
     * it in step with contentEquals in equals.
     */
    override fun hashCode(value: BaseValue): Int {
        val casted = value as DownloadsCatalogSerialState
        var result = 1
        result = 31 * result + casted.empty.hashCode()
        result = 31 * result + casted.isGoToSerialVisible.hashCode()
        result = 31 * result + casted.tabs.contentHashCode()
        result = 31 * result + (casted.title?.hashCode() ?: 0)
        return result
    }
}
