/*
 * Maps StatementSubtitleState, a clickableColor int and a subtitle held as
 * android.text.SpannableStringBuilder, through a Parcel, JSON and copies, and compares and hashes
 * both fields. The subtitle travels as a plain string: write flattens it with toString, and both
 * readers wrap the string in a new SpannableStringBuilder, so any spans on it do not pass through
 * a Parcel. The Parcel order is clickableColor, then subtitle.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.StatementSubtitleState

@StabilityInferred(parameters = 0)
class StatementSubtitleStateObjectMap : ObjectMap<StatementSubtitleState> {

    override fun read(obj: Any, parcel: Parcel) {
        val statementSubtitleState = obj as StatementSubtitleState
        statementSubtitleState.clickableColor = parcel.readInt()
        // A null string stays null instead of becoming an empty builder.
        statementSubtitleState.subtitle = parcel.readString()?.let { android.text.SpannableStringBuilder(it) }
    }

    override fun read(
        fieldName: String?,
        obj: Any?,
        parser: JsonParser?,
        node: JsonNode?
    ): Boolean {
        var result = true

        val statementSubtitleState = obj as StatementSubtitleState
        when(fieldName) {
            "clickableColor" -> {
                statementSubtitleState.clickableColor = JacksonJsoner.tryParseInteger(parser)
            }
            "subtitle" -> {
                // Only the token's text is kept; a null value leaves subtitle null.
                statementSubtitleState.subtitle = parser!!.valueAsString?.let { android.text.SpannableStringBuilder(it) }
            }
            else -> {
                result = false
            }
        }
        return result
    }

    override fun clone(obj: Any?): StatementSubtitleState? {
        val statementSubtitleState = obj as StatementSubtitleState
        val newStatementSubtitleState = StatementSubtitleState()
        newStatementSubtitleState.clickableColor = statementSubtitleState.clickableColor
        // The clone points to the same builder instance as the source, so edits made through one
        // are visible through the other.
        newStatementSubtitleState.subtitle = statementSubtitleState.subtitle
        return newStatementSubtitleState
    }

    override fun create(): StatementSubtitleState {
        return StatementSubtitleState()
    }

    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<StatementSubtitleState>(length)

    override fun equals(a: BaseValue?, b: Any?): Boolean {
        val stateA = a as StatementSubtitleState
        val stateB = b as StatementSubtitleState

        return stateA.clickableColor == stateB.clickableColor
                && stateA.subtitle == stateB.subtitle
    }

    override fun getCurrentVersion(): Int = 983003944

    override fun getFieldsParameter(): String? = null

    override fun hashCode(obj: BaseValue?): Int {
        var hash = 1
        val statementSubtitleState = obj as StatementSubtitleState
        // clickableColor is added as it is, so colour 0 with a null subtitle gives 1*31+0 = 31,
        // then 31*31+0 = 961.
        hash = hash * 31 + statementSubtitleState.clickableColor
        hash = hash * 31 + (statementSubtitleState.subtitle?.hashCode() ?: 0)
        return hash
    }

    override fun write(obj: Any?, dest: Parcel) {
        val statementSubtitleState = obj as StatementSubtitleState
        dest.writeInt(statementSubtitleState.clickableColor)
        dest.writeString(statementSubtitleState.subtitle?.toString())
    }
}
