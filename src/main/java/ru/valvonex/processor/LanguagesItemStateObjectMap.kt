/*
 * Maps a LanguagesItemState, made of a visibility flag and a languages string, between JSON, a
 * Parcel, copies, equality and hashing. write and read(value, parcel) must keep the order of
 * isVisible then languages.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.contentcard.LanguagesItemState

class LanguagesItemStateObjectMap : ObjectMap<LanguagesItemState> {
    override fun equals(value: BaseValue, other: Any?): Boolean {
        val v0 = value as LanguagesItemState
        val v1 = other as LanguagesItemState
        return v0.isVisible == v1.isVisible
                && v0.languages == v1.languages
    }

    override fun getCurrentVersion(): Int {
        return 1787471695
    }

    override fun create(): Any {
        return LanguagesItemState()
    }

    /**
     * Returns null where the other maps return a comma-separated field list. Its JSON keys,
     * isVisible and languages, are the camelCase property names.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<LanguagesItemState>(size)
    }

    override fun clone(superCloned: Any): Any {
        val src = superCloned as LanguagesItemState
        val dst = LanguagesItemState()
        dst.isVisible = src.isVisible
        // languages is a String, so it is shared with the source rather than copied.
        dst.languages = src.languages
        return dst
    }

    /**
     * The languages key dereferences parser with !!, so that key needs a non-null parser.
     */
    override fun read(name: String?, value: Any, parser: JsonParser?, node: JsonNode?): Boolean {
        val o = value as LanguagesItemState
        when (name) {
            "isVisible" -> o.isVisible = JacksonJsoner.tryParseBoolean(parser)
            "languages" -> o.languages = parser!!.valueAsString
            else -> return false
        }
        return true
    }

    override fun write(value: Any, parcel: Parcel) {
        val o = value as LanguagesItemState
        parcel.writeBoolean(o.isVisible)
        parcel.writeString(o.languages)
    }

    override fun read(value: Any, parcel: Parcel) {
        val o = value as LanguagesItemState
        o.isVisible = parcel.readBoolean()
        o.languages = parcel.readString()
    }

    override fun hashCode(value: BaseValue): Int {
        val o: LanguagesItemState = value as LanguagesItemState
        var result = 1
        // Example: with isVisible true and languages null, result goes 31 * 1 + 1231 = 1262, then
        // 1262 * 31 + 0 = 39122.
        result = 31 * result + (if (o.isVisible) 1231 else 1237)
        result =
            31 * result + (if ((o.languages == null)) 0 else o.languages.hashCode())
        return result
    }
}
