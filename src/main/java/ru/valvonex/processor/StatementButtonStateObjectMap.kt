/*
 * Stores, reads, copies and compares the isEnabled flag of StatementButtonState. The Parcel holds
 * a single boolean, and the JSON reader accepts only the "isEnabled" field through
 * JacksonJsoner.tryParseBoolean. Equality and hashing use that one flag, so two states with the
 * same flag match under these methods.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.StatementButtonState

@StabilityInferred(parameters = 0)
class StatementButtonStateObjectMap : ObjectMap<StatementButtonState> {

    override fun read(obj: Any, parcel: Parcel) {
        val statementButtonState = obj as StatementButtonState
        statementButtonState.isEnabled = parcel.readBoolean()
    }

    override fun read(
        fieldName: String?,
        obj: Any?,
        parser: JsonParser?,
        node: JsonNode?
    ): Boolean {
        var result = true

        val statementButtonState = obj as StatementButtonState
         // Kotlin's == on strings handles null, so a null fieldName matches nothing and the method
         // returns false.
         if ("isEnabled" == fieldName) {
            statementButtonState.isEnabled = JacksonJsoner.tryParseBoolean(parser)
        } else {
            result = false
        }
        return result
    }

    /**
     * The return type is nullable, but this body always returns the new object or throws on the
     * cast.
     */
    override fun clone(obj: Any?): StatementButtonState? {
        val statementButtonState = obj as StatementButtonState
        val newStatementButtonState = StatementButtonState()
        newStatementButtonState.isEnabled = statementButtonState.isEnabled
        return newStatementButtonState
    }

    override fun create(): StatementButtonState {
        return StatementButtonState()
    }

    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<StatementButtonState>(length)

    override fun equals(a: BaseValue?, b: Any?): Boolean {
        val stateA = a as StatementButtonState
        val stateB = b as StatementButtonState

        return stateA.isEnabled == stateB.isEnabled
    }

    override fun getCurrentVersion(): Int = 411999259

    override fun getFieldsParameter(): String? = null

    override fun hashCode(obj: BaseValue?): Int {
        var hash = 1
        val statementButtonState = obj as StatementButtonState
        // 1231 and 1237 are the values java.lang.Boolean.hashCode gives for true and false, so an
        // enabled state hashes to 31+1231 = 1262 and a disabled one to 31+1237 = 1268.
        hash = hash * 31 + (if (statementButtonState.isEnabled) 1231 else 1237)
        return hash
    }

    override fun write(obj: Any?, dest: Parcel) {
        val statementButtonState = obj as StatementButtonState
        dest.writeBoolean(statementButtonState.isEnabled)
    }
}
