/*
 * Translates SharingAcceptorGiftResultScreenState, a holder of four strings, to and from JSON and
 * a Parcel, and gives it value equality, a hash and a copy. create() supplies the blank object
 * that both read overloads fill in place. The four strings travel through the Parcel as imageUrl,
 * primaryButtonTitle, subtitle, title, and the writing and reading sides must keep that order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.SharingAcceptorGiftResultScreenState

class SharingAcceptorGiftResultScreenStateObjectMap :
    ObjectMap<SharingAcceptorGiftResultScreenState> {
    override fun create(): Any {
        return SharingAcceptorGiftResultScreenState()
    }

    override fun read(
        key: String, work: Any, parser: JsonParser, node: JsonNode?
    ): Boolean {
        val state = work as SharingAcceptorGiftResultScreenState
        // Every value is taken as text from the parser; a key outside these four returns false so
        // nothing is set.
        when (key) {
            "imageUrl" -> state.imageUrl = parser.valueAsString
            "primaryButtonTitle" -> state.primaryButtonTitle = parser.valueAsString
            "subtitle" -> state.subtitle = parser.valueAsString
            "title" -> state.title = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun write(work: Any, dest: Parcel) {
        val state = work as SharingAcceptorGiftResultScreenState
        // read(work, src) depends on this order, and swapping two writes would put one string into
        // another field.
        dest.writeString(state.imageUrl)
        dest.writeString(state.primaryButtonTitle)
        dest.writeString(state.subtitle)
        dest.writeString(state.title)
    }

    override fun read(work: Any, src: Parcel) {
        val state = work as SharingAcceptorGiftResultScreenState
        state.imageUrl = src.readString()
        state.primaryButtonTitle = src.readString()
        state.subtitle = src.readString()
        state.title = src.readString()
    }

    override fun getCurrentVersion(): Int {
        return 1473595660
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        val state = value as SharingAcceptorGiftResultScreenState
        val otherState = other as SharingAcceptorGiftResultScreenState
        // Fields compare with Objects.equals, so a null title matches only another null title.
        return (Objects.equals(state.imageUrl, otherState.imageUrl)
                && Objects.equals(state.primaryButtonTitle, otherState.primaryButtonTitle)
                && Objects.equals(state.subtitle, otherState.subtitle)
                && Objects.equals(state.title, otherState.title))
    }

    override fun hashCode(value: BaseValue): Int {
        val state = value as SharingAcceptorGiftResultScreenState
        var result = 1
        // Objects.hashCode maps null to 0, so an object with all four fields null passes 31, 961,
        // 29791 and ends at 923521.
        result = 31 * result + Objects.hashCode(state.imageUrl)
        result = 31 * result + Objects.hashCode(state.primaryButtonTitle)
        result = 31 * result + Objects.hashCode(state.subtitle)
        result = 31 * result + Objects.hashCode(state.title)
        return result
    }

    override fun clone(work: Any): Any {
        val state = work as SharingAcceptorGiftResultScreenState
        val cloneObj = SharingAcceptorGiftResultScreenState()
        // The clone is a new object that shares the string instances, which are immutable.
        cloneObj.imageUrl = state.imageUrl
        cloneObj.primaryButtonTitle = state.primaryButtonTitle
        cloneObj.subtitle = state.subtitle
        cloneObj.title = state.title
        return cloneObj
    }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
        // Returns size null slots; a negative size throws NegativeArraySizeException.
        return arrayOfNulls<SharingAcceptorGiftResultScreenState>(size) as Array<Any?>
    }
}
