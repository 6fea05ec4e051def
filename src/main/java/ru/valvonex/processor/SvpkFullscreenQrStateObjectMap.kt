/*
 * Maps SvpkFullscreenQrState between an object, a parcel and JSON, and gives copying, equality and
 * hashing over its five string properties. The parcel reads and writes share one order (caption,
 * phoneUrl, qrUrl, subtitle, title), which must stay in step. JSON keys are the camelCase property
 * names, and getFieldsParameter offers no field list.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.supervpk.SvpkFullscreenQrState

@StabilityInferred(parameters = 0)
class SvpkFullscreenQrStateObjectMap : ObjectMap<SvpkFullscreenQrState?>
{
    override fun create(): SvpkFullscreenQrState = SvpkFullscreenQrState()

    /**
     * Builds a new instance and copies the five string references. Strings are immutable, so the
     * two objects share no mutable state.
     */
    override fun clone(`object`: Any): Any
    {
        val objectOriginal:SvpkFullscreenQrState = `object` as SvpkFullscreenQrState
        val objectCloned:SvpkFullscreenQrState = SvpkFullscreenQrState()

        objectCloned.caption = objectOriginal.caption
        objectCloned.phoneUrl = objectOriginal.phoneUrl
        objectCloned.qrUrl = objectOriginal.qrUrl
        objectCloned.subtitle = objectOriginal.subtitle
        objectCloned.title = objectOriginal.title
        return objectCloned
    }

    /**
     * Returns null, so this type supplies no comma-separated field list, unlike the maps here that
     * return one.
     */
    override fun getFieldsParameter(): String? = null

    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<SvpkFullscreenQrState>(length)

    override fun getCurrentVersion(): Int = 1374181950

    /**
     * Consumes five strings in the same order write produces them. Any change to one order must be
     * matched in the other.
     */
    override fun read(`object`: Any, parcel: Parcel)
    {
        val readObject:SvpkFullscreenQrState = `object` as SvpkFullscreenQrState

        readObject.caption = parcel.readString()
        readObject.phoneUrl = parcel.readString()
        readObject.qrUrl = parcel.readString()
        readObject.subtitle = parcel.readString()
        readObject.title = parcel.readString()
    }

    /**
     * Matches the key against the five camelCase names, stores the parser's current value as a
     * string and returns true. Other keys return false with no change, and node is ignored.
     */
    override fun read(fieldName: String, `object`: Any, jp: JsonParser, node: JsonNode?): Boolean
    {
        val readObject:SvpkFullscreenQrState = `object` as SvpkFullscreenQrState

        when (fieldName)
        {
            "subtitle" -> {
                readObject.subtitle = jp.valueAsString
                return true
            }
            "phoneUrl" -> {
                readObject.phoneUrl = jp.valueAsString
                return true
            }
            "qrUrl" -> {
                readObject.qrUrl = jp.valueAsString
                return true
            }
            "title" -> {
                readObject.title = jp.valueAsString
                return true
            }
            "caption" -> {
                readObject.caption = jp.valueAsString
                return true
            }
            else -> return false
        }
    }

    override fun write(`object`: Any, parcel: Parcel)
    {
        val writeObject:SvpkFullscreenQrState = `object` as SvpkFullscreenQrState
        parcel.writeString(writeObject.caption)
        parcel.writeString(writeObject.phoneUrl)
        parcel.writeString(writeObject.qrUrl)
        parcel.writeString(writeObject.subtitle)
        parcel.writeString(writeObject.title)
    }

    /**
     * Returns false at the first property that differs, using null-aware !=, so null equals null.
     * A match on all five returns true.
     */
    override fun equals(value: BaseValue?, other: Any?): Boolean
    {
        val first:SvpkFullscreenQrState = value as SvpkFullscreenQrState
        val second:SvpkFullscreenQrState = other as SvpkFullscreenQrState
        if (first.caption != second.caption)
        {
            return false
        }
        if (first.phoneUrl != second.phoneUrl)
        {
            return false
        }
        if (first.qrUrl != second.qrUrl)
        {
            return false
        }
        if (first.subtitle != second.subtitle)
        {
            return false
        }
        if (first.title != second.title)
        {
            return false
        }
        return true
    }

    /**
     * Folds the five hashes as hash*31 + h, with null as 0. When all five are null the result is
     * 31^5 = 28629151.
     */
    override fun hashCode(value: BaseValue?): Int
    {
        val first:SvpkFullscreenQrState = value as SvpkFullscreenQrState
        var hash:Int = 1
        hash = hash * 31 + (first.caption?.hashCode() ?: 0)
        hash = hash * 31 + (first.phoneUrl?.hashCode() ?: 0)
        hash = hash * 31 + (first.qrUrl?.hashCode() ?: 0)
        hash = hash * 31 + (first.subtitle?.hashCode() ?: 0)
        hash = hash * 31 + (first.title?.hashCode() ?: 0)
        return hash
    }
}
