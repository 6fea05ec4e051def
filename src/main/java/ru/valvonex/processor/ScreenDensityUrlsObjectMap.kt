/*
 * Maps ScreenDensityUrls, whose only field is the Urls array of ScreenOrientationUrls, across
 * Parcel, JSON, cloning and value equality. Each operation hands the element work to a helper
 * given ScreenOrientationUrls::class.java. The element type must therefore match in write, read,
 * clone and the JSON read.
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
import ru.valvonex.models.ScreenDensityUrls
import ru.valvonex.models.ScreenOrientationUrls

class ScreenDensityUrlsObjectMap : ObjectMap<ScreenDensityUrls> {

    override fun getCurrentVersion(): Int {
        return -1186040255
    }

    /**
     * Returns null instead of a key list, unlike the Rpc mappings, which name their JSON keys.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun write(dst: Any, parcel: Parcel) {
        val obj = dst as ScreenDensityUrls
        // Passes the element class along with the array, and read below passes the same class to
        // Serializer.readArray.
        Serializer.writeArray(parcel, obj.Urls, ScreenOrientationUrls::class.java)
    }

    override fun read(dst: Any, parcel: Parcel) {
        val obj = dst as ScreenDensityUrls
        obj.Urls = Serializer.readArray(parcel, ScreenOrientationUrls::class.java)
    }

    override fun hashCode(value: BaseValue): Int {
        val camelValue = value as ScreenDensityUrls
        var result = 1
        // Only the array feeds the hash. contentHashCode combines each element's own hashCode, and
        // a null array contributes 0, giving 31*1+0 = 31.
        result = 31 * result + camelValue.Urls.contentHashCode()
        return result
    }

    override fun read(fieldName: String, dst: Any, parser: JsonParser, ctxt: JsonNode): Boolean {
        val reDst = dst as ScreenDensityUrls
        // The key is the capitalized Urls; a lowercase urls returns false.
        if ("Urls" == fieldName) {
            reDst.Urls = JacksonJsoner.readArray(parser, ctxt, ScreenOrientationUrls::class.java)
            return true
        }
        return false
    }

    override fun create(): Any {
        return ScreenDensityUrls()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ScreenDensityUrls>(size)
    }

    override fun clone(src: Any): Any {
        val obj = src as ScreenDensityUrls
        val dest = ScreenDensityUrls()
        // Copier.cloneArray receives the element type. equals below compares with contentEquals,
        // which calls each element's equals.
        dest.Urls = Copier.cloneArray(obj.Urls, ScreenOrientationUrls::class.java)
        return dest
    }

    override fun equals(value: BaseValue, dst: Any): Boolean {
        val camelValue = value as ScreenDensityUrls
        val camelDst = dst as ScreenDensityUrls
        return camelValue.Urls.contentEquals(camelDst.Urls)
    }
}
