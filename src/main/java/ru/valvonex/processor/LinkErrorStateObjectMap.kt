/*
 * Converts LinkErrorState, a visibility flag plus subtitle and title strings, to and from a
 * sequential Parcel and JSON, and gives it copy, equality and hashing. create() supplies the blank
 * instance that either read() fills in place. The parcel path is positional, so write() and
 * read(Object, Parcel) must walk isVisible, subtitle, title in the same order, while the JSON path
 * picks fields by key.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.billing.link.LinkErrorState

@StabilityInferred(parameters = 0)
class LinkErrorStateObjectMap : ObjectMap<LinkErrorState> {
    override fun create() = LinkErrorState()

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as LinkErrorState
        // Reads are positional and mirror write(); swapping the two string reads would silently
        // put the subtitle into title and the title into subtitle.
        `object`.isVisible = parcel.readBoolean()
        `object`.subtitle = parcel.readString()
        `object`.title = parcel.readString()
    }

    override fun read(field: String, `object`: Any, parser: JsonParser, ctx: JsonNode): Boolean {
        `object` as LinkErrorState
        // Returns true once a listed key is assigned; any other key returns false and leaves the
        // object untouched.
        return when (field) {
            "isVisible" -> {
                `object`.isVisible = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            "subtitle" -> {
                // valueAsString gives null for a JSON null, so the field can end up null.
                `object`.subtitle = parser.valueAsString
                true
            }
            "title" -> {
                `object`.title = parser.valueAsString
                true
            }
            else -> false
        }
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as LinkErrorState
        parcel.writeBoolean(`object`.isVisible)
        parcel.writeString(`object`.subtitle)
        parcel.writeString(`object`.title)
    }

    override fun getCurrentVersion() = 2000178587

    override fun getFieldsParameter(): String? = null

    override fun clone(src: Any): LinkErrorState {
        src as LinkErrorState
        val dst = LinkErrorState()
        dst.isVisible = src.isVisible
        dst.subtitle = src.subtitle
        dst.title = src.title
        return dst
    }

    override fun equals(lhs: BaseValue, rhs: Any): Boolean {
        lhs as LinkErrorState
        rhs as LinkErrorState
        return lhs.isVisible == rhs.isVisible &&
                    Objects.equals(lhs.subtitle, rhs.subtitle) &&
                    Objects.equals(lhs.title, rhs.title)
    }

    override fun hashCode(`object`: BaseValue): Int {
        `object` as LinkErrorState
        var result = 1
        // Example with isVisible false and both strings null: 31 + 1237 = 1268, 1268 * 31 = 39308,
        // 39308 * 31 = 1218548; a null string adds 0.
        result = result * 31 + `object`.isVisible.hashCode()
        result = result * 31 + Objects.hashCode(`object`.subtitle)
        result = result * 31 + Objects.hashCode(`object`.title)
        return result
    }

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<LinkErrorState>(size)
}
