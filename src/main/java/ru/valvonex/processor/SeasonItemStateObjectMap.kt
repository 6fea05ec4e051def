/*
 * Gives the mapping framework one handler for SeasonItemState, a holder of three optional strings
 * and a loading flag. clone, equals and hashCode each walk the four fields in name order. write
 * and read stream those fields through a Parcel, and the named read sets them from JSON keys that
 * match the property names. Any new property must be added to every method and to
 * getFieldsParameter so that copies, comparisons and both wire forms stay in step.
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
import ru.valvonex.models.screen.state.contentcard.SeasonItemState

/**
 * Maps SeasonItemState to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class SeasonItemStateObjectMap : ObjectMap<SeasonItemState> {
    override fun create(): Any = SeasonItemState()

    /**
     * arrayOfNulls<SeasonItemState> gives the runtime array the component type SeasonItemState
     * even though the signature only promises Array<out Any?>, so storing any other type in it
     * throws ArrayStoreException.
     */
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<SeasonItemState>(size)

    override fun clone(obj: Any): Any {
        val o = obj as SeasonItemState
        val c = SeasonItemState()
        // Strings are immutable and isLoading is a Boolean, so plain assignment leaves the copy
        // sharing nothing that can change under it.
        c.buyOptionText = o.buyOptionText
        c.isLoading = o.isLoading
        c.subscriptionOptionText = o.subscriptionOptionText
        c.title = o.title
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as SeasonItemState
        val other = obj as SeasonItemState
        return o.buyOptionText == other.buyOptionText
                && o.isLoading == other.isLoading
                && o.subscriptionOptionText == other.subscriptionOptionText
                && o.title == other.title
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as SeasonItemState
        var result = 1
        result = result * 31 + Objects.hashCode(o.buyOptionText)
        // Worked case: with all three strings null and isLoading true, the steps give 31, then
        // 31*31+1231 = 2192, then 67952, then 2106512.
        result = result * 31 + o.isLoading.hashCode()
        result = result * 31 + Objects.hashCode(o.subscriptionOptionText)
        result = result * 31 + Objects.hashCode(o.title)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as SeasonItemState
        parcel.writeString(o.buyOptionText)
        // The Boolean sits between strings, so read must call readString, readBoolean, readString,
        // readString in exactly this sequence.
        parcel.writeBoolean(o.isLoading)
        parcel.writeString(o.subscriptionOptionText)
        parcel.writeString(o.title)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as SeasonItemState
        o.buyOptionText = parcel.readString()
        o.isLoading = parcel.readBoolean()
        o.subscriptionOptionText = parcel.readString()
        o.title = parcel.readString()
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as SeasonItemState
        // String keys take parser.valueAsString as it stands, while isLoading goes through
        // JacksonJsoner.tryParseBoolean; any unlisted key returns false.
        when (name) {
            "buyOptionText" -> o.buyOptionText = parser.valueAsString
            "isLoading" -> o.isLoading = JacksonJsoner.tryParseBoolean(parser)
            "subscriptionOptionText" -> o.subscriptionOptionText = parser.valueAsString
            "title" -> o.title = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = "buyOptionText,isLoading,subscriptionOptionText,title"

    override fun getCurrentVersion(): Int = -489317985
}
