/*
 * Maps DeleteModeState, an int array of checked positions, a checked count and an enabled flag,
 * between JSON, a Parcel and in-memory copies. The three fields travel through the parcel in a
 * fixed order that read must replay, and clone, equals and hashCode all treat checkedPositions by
 * content rather than by reference. Nothing here keeps countChecked in step with the array; each
 * is stored and compared independently.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.DeleteModeState

@StabilityInferred(parameters = 0)
class DeleteModeStateObjectMap : ObjectMap<DeleteModeState> {
    override fun read(
        field: String,
        value: Any,
        parser: JsonParser,
        node: JsonNode?
    ): Boolean {
        value as DeleteModeState
        when (field) {
            "checkedPositions" -> {
                value.checkedPositions = JacksonJsoner.readIntArray(parser)
                return true
            }
            "countChecked" -> {
                value.countChecked = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "isEnabled" -> {
                value.isEnabled = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            else -> {
                return false
            }
        }
    }

    override fun write(value: Any, parcel: Parcel) {
        value as DeleteModeState
        // The int array goes first, then count and flag; read below must consume them in this same
        // order.
        Serializer.writeIntArray(parcel, value.checkedPositions)
        parcel.writeInt(value.countChecked)
        parcel.writeBoolean(value.isEnabled)
    }

    override fun read(value: Any, parcel: Parcel) {
        value as DeleteModeState
        value.checkedPositions = Serializer.readIntArray(parcel)
        value.countChecked = parcel.readInt()
        value.isEnabled = parcel.readBoolean()
    }

    override fun getCurrentVersion(): Int {
        return -201733433
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): DeleteModeState {
        return DeleteModeState()
    }

    override fun clone(value: Any): DeleteModeState {
        value as DeleteModeState
        val cloned = DeleteModeState()
        val checkedPositions = value.checkedPositions
        // Arrays.copyOf gives the clone its own int array, so changing one state's
        // checkedPositions does not alter the other; null stays null.
        cloned.checkedPositions = if (checkedPositions == null) null
            else Arrays.copyOf(checkedPositions, checkedPositions.size)
        cloned.countChecked = value.countChecked
        cloned.isEnabled = value.isEnabled
        return cloned
    }

    override fun equals(v1: BaseValue, v2: Any): Boolean {
        v1 as DeleteModeState
        v2 as DeleteModeState
        // Arrays.equals compares the int arrays element by element, so [1, 3] equals another [1,
        // 3] but not [3, 1].
        if (!Arrays.equals(v1.checkedPositions, v2.checkedPositions)) return false
        if (v1.countChecked != v2.countChecked) return false
        if (v1.isEnabled != v2.isEnabled) return false
        return true
    }

    override fun hashCode(value: BaseValue): Int {
        value as DeleteModeState
        var hash = 1
        hash = 31 * hash + Arrays.hashCode(value.checkedPositions)
        // Example with null positions, countChecked 2 and enabled true: 31*1+0 = 31, then 31*31+2
        // = 963, then 963*31+1231 = 31084.
        hash = 31 * hash + value.countChecked
        hash = 31 * hash + (if (value.isEnabled) 1231 else 1237)
        return hash
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<DeleteModeState>(size)
    }
}
