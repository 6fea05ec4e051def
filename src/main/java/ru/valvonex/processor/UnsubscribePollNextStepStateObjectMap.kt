/*
 * Maps UnsubscribePollNextStepState, whose only field is the boolean canGoToNextStep, through each
 * path of the ObjectMap contract: hashing, equality, binary Parcel read and write, JSON field
 * reads, cloning, and creation of single instances and arrays. Each method first casts its untyped
 * argument to the state class, so passing any other type throws ClassCastException.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.UnsubscribePollNextStepState

@StabilityInferred(parameters = 0)
class UnsubscribePollNextStepStateObjectMap : ObjectMap<UnsubscribePollNextStepState> {
    override fun getCurrentVersion(): Int = 411999259

    override fun getFieldsParameter(): String? = null

    override fun hashCode(obj: BaseValue): Int {
        obj as UnsubscribePollNextStepState
        // Seeds with 31 and adds 1231 or 1237, the values java.lang.Boolean.hashCode gives, so
        // true hashes to 1262 and false to 1268.
        return 31 + (if (obj.canGoToNextStep) 1231 else 1237)
    }

    override fun equals(
        sObj: BaseValue,
        dObj: Any): Boolean {
        sObj as UnsubscribePollNextStepState
        dObj as UnsubscribePollNextStepState
        return (sObj.canGoToNextStep == dObj.canGoToNextStep)
    }

    override fun read(obj: Any, parser: Parcel) {
        obj as UnsubscribePollNextStepState
        obj.canGoToNextStep = parser.readBoolean()
    }

    override fun write(obj: Any, writer: Parcel) {
        obj as UnsubscribePollNextStepState
        writer.writeBoolean(obj.canGoToNextStep)
    }

    override fun read(
        fieldName: String,
        obj: Any,
        parser: JsonParser,
        node: JsonNode?): Boolean {
        obj as UnsubscribePollNextStepState
        // Only the name canGoToNextStep is handled here; any other name returns false to tell the
        // caller the field was not consumed.
        when (fieldName) {
            "canGoToNextStep" -> obj.canGoToNextStep = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        return true
    }

    override fun clone(obj: Any): Any {
        obj as UnsubscribePollNextStepState
        return UnsubscribePollNextStepState().also {
            it.canGoToNextStep = obj.canGoToNextStep
        }
    }

    override fun create() = UnsubscribePollNextStepState()

    override fun createArray(size: Int): Array<out Any?> =
        arrayOfNulls<UnsubscribePollNextStepState>(size)
}
