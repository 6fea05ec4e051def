/*
 * Maps DownloadChooseLangItemState, which holds a language name, a selected flag and a title,
 * between a Parcel, per-field JSON and in-memory copies, with equality and hashing over those
 * three properties. write() and read(Parcel) both use the order langName, selected, title. The
 * boolean therefore sits between the two strings, and any change must be made on both sides. The
 * fields parameter is reported as null.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.DownloadChooseLangItemState

@StabilityInferred(parameters = 0)
class DownloadChooseLangItemStateObjectMap : ObjectMap<DownloadChooseLangItemState> {
    override fun getCurrentVersion() = 84043997
    override fun getFieldsParameter(): String? = null

    override fun create(): DownloadChooseLangItemState = DownloadChooseLangItemState()

    override fun read(to: Any, parcel: Parcel) {
        to as DownloadChooseLangItemState
        to.langName = parcel.readString()
        to.selected = parcel.readBoolean()
        to.title = parcel.readString()
    }

    /**
     * langName and title take Jackson's valueAsString, which yields null for a JSON null. selected
     * goes through tryParseBoolean, and any other name returns false.
     */
    override fun read(fieldName: String, to: Any, jp: JsonParser, jn: JsonNode): Boolean {
        to as DownloadChooseLangItemState
        when (fieldName) {
            "langName" -> {
                to.langName = jp.valueAsString
                return true
            }
            "selected" -> {
                to.selected = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "title" -> {
                to.title = jp.valueAsString
                return true
            }
            else -> return false
        }
    }

    override fun write(from: Any, parcel: Parcel) {
        from as DownloadChooseLangItemState
        parcel.writeString(from.langName)
        parcel.writeBoolean(from.selected)
        parcel.writeString(from.title)
    }

    /**
     * The two strings and the boolean are assigned directly; the clone can then have its own
     * properties reassigned without affecting the source.
     */
    override fun clone(from: Any): Any {
        from as DownloadChooseLangItemState
        val clone = DownloadChooseLangItemState()
        clone.langName = from.langName
        clone.selected = from.selected
        clone.title = from.title
        return clone
    }

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<DownloadChooseLangItemState>(size)

    override fun equals(thiz: BaseValue, other: Any?): Boolean {
        thiz as DownloadChooseLangItemState
        other as DownloadChooseLangItemState
        if (thiz.langName != other.langName) {
            return false
        }
        if (thiz.selected != other.selected) {
            return false
        }
        if (thiz.title != other.title) {
            return false
        }
        return true
    }

    /**
     * Covers the same three properties as equals: langName and title contribute their string hash
     * codes, and selected adds 1231 when true or 1237 when false, each after a multiply by 31.
     */
    override fun hashCode(thiz: BaseValue): Int {
        thiz as DownloadChooseLangItemState
        var hash = 1
        hash = 31 * hash + thiz.langName.hashCode()
        hash = 31 * hash + if (thiz.selected) 1231 else 1237
        hash = 31 * hash + thiz.title.hashCode()
        return hash
    }
}
