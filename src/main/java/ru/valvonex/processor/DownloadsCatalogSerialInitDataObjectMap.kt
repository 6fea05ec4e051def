/*
 * Converts DownloadsCatalogSerialInitData, which holds one int and two flags, to and from a Parcel
 * and JSON, and gives it copying, equality and hashing. write and the Parcel read share the order
 * compilationId, hideNavigation, isPopup, and equals and hashCode use the same three fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.DownloadsCatalogSerialInitData

class DownloadsCatalogSerialInitDataObjectMap : ObjectMap<DownloadsCatalogSerialInitData> {

    override fun getCurrentVersion(): Int = -1803698048

    override fun getFieldsParameter(): String? = null

    override fun create(): Any = DownloadsCatalogSerialInitData()

    /**
     * Every field is a value type, so plain assignment gives an independent copy.
     */
    override fun clone(src: Any): Any {
        val value = src as DownloadsCatalogSerialInitData
        val dst = DownloadsCatalogSerialInitData()

        dst.compilationId = value.compilationId
        dst.hideNavigation = value.hideNavigation
        dst.isPopup = value.isPopup

        return dst
    }

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<DownloadsCatalogSerialInitData>(size)

    /**
     * Follows the order that write uses; swapping the two boolean reads would silently exchange
     * hideNavigation and isPopup.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        val result = `object` as DownloadsCatalogSerialInitData

        result.compilationId = parcel.readInt()
        result.hideNavigation = parcel.readBoolean()
        result.isPopup = parcel.readBoolean()
    }

    /**
     * Accepts only the three known names; any other name returns false and sets nothing.
     */
    override fun read(name: String, value: Any, parser: JsonParser, parentNode: JsonNode): Boolean {
        val casted = value as DownloadsCatalogSerialInitData
        when (name) {
            "isPopup" -> casted.isPopup = JacksonJsoner.tryParseBoolean(parser)
            "compilationId" -> casted.compilationId = JacksonJsoner.tryParseInteger(parser)
            "hideNavigation" -> casted.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        return true
    }

    override fun write(value: Any, parcel: Parcel) {
        val casted = value as DownloadsCatalogSerialInitData
        parcel.writeInt(casted.compilationId)
        parcel.writeBoolean(casted.hideNavigation)
        parcel.writeBoolean(casted.isPopup)
    }

    override fun equals(lhs: BaseValue, rhs: Any): Boolean {
        val value = lhs as DownloadsCatalogSerialInitData
        val other = rhs as DownloadsCatalogSerialInitData
        return if (value.compilationId != other.compilationId) false
        else if (value.hideNavigation != other.hideNavigation) false
        else if (value.isPopup != other.isPopup) false
        else true
    }

    /**
     * Example with compilationId 5, hideNavigation false and isPopup true, using the JVM Boolean
     * hashes 1231 for true and 1237 for false: 1 becomes 31*1+5=36, then 31*36+1237=2353, then
     * 31*2353+1231=74174.
     */
    override fun hashCode(value: BaseValue): Int {
        val casted = value as DownloadsCatalogSerialInitData
        var result = 1
        result = 31 * result + casted.compilationId.hashCode()
        result = 31 * result + casted.hideNavigation.hashCode()
        result = 31 * result + casted.isPopup.hashCode()
        return result
    }
}
