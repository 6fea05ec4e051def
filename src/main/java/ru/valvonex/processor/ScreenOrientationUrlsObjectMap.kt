/*
 * Maps ScreenOrientationUrls objects, which hold a single Urls string array, to and from a Parcel
 * and JSON, and also clones, compares and hashes them. The binary write and read move only that
 * array, so they must stay in step. JSON reading sets the array only when the tag is "Urls".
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
import ru.valvonex.models.ScreenOrientationUrls

class ScreenOrientationUrlsObjectMap : ObjectMap<ScreenOrientationUrls> {
    /**
     * The cast throws if the object is not a ScreenOrientationUrls. read below expects this one
     * string array and nothing else in the parcel.
     */
    override fun write(ParcelableObject: Any, parcel: Parcel) {
        val obj = (ParcelableObject as ScreenOrientationUrls)
        Serializer.writeStringArray(parcel, obj.Urls)
    }

    override fun read(ParcelableObject: Any, parcel: Parcel) {
        val obj = (ParcelableObject as ScreenOrientationUrls)
        obj.Urls = Serializer.readStringArray(parcel)
    }

    override fun getCurrentVersion(): Int {
        return 366142910
    }

    override fun getFieldsParameter(): String? {
        return  null
    }

    /**
     * Returns true only when mTag equals "Urls". Any other tag, null included, leaves the object
     * unchanged and returns false.
     */
    override fun read(mTag: String?, ParcelableObject: Any, parser: JsonParser, node: JsonNode): Boolean {
        val obj = (ParcelableObject as ScreenOrientationUrls)
        if ("Urls" == mTag){
            obj.Urls = JacksonJsoner.readArray(parser, node, String::class.java)

            return true
        }
        return false
    }

    override fun create(): ScreenOrientationUrls {
        return ScreenOrientationUrls()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ScreenOrientationUrls>(size)
    }

    override fun clone(ParcelableObject: Any): Any {
        val origObject = (ParcelableObject as ScreenOrientationUrls)
        val result = create()
        // The array goes through Copier.cloneArray rather than being assigned by reference from
        // the original.
        result.Urls = Copier.cloneArray(origObject.Urls, String::class.java)
        return result
    }

    override fun equals(ParcelableObject: BaseValue?, ParcelableObject2: Any?): Boolean {
        val value = (ParcelableObject as ScreenOrientationUrls)
        val value2 = (ParcelableObject2 as ScreenOrientationUrls)

        return Arrays.equals(value.Urls, value2.Urls)
    }

    /**
     * Arrays.hashCode gives 0 for a null array, so a null Urls hashes to 1*31+0 = 31. Arrays that
     * are equal under Arrays.equals hash alike.
     */
    override fun hashCode(ParcelableObject: BaseValue?): Int {
        val value = (ParcelableObject as ScreenOrientationUrls)

        var result = 1
        return result * 31 + Arrays.hashCode(value.Urls)
    }
}
