/*
 * Maps InfinityInfoBlockState, six string fields plus the Int fields id and viewType, onto the
 * ObjectMap contract. Hashing, equality, cloning and the parcel pair all list the fields in the
 * same alphabetical order. The parcel pair depends on that order, because write emits values in
 * sequence with no names and read recovers each field only by its position. JSON input arrives one
 * named field at a time, so order does not matter there.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.infinity.InfinityInfoBlockState

class InfinityInfoBlockStateObjectMap : ObjectMap<InfinityInfoBlockState> {
    override fun hashCode(value: BaseValue): Int {
        val _value = value as InfinityInfoBlockState
        var hash = 1
        hash = 31 * hash + Objects.hashCode(_value.button)
        // Int fields are added as their raw value instead of being hashed. Int multiplication
        // wraps on overflow without error, so a long field list still yields a valid Int.
        hash = 31 * hash + _value.id
        hash = 31 * hash + Objects.hashCode(_value.mobileUrl)
        hash = 31 * hash + Objects.hashCode(_value.recomposeKey)
        hash = 31 * hash + Objects.hashCode(_value.subtitle)
        hash = 31 * hash + Objects.hashCode(_value.tabletUrl)
        hash = 31 * hash + Objects.hashCode(_value.title)
        hash = 31 * hash + _value.viewType
        return hash
    }

    override fun equals(a: BaseValue, b: Any): Boolean {
        val _a = a as InfinityInfoBlockState
        val _b = b as InfinityInfoBlockState
        // Strings are compared with Objects.equals, so two null values count as equal. The &&
        // chain stops at the first field that differs.
        return (Objects.equals(_a.button, _b.button) &&
                _a.id == _b.id &&
                Objects.equals(_a.mobileUrl, _b.mobileUrl) &&
                Objects.equals(_a.recomposeKey, _b.recomposeKey) &&
                Objects.equals(_a.subtitle, _b.subtitle) &&
                Objects.equals(_a.tabletUrl, _b.tabletUrl) &&
                Objects.equals(_a.title, _b.title) &&
                _a.viewType == _b.viewType)
    }

    override fun clone(value: Any): Any {
        val _value = value as InfinityInfoBlockState
        val copy = InfinityInfoBlockState()
        // Every field is a string or an Int, so assigning each value gives a copy that shares
        // nothing mutable with the original.
        copy.button = _value.button
        copy.id = _value.id
        copy.mobileUrl = _value.mobileUrl
        copy.recomposeKey = _value.recomposeKey
        copy.subtitle = _value.subtitle
        copy.tabletUrl = _value.tabletUrl
        copy.title = _value.title
        copy.viewType = _value.viewType
        return copy
    }

    override fun read(value: Any, parcel: Parcel) {
        val _value = value as InfinityInfoBlockState
        // Reading is by position: a field added to or moved in write must get the same place here,
        // or every later value lands in the wrong field.
        _value.button = parcel.readString()
        _value.id = parcel.readInt()
        _value.mobileUrl = parcel.readString()
        _value.recomposeKey = parcel.readString()
        _value.subtitle = parcel.readString()
        _value.tabletUrl = parcel.readString()
        _value.title = parcel.readString()
        _value.viewType = parcel.readInt()
    }

    override fun write(value: Any, parcel: Parcel) {
        val _value = value as InfinityInfoBlockState
        parcel.writeString(_value.button)
        parcel.writeInt(_value.id)
        parcel.writeString(_value.mobileUrl)
        parcel.writeString(_value.recomposeKey)
        parcel.writeString(_value.subtitle)
        parcel.writeString(_value.tabletUrl)
        parcel.writeString(_value.title)
        parcel.writeInt(_value.viewType)
    }

    override fun getCurrentVersion(): Int {
        return -1690928884
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun read(fieldName: String, value: Any, parser: JsonParser, param: JsonNode): Boolean {
        val _value = value as InfinityInfoBlockState
        when (fieldName) {
            "button" -> {
                _value.button = parser.valueAsString
            }
            "id" -> {
                // Numeric fields go through JacksonJsoner.tryParseInteger, while text fields take
                // parser.valueAsString directly; no case here uses param.
                _value.id = JacksonJsoner.tryParseInteger(parser)
            }
            "mobileUrl" -> {
                _value.mobileUrl = parser.valueAsString
            }
            "recomposeKey" -> {
                _value.recomposeKey = parser.valueAsString
            }
            "subtitle" -> {
                _value.subtitle = parser.valueAsString
            }
            "tabletUrl" -> {
                _value.tabletUrl = parser.valueAsString
            }
            "title" -> {
                _value.title = parser.valueAsString
            }
            "viewType" -> {
                _value.viewType = JacksonJsoner.tryParseInteger(parser)
            }
            else -> return false
        }
        // true tells the caller that the field name was recognised and consumed; any name not
        // listed has already returned false above.
        return true
    }

    override fun create(): Any {
        return InfinityInfoBlockState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        // arrayOfNulls gives an array of the requested length with every slot null; a negative
        // size throws NegativeArraySizeException.
        return arrayOfNulls<InfinityInfoBlockState>(size)
    }
}
