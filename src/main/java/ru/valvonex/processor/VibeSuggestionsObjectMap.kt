/*
 * Maps VibeSuggestions, which holds an id, a suggestions array of VibeSuggestionsButton, and text
 * and title strings, for the mapping framework. The suggestions array is written, read and cloned
 * through the Serializer, JacksonJsoner and Copier array helpers, with VibeSuggestionsButton as
 * the element type. Parcel write and read both follow the order id, suggestions, text, title.
 * Hashing and equality use the same four fields and compare the array by content.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.vibesearch.VibeSuggestions
import ru.valvonex.models.screen.state.vibesearch.VibeSuggestionsButton

@StabilityInferred(parameters = 0)
class VibeSuggestionsObjectMap : ObjectMap<VibeSuggestions> {
    override fun hashCode(v: BaseValue): Int {
        val o = v as VibeSuggestions
        var result = 1
        val prime = 31
        // toInt keeps only the low 32 bits of the long id, so ids 1 and 4294967297 add the same
        // term; equal ids still always give equal hashes.
        result = result * prime + o.id.toInt()
        result = result * prime + Arrays.hashCode(o.suggestions)
        result = result * prime + (o.text?.hashCode() ?: 0)
        result = result * prime + (o.title?.hashCode() ?: 0)
        return result
    }

    override fun equals(v: BaseValue, vv: Any): Boolean {
        val lhs = v as VibeSuggestions
        val rhs = vv as VibeSuggestions
        return lhs.id == rhs.id
                && lhs.suggestions.contentEquals(rhs.suggestions)
                && lhs.text == rhs.text
                && lhs.title == rhs.title
    }

    override fun read(o: Any, `in`: Parcel) {
        val obj = o as VibeSuggestions
        // The id is read as a long to match writeLong in write, and it must stay first in the
        // stream.
        obj.id = `in`.readLong()
        obj.suggestions =
            Serializer.readArray(`in`, VibeSuggestionsButton::class.java) as Array<VibeSuggestionsButton>
        obj.text = `in`.readString()
        obj.title = `in`.readString()
    }

    override fun read(fieldName: String, o: Any, jp: JsonParser, node: JsonNode): Boolean {
        val obj = o as VibeSuggestions
        var result = true
        when (fieldName) {
            "id" -> obj.id = JacksonJsoner.tryParseLong(jp)
            "suggestions" -> obj.suggestions =
                JacksonJsoner.readArray(jp, node, VibeSuggestionsButton::class.java) as Array<VibeSuggestionsButton>
            "text" -> obj.text = jp.valueAsString
            "title" -> obj.title = jp.valueAsString
            else -> result = false
        }
        return result
    }

    override fun write(o: Any, dest: Parcel) {
        val obj = o as VibeSuggestions
        dest.writeLong(obj.id)
        Serializer.writeArray(dest, obj.suggestions, VibeSuggestionsButton::class.java)
        dest.writeString(obj.text)
        dest.writeString(obj.title)
    }

    override fun clone(o: Any): Any {
        val obj = o as VibeSuggestions
        val copy = VibeSuggestions()
        copy.id = obj.id
        // The array goes through Copier.cloneArray, unlike id, text and title, which are plain
        // assignments.
        copy.suggestions =
            Copier.cloneArray(obj.suggestions, VibeSuggestionsButton::class.java) as Array<VibeSuggestionsButton>
        copy.text = obj.text
        copy.title = obj.title
        return copy
    }

    override fun create(): Any {
        return VibeSuggestions()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VibeSuggestions>(size)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 673252438
    }
}
