/*
 * Maps InfoDescriptionState, which holds only an infoDescription string, between a Parcel, JSON
 * and copies, with null-tolerant equality and hashing.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.InfoDescriptionState

class InfoDescriptionStateObjectMap : ObjectMap<InfoDescriptionState> {
    override fun create(): InfoDescriptionState {
        return InfoDescriptionState()
    }

    /**
     * Assigns the string reference directly, so source and copy share it.
     */
    override fun clone(source: Any): InfoDescriptionState {
        val s = source as InfoDescriptionState
        val res = InfoDescriptionState()
        res.infoDescription = s.infoDescription
        return res
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<InfoDescriptionState>(size)
    }

    /**
     * Reads exactly one string, the single value that write emits.
     */
    override fun read(obj: Any, p: Parcel) {
        val s = obj as InfoDescriptionState
        s.infoDescription = p.readString()
    }

    override fun getCurrentVersion(): Int {
        return 366142910
    }

    override fun write(obj: Any, p: Parcel) {
        val s = obj as InfoDescriptionState
        p.writeString(s.infoDescription)
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        val s = value as InfoDescriptionState
        val s2 = other as InfoDescriptionState
        return java.util.Objects.equals(s.infoDescription, s2.infoDescription)
    }

    /**
     * Objects.hashCode gives 0 for null, so a null description hashes to 31. Any other value
     * hashes to its String hash plus 31, wrapping on overflow.
     */
    override fun hashCode(value: BaseValue): Int {
        val s = value as InfoDescriptionState
        return java.util.Objects.hashCode(s.infoDescription) + 31
    }

    /**
     * Only infoDescription is recognised, so an if takes the place of a when. The parser's current
     * value is taken as a string and true is returned; any other name returns false.
     */
    override fun read(
        field: String,
        obj: Any,
        p: JsonParser,
        node: JsonNode
    ): Boolean {
        val s = obj as InfoDescriptionState
        return if ("infoDescription" == field) {
            s.infoDescription = p.valueAsString
            true
        } else {
            false
        }
    }

    override fun getFieldsParameter(): String? {
        return null
    }
}
