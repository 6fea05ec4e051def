/*
 * Maps VibeSuggestionsButton, whose two fields are an enum buttonType and a title string, for the
 * mapping framework. The enum is written and read through Serializer helpers and parsed from JSON
 * text through JacksonJsoner.readEnum, while title uses plain string calls. write and the Parcel
 * read handle buttonType before title, and that order must match on both sides.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.vibesearch.VibeSuggestionButtonType
import ru.valvonex.models.screen.state.vibesearch.VibeSuggestionsButton

@StabilityInferred(parameters = 0)
class VibeSuggestionsButtonObjectMap : ObjectMap<VibeSuggestionsButton> {
    override fun hashCode(v: BaseValue): Int {
        val o = v as VibeSuggestionsButton
        var result = 1
        val prime = 31
        // Null fields contribute 0, so a button with both fields null hashes to (1*31+0)*31+0 =
        // 961.
        result = result * prime + (o.buttonType?.hashCode() ?: 0)
        result = result * prime + (o.title?.hashCode() ?: 0)
        return result
    }

    override fun equals(v: BaseValue, vv: Any): Boolean {
        val lhs = v as VibeSuggestionsButton
        val rhs = vv as VibeSuggestionsButton
        return lhs.buttonType == rhs.buttonType
                && lhs.title == rhs.title
    }

    override fun read(o: Any, `in`: Parcel) {
        val obj = o as VibeSuggestionsButton
        // The enum comes first because write emits it first; reading title before it would
        // misalign the stream.
        obj.buttonType = Serializer.readEnum(`in`, VibeSuggestionButtonType::class.java)
        obj.title = `in`.readString()
    }

    override fun read(fieldName: String, o: Any, jp: JsonParser, node: JsonNode): Boolean {
        val obj = o as VibeSuggestionsButton
        var result = true
        when (fieldName) {
            "buttonType" -> obj.buttonType =
                JacksonJsoner.readEnum(VibeSuggestionButtonType::class.java, jp.valueAsString)
            "title" -> obj.title = jp.valueAsString
            else -> result = false
        }
        return result
    }

    override fun write(o: Any, dest: Parcel) {
        val obj = o as VibeSuggestionsButton
        Serializer.writeEnum(dest, obj.buttonType)
        dest.writeString(obj.title)
    }

    override fun clone(o: Any): Any {
        val obj = o as VibeSuggestionsButton
        val copy = VibeSuggestionsButton()
        // Both fields are assigned directly because enum constants and strings are immutable, so
        // sharing them is enough for a copy.
        copy.buttonType = obj.buttonType
        copy.title = obj.title
        return copy
    }

    override fun create(): Any {
        return VibeSuggestionsButton()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VibeSuggestionsButton>(size)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 1272016236
    }
}
