/*
 * Converts PsMenuItemState objects to and from a Parcel and JSON, and gives them copying, equality
 * and hashing over their two fields, caption and type. write emits caption as a plain string and
 * then type through Serializer.writeEnum. The parcel read consumes them in that same order,
 * because the values carry no names, so the two methods must change together. The JSON read is
 * called with one key at a time and sets only the matching field.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.billing.payment.PsMenuItemState

@StabilityInferred(parameters = 0)
class PsMenuItemStateObjectMap : ObjectMap<PsMenuItemState> {

    override fun getCurrentVersion(): Int {
        return 528059501
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as PsMenuItemState
        obj.caption = parcel.readString()
        obj.type = Serializer.readEnum(parcel, PsMenuItemState.Type::class.java)
    }

    /**
     * Returns true when the key names caption or type and false for any other key, which leaves
     * the object untouched.
     */
    override fun read(key: String, obj: Any, parser: JsonParser, node: JsonNode) = when (key) {
        "caption" -> {
            (obj as PsMenuItemState).caption = parser.valueAsString
            true
        }
        "type" -> {
            (obj as PsMenuItemState).type = JacksonJsoner.readEnum(PsMenuItemState.Type::class.java, parser.valueAsString)
            true
        }
        else -> false
    }

    override fun clone(obj: Any): Any {
        obj as PsMenuItemState
        return PsMenuItemState().also {
            it.caption = obj.caption
            it.type = obj.type
        }
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PsMenuItemState>(size)
    }

    override fun create(): PsMenuItemState {
        return PsMenuItemState()
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        value as PsMenuItemState
        other as PsMenuItemState
        return Objects.equals(value.caption, other.caption) && Objects.equals(value.type, other.type)
    }

    override fun hashCode(value: BaseValue): Int {
        value as PsMenuItemState
        // Starts at 1 and folds in each field with factor 31; with both fields null,
        // Objects.hashCode gives 0 for each, so the result is 31 * (31 * 1 + 0) + 0 = 961.
        var hash = 1
        hash = 31 * hash + Objects.hashCode(value.caption)
        hash = 31 * hash + Objects.hashCode(value.type)
        return hash
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as PsMenuItemState
        parcel.writeString(obj.caption)
        Serializer.writeEnum(parcel, obj.type)
    }
}
