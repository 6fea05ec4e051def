/*
 * Maps QuantitativeRestrictionsDialogState, which holds an open flag, an option key and a nested
 * AddRestrictionDialogPartState, between JSON, a Parcel and in-memory copies. The nested part is
 * delegated, with its class, to JacksonJsoner, Serializer and Copier, while the flag and the
 * string are handled inline. The parcel read and clone do not simply assign the delegate's result:
 * when it yields null they keep the part state the target object already has. The parcel layout is
 * the nested part, then isOpened, then optionKey, in both directions.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.developer.quantitativerestrictions.AddRestrictionDialogPartState
import ru.valvonex.models.screen.state.developer.quantitativerestrictions.QuantitativeRestrictionsDialogState

@StabilityInferred(parameters = 0)
class QuantitativeRestrictionsDialogStateObjectMap : ObjectMap<QuantitativeRestrictionsDialogState> {

    override fun getCurrentVersion(): Int = 110465092

    override fun getFieldsParameter(): String? = null

    override fun create(): Any = QuantitativeRestrictionsDialogState()

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<QuantitativeRestrictionsDialogState>(size) as Array<Any?>
    }

    /**
     * addRestrictionPartState consumes a whole nested object through JacksonJsoner together with
     * the root node, and isOpened goes through tryParseBoolean. Any other key returns false and
     * leaves the state untouched.
     */
    override fun read(key: String, obj: Any, parser: JsonParser, root: JsonNode): Boolean {
        val quantitativeRestrictionsDialogState: QuantitativeRestrictionsDialogState =
            obj as QuantitativeRestrictionsDialogState
        when (key) {
            "addRestrictionPartState" ->
                quantitativeRestrictionsDialogState.addRestrictionPartState =
                    JacksonJsoner.readObject(
                        parser,
                        root,
                        AddRestrictionDialogPartState::class.java,
                    )

            "isOpened" -> quantitativeRestrictionsDialogState.isOpened =
                JacksonJsoner.tryParseBoolean(parser)

            "optionKey" -> quantitativeRestrictionsDialogState.optionKey = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun read(obj: Any, parcel: Parcel) {
        val value: QuantitativeRestrictionsDialogState = obj as QuantitativeRestrictionsDialogState
        // When Serializer.read yields null, the target keeps its current addRestrictionPartState,
        // such as the value it got from its constructor when the object came from create.
        value.addRestrictionPartState = Serializer.read(
            parcel,
            AddRestrictionDialogPartState::class.java,
        ) as AddRestrictionDialogPartState? ?: value.addRestrictionPartState
        value.isOpened = parcel.readBoolean()
        value.optionKey = parcel.readString()
    }

    override fun equals(value1: BaseValue, value2: Any): Boolean {
        val restrictionsDialogState1: QuantitativeRestrictionsDialogState =
            value1 as QuantitativeRestrictionsDialogState
        val restrictionsDialogState2: QuantitativeRestrictionsDialogState =
            value2 as QuantitativeRestrictionsDialogState
        if (restrictionsDialogState1.addRestrictionPartState != restrictionsDialogState2.addRestrictionPartState || 
            restrictionsDialogState1.isOpened != restrictionsDialogState2.isOpened || 
            restrictionsDialogState1.optionKey != restrictionsDialogState2.optionKey
        ) {
            return false
        }
        return true
    }

    override fun write(obj: Any, parcel: Parcel) {
        val value: QuantitativeRestrictionsDialogState = obj as QuantitativeRestrictionsDialogState
        // Writes the nested part before the flag and the key, which is the same order the parcel
        // read consumes.
        Serializer.write(
            parcel,
            value.addRestrictionPartState,
            AddRestrictionDialogPartState::class.java,
        )
        parcel.writeBoolean(value.isOpened)
        parcel.writeString(value.optionKey)
    }

    /**
     * With a null part state, isOpened false and a null optionKey: (0 + 31) * 31 = 961, then 961 +
     * 1237 = 2198, then 2198 * 31 = 68138, plus 0 gives 68138.
     */
    override fun hashCode(value: BaseValue): Int {
        val restrictionsDialogState: QuantitativeRestrictionsDialogState =
            value as QuantitativeRestrictionsDialogState
        return (((((restrictionsDialogState.addRestrictionPartState?.hashCode() ?: 0) + 31) * 31) + 
                (if (restrictionsDialogState.isOpened) 1231 else 1237)) * 31) + 
                (restrictionsDialogState.optionKey?.hashCode() ?: 0)
    }

    override fun clone(obj: Any): Any {
        val value: QuantitativeRestrictionsDialogState = obj as QuantitativeRestrictionsDialogState
        val newObj = QuantitativeRestrictionsDialogState().apply {
            // Inside apply, the bare addRestrictionPartState after the elvis refers to the new
            // object's own property. So a null clone result leaves whatever value the fresh
            // QuantitativeRestrictionsDialogState starts with.
            addRestrictionPartState = Copier.cloneObject(
                AddRestrictionDialogPartState::class.java, 
                value.addRestrictionPartState,
            ) as AddRestrictionDialogPartState? ?: addRestrictionPartState
            isOpened = value.isOpened
            optionKey = value.optionKey
        }
        return newObj
    }
}
