/*
 * Converts GenresHeaderState between JSON fields and a Parcel and gives it copy, equality and hash
 * behaviour over bulbVisible, title and subtitle. Strings are interned on both read paths, so
 * equal texts read from JSON or a Parcel end up as the same pooled instance. The Parcel sequence
 * is bulbVisible, subtitle, title, which differs from the JSON key order; only write and the
 * Parcel read must agree with each other.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.GenresHeaderState

class GenresHeaderStateObjectMap : ObjectMap<GenresHeaderState> {
    override fun create(): GenresHeaderState {
        return GenresHeaderState()
    }

    override fun createArray(count: Int): Array<out Any?> {
        return arrayOfNulls<GenresHeaderState>(count)
    }

    override fun read(
        fieldName: String,
        obj: Any,
        json: JsonParser,
        source: JsonNode?
    ): Boolean {
        obj as GenresHeaderState
        when (fieldName) {
            "bulbVisible" -> obj.bulbVisible = JacksonJsoner.tryParseBoolean(json)
            "title" -> obj.title = json.valueAsString?.intern()
            "subtitle" -> obj.subtitle = json.valueAsString?.intern()
            else -> return false
        }
        return true
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as GenresHeaderState
        obj.bulbVisible = Serializer.readBoolean(parcel)
        // subtitle is read before title to mirror write; swapping either side alone would exchange
        // the two strings without any error.
        obj.subtitle = parcel.readString()?.intern()
        obj.title = parcel.readString()?.intern()
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as GenresHeaderState
        Serializer.writeBoolean(parcel, obj.bulbVisible)
        parcel.writeString(obj.subtitle)
        parcel.writeString(obj.title)
    }

    override fun clone(source: Any): GenresHeaderState {
        source as GenresHeaderState
        val obj = create()
        obj.bulbVisible = source.bulbVisible
        // Kotlin strings are immutable, so sharing the references between source and clone lets
        // neither affect the other.
        obj.subtitle = source.subtitle
        obj.title = source.title
        return obj
    }


    override fun equals(value: BaseValue, obj: Any): Boolean {
        val a = value as GenresHeaderState
        val b = obj as GenresHeaderState
        return Objects.deepEquals(a.bulbVisible, b.bulbVisible) &&
            Objects.deepEquals(a.subtitle, b.subtitle) &&
            Objects.deepEquals(a.title, b.title)
    }
    override fun hashCode(obj: BaseValue): Int {
        obj as GenresHeaderState
        return Objects.hash(obj.bulbVisible, obj.subtitle, obj.title)
    }

    override fun getCurrentVersion(): Int {
        return -938784536
    }

    override fun getFieldsParameter(): String? {
        return null
    }
}
