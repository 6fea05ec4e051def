/*
 * Converts DownloadsCatalogState, which holds a button subtitle, a visibility flag and an array of
 * DownloadsCatalogItemState, to and from a Parcel and JSON, and gives it copying, equality and
 * hashing. The items array is always passed with its element class to Copier, Serializer or
 * JacksonJsoner, and it is compared and hashed by content. write and the Parcel read share the
 * order buttonSubtitle, isFindDownloadsVisible, items.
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
import ru.valvonex.models.screen.state.DownloadsCatalogItemState
import ru.valvonex.models.screen.state.DownloadsCatalogState

class DownloadsCatalogStateObjectMap : ObjectMap<DownloadsCatalogState> {

    override fun getCurrentVersion(): Int = 1403743993

    override fun getFieldsParameter(): String? = null

    override fun create(): Any = DownloadsCatalogState()

    override fun clone(src: Any): Any {
        val value = src as DownloadsCatalogState
        val dst = DownloadsCatalogState()

        dst.buttonSubtitle = value.buttonSubtitle
        dst.isFindDownloadsVisible = value.isFindDownloadsVisible
        // The item array goes to Copier.cloneArray with its element class rather than being
        // assigned; the nullable cast accepts a null result.
        dst.items = Copier.cloneArray(value.items, DownloadsCatalogItemState::class.java) as Array<DownloadsCatalogItemState>?

        return dst
    }

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<DownloadsCatalogState>(size)

    override fun read(`object`: Any, parcel: Parcel) {
        val result = `object` as DownloadsCatalogState

        result.buttonSubtitle = parcel.readString()
        result.isFindDownloadsVisible = parcel.readBoolean()
        // Read last, matching write, where the array is the final value written.
        result.items = Serializer.readArray(parcel, DownloadsCatalogItemState::class.java) as Array<DownloadsCatalogItemState>?
    }

    /**
     * Sets one property by name. The items array is read with its element class, and a name
     * outside the three known ones returns false with nothing set.
     */
    override fun read(name: String, value: Any, parser: JsonParser, parentNode: JsonNode): Boolean {
        val casted = value as DownloadsCatalogState
        when (name) {
            "isFindDownloadsVisible" -> casted.isFindDownloadsVisible = JacksonJsoner.tryParseBoolean(parser)
            "items" -> casted.items = JacksonJsoner.readArray(parser, parentNode, DownloadsCatalogItemState::class.java) as Array<DownloadsCatalogItemState>?
            "buttonSubtitle" -> casted.buttonSubtitle = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun write(value: Any, parcel: Parcel) {
        val casted = value as DownloadsCatalogState
        parcel.writeString(casted.buttonSubtitle)
        parcel.writeBoolean(casted.isFindDownloadsVisible)
        Serializer.writeArray(parcel, casted.items, DownloadsCatalogItemState::class.java)
    }

    override fun equals(lhs: BaseValue, rhs: Any): Boolean {
        val value = lhs as DownloadsCatalogState
        val other = rhs as DownloadsCatalogState
        // items uses contentEquals: equal elements in the same order match, two nulls match, and
        // null and empty differ.
        return if (value.buttonSubtitle != other.buttonSubtitle) false
        else if (value.isFindDownloadsVisible != other.isFindDownloadsVisible) false
        else if (!value.items.contentEquals(other.items)) false
        else true
    }

    /**
     * contentHashCode agrees with contentEquals and yields 0 for a null array; the other two
     * fields fold in with multiplier 31.
     */
    override fun hashCode(value: BaseValue): Int {
        val casted = value as DownloadsCatalogState
        var result = 1
        result = 31 * result + (casted.buttonSubtitle?.hashCode() ?: 0)
        result = 31 * result + casted.isFindDownloadsVisible.hashCode()
        result = 31 * result + casted.items.contentHashCode()
        return result
    }
}
