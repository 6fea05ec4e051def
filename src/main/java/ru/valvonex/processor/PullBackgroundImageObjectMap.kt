/*
 * Converts PullBackgroundImage objects to and from a Parcel and JSON, and gives them copying,
 * equality and hashing over tv_url and url. Both parcel methods handle tv_url first and url
 * second. The strings carry no names, so swapping the order in only one method would put each
 * value into the other field. The JSON read fills one field per call, chosen by key.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.puller.PullBackgroundImage

class PullBackgroundImageObjectMap : ObjectMap<PullBackgroundImage> {

    override fun getCurrentVersion(): Int {
        return -185892020
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as PullBackgroundImage
        obj.tv_url = parcel.readString()
        obj.url = parcel.readString()
    }

    /**
     * A key other than tv_url or url returns false and changes nothing.
     */
    override fun read(key: String, obj: Any, parser: JsonParser, node: JsonNode) = when (key) {
        "tv_url" -> {
            (obj as PullBackgroundImage).tv_url = parser.valueAsString
            true
        }
        "url" -> {
            (obj as PullBackgroundImage).url = parser.valueAsString
            true
        }
        else -> false
    }

    override fun clone(obj: Any): Any {
        obj as PullBackgroundImage
        // Only the holder object is new; the copy points at the same string references as the
        // source.
        return PullBackgroundImage().also {
            it.tv_url = obj.tv_url
            it.url = obj.url
        }
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PullBackgroundImage>(size)
    }

    override fun create(): PullBackgroundImage {
        return PullBackgroundImage()
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        value as PullBackgroundImage
        other as PullBackgroundImage
        return Objects.equals(value.tv_url, other.tv_url) && Objects.equals(value.url, other.url)
    }

    override fun hashCode(value: BaseValue): Int {
        value as PullBackgroundImage
        var hash = 1
        hash = 31 * hash + Objects.hashCode(value.tv_url)
        hash = 31 * hash + Objects.hashCode(value.url)
        return hash
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as PullBackgroundImage
        parcel.writeString(obj.tv_url)
        parcel.writeString(obj.url)
    }
}
