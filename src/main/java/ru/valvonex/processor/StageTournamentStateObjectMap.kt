/*
 * Handles the single text field of StageTournamentState for Parcel storage, JSON reading, copying,
 * equality and hashing. Every method casts its argument to StageTournamentState, so passing
 * another type, or null where the cast target is non-null, throws. getFieldsParameter returns null
 * here, while the Sport and Stage maps return their field names.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.StageTournamentState

@StabilityInferred(parameters = 0)
class StageTournamentStateObjectMap : ObjectMap<StageTournamentState> {

    /**
     * Only one string is stored, so this read stays in step with write as long as both handle text
     * alone.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val stageTournamentState = obj as StageTournamentState
        stageTournamentState.text = parcel.readString()
    }

    override fun read(
        fieldName: String?,
        obj: Any?,
        parser: JsonParser?,
        node: JsonNode?
    ): Boolean {
        var result = true

        val stageTournamentState = obj as StageTournamentState
        // Only "text" is consumed; the else branch reports any other name, null included, as
        // unhandled by returning false.
        when (fieldName) {
            "text" -> {
                stageTournamentState.text = parser!!.valueAsString
            }
            else -> {
                result = false
            }
        }
        return result
    }

    override fun clone(obj: Any?): StageTournamentState {
        val stageTournamentState = obj as StageTournamentState
        val newStageTournamentState = StageTournamentState()
        newStageTournamentState.text = stageTournamentState.text
        return newStageTournamentState
    }

    override fun create(): StageTournamentState {
        return StageTournamentState()
    }

    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<StageTournamentState>(length)

    override fun equals(a: BaseValue?, b: Any?): Boolean {
        val stateA = a as StageTournamentState
        val stateB = b as StageTournamentState

        return stateA.text == stateB.text
    }

    override fun getCurrentVersion(): Int = 366142910

    override fun getFieldsParameter(): String? = null

    override fun hashCode(obj: BaseValue?): Int {
        var hash = 1
        val stageTournamentState = obj as StageTournamentState
        // A null text adds 0, so a null text hashes to 31 and equals another null text.
        hash = hash * 31 + (stageTournamentState.text?.hashCode() ?: 0)
        return hash
    }

    override fun write(obj: Any?, dest: Parcel) {
        val stageTournamentState = obj as StageTournamentState
        dest.writeString(stageTournamentState.text)
    }
}
