/*
 * Converts UnsubscribeSvpkPollButtonsState, which holds one flag and two nested button states, to
 * and from a Parcel and JSON, and gives it field-by-field clone, equality and hashing. The parcel
 * path writes the three fields in a fixed order with no names, so write and read(value, parcel)
 * must stay in step. The JSON path instead matches one field name per call, in any order. Both
 * read methods fill an instance the caller hands in, such as one from create(), and the class
 * keeps no state of its own.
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
import ru.valvonex.models.screen.state.UnsubscribeSvpkPollButtonState
import ru.valvonex.models.screen.state.UnsubscribeSvpkPollButtonsState

@StabilityInferred(parameters = 0)
class UnsubscribeSvpkPollButtonsStateObjectMap :
    ObjectMap<UnsubscribeSvpkPollButtonsState> {
    /**
     * Fixed constant: write never puts it into the parcel and read(value, parcel) never checks it.
     */
    public override fun getCurrentVersion(): Int {
        return -469257029
    }

    public override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): UnsubscribeSvpkPollButtonsState {
        return UnsubscribeSvpkPollButtonsState()
    }

    /**
     * Every slot starts as null, and a negative size throws NegativeArraySizeException.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<UnsubscribeSvpkPollButtonsState>(size)
    }

    /**
     * The order is flag, otherButtonState, then primaryButtonState, and read(value, parcel) takes
     * them back in that same order, so swapping the two nested writes would load each button's
     * data into the other.
     */
    override fun write(value: Any?, parcel: Parcel) {
        val unsubscribeSvpkPollButtonsState = value as UnsubscribeSvpkPollButtonsState
        val version = Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(unsubscribeSvpkPollButtonsState.isOtherButtonEnabled)
        Serializer.write(parcel, unsubscribeSvpkPollButtonsState.otherButtonState, UnsubscribeSvpkPollButtonState::class.java)
        Serializer.write(parcel, unsubscribeSvpkPollButtonsState.primaryButtonState, UnsubscribeSvpkPollButtonState::class.java)
    }

    override fun read(value: Any?, parcel: Parcel) {
        val unsubscribeSvpkPollButtonsState = value as UnsubscribeSvpkPollButtonsState
        val version = Serializer.VERSION_MIGRATION_MAP
        unsubscribeSvpkPollButtonsState.isOtherButtonEnabled = parcel.readBoolean()
        unsubscribeSvpkPollButtonsState.otherButtonState = Serializer.read(parcel, UnsubscribeSvpkPollButtonState::class.java) as UnsubscribeSvpkPollButtonState?
        unsubscribeSvpkPollButtonsState.primaryButtonState = Serializer.read(parcel, UnsubscribeSvpkPollButtonState::class.java) as UnsubscribeSvpkPollButtonState?
    }

    /**
     * Handles one JSON field per call. A matched name gets its value and the method returns true;
     * any other name returns false and touches neither the object nor the parser. Names must match
     * exactly, so "otherbuttonstate" returns false, and fields the JSON never names keep whatever
     * the instance already held.
     */
    override fun read(fieldName: String, value: Any?, jp: JsonParser, root: JsonNode): Boolean {
        val unsubscribeSvpkPollButtonsState = value as UnsubscribeSvpkPollButtonsState
        when (fieldName) {
            "isOtherButtonEnabled" -> {
                unsubscribeSvpkPollButtonsState.isOtherButtonEnabled = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "otherButtonState" -> {
                unsubscribeSvpkPollButtonsState.otherButtonState = JacksonJsoner.readObject(jp, root, UnsubscribeSvpkPollButtonState::class.java) as UnsubscribeSvpkPollButtonState?
                return true
            }
            "primaryButtonState" -> {
                unsubscribeSvpkPollButtonsState.primaryButtonState = JacksonJsoner.readObject(jp, root, UnsubscribeSvpkPollButtonState::class.java) as UnsubscribeSvpkPollButtonState?
                return true
            }
            else -> return false
        }
    }

    /**
     * Builds a fresh instance and copies the flag directly, while the two nested states are passed
     * through Copier.cloneObject instead of being assigned.
     */
    public override fun clone(`object`: Any?): Any {
        val unsubscribeSvpkPollButtonsState = `object` as UnsubscribeSvpkPollButtonsState
        val unsubscribeSvpkPollButtonsState1 = UnsubscribeSvpkPollButtonsState()
        unsubscribeSvpkPollButtonsState1.isOtherButtonEnabled = unsubscribeSvpkPollButtonsState.isOtherButtonEnabled
        unsubscribeSvpkPollButtonsState1.otherButtonState = Copier.cloneObject(UnsubscribeSvpkPollButtonState::class.java, unsubscribeSvpkPollButtonsState.otherButtonState) as UnsubscribeSvpkPollButtonState?
        unsubscribeSvpkPollButtonsState1.primaryButtonState = Copier.cloneObject(UnsubscribeSvpkPollButtonState::class.java, unsubscribeSvpkPollButtonsState.primaryButtonState) as UnsubscribeSvpkPollButtonState?
        return unsubscribeSvpkPollButtonsState1
    }

    /**
     * @param object1 UnsubscribeSvpkPollButtonsState
     * @param object2 UnsubscribeSvpkPollButtonsState
     * @return = "field1.equals(field2)" for each field in UnsubscribeSvpkPollButtonsState
     */
    override fun equals(object1: BaseValue, object2: Any?): Boolean {
        // A null or non-matching object2 makes the cast throw instead of returning false.
        // Objects.equals counts two null button states as equal.
        val unsubscribeSvpkPollButtonsState = object1 as UnsubscribeSvpkPollButtonsState
        val unsubscribeSvpkPollButtonsState1 = object2 as UnsubscribeSvpkPollButtonsState
        return (
                (unsubscribeSvpkPollButtonsState.isOtherButtonEnabled == unsubscribeSvpkPollButtonsState1.isOtherButtonEnabled
                        && Objects.equals(unsubscribeSvpkPollButtonsState.otherButtonState, unsubscribeSvpkPollButtonsState1.otherButtonState))
                        && Objects.equals(unsubscribeSvpkPollButtonsState.primaryButtonState, unsubscribeSvpkPollButtonsState1.primaryButtonState))
    }

    /**
     * Uses the same three fields as equals, seeded with 31 and with Boolean's 1231/1237. Example:
     * flag true and both states null give (1231 + 31) * 31 = 39122, then (0 + 39122) * 31 =
     * 1212782, plus 0 for the null primary state = 1212782.
     */
    override fun hashCode(`object`: BaseValue): Int {
        val unsubscribeSvpkPollButtonsState = `object` as UnsubscribeSvpkPollButtonsState
        val hashCode = ((
                if (unsubscribeSvpkPollButtonsState.isOtherButtonEnabled) 1231 else 1237)
                + 31) * 31
        val hashCode1 = (Objects.hashCode(unsubscribeSvpkPollButtonsState.otherButtonState)
                + hashCode) * 31
        return Objects.hashCode(unsubscribeSvpkPollButtonsState.primaryButtonState) + hashCode1
    }
}
