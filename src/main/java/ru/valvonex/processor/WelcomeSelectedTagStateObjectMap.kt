/*
 * Maps WelcomeSelectedTagState, whose only field is the selectedTagIds int array, which may be
 * null. Every operation works on the array's contents rather than its identity. Clone copies the
 * array, equals and hashCode compare and hash its elements, and Parcel and JSON transfer go
 * through the int-array helpers of Serializer and JacksonJsoner.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.WelcomeSelectedTagState

class WelcomeSelectedTagStateObjectMap : ObjectMap<WelcomeSelectedTagState> {

    override fun getCurrentVersion(): Int {
        return 104431
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * IntArray.clone gives the target its own array, so changing one state's ids does not touch
     * the other, and null stays null.
     */
    override fun clone(source: Any): WelcomeSelectedTagState {
        source as WelcomeSelectedTagState
        val target = create()
        target.selectedTagIds = if (source.selectedTagIds != null)
            source.selectedTagIds!!.clone()
        else
            null
        return target
    }

    override fun create(): WelcomeSelectedTagState {
        return WelcomeSelectedTagState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<WelcomeSelectedTagState>(size)
    }

    override fun equals(`object`: BaseValue, other: Any): Boolean {
        `object` as WelcomeSelectedTagState
        other as WelcomeSelectedTagState
        // contentEquals treats two null arrays as equal, and a null array against a non-null array
        // as unequal.
        return `object`.selectedTagIds.contentEquals(other.selectedTagIds)
    }

    /**
     * contentHashCode gives 0 for a null array, so a state with null ids hashes to 31. For [1, 2]
     * it gives 994, so the result is 1025.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as WelcomeSelectedTagState
        return 31 + `object`.selectedTagIds.contentHashCode()
    }

    override fun toString(`object`: WelcomeSelectedTagState): String {
        return StringBuilder()
            .append("{ _class_=ru.valvonex.models.screen.state.WelcomeSelectedTagState")
            .append(", selectedTagIds=").append(`object`.selectedTagIds.contentToString())
            .append(" }").toString()
    }

    override fun write(`object`: Any, dest: Parcel) {
        `object` as WelcomeSelectedTagState
        Serializer.writeIntArray(dest, `object`.selectedTagIds)
    }

    override fun read(field: String, `object`: Any, json: JsonParser, node: JsonNode?): Boolean {
        `object` as WelcomeSelectedTagState
        when (field) {
            "selectedTagIds" -> {
                `object`.selectedTagIds = JacksonJsoner.readIntArray(json)
                return true
            }
            else -> return false
        }
    }

    override fun read(`object`: Any, source: Parcel) {
        `object` as WelcomeSelectedTagState
        `object`.selectedTagIds = Serializer.readIntArray(source)
    }
}
