/*
 * Maps ScreenSizeUrls objects, which hold one Urls array of ScreenDensityUrls elements, to and
 * from a Parcel and JSON, and also clones, compares and hashes them. Both the parcel and the JSON
 * reading pass ScreenDensityUrls::class.java, so the helpers know which element type to build.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.ScreenDensityUrls
import ru.valvonex.models.ScreenSizeUrls

class ScreenSizeUrlsObjectMap : ObjectMap<ScreenSizeUrls> {
    override fun write(ParcelableObject: Any, parcel: Parcel) {
        val obj = (ParcelableObject as ScreenSizeUrls)
        // The element class is passed so that read below can rebuild the same element type. Write
        // and read must name the same class.
        Serializer.writeArray(parcel, obj.Urls, ScreenDensityUrls::class.java)
    }

    override fun read(ParcelableObject: Any, parcel: Parcel) {
        val obj = (ParcelableObject as ScreenSizeUrls)
        obj.Urls = Serializer.readArray(parcel, ScreenDensityUrls::class.java)
    }

    override fun getCurrentVersion(): Int {
        return -523008039
    }

    override fun getFieldsParameter(): String? {
        return  null
    }

    /**
     * Only the "Urls" tag is consumed and returns true. Every other tag returns false without
     * touching the object.
     */
    override fun read(mTag: String?, ParcelableObject: Any, parser: JsonParser, node: JsonNode): Boolean {
        val obj = (ParcelableObject as ScreenSizeUrls)
        if ("Urls" == mTag){
            obj.Urls = JacksonJsoner.readArray(parser, node, ScreenDensityUrls::class.java)

            return true
        }
        return false
    }

    override fun create(): ScreenSizeUrls {
        return ScreenSizeUrls()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ScreenSizeUrls>(size)
    }

    override fun clone(ParcelableObject: Any): Any {
        val origObject = (ParcelableObject as ScreenSizeUrls)
        val result = create()
        result.Urls = Copier.cloneArray(origObject.Urls, ScreenDensityUrls::class.java)
        return result
    }

    override fun equals(ParcelableObject: BaseValue?, ParcelableObject2: Any?): Boolean {
        val value = (ParcelableObject as ScreenSizeUrls)
        val value2 = (ParcelableObject2 as ScreenSizeUrls)

        // Arrays.equals compares the arrays element by element, using each ScreenDensityUrls
        // element's own equals, and treats two null arrays as equal.
        return Arrays.equals(value.Urls, value2.Urls)
    }

    override fun hashCode(ParcelableObject: BaseValue?): Int {
        val value = (ParcelableObject as ScreenSizeUrls)

        var result = 1
        // A null Urls array hashes to 1*31+0 = 31.
        return result * 31 + Arrays.hashCode(value.Urls)
    }
}
