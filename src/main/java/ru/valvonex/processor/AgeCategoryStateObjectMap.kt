/*
 * Converts AgeCategoryState between a Parcel stream, per-field JSON parsing and in-memory copies,
 * and supplies its equality, hash and text form. write and read(obj, ins) must keep the same
 * order: the string first, then the editable flag, then the visible flag. getFieldsParameter
 * returns null here rather than a field list.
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
import ru.valvonex.models.screen.state.AgeCategoryState

class AgeCategoryStateObjectMap: ObjectMap<AgeCategoryState> {
    override fun write(obj: Any, out: Parcel) {
        obj as AgeCategoryState
        out.writeString(obj.ageRestrictionValue)
        // Booleans go through Serializer helpers, so read(obj, ins) must use
        // Serializer.readBoolean to match.
        Serializer.writeBoolean(out, obj.isAgeRestrictionEditable)
        Serializer.writeBoolean(out, obj.isAgeRestrictionVisible)
    }

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion() = -1224561474

    /**
     * Returns true after setting one of the three known fields; an unrecognized name returns false
     * and changes nothing.
     */
    override fun read(fieldName: String, obj: Any, jp: JsonParser, parentNode: JsonNode?): Boolean {
        obj as AgeCategoryState
        when (fieldName) {
            "ageRestrictionValue" -> {
                // Interned so repeated values share one String; a null from valueAsString stays
                // null.
                obj.ageRestrictionValue = jp.valueAsString?.intern()
            }
            "isAgeRestrictionEditable" -> {
                obj.isAgeRestrictionEditable = JacksonJsoner.tryParseBoolean(jp)
            }
            "isAgeRestrictionVisible" -> {
                obj.isAgeRestrictionVisible = JacksonJsoner.tryParseBoolean(jp)
            }
            else -> return false
        }

        return true
    }

    override fun create() = AgeCategoryState()

    override fun read(obj: Any, ins: Parcel) {
        obj as AgeCategoryState
        obj.ageRestrictionValue = ins.readString()?.intern()
        obj.isAgeRestrictionEditable = Serializer.readBoolean(ins)
        obj.isAgeRestrictionVisible = Serializer.readBoolean(ins)
    }

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<AgeCategoryState>(size)

    override fun clone(`object`: Any): Any {
        `object` as AgeCategoryState
        // A field-by-field copy is complete here because the three fields are a String and two
        // booleans, none of which can be changed in place.
        return create().also {
        it.ageRestrictionValue = `object`.ageRestrictionValue
        it.isAgeRestrictionEditable = `object`.isAgeRestrictionEditable
        it.isAgeRestrictionVisible = `object`.isAgeRestrictionVisible
    }
    }

    override fun equals(first: BaseValue, second: Any): Boolean {
        first as AgeCategoryState
        second as AgeCategoryState
        return first.ageRestrictionValue == second.ageRestrictionValue &&
            first.isAgeRestrictionEditable == second.isAgeRestrictionEditable &&
            first.isAgeRestrictionVisible == second.isAgeRestrictionVisible
    }

    override fun hashCode(`object`: BaseValue): Int {
        `object` as AgeCategoryState
        var result = 1
        result = result * 31 + Objects.hashCode(`object`.ageRestrictionValue)
        // 1231 and 1237 are the values Boolean.hashCode uses. Example: a null value, editable true
        // and visible false give 31, then 961 + 1231 = 2192, then 67952 + 1237 = 69189.
        result = result * 31 + (if (`object`.isAgeRestrictionEditable) 1231 else 1237)
        result = result * 31 + (if (`object`.isAgeRestrictionVisible) 1231 else 1237)
        return result
    }

    /**
     * Builds a one-line debug string naming the class and each field in the same order as write.
     */
    override fun toString(`object`: AgeCategoryState) = "{" +
            " _class_=ru.valvonex.models.screen.state.AgeCategoryState" +
            ", ageRestrictionValue=" + `object`.ageRestrictionValue +
            ", isAgeRestrictionEditable=" + `object`.isAgeRestrictionEditable +
            ", isAgeRestrictionVisible=" + `object`.isAgeRestrictionVisible +
            " }"
}
