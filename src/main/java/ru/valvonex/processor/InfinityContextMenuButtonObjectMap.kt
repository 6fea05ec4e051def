/*
 * Maps InfinityContextMenuButton, a title string plus a Type enum, onto the ObjectMap contract.
 * The title is handled as a plain string everywhere. The enum goes through Serializer.readEnum and
 * writeEnum for the parcel and through JacksonJsoner.readEnum for JSON, and reading is given the
 * Type class. Hashing, equality and cloning all cover the same two fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.InfinityContextMenuButton

class InfinityContextMenuButtonObjectMap : ObjectMap<InfinityContextMenuButton> {
    override fun hashCode(value: BaseValue): Int {
        val _value = value as InfinityContextMenuButton
        var hash = 1
        // Objects.hashCode turns a null title or type into 0, so a button with both fields null
        // hashes to 31 * (31 * 1 + 0) + 0 = 961.
        hash = 31 * hash + Objects.hashCode(_value.title)
        hash = 31 * hash + Objects.hashCode(_value.type)
        return hash
    }

    override fun equals(a: BaseValue, b: Any): Boolean {
        val _a = a as InfinityContextMenuButton
        val _b = b as InfinityContextMenuButton
        return (Objects.equals(_a.title, _b.title) &&
                Objects.equals(_a.type, _b.type))
    }

    override fun clone(value: Any): Any {
        val _value = value as InfinityContextMenuButton
        val copy = InfinityContextMenuButton()
        // Assigning the references is enough here, because neither a String nor an enum constant
        // can be changed through the copy.
        copy.title = _value.title
        copy.type = _value.type
        return copy
    }

    override fun read(value: Any, parcel: Parcel) {
        val _value = value as InfinityContextMenuButton
        _value.title = parcel.readString()
        // The read order must match write: title first, then the enum.
        _value.type = Serializer.readEnum(parcel, InfinityContextMenuButton.Type::class.java)
    }

    override fun write(value: Any, parcel: Parcel) {
        val _value = value as InfinityContextMenuButton
        parcel.writeString(_value.title)
        Serializer.writeEnum(parcel, _value.type)
    }

    override fun getCurrentVersion(): Int {
        return -2104954090
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun read(fieldName: String, value: Any, parser: JsonParser, param: JsonNode): Boolean {
        val _value = value as InfinityContextMenuButton
        when (fieldName) {
            "title" -> {
                _value.title = parser.valueAsString
            }
            "type" -> {
                // The enum is looked up from the JSON string value by class. Field names not
                // listed fall through to return false, so the caller can deal with them.
                _value.type = JacksonJsoner.readEnum(InfinityContextMenuButton.Type::class.java, parser.valueAsString)
            }
            else -> return false
        }
        return true
    }

    override fun create(): Any {
        return InfinityContextMenuButton()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<InfinityContextMenuButton>(size)
    }
}
