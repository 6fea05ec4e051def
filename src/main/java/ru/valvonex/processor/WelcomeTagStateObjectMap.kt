/*
 * Maps WelcomeTagState, which pairs one WelcomeAgeRestrictionItemState with an array of
 * CollectionItemState. The single value travels through the object helpers of Copier, Serializer
 * and JacksonJsoner, and the array travels through their array helpers, each given the element
 * class. Equality, hashing and text output treat the array by content. So two states holding
 * different arrays with equal elements in the same order count as equal.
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
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.WelcomeAgeRestrictionItemState
import ru.valvonex.models.screen.state.WelcomeTagState

class WelcomeTagStateObjectMap : ObjectMap<WelcomeTagState> {

    override fun getCurrentVersion(): Int {
        return -1612760989
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * The array goes through Copier.cloneArray with the element class, and the single value goes
     * through Copier.cloneObject, instead of plain assignment.
     */
    override fun clone(source: Any): WelcomeTagState {
        source as WelcomeTagState
        val target = create()
        target.ageRestrictionItemState = Copier.cloneObject(source.ageRestrictionItemState, WelcomeAgeRestrictionItemState::class.java)
        target.collections = Copier.cloneArray(source.collections, CollectionItemState::class.java)
        return target
    }

    override fun create(): WelcomeTagState {
        return WelcomeTagState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<WelcomeTagState>(size)
    }

    /**
     * contentEquals compares the collections position by position using each element's equals, so
     * the order of items matters.
     */
    override fun equals(`object`: BaseValue, other: Any): Boolean {
        `object` as WelcomeTagState
        other as WelcomeTagState
        return (
                `object`.ageRestrictionItemState == other.ageRestrictionItemState &&
                        `object`.collections.contentEquals(other.collections)
                )
    }

    /**
     * Combines the nested value's hash with the array's content hash in equals order, which keeps
     * hashCode consistent with equals for equal content.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as WelcomeTagState
        var hashCode = 1
        hashCode = 31 * hashCode + `object`.ageRestrictionItemState.hashCode()
        hashCode = 31 * hashCode + `object`.collections.contentHashCode()
        return hashCode
    }

    override fun toString(`object`: WelcomeTagState): String {
        return StringBuilder()
            .append("{ _class_=ru.valvonex.models.screen.state.WelcomeTagState")
            .append(", ageRestrictionItemState=").append(`object`.ageRestrictionItemState.toString())
            .append(", collections=").append(`object`.collections.contentToString())
            .append(" }").toString()
    }

    /**
     * Writes the single value before the array, and read(object, source) follows the same order
     * when it rebuilds the state.
     */
    override fun write(`object`: Any, dest: Parcel) {
        `object` as WelcomeTagState
        Serializer.write(dest, `object`.ageRestrictionItemState, WelcomeAgeRestrictionItemState::class.java)
        Serializer.writeArray(dest, `object`.collections, CollectionItemState::class.java)
    }

    /**
     * collections is read as a whole array of CollectionItemState from the parser and the optional
     * node. Unknown field names return false.
     */
    override fun read(field: String, `object`: Any, json: JsonParser, node: JsonNode?): Boolean {
        `object` as WelcomeTagState
        when (field) {
            "ageRestrictionItemState" -> {
                `object`.ageRestrictionItemState = JacksonJsoner.readObject(json, node, WelcomeAgeRestrictionItemState::class.java)
                return true
            }
            "collections" -> {
                `object`.collections = JacksonJsoner.readArray(json, node, CollectionItemState::class.java)
                return true
            }
            else -> return false
        }
    }

    override fun read(`object`: Any, source: Parcel) {
        `object` as WelcomeTagState
        `object`.ageRestrictionItemState = Serializer.read(source, WelcomeAgeRestrictionItemState::class.java)
        `object`.collections = Serializer.readArray(source, CollectionItemState::class.java)
    }
}
