/*
 * Maps WelcomeSelectionState, which is made of one nested WelcomeAgeRestrictionItemState and two
 * boolean flags. The nested value is handed to Copier, Serializer and JacksonJsoner together with
 * its class, while the flags are handled directly. Every method lists the fields in the same
 * order: ageRestrictionSelected, isBoySelected, isGirlSelected. Write and the Parcel read depend
 * on that order matching.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.WelcomeAgeRestrictionItemState
import ru.valvonex.models.screen.state.WelcomeSelectionState

class WelcomeSelectionStateObjectMap : ObjectMap<WelcomeSelectionState> {

    override fun getCurrentVersion(): Int {
        return -1453844057
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * ageRestrictionSelected goes through Copier.cloneObject with its class instead of plain
     * assignment, and the two flags are copied by value.
     */
    override fun clone(source: Any): WelcomeSelectionState {
        source as WelcomeSelectionState
        val target = create()
        target.ageRestrictionSelected = Copier.cloneObject(source.ageRestrictionSelected, WelcomeAgeRestrictionItemState::class.java)
        target.isBoySelected = source.isBoySelected
        target.isGirlSelected = source.isGirlSelected
        return target
    }

    override fun create(): WelcomeSelectionState {
        return WelcomeSelectionState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<WelcomeSelectionState>(size)
    }

    /**
     * Returns true only when the nested value is equal by its own equals and both flags match.
     * Arguments of another type throw ClassCastException on the casts.
     */
    override fun equals(`object`: BaseValue, other: Any): Boolean {
        `object` as WelcomeSelectionState
        other as WelcomeSelectionState
        return (
                `object`.ageRestrictionSelected == other.ageRestrictionSelected &&
                        `object`.isBoySelected == other.isBoySelected &&
                        `object`.isGirlSelected == other.isGirlSelected
                )
    }

    /**
     * Uses the same fields in the same order as equals, so equal states hash alike. For a nested
     * value hashing to 0 with both flags true, the value goes 1, then 31, then 2192, then 69183.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as WelcomeSelectionState
        var hashCode = 1
        hashCode = 31 * hashCode + `object`.ageRestrictionSelected.hashCode()
        hashCode = 31 * hashCode + if (`object`.isBoySelected) 1231 else 1237
        hashCode = 31 * hashCode + if (`object`.isGirlSelected) 1231 else 1237
        return hashCode
    }

    override fun toString(`object`: WelcomeSelectionState): String {
        return StringBuilder()
            .append("{ _class_=ru.valvonex.models.screen.state.WelcomeSelectionState")
            .append(", ageRestrictionSelected=").append(`object`.ageRestrictionSelected.toString())
            .append(", isBoySelected=").append(`object`.isBoySelected)
            .append(", isGirlSelected=").append(`object`.isGirlSelected)
            .append(" }").toString()
    }

    /**
     * Writes the nested value first with its class, then the two flags. read(object, source)
     * expects this order.
     */
    override fun write(`object`: Any, dest: Parcel) {
        `object` as WelcomeSelectionState
        Serializer.write(dest, `object`.ageRestrictionSelected, WelcomeAgeRestrictionItemState::class.java)
        Serializer.writeBoolean(dest, `object`.isBoySelected)
        Serializer.writeBoolean(dest, `object`.isGirlSelected)
    }

    /**
     * Returns true and sets the property when field names one of the three properties. The nested
     * object is read with the optional node, and the flags are read with tryParseBoolean. Any
     * other name returns false.
     */
    override fun read(field: String, `object`: Any, json: JsonParser, node: JsonNode?): Boolean {
        `object` as WelcomeSelectionState
        when (field) {
            "ageRestrictionSelected" -> {
                `object`.ageRestrictionSelected = JacksonJsoner.readObject(json, node, WelcomeAgeRestrictionItemState::class.java)
                return true
            }
            "isBoySelected" -> {
                `object`.isBoySelected = JacksonJsoner.tryParseBoolean(json)
                return true
            }
            "isGirlSelected" -> {
                `object`.isGirlSelected = JacksonJsoner.tryParseBoolean(json)
                return true
            }
            else -> return false
        }
    }

    override fun read(`object`: Any, source: Parcel) {
        `object` as WelcomeSelectionState
        `object`.ageRestrictionSelected = Serializer.read(source, WelcomeAgeRestrictionItemState::class.java)
        `object`.isBoySelected = Serializer.readBoolean(source)
        `object`.isGirlSelected = Serializer.readBoolean(source)
    }
}
