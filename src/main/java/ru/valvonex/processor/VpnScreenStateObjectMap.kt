/*
 * Converts VpnScreenState, four strings (button caption, image URL, subtitle, title), between a
 * Parcel, JSON keys and in-memory copies, with equality and hashing by content. The Parcel order
 * is buttonCaption, imageUrl, subtitle, title in both write and read. Because all four are
 * strings, a mismatch in order would not fail; it would quietly put values in the wrong
 * properties. getFieldsParameter returns null.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.VpnScreenState

class VpnScreenStateObjectMap : ObjectMap<VpnScreenState> {
    override fun getCurrentVersion(): Int {
        return 1473595660
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): VpnScreenState {
        return VpnScreenState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VpnScreenState>(size)
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as VpnScreenState
        parcel.writeString(`object`.buttonCaption)
        parcel.writeString(`object`.imageUrl)
        parcel.writeString(`object`.subtitle)
        parcel.writeString(`object`.title)
    }

    @Throws(IOException::class)
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as VpnScreenState
        // The reads must follow write exactly: the first string read is the button caption and the
        // fourth is the title.
        `object`.buttonCaption = parcel.readString()
        `object`.imageUrl = parcel.readString()
        `object`.subtitle = parcel.readString()
        `object`.title = parcel.readString()
    }

    @Throws(IOException::class)
    override fun read(
        fieldName: String,
        `object`: Any,
        jp: JsonParser,
        jsonNode: JsonNode
    ): Boolean {
        `object` as VpnScreenState
        // Each key equals the property name. Values come through jp.valueAsString, so a JSON
        // number becomes its text and a JSON null leaves the field null. Unknown keys return
        // false.
        when (fieldName) {
            "buttonCaption" -> `object`.buttonCaption = jp.valueAsString
            "imageUrl" -> `object`.imageUrl = jp.valueAsString
            "subtitle" -> `object`.subtitle = jp.valueAsString
            "title" -> `object`.title = jp.valueAsString
            else -> return false
        }
        return true
    }

    override fun hashCode(`object`: BaseValue): Int {
        `object` as VpnScreenState
        var result = 1
        result = 31 * result + if (`object`.buttonCaption != null) `object`.buttonCaption.hashCode() else 0
        result = 31 * result + if (`object`.imageUrl != null) `object`.imageUrl.hashCode() else 0
        result = 31 * result + if (`object`.subtitle != null) `object`.subtitle.hashCode() else 0
        // Example: all fields null except a title of "a", whose hashCode is 97. The running value
        // goes 31, 961, 29791, then 31*29791+97 = 923618.
        result = 31 * result + if (`object`.title != null) `object`.title.hashCode() else 0
        return result
    }

    override fun equals(`object`: BaseValue, other: Any?): Boolean {
        `object` as VpnScreenState
        val that = other as VpnScreenState
        // A single differing string makes the objects unequal, and null equals only null, matching
        // the zero that hashCode uses for null.
        return `object`.buttonCaption == that.buttonCaption && `object`.imageUrl == that.imageUrl && `object`.subtitle == that.subtitle && `object`.title == that.title
    }

    override fun clone(`object`: Any): VpnScreenState {
        `object` as VpnScreenState
        val clone = VpnScreenState()
        clone.buttonCaption = `object`.buttonCaption
        clone.imageUrl = `object`.imageUrl
        clone.subtitle = `object`.subtitle
        // Strings are immutable, so copying the four references is enough for an equal copy whose
        // fields can be reassigned on their own.
        clone.title = `object`.title
        return clone
    }
}
