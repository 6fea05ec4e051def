/*
 * Maps SharingErrorResultScreenState, three text fields, between JSON and a Parcel, and provides
 * value equality, hashing and copying. Both read overloads fill an instance from create() in
 * place, and every method casts its argument to that type first. The Parcel carries
 * primaryButtonCaption, subtitle and title in that order on both write and read.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.SharingErrorResultScreenState

class SharingErrorResultScreenStateObjectMap : ObjectMap<SharingErrorResultScreenState> {
    override fun create(): Any {
        return SharingErrorResultScreenState()
    }

    override fun read(
        key: String, work: Any, parser: JsonParser, node: JsonNode?
    ): Boolean {
        val state = work as SharingErrorResultScreenState
        // Values are taken as text; any key but these three returns false and sets nothing.
        when (key) {
            "primaryButtonCaption" -> state.primaryButtonCaption = parser.valueAsString
            "subtitle" -> state.subtitle = parser.valueAsString
            "title" -> state.title = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun write(work: Any, dest: Parcel) {
        val state = work as SharingErrorResultScreenState
        // A field added here needs a matching step at the same place in read(work, src).
        dest.writeString(state.primaryButtonCaption)
        dest.writeString(state.subtitle)
        dest.writeString(state.title)
    }

    override fun read(work: Any, src: Parcel) {
        val state = work as SharingErrorResultScreenState
        state.primaryButtonCaption = src.readString()
        state.subtitle = src.readString()
        state.title = src.readString()
    }

    override fun getCurrentVersion(): Int {
        return -1764861954
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        val state = value as SharingErrorResultScreenState
        val otherState = other as SharingErrorResultScreenState
        // Null fields equal only null fields, since Objects.equals is used.
        return (Objects.equals(state.primaryButtonCaption, otherState.primaryButtonCaption)
                && Objects.equals(state.subtitle, otherState.subtitle)
                && Objects.equals(state.title, otherState.title))
    }

    override fun hashCode(value: BaseValue): Int {
        val state = value as SharingErrorResultScreenState
        var result = 1
        // With all three fields null the result passes 31 and 961, ending at 29791.
        result = 31 * result + Objects.hashCode(state.primaryButtonCaption)
        result = 31 * result + Objects.hashCode(state.subtitle)
        result = 31 * result + Objects.hashCode(state.title)
        return result
    }

    override fun clone(work: Any): Any {
        val state = work as SharingErrorResultScreenState
        // The copy is a new object holding the same string references.
        val cloneObj = SharingErrorResultScreenState()
        cloneObj.primaryButtonCaption = state.primaryButtonCaption
        cloneObj.subtitle = state.subtitle
        cloneObj.title = state.title
        return cloneObj
    }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
        // Returns size null slots of runtime type SharingErrorResultScreenState[].
        return arrayOfNulls<SharingErrorResultScreenState>(size) as Array<Any?>
    }
}
