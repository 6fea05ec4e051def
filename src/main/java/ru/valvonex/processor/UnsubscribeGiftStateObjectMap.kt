/*
 * Maps UnsubscribeGiftState, whose only field is activateState, an UnsubscribeGiftActivateState.
 * clone, both Parcel methods, the JSON reader, equals and hashCode each pass that one nested value
 * to a helper (Copier.cloneObject, Serializer, JacksonJsoner.readObject, Objects), so the nested
 * type's own handling decides what is actually copied, stored or compared.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.upsale.unsubscribegift.UnsubscribeGiftActivateState
import ru.valvonex.models.screen.state.upsale.unsubscribegift.UnsubscribeGiftState

@StabilityInferred(parameters = 0)
class UnsubscribeGiftStateObjectMap : ObjectMap<UnsubscribeGiftState> {
    override fun create(): Any {
        return UnsubscribeGiftState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<UnsubscribeGiftState>(size)
    }

    override fun clone(o: Any): Any {
        val `object` = o as UnsubscribeGiftState
        val result: UnsubscribeGiftState = UnsubscribeGiftState()
        result.activateState = Copier.cloneObject(UnsubscribeGiftActivateState::class.java, `object`.activateState)
        return result
    }

    /**
     * Reads only the nested value, so this class adds nothing to the stream beyond what
     * Serializer.write emitted for activateState.
     */
    override fun read(o: Any, parcel: Parcel) {
        val `object` = o as UnsubscribeGiftState
        `object`.activateState =
            Serializer.read(parcel, UnsubscribeGiftActivateState::class.java)
    }

    override fun write(o: Any, parcel: Parcel) {
        val `object` = o as UnsubscribeGiftState
        Serializer.write(
            parcel,
            `object`.activateState,
            UnsubscribeGiftActivateState::class.java,
        )
    }

    override fun equals(value: BaseValue, rightValue: Any): Boolean {
        val leftValue = value as UnsubscribeGiftState
        val right: UnsubscribeGiftState = rightValue as UnsubscribeGiftState
        // Two instances whose activateState is null on both sides count as equal; null on one side
        // only makes them unequal.
        return Objects.equals(leftValue.activateState, right.activateState)
    }

    /**
     * A null activateState gives 31 * 1 + 0 = 31; otherwise the result is 31 plus the nested hash,
     * wrapping on overflow.
     */
    override fun hashCode(value: BaseValue): Int {
        val `object` = value as UnsubscribeGiftState
        var result = 1
        result = 31 * result + Objects.hashCode(`object`.activateState)
        return result
    }

    override fun read(
        fieldName: String,
        o: Any,
        parser: JsonParser,
        root: JsonNode
    ): Boolean {
        val `object` = o as UnsubscribeGiftState
        // Only "activateState" is recognised; every other name falls through and returns false
        // without changing the object.
        when (fieldName) {
            "activateState" -> {
                `object`.activateState = JacksonJsoner.readObject(
                    parser, root,
                    UnsubscribeGiftActivateState::class.java,
                )
                return true
            }
        }
        return false
    }

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = -1056192866
}
