/*
 * Maps ButtonOptionState objects to and from JSON, read from a Jackson parser one field at a time,
 * and a sequential Parcel. It also creates, copies, compares and hashes them. Its four fields are
 * isEnabled, key, summary and title, and every method here handles all four. write and read(value,
 * parcel) must move those fields in the same order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.developer.ButtonOptionState

class ButtonOptionStateObjectMap : ObjectMap<ButtonOptionState> {
    /**
     * Called once for each JSON field name. It returns true after storing a matched field, and
     * false for any other name without changing value. Jackson's getValueAsString gives null when
     * the current token is JSON null, so key, summary and title can end up null.
     */
    override fun read(fieldName: String, value: Any, parser: JsonParser, node: JsonNode): Boolean {
        val value = value as ButtonOptionState
        when (fieldName) {
            "isEnabled" -> {
                value.isEnabled = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "key" -> {
                value.key = parser.getValueAsString()
                return true
            }
            "summary" -> {
                value.summary = parser.getValueAsString()
                return true
            }
            "title" -> {
                value.title = parser.getValueAsString()
                return true
            }
        }
        return false
    }

    override fun create(): ButtonOptionState {
        return ButtonOptionState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ButtonOptionState>(size)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun clone(value: Any): ButtonOptionState {
        val value = value as ButtonOptionState
        val clone = ButtonOptionState()
        clone.isEnabled = value.isEnabled
        clone.key = value.key
        clone.summary = value.summary
        clone.title = value.title
        return clone
    }

    /**
     * Both arguments must be ButtonOptionState instances, because the casts run before any
     * comparison; a null other makes the cast throw.
     */
    override fun equals(value: BaseValue, other: Any?): Boolean {
        val value = value as ButtonOptionState
        val other = other as ButtonOptionState
        return value.isEnabled == other.isEnabled && value.key == other.key && value.summary == other.summary && value.title == other.title
    }

    override fun getCurrentVersion(): Int {
        return 1746388431
    }

    override fun hashCode(value: BaseValue): Int {
        val value = value as ButtonOptionState
        var result = 1
        // 1231 and 1237 are what java.lang.Boolean.hashCode returns for true and false. With
        // isEnabled false and all three strings null, the result runs 1, 1268, 39308, 1218548,
        // 37774988.
        result = 31 * result + (if (value.isEnabled) 1231 else 1237)
        result = 31 * result + (value.key?.hashCode() ?: 0)
        result = 31 * result + (value.summary?.hashCode() ?: 0)
        result = 31 * result + (value.title?.hashCode() ?: 0)
        return result
    }

    override fun write(value: Any, parcel: Parcel) {
        val value = value as ButtonOptionState
        // Parcel values carry no names, so read(value, parcel) below must take them back in
        // exactly this order: the boolean, then key, summary and title.
        parcel.writeBoolean(value.isEnabled)
        parcel.writeString(value.key)
        parcel.writeString(value.summary)
        parcel.writeString(value.title)
    }

    override fun read(value: Any, parcel: Parcel) {
        val value = value as ButtonOptionState
        value.isEnabled = parcel.readBoolean()
        value.key = parcel.readString()
        value.summary = parcel.readString()
        value.title = parcel.readString()
    }
}
