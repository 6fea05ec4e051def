/*
 * Moves the inputText string of StatementInputInitialState through a Parcel, JSON and copies, and
 * bases equality and hashing on it alone. Parcel read and write each touch one string, so a stored
 * value is just that string. JSON fields other than "inputText" are left to the caller by
 * returning false.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.StatementInputInitialState

@StabilityInferred(parameters = 0)
class StatementInputInitialStateObjectMap : ObjectMap<StatementInputInitialState> {

    override fun read(obj: Any, parcel: Parcel) {
        val statementInputInitialState = obj as StatementInputInitialState
        statementInputInitialState.inputText = parcel.readString()
    }

    override fun read(
        fieldName: String?,
        obj: Any?,
        parser: JsonParser?,
        node: JsonNode?
    ): Boolean {
        var result = true

        // The cast comes before the field check, so a wrong or null obj throws even for a field
        // name that would be ignored.
        val statementInputInitialState = obj as StatementInputInitialState
        when (fieldName) {
             "inputText" -> {
                 // Takes valueAsString of the current token; parser must be non-null here or the
                 // !! throws.
                 statementInputInitialState.inputText = parser!!.valueAsString
            }
            else -> {
                result = false
            }
        }
        return result
    }

    override fun clone(obj: Any?): StatementInputInitialState {
        val statementInputInitialState = obj as StatementInputInitialState
        val newStatementInputInitialState = StatementInputInitialState()
        // Reassigning inputText on either object afterwards does not affect the other.
        newStatementInputInitialState.inputText = statementInputInitialState.inputText
        return newStatementInputInitialState
    }

    override fun create(): StatementInputInitialState {
        return StatementInputInitialState()
    }

    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<StatementInputInitialState>(length)

    override fun equals(a: BaseValue?, b: Any?): Boolean {
        val stateA = a as StatementInputInitialState
        val stateB = b as StatementInputInitialState

        return stateA.inputText == stateB.inputText
    }

    override fun getCurrentVersion(): Int = 366142910

    override fun getFieldsParameter(): String? = null

    override fun hashCode(obj: BaseValue?): Int {
        var hash = 1
        val statementInputInitialState = obj as StatementInputInitialState
        // For a null inputText the hash is 31; otherwise it is 31 plus the String hash.
        hash = hash * 31 + (statementInputInitialState.inputText?.hashCode() ?: 0)
        return hash
    }

    override fun write(obj: Any?, dest: Parcel) {
           val statementInputInitialState = obj as StatementInputInitialState
           dest.writeString(statementInputInitialState.inputText)
    }
}
