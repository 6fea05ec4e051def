/*
 * Gives the mapping framework one handler for SeasonPaymentVariantsScreenItemsState, which holds
 * three nullable strings: firstButtonTitle, secondButtonTitle and title. clone copies them by
 * assignment, and equals and hashCode compare or fold them in name order. write and read stream
 * the three strings through a Parcel with no markers between them. The named read takes JSON keys
 * identical to the property names. getFieldsParameter names those same three keys.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.SeasonPaymentVariantsScreenItemsState

/**
 * Maps SeasonPaymentVariantsScreenItemsState to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class SeasonPaymentVariantsScreenItemsStateObjectMap : ObjectMap<SeasonPaymentVariantsScreenItemsState> {
    override fun create(): Any = SeasonPaymentVariantsScreenItemsState()

    /**
     * The backing array's runtime type is SeasonPaymentVariantsScreenItemsState, whatever the
     * wider declared return type.
     */
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<SeasonPaymentVariantsScreenItemsState>(size)

    override fun clone(obj: Any): Any {
        val o = obj as SeasonPaymentVariantsScreenItemsState
        val c = SeasonPaymentVariantsScreenItemsState()
        // All three fields are immutable strings, so assignment is a complete copy.
        c.firstButtonTitle = o.firstButtonTitle
        c.secondButtonTitle = o.secondButtonTitle
        c.title = o.title
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as SeasonPaymentVariantsScreenItemsState
        val other = obj as SeasonPaymentVariantsScreenItemsState
        // Strings compare by content through ==, and null equals only null.
        return o.firstButtonTitle == other.firstButtonTitle
                && o.secondButtonTitle == other.secondButtonTitle
                && o.title == other.title
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as SeasonPaymentVariantsScreenItemsState
        var result = 1
        // Worked case: with all three titles null each Objects.hashCode is 0, so the result runs
        // 31, then 961, then 29791.
        result = result * 31 + Objects.hashCode(o.firstButtonTitle)
        result = result * 31 + Objects.hashCode(o.secondButtonTitle)
        result = result * 31 + Objects.hashCode(o.title)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as SeasonPaymentVariantsScreenItemsState
        // Three strings in a row with no marker between them: reading them back in another order
        // would swap the two button titles without any error.
        parcel.writeString(o.firstButtonTitle)
        parcel.writeString(o.secondButtonTitle)
        parcel.writeString(o.title)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as SeasonPaymentVariantsScreenItemsState
        o.firstButtonTitle = parcel.readString()
        o.secondButtonTitle = parcel.readString()
        o.title = parcel.readString()
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as SeasonPaymentVariantsScreenItemsState
        // Each key takes parser.valueAsString directly; an unlisted key returns false and changes
        // nothing.
        when (name) {
            "firstButtonTitle" -> o.firstButtonTitle = parser.valueAsString
            "secondButtonTitle" -> o.secondButtonTitle = parser.valueAsString
            "title" -> o.title = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = "firstButtonTitle,secondButtonTitle,title"

    override fun getCurrentVersion(): Int = -439733167
}
