/*
 * Converts ContentBundleState, a bundle of six text fields (titles, button labels, a footer and
 * two image URLs), to and from a Parcel and JSON, and copies, compares and hashes it. The Parcel
 * read and write both go through the fields in alphabetical order. JSON keys are matched by name
 * in any order. Every field is a string, so no enum or number parsing is involved.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.mapping.value.BaseValue

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.ContentBundleState

@StabilityInferred(parameters = 0)
class ContentBundleStateObjectMap : ObjectMap<ContentBundleState> {
    /**
     * Order: accentButtonTitle, backgroundUrl, defaultButtonTitle, footerDescription, posterUrl,
     * title. write uses the same sequence, so adding a field means inserting it at the same place
     * on both sides.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val objDst = obj as ContentBundleState

        objDst.accentButtonTitle = parcel.readString()
        objDst.backgroundUrl = parcel.readString()
        objDst.defaultButtonTitle = parcel.readString()
        objDst.footerDescription = parcel.readString()
        objDst.posterUrl = parcel.readString()
        objDst.title = parcel.readString()
    }

    override fun read(fieldName: String, obj: Any, jp: JsonParser, convertedFiled: JsonNode?): Boolean {
        val objDst = obj as ContentBundleState

        // Each known key takes the current token as text. A name not listed returns false and
        // leaves the object unchanged.
        when (fieldName) {
            "backgroundUrl" -> {
                objDst.backgroundUrl = jp.getValueAsString()
                return true
            }

            "accentButtonTitle" -> {
                objDst.accentButtonTitle = jp.getValueAsString()
                return true
            }

            "footerDescription" -> {
                objDst.footerDescription = jp.getValueAsString()
                return true
            }

            "defaultButtonTitle" -> {
                objDst.defaultButtonTitle = jp.getValueAsString()
                return true
            }

            "title" -> {
                objDst.title = jp.getValueAsString()
                return true
            }

            "posterUrl" -> {
                objDst.posterUrl = jp.getValueAsString()
                return true
            }

            else -> return false
        }
    }

    /**
     * Strings are immutable, so sharing the references gives a copy that cannot be changed through
     * the source.
     */
    override fun clone(obj: Any): Any {
        val out = ContentBundleState()
        val objSrc = obj as ContentBundleState

        out.accentButtonTitle = objSrc.accentButtonTitle
        out.backgroundUrl = objSrc.backgroundUrl
        out.defaultButtonTitle = objSrc.defaultButtonTitle
        out.footerDescription = objSrc.footerDescription
        out.posterUrl = objSrc.posterUrl
        out.title = objSrc.title

        return out
    }

    override fun createArray(arraySize: Int): Array<out Any?> = arrayOfNulls<ContentBundleState>(arraySize)

    override fun create(): Any = ContentBundleState()

    override fun equals(obj: BaseValue, obj1: Any): Boolean {
        val objSrc = obj as ContentBundleState
        val objOther = obj1 as ContentBundleState

        // All six fields go through Objects.equals, so a null field matches only another null.
        return Objects.equals(objSrc.accentButtonTitle, objOther.accentButtonTitle)
                && Objects.equals(objSrc.backgroundUrl, objOther.backgroundUrl)
                && Objects.equals(objSrc.defaultButtonTitle, objOther.defaultButtonTitle)
                && Objects.equals(objSrc.footerDescription, objOther.footerDescription)
                && Objects.equals(objSrc.posterUrl, objOther.posterUrl)
                && Objects.equals(objSrc.title, objOther.title)
    }

    override fun hashCode(obj: BaseValue): Int {
        val obj1 = obj as ContentBundleState

        // Six folds of 31 * result + hash. If every field hashed to 0, the result would still be
        // 31^6 = 887503681. Int overflow from larger hashes wraps silently, which still gives a
        // usable hash.
        var result = 1

        result = 31 * result + obj1.accentButtonTitle.hashCode()
        result = 31 * result + obj1.backgroundUrl.hashCode()
        result = 31 * result + obj1.defaultButtonTitle.hashCode()
        result = 31 * result + obj1.footerDescription.hashCode()
        result = 31 * result + obj1.posterUrl.hashCode()
        result = 31 * result + obj1.title.hashCode()

        return result
    }

    override fun getCurrentVersion(): Int = 1303281356

    override fun getFieldsParameter(): String? = null

    /**
     * The sequence must match read exactly, field for field. The Parcel carries no field names to
     * realign mismatched data.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val objSrc = obj as ContentBundleState

        parcel.writeString(objSrc.accentButtonTitle)
        parcel.writeString(objSrc.backgroundUrl)
        parcel.writeString(objSrc.defaultButtonTitle)
        parcel.writeString(objSrc.footerDescription)
        parcel.writeString(objSrc.posterUrl)
        parcel.writeString(objSrc.title)
    }
}
