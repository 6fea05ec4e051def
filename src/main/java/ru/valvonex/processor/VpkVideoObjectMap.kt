/*
 * Converts VpkVideo values to and from JSON and a Parcel, makes copies of them, and compares and
 * hashes them over four string properties: first frame and three video urls. Every value is a
 * plain string, so the keyed read takes the token text, the Parcel methods use readString and
 * writeString in one shared order, and clone assigns each string directly.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.popupnotification.VpkVideo

class VpkVideoObjectMap : ObjectMap<VpkVideo> {
    override fun getCurrentVersion(): Int = 1473595660

    /**
     * These four keys are the only ones the keyed read accepts.
     */
    override fun getFieldsParameter(): String = "first_frame,horizontal_video_url,url,vertical_video_url"

    override fun create(): VpkVideo = VpkVideo()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<VpkVideo>(size)

    /**
     * Returns true after storing the token text, or null for a JSON null; returns false for any
     * other key.
     */
    override fun read(key: String, o: Any, jp: JsonParser, node: JsonNode?): Boolean {
        val obj = o as VpkVideo
        return when (key) {
            "first_frame" -> {
                obj.firstFrame = jp.valueAsString
                true
            }

            "horizontal_video_url" -> {
                obj.horizontalVideoUrl = jp.valueAsString
                true
            }

            "url" -> {
                obj.url = jp.valueAsString
                true
            }

            "vertical_video_url" -> {
                obj.verticalVideoUrl = jp.valueAsString
                true
            }

            else -> false
        }
    }

    /**
     * Reads in the order write uses: firstFrame, horizontalVideoUrl, url, verticalVideoUrl.
     */
    override fun read(o: Any, parcel: Parcel) {
        val obj = o as VpkVideo
        obj.firstFrame = parcel.readString()
        obj.horizontalVideoUrl = parcel.readString()
        obj.url = parcel.readString()
        obj.verticalVideoUrl = parcel.readString()
    }

    /**
     * The parcel holds only these four strings with no keys, so changing this order breaks values
     * that were already written.
     */
    override fun write(o: Any, parcel: Parcel) {
        val obj = o as VpkVideo
        parcel.writeString(obj.firstFrame)
        parcel.writeString(obj.horizontalVideoUrl)
        parcel.writeString(obj.url)
        parcel.writeString(obj.verticalVideoUrl)
    }

    /**
     * Assigning the strings directly is a full copy, because String values are immutable.
     */
    override fun clone(o: Any): VpkVideo {
        val obj = o as VpkVideo
        return VpkVideo().also {
            it.firstFrame = obj.firstFrame
            it.horizontalVideoUrl = obj.horizontalVideoUrl
            it.url = obj.url
            it.verticalVideoUrl = obj.verticalVideoUrl
        }
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val obj = value as VpkVideo
        val obj1 = o as VpkVideo
        return obj.firstFrame == obj1.firstFrame &&
                obj.horizontalVideoUrl == obj1.horizontalVideoUrl &&
                obj.url == obj1.url &&
                obj.verticalVideoUrl == obj1.verticalVideoUrl
    }

    /**
     * With all four strings null, the hash goes 1, 31, 961, 29791 and ends at 923521.
     */
    override fun hashCode(value: BaseValue): Int {
        val obj = value as VpkVideo
        var hash = 1
        hash = 31 * hash + Objects.hashCode(obj.firstFrame)
        hash = 31 * hash + Objects.hashCode(obj.horizontalVideoUrl)
        hash = 31 * hash + Objects.hashCode(obj.url)
        hash = 31 * hash + Objects.hashCode(obj.verticalVideoUrl)
        return hash
    }
}
