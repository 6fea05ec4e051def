/*
 * Maps WelcomeAgeRestrictionsState, whose only state is the ageRestrictionStates array of
 * WelcomeAgeRestrictionItemState, to and from JSON and a Parcel. It also gives that state clone,
 * equality, hash and text forms. Every JSON, parcel and clone call passes the element class along
 * with the array, so the Copier, JacksonJsoner and Serializer helpers are told the item type. Each
 * method casts its argument first, so another type throws ClassCastException.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException
import java.util.Arrays

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.WelcomeAgeRestrictionItemState
import ru.valvonex.models.screen.state.WelcomeAgeRestrictionsState

class WelcomeAgeRestrictionsStateObjectMap : ObjectMap<WelcomeAgeRestrictionsState> {
    override fun getCurrentVersion(): Int = 381020903

    override fun getFieldsParameter(): String? = null

    override fun create(): WelcomeAgeRestrictionsState = WelcomeAgeRestrictionsState()

    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<WelcomeAgeRestrictionsState>(count)

    override fun clone(source: Any): WelcomeAgeRestrictionsState {
        source as WelcomeAgeRestrictionsState
        val result = create()
        // The array goes through Copier with its element class rather than being assigned by
        // reference.
        result.ageRestrictionStates = Copier.cloneArray(source.ageRestrictionStates, WelcomeAgeRestrictionItemState::class.java)
        return result
    }

    @Throws(IOException::class)
    override fun read(fieldName: String, obj: Any, json: JsonParser, source: JsonNode?): Boolean {
        obj as WelcomeAgeRestrictionsState
        when (fieldName) {
            "ageRestrictionStates" -> obj.ageRestrictionStates = JacksonJsoner.readArray(json, source, WelcomeAgeRestrictionItemState::class.java)
            else -> return false
        }
        return true
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as WelcomeAgeRestrictionsState
        // This single positional array field is read exactly as write puts it into the parcel.
        obj.ageRestrictionStates = Serializer.readArray(parcel, WelcomeAgeRestrictionItemState::class.java)
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as WelcomeAgeRestrictionsState
        Serializer.writeArray(parcel, obj.ageRestrictionStates, WelcomeAgeRestrictionItemState::class.java)
    }

    override fun toString(obj: WelcomeAgeRestrictionsState): String = StringBuilder()
        .append("{ _class_=ru.valvonex.models.screen.state.WelcomeAgeRestrictionsState, ageRestrictionStates=").append(Arrays.toString(obj.ageRestrictionStates))
        .append(" }").toString()

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as WelcomeAgeRestrictionsState
        obj2 as WelcomeAgeRestrictionsState
        // Compares element by element. Two null arrays are equal, but a null array and an empty
        // one are not.
        return Arrays.equals(obj1.ageRestrictionStates, obj2.ageRestrictionStates)
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as WelcomeAgeRestrictionsState
        var result = 1
        // Arrays.hashCode is 0 for null and 1 for an empty array, so in those cases this returns
        // 31 or 32.
        result = 31 * result + Arrays.hashCode(obj.ageRestrictionStates)
        return result
    }
}
