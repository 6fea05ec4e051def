/*
 * Maps ConfirmEmailButtonState between JSON, a Parcel stream and copies, and provides
 * field-by-field equality and hashing. The state consists of three flags (visible, enabled,
 * confirmed), an email, a style key and two integer style fields. The JSON reader takes camelCase
 * keys equal to the property names, one key per call. The Parcel writer and reader share a fixed
 * field order that differs from the JSON order, so the two Parcel methods must be edited together.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.ConfirmEmailButtonState

class ConfirmEmailButtonStateObjectMap : ObjectMap<ConfirmEmailButtonState> {
    override fun getCurrentVersion(): Int {
        return 1273251539
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): Any {
        return ConfirmEmailButtonState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ConfirmEmailButtonState>(size)
    }

    /**
     * Flags go through tryParseBoolean and the two integers through tryParseInteger, while strings
     * come straight from the current token. An unrecognised key returns false.
     */
    override fun read(label: String, parent: Any, jp: JsonParser, node: JsonNode): Boolean {
        run {
            when (label) {
                "isVisible" -> {
                    (parent as ConfirmEmailButtonState).isVisible = JacksonJsoner.tryParseBoolean(jp)
                    return true
                }

                "email" -> {
                    (parent as ConfirmEmailButtonState).email = jp.valueAsString
                    return true
                }

                "sidenoteStyleKey" -> {
                    (parent as ConfirmEmailButtonState).sidenoteStyleKey = jp.valueAsString
                    return true
                }

                "isConfirmed" -> {
                    (parent as ConfirmEmailButtonState).isConfirmed = JacksonJsoner.tryParseBoolean(jp)
                    return true
                }

                "rightVariation" -> {
                    (parent as ConfirmEmailButtonState).rightVariation =
                        JacksonJsoner.tryParseInteger(jp)
                    return true
                }

                "sidenoteStyle" -> {
                    (parent as ConfirmEmailButtonState).sidenoteStyle =
                        JacksonJsoner.tryParseInteger(jp)
                    return true
                }

                "isEnabled" -> {
                    (parent as ConfirmEmailButtonState).isEnabled = JacksonJsoner.tryParseBoolean(jp)
                    return true
                }
            }
            return false
        }
    }

    /**
     * The stream order is email, isConfirmed, isEnabled, isVisible, rightVariation, sidenoteStyle,
     * sidenoteStyleKey. read below consumes exactly this sequence, so any added or moved field has
     * to change in both places in step.
     */
    override fun write(objToStore: Any, parcel: Parcel) {
        parcel.writeString((objToStore as ConfirmEmailButtonState).email)
        parcel.writeBoolean((objToStore).isConfirmed)
        parcel.writeBoolean(objToStore.isEnabled)
        parcel.writeBoolean(objToStore.isVisible)
        parcel.writeInt(objToStore.rightVariation)
        parcel.writeInt(objToStore.sidenoteStyle)
        parcel.writeString(objToStore.sidenoteStyleKey)
    }

    override fun read(objToLoad: Any, parcel: Parcel) {
        (objToLoad as ConfirmEmailButtonState).email = parcel.readString()
        objToLoad.isConfirmed = parcel.readBoolean()
        objToLoad.isEnabled = parcel.readBoolean()
        objToLoad.isVisible = parcel.readBoolean()
        objToLoad.rightVariation = parcel.readInt()
        objToLoad.sidenoteStyle = parcel.readInt()
        objToLoad.sidenoteStyleKey = parcel.readString()
    }

    /**
     * Every field is a flag, an integer or a String, so assigning each one gives a copy that
     * shares no changeable state with value.
     */
    override fun clone(value: Any): Any {
        val clone: ConfirmEmailButtonState = ConfirmEmailButtonState()
        clone.email = (value as ConfirmEmailButtonState).email
        clone.isConfirmed = (value).isConfirmed
        clone.isEnabled = value.isEnabled
        clone.isVisible = value.isVisible
        clone.rightVariation = value.rightVariation
        clone.sidenoteStyle = value.sidenoteStyle
        clone.sidenoteStyleKey = value.sidenoteStyleKey
        return clone
    }

    /**
     * rhs must also be a ConfirmEmailButtonState, or the cast throws ClassCastException. The
     * nullable strings are compared with Objects.equals, so two nulls count as equal.
     */
    override fun equals(lhs: BaseValue, rhs: Any): Boolean {
        return java.util.Objects.equals((lhs as ConfirmEmailButtonState).email, (rhs as ConfirmEmailButtonState).email) &&
                ((lhs).isConfirmed == (rhs).isConfirmed) &&
                (lhs.isEnabled == rhs.isEnabled) &&
                (lhs.isVisible == rhs.isVisible) &&
                (lhs.rightVariation == rhs.rightVariation) &&
                (lhs.sidenoteStyle == rhs.sidenoteStyle) &&
                java.util.Objects.equals(lhs.sidenoteStyleKey, rhs.sidenoteStyleKey)
    }

    /**
     * Booleans contribute 1231 for true and 1237 for false, the same constants
     * java.lang.Boolean.hashCode uses, and the Int arithmetic wraps silently. Example with both
     * strings null, all flags false and both integers 0: 1, 31, 2198, 69375, 2151862, 66707722,
     * 2067939382, and the last step wraps to -318388598.
     */
    override fun hashCode(value: BaseValue): Int {
        var result = 1
        result = 31 * result + java.util.Objects.hashCode((value as ConfirmEmailButtonState).email)
        result = 31 * result + (if ((value).isConfirmed) 1231 else 1237)
        result = 31 * result + (if (value.isEnabled) 1231 else 1237)
        result = 31 * result + (if (value.isVisible) 1231 else 1237)
        result = 31 * result + value.rightVariation
        result = 31 * result + value.sidenoteStyle
        result = 31 * result + java.util.Objects.hashCode(value.sidenoteStyleKey)
        return result
    }
}
