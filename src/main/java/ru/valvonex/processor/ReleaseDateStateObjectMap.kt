/*
 * Implements the same mapping contract for ReleaseDateState, which holds only a nullable date
 * string and a visibility flag. Unlike the other mappers here, it interns the date on both read
 * paths, sends the flag through Serializer instead of calling the Parcel directly, and adds a
 * readable toString.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.ReleaseDateState

class ReleaseDateStateObjectMap : ObjectMap<ReleaseDateState> {
    override fun clone(obj: Any): Any {
        obj as ReleaseDateState
        // Builds the copy through create and copies both fields; the date String is shared, not
        // interned again.
        return create().apply {
            date = obj.date
            isVisible = obj.isVisible
        }
    }

    override fun create(): ReleaseDateState = ReleaseDateState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ReleaseDateState>(size)

    override fun equals(lhs: BaseValue, rhs: Any): Boolean {
        lhs as ReleaseDateState
        rhs as ReleaseDateState
        return lhs.date == rhs.date &&
                lhs.isVisible == rhs.isVisible
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as ReleaseDateState
        // Uses the constants 1231 and 1237, the same ones Java's Boolean.hashCode uses; for a null
        // date and a visible state, the hash is 31 * 31 + 1231 = 2192.
        return 31 * (
                31 + (obj.date?.hashCode() ?: 0)
                ) +
                if (obj.isVisible) {
                    1231
                } else {
                    1237
                }
    }

    override fun toString(obj: ReleaseDateState): String =
        StringBuilder()
            .append("{ _class_=ru.valvonex.models.screen.state.ReleaseDateState")
            .append(", date=")
            .append(obj.date)
            .append(", isVisible=")
            .append(obj.isVisible)
            .append(" }")
            .toString()

    override fun write(obj: Any, dest: Parcel) {
        obj as ReleaseDateState
        dest.writeString(obj.date)
        // The date goes first and the flag second, and the Parcel read below takes them back in
        // that same order.
        Serializer.writeBoolean(dest, obj.isVisible)
    }

    // Returns true for every known field, false otherwise
    @Throws(IOException::class)
    override fun read(field: String, obj: Any, jp: JsonParser, tree: JsonNode?): Boolean {
        obj as ReleaseDateState
        // Each matched branch is an assignment that evaluates to Unit, and .let { true } turns it
        // into true; unknown names leave the function early with false.
        return when (field) {
            "date" -> obj.date = jp.valueAsString?.intern()
            "isVisible" -> obj.isVisible = JacksonJsoner.tryParseBoolean(jp)
            else -> return false
        }.let { true }
    }

    override fun read(obj: Any, src: Parcel) {
        obj as ReleaseDateState
        // intern swaps in the canonical instance, so equal dates read from many Parcels share one
        // String; a null date passes through the safe call unchanged.
        obj.date = src.readString()?.intern()
        obj.isVisible = Serializer.readBoolean(src)
    }

    override fun getCurrentVersion(): Int = -756757450

    override fun getFieldsParameter(): String? = null
}
