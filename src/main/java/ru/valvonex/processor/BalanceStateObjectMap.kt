/*
 * Maps a BalanceState, which holds a display string and three flags (isLoading, isVisible,
 * isZero), to a Parcel and from JSON. The parcel order is balance, isLoading, isVisible, isZero in
 * both write and read. The JSON branch order does not matter, because each call handles one named
 * key. Clone, hashCode and equals each cover all four fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.BalanceState

class BalanceStateObjectMap : ObjectMap<BalanceState> {
    public override fun write(obj: Any, parcel: Parcel) {
        obj as BalanceState
        parcel.writeString(obj.balance)
        // Three booleans follow each other here, so swapping two of these lines in only write or
        // only read would silently exchange flag values, since the types still match.
        parcel.writeBoolean(obj.isLoading)
        parcel.writeBoolean(obj.isVisible)
        parcel.writeBoolean(obj.isZero)
    }

    public override fun read(obj: Any, parcel: Parcel) {
        obj as BalanceState
        obj.balance = parcel.readString()
        obj.isLoading = parcel.readBoolean()
        obj.isVisible = parcel.readBoolean()
        obj.isZero = parcel.readBoolean()
    }

    override fun getCurrentVersion(): Int {
        return 1138772843
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    public override fun create(): BalanceState {
        return BalanceState()
    }

    public override fun createArray(length: Int): Array<out Any?> {
        return Array<BalanceState?>(length) { null }
    }

    public override fun read(
        fieldName: String,
        obj: Any,
        parser: JsonParser,
        node: JsonNode?
    ): Boolean {
        obj as BalanceState
        // The branches are in a different order from the parcel order, which is harmless because
        // matching is by name, one key per call; unknown names return false.
        when (fieldName) {
            "isZero" -> {
                obj.isZero = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "balance" -> {
                obj.balance = parser.valueAsString
                return true
            }

            "isLoading" -> {
                obj.isLoading = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "isVisible" -> {
                obj.isVisible = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
        }
        return false
    }

    public override fun clone(from: Any): BalanceState {
        from as BalanceState
        // All four fields are copied into a new instance; the balance string reference is shared
        // with from.
        val to = BalanceState()
        to.balance = from.balance
        to.isLoading = from.isLoading
        to.isVisible = from.isVisible
        to.isZero = from.isZero
        return to
    }

    public override fun hashCode(obj: BaseValue): Int {
        obj as BalanceState
        var result = 1
        result = 31 * result + (if ((obj.balance == null)) 0 else obj.balance!!.hashCode())
        result = 31 * result + (if (obj.isLoading) 1231 else 1237)
        result = 31 * result + (if (obj.isVisible) 1231 else 1237)
        // With a null balance and all flags false, result goes 31, then 2198, then 69375, then
        // 2151862.
        result = 31 * result + (if (obj.isZero) 1231 else 1237)
        return result
    }

    public override fun equals(obj: BaseValue, o: Any?): Boolean {
        obj as BalanceState
        // o must be a non-null BalanceState, because the !! below throws on null. Objects.equals
        // treats two null balance strings as equal.
        val otherObj = o as BalanceState?
        if (!Objects.equals(obj.balance, otherObj!!.balance)) {
            return false
        }
        if ((obj.isLoading != otherObj.isLoading)) {
            return false
        }
        if ((obj.isVisible != otherObj.isVisible)) {
            return false
        }
        if ((obj.isZero != otherObj.isZero)) {
            return false
        }
        return true
    }
}
