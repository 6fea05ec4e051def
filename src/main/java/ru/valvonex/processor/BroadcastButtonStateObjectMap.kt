/*
 * Maps BroadcastButtonState, which holds two flags, a text and a BroadcastButtonType, for copying,
 * parcel transfer, equality and JSON reading. The parcel holds the fields in the fixed order
 * isEnabled, isVisible, text, type, and read consumes them in that same order. The type travels
 * through Serializer's enum helpers in the parcel, and through JacksonJsoner.readEnum from its
 * string form in JSON.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.BroadcastButtonType
import ru.valvonex.models.screen.state.BroadcastButtonState

@StabilityInferred(parameters = 0)
class BroadcastButtonStateObjectMap : ObjectMap<BroadcastButtonState> {
    override fun getCurrentVersion(): Int {
        return -451352858
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * All four fields are plain assignments, so the clone shares text and type references with
     * origin.
     */
    override fun clone(value: Any): BroadcastButtonState {
        val origin = value as BroadcastButtonState
        val clone = BroadcastButtonState()
        clone.isEnabled = origin.isEnabled
        clone.isVisible = origin.isVisible
        clone.text = origin.text
        clone.type = origin.type
        return clone
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<BroadcastButtonState>(size)
    }

    override fun create(): BroadcastButtonState {
        return BroadcastButtonState()
    }

    /**
     * With isEnabled = true, the first step is 31 + 1231 = 1262, since true hashes to 1231 and
     * false to 1237. Each later field multiplies the running result by 31 before adding its own
     * hash.
     */
    override fun hashCode(obj: BaseValue): Int {
        val value = obj as BroadcastButtonState
        var result = 1
        result = result * 31 + value.isEnabled.hashCode()
        result = result * 31 + value.isVisible.hashCode()
        result = result * 31 + value.text.hashCode()
        return result * 31 + value.type.hashCode()
    }

    /**
     * Both arguments are cast, so a mismatched type throws instead of returning false. The first
     * field that differs returns false.
     */
    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        val value1 = obj1 as BroadcastButtonState
        val value2 = obj2 as BroadcastButtonState
        if (value1.isEnabled != value2.isEnabled) return false
        if (value1.isVisible != value2.isVisible) return false
        if (value1.text != value2.text) return false
        return value1.type == value2.type
    }

    /**
     * The two booleans are read before text and type, mirroring write; reading them in another
     * order would assign the values to the wrong fields.
     */
    override fun read(value: Any, parcel: Parcel) {
        val value = value as BroadcastButtonState
        val migrationMap = Serializer.VERSION_MIGRATION_MAP
        value.isEnabled = parcel.readBoolean()
        value.isVisible = parcel.readBoolean()
        value.text = parcel.readString()
        value.type = Serializer.readEnum(parcel, BroadcastButtonType::class.java) as BroadcastButtonType?
    }

    override fun write(value: Any, parcel: Parcel) {
        val value = value as BroadcastButtonState
        val migrationMap = Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(value.isEnabled)
        parcel.writeBoolean(value.isVisible)
        parcel.writeString(value.text)
        Serializer.writeEnum(parcel, value.type)
    }

    /**
     * Returns true only for the four recognized names. The booleans go through tryParseBoolean,
     * and text comes from parser.valueAsString.
     */
    override fun read(fieldName: String, value: Any, parser: JsonParser, node: JsonNode): Boolean {
        val value = value as BroadcastButtonState
        when (fieldName) {
            "isEnabled"-> {
                value.isEnabled = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isVisible"-> {
                value.isVisible = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "text"-> {
                value.text = parser.valueAsString
                return true
            }
            "type"-> {
                // The enum arrives as its string form and is resolved against BroadcastButtonType
                // by JacksonJsoner.readEnum.
                value.type = JacksonJsoner.readEnum(BroadcastButtonType::class.java, parser.valueAsString) as BroadcastButtonType?
                return true
            }
            else-> return false
        }
    }
}
