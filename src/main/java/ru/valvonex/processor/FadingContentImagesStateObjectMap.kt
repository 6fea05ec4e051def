/*
 * Maps FadingContentImagesState, whose three string fields are backgroundLeftUrl,
 * backgroundRightUrl and logoUrl, between an object, a Parcel stream and JSON. write and the
 * Parcel read handle the fields positionally in one order: left background, right background,
 * logo. The JSON read uses the field names as its keys. Unlike the ExternalToken and
 * ExtraProperties maps, getFieldsParameter returns null here.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.FadingContentImagesState

@StabilityInferred(parameters = 0)
class FadingContentImagesStateObjectMap : ObjectMap<FadingContentImagesState> {
    override fun create(): Any {
        return FadingContentImagesState()
    }

    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<FadingContentImagesState>(i)
    }

    /**
     * Builds a new instance and assigns the three strings. The copy is a distinct object that
     * holds the same string values as the source.
     */
    override fun clone(obj: Any): Any {
        val fadingcontentimagesstate = obj as FadingContentImagesState
        val fadingcontentimagesstate2 = FadingContentImagesState()
        fadingcontentimagesstate2.backgroundLeftUrl =
            fadingcontentimagesstate.backgroundLeftUrl
        fadingcontentimagesstate2.backgroundRightUrl =
            fadingcontentimagesstate.backgroundRightUrl
        fadingcontentimagesstate2.logoUrl = fadingcontentimagesstate.logoUrl
        return fadingcontentimagesstate2
    }

    /**
     * Must read left, right, then logo, the order write produces. The stream carries no names, so
     * a mismatch would put one URL into another's field without any error.
     */
    override fun read(
        obj: Any,
        parcel: Parcel
    ) {
        val fadingcontentimagesstate = obj as FadingContentImagesState
        fadingcontentimagesstate.backgroundLeftUrl = parcel.readString()
        fadingcontentimagesstate.backgroundRightUrl = parcel.readString()
        fadingcontentimagesstate.logoUrl = parcel.readString()
    }

    /**
     * Recognises only the three field names. For example, "logoUrl" sets logoUrl and returns true,
     * while "logo" returns false and changes nothing.
     */
    override fun read(
        name: String,
        obj: Any,
        jsonParser: JsonParser,
        jsonNode: JsonNode
    ): Boolean {
        val fadingcontentimagesstate = obj as FadingContentImagesState
        when (name) {
            "backgroundLeftUrl" -> {
                fadingcontentimagesstate.backgroundLeftUrl = jsonParser.getValueAsString()
                return true
            }

            "backgroundRightUrl" -> {
                fadingcontentimagesstate.backgroundRightUrl = jsonParser.getValueAsString()
                return true
            }

            "logoUrl" -> {
                fadingcontentimagesstate.logoUrl = jsonParser.getValueAsString()
                return true
            }

            else -> return false
        }
    }

    /**
     * Uses the same three fields as equals, so objects that compare equal hash equally.
     */
    override fun hashCode(value: BaseValue): Int {
        val fadingcontentimagesstate = value as FadingContentImagesState
        return Objects.hash(
            fadingcontentimagesstate.backgroundLeftUrl,
            fadingcontentimagesstate.backgroundRightUrl,
            fadingcontentimagesstate.logoUrl
        )
    }

    /**
     * All three URLs must match. Two null URLs in the same slot count as equal under
     * Objects.equals. Both arguments are cast with as, so both must be FadingContentImagesState.
     */
    override fun equals(
        value: BaseValue,
        other: Any
    ): Boolean {
        val fadingcontentimagesstate = value as FadingContentImagesState
        val fadingcontentimagesstate2 = other as FadingContentImagesState
        return ((Objects.equals(
            fadingcontentimagesstate.backgroundLeftUrl,
            fadingcontentimagesstate2.backgroundLeftUrl
        ) && Objects.equals(
            fadingcontentimagesstate.backgroundRightUrl,
            fadingcontentimagesstate2.backgroundRightUrl
        ) && Objects.equals(
            fadingcontentimagesstate.logoUrl,
            fadingcontentimagesstate2.logoUrl
        )))
    }

    override fun write(
        obj: Any,
        parcel: Parcel
    ) {
        val fadingcontentimagesstate = obj as FadingContentImagesState
        parcel.writeString(fadingcontentimagesstate.backgroundLeftUrl)
        parcel.writeString(fadingcontentimagesstate.backgroundRightUrl)
        parcel.writeString(fadingcontentimagesstate.logoUrl)
    }

    /**
     * Returns null instead of a list of names, unlike the maps above.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return -1764861954
    }
}
