/*
 * Maps UnsubscribeUpsaleDiscountState, which holds only an activate state and a warning state, to
 * and from JSON and a Parcel, and provides cloning, equality, hashing and array creation for it.
 * Both fields are nested objects, so every path passes them with their class to Serializer, Copier
 * or JacksonJsoner. The parcel order is activateState, then warningState, in both read and write.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.upsale.unsubscribediscount.UnsubscribeUpsaleDiscountActivateState
import ru.valvonex.models.screen.state.upsale.unsubscribediscount.UnsubscribeUpsaleDiscountState
import ru.valvonex.models.screen.state.upsale.unsubscribediscount.UnsubscribeUpsaleDiscountWarningState

@StabilityInferred(parameters = 0)
class UnsubscribeUpsaleDiscountStateObjectMap : ObjectMap<UnsubscribeUpsaleDiscountState> {
    /**
     * Returns the same fixed constant on every call, independent of any object's data.
     */
    override fun getCurrentVersion(): Int {
        return -2040780789
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Returns true so that read(name, ...) reports the key as handled; the parser and the node
     * both go to JacksonJsoner.readObject.
     */
    private fun readActivateState(obj: UnsubscribeUpsaleDiscountState, parser: JsonParser, node: JsonNode): Boolean {
        obj.activateState = JacksonJsoner.readObject(parser, node, UnsubscribeUpsaleDiscountActivateState::class.java)
        return true
    }

    private fun readWarningState(obj: UnsubscribeUpsaleDiscountState, parser: JsonParser, node: JsonNode): Boolean {
        obj.warningState = JacksonJsoner.readObject(parser, node, UnsubscribeUpsaleDiscountWarningState::class.java)
        return true
    }

    override fun create(): UnsubscribeUpsaleDiscountState {
        return UnsubscribeUpsaleDiscountState()
    }

    /**
     * Must read in the order write emits; swapping the two lines would decode each nested object
     * with the other's class.
     */
    override fun read(obj: Any, parcel: Parcel) {
        obj as UnsubscribeUpsaleDiscountState
        obj.activateState = Serializer.read(parcel, UnsubscribeUpsaleDiscountActivateState::class.java)
        obj.warningState = Serializer.read(parcel, UnsubscribeUpsaleDiscountWarningState::class.java)
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as UnsubscribeUpsaleDiscountState
        Serializer.write(parcel, obj.activateState, UnsubscribeUpsaleDiscountActivateState::class.java)
        Serializer.write(parcel, obj.warningState, UnsubscribeUpsaleDiscountWarningState::class.java)
    }

    /**
     * Clones both nested objects by class through Copier rather than assigning the source's
     * references.
     */
    override fun clone(obj: Any): UnsubscribeUpsaleDiscountState {
        obj as UnsubscribeUpsaleDiscountState
        val cloneObj = UnsubscribeUpsaleDiscountState()
        cloneObj.activateState = Copier.cloneObject(UnsubscribeUpsaleDiscountActivateState::class.java, obj.activateState)
        cloneObj.warningState = Copier.cloneObject(UnsubscribeUpsaleDiscountWarningState::class.java, obj.warningState)
        return cloneObj
    }

    override fun equals(lhs: BaseValue, rhs: Any): Boolean {
        lhs as UnsubscribeUpsaleDiscountState
        rhs as UnsubscribeUpsaleDiscountState
        return Objects.equals(lhs.activateState, rhs.activateState)
                && Objects.equals(lhs.warningState, rhs.warningState)
    }

    /**
     * With both fields null, the result is (1*31 + 0)*31 + 0 = 961; each non-null field adds its
     * own hashCode at its position.
     */
    override fun hashCode(obj: BaseValue): Int {
        obj as UnsubscribeUpsaleDiscountState
        var hash = 1
        hash = hash * 31 + Objects.hashCode(obj.activateState)
        hash = hash * 31 + Objects.hashCode(obj.warningState)
        return hash
    }

    /**
     * Only activateState and warningState are recognized; any other name returns false without
     * touching obj.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        obj as UnsubscribeUpsaleDiscountState
        return when (name) {
            "activateState" -> readActivateState(obj, parser, node)
            "warningState" -> readWarningState(obj, parser, node)
            else -> false
        }
    }

    /**
     * Returns an array of size null slots typed as UnsubscribeUpsaleDiscountState; a negative size
     * throws NegativeArraySizeException.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<UnsubscribeUpsaleDiscountState>(size)
    }
}
