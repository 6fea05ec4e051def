/*
 * Converts an UnsubscribeAcceptorWarningState with four string fields to and from a positional
 * parcel and JSON, and gives it equality, hashing, cloning and fresh instances. The four fields
 * are otherButtonCaption, primaryButtonCaption, subtitle and title. Every method walks them in
 * this same order.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.UnsubscribeAcceptorWarningState

@StabilityInferred(parameters = 0)
class UnsubscribeAcceptorWarningStateObjectMap : ObjectMap<UnsubscribeAcceptorWarningState> {
    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = 1473595660

    /**
     * Casting with as throws ClassCastException for a non-matching value instead of returning
     * false.
     */
    override fun equals(value1: BaseValue, value2: Any): Boolean {
        val state1 = value1 as UnsubscribeAcceptorWarningState
        val state2 = value2 as UnsubscribeAcceptorWarningState
        return (state1.otherButtonCaption == state2.otherButtonCaption) &&
                (state1.primaryButtonCaption == state2.primaryButtonCaption) &&
                (state1.subtitle == state2.subtitle) &&
                (state1.title == state2.title)
    }

    override fun hashCode(value: BaseValue): Int {
        val value = value as UnsubscribeAcceptorWarningState
        // Worked example: if all four strings are empty, each hashCode is 0, so the hash grows 31,
        // 961, 29791, 923521.
        var hash = 31 + value.otherButtonCaption.hashCode()
        hash = hash * 31 + value.primaryButtonCaption.hashCode()
        hash = hash * 31 + value.subtitle.hashCode()
        hash = hash * 31 + value.title.hashCode()
        return hash
    }

    override fun create() = UnsubscribeAcceptorWarningState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<UnsubscribeAcceptorWarningState>(size)

    /**
     * No key is stored with the values, so a swap here must be mirrored in write.
     */
    override fun read(state: Any, parcel: Parcel) {
        val state = state as UnsubscribeAcceptorWarningState
        state.otherButtonCaption = parcel.readString()
        state.primaryButtonCaption = parcel.readString()
        state.subtitle = parcel.readString()
        state.title = parcel.readString()
    }

    override fun write(state: Any, parcel: Parcel) {
        val state = state as UnsubscribeAcceptorWarningState
        parcel.writeString(state.otherButtonCaption)
        parcel.writeString(state.primaryButtonCaption)
        parcel.writeString(state.subtitle)
        parcel.writeString(state.title)
    }

    override fun clone(value: Any): Any {
        val value = value as UnsubscribeAcceptorWarningState
        // Strings are immutable, so copying the references gives a clone whose fields cannot be
        // changed through the original.
        val clone = UnsubscribeAcceptorWarningState()
        clone.otherButtonCaption = value.otherButtonCaption
        clone.primaryButtonCaption = value.primaryButtonCaption
        clone.subtitle = value.subtitle
        clone.title = value.title

        return clone
    }

    override fun read(
        fieldName: String,
        state: Any,
        jp: JsonParser,
        jnode: JsonNode
    ): Boolean {
        val state = state as UnsubscribeAcceptorWarningState
        // A name outside the four listed returns false with nothing assigned. A JSON null or a
        // structured value gives null, because Jackson's valueAsString returns null for those.
        when (fieldName) {
            "otherButtonCaption" -> state.otherButtonCaption = jp.valueAsString
            "primaryButtonCaption" -> state.primaryButtonCaption = jp.valueAsString
            "subtitle" -> state.subtitle = jp.valueAsString
            "title" -> state.title = jp.valueAsString
            else -> return false
        }
        return true
    }
}
