/*
 * Converts DownloadsCatalogItemState to and from a Parcel and JSON, and gives it copying, equality
 * and hashing over the same nine fields. write and the Parcel read walk the fields in one
 * alphabetical order, details through watchProgress. Each read call takes the next value without a
 * key, so the two lists must change together. The JSON read is called once per property, on an
 * instance that create() supplies. Only the nested downloadProgressState is handed on to Copier,
 * Serializer or JacksonJsoner with its class; every other field is handled directly here.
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
import ru.valvonex.models.screen.state.DownloadProgressState
import ru.valvonex.models.screen.state.DownloadsCatalogItemState

class DownloadsCatalogItemStateObjectMap : ObjectMap<DownloadsCatalogItemState> {

    override fun getCurrentVersion(): Int = 1263905649

    override fun getFieldsParameter(): String? = null

    override fun create(): Any = DownloadsCatalogItemState()

    /**
     * Builds a fresh instance field by field. Strings and numbers are assigned as they are, while
     * the nested progress state is passed through Copier.cloneObject instead of being assigned.
     */
    override fun clone(src: Any): Any {
        val value = src as DownloadsCatalogItemState
        val dst = DownloadsCatalogItemState()

        dst.details = value.details
        dst.downloadProgressState = Copier.cloneObject(DownloadProgressState::class.java, value.downloadProgressState) as DownloadProgressState?
        dst.enabled = value.enabled
        dst.footer = value.footer
        dst.imageUrl = value.imageUrl
        dst.subtitle = value.subtitle
        dst.title = value.title
        dst.uniqueId = value.uniqueId
        dst.watchProgress = value.watchProgress

        return dst
    }

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<DownloadsCatalogItemState>(size)

    /**
     * Must mirror write exactly. Moving one read shifts every later value into the wrong property,
     * for example putting the imageUrl string into subtitle.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        val result = `object` as DownloadsCatalogItemState

        result.details = parcel.readString()
        result.downloadProgressState = Serializer.read(parcel, DownloadProgressState::class.java) as DownloadProgressState?
        result.enabled = parcel.readBoolean()
        result.footer = parcel.readString()
        result.imageUrl = parcel.readString()
        result.subtitle = parcel.readString()
        result.title = parcel.readString()
        result.uniqueId = parcel.readInt()
        result.watchProgress = parcel.readInt()
    }

    /**
     * Sets at most one property per call, chosen by name, and then returns true. An unknown name
     * returns false and leaves the object unchanged. Strings come from parser.valueAsString; the
     * ints and the flag come from the JacksonJsoner tryParse helpers.
     */
    override fun read(name: String, value: Any, parser: JsonParser, parentNode: JsonNode): Boolean {
        val casted = value as DownloadsCatalogItemState
        when (name) {
            "downloadProgressState" -> casted.downloadProgressState = JacksonJsoner.readObject(parser, parentNode, DownloadProgressState::class.java) as DownloadProgressState?
            "enabled" -> casted.enabled = JacksonJsoner.tryParseBoolean(parser)
            "footer" -> casted.footer = parser.valueAsString
            "watchProgress" -> casted.watchProgress = JacksonJsoner.tryParseInteger(parser)
            "imageUrl" -> casted.imageUrl = parser.valueAsString
            "subtitle" -> casted.subtitle = parser.valueAsString
            "details" -> casted.details = parser.valueAsString
            "uniqueId" -> casted.uniqueId = JacksonJsoner.tryParseInteger(parser)
            "title" -> casted.title = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun write(value: Any, parcel: Parcel) {
        val casted = value as DownloadsCatalogItemState
        parcel.writeString(casted.details)
        Serializer.write(parcel, casted.downloadProgressState, DownloadProgressState::class.java)
        parcel.writeBoolean(casted.enabled)
        parcel.writeString(casted.footer)
        parcel.writeString(casted.imageUrl)
        parcel.writeString(casted.subtitle)
        parcel.writeString(casted.title)
        parcel.writeInt(casted.uniqueId)
        parcel.writeInt(casted.watchProgress)
    }

    /**
     * Stops at the first differing field. The nested state is compared with its own equals, and
     * two nulls count as equal.
     */
    override fun equals(lhs: BaseValue, rhs: Any): Boolean {
        val value = lhs as DownloadsCatalogItemState
        val other = rhs as DownloadsCatalogItemState
        return if (value.details != other.details) false
        else if (value.downloadProgressState != other.downloadProgressState) false
        else if (value.enabled != other.enabled) false
        else if (value.footer != other.footer) false
        else if (value.imageUrl != other.imageUrl) false
        else if (value.subtitle != other.subtitle) false
        else if (value.title != other.title) false
        else if (value.uniqueId != other.uniqueId) false
        else if (value.watchProgress != other.watchProgress) false
        else true
    }

    /**
     * Folds the same fields as equals, multiplying by 31 and using 0 for null, so equal values
     * hash alike. Int overflow simply wraps.
     */
    override fun hashCode(value: BaseValue): Int {
        val casted = value as DownloadsCatalogItemState
        var result = 1
        result = 31 * result + (casted.details?.hashCode() ?: 0)
        result = 31 * result + (casted.downloadProgressState?.hashCode() ?: 0)
        result = 31 * result + casted.enabled.hashCode()
        result = 31 * result + (casted.footer?.hashCode() ?: 0)
        result = 31 * result + (casted.imageUrl?.hashCode() ?: 0)
        result = 31 * result + (casted.subtitle?.hashCode() ?: 0)
        result = 31 * result + (casted.title?.hashCode() ?: 0)
        result = 31 * result + casted.uniqueId.hashCode()
        result = 31 * result + casted.watchProgress.hashCode()
        return result
    }
}
