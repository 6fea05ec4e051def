/*
 * Adapts InfinityConfigurationState, whose only state is the withNavbar flag, to the ObjectMap
 * contract: equality and hashing, copying, binary Parcel transfer and field-by-field JSON reading.
 * create supplies a blank instance, and both read methods fill an existing instance in place
 * instead of returning a new one.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.infinity.InfinityConfigurationState

class InfinityConfigurationStateObjectMap : ObjectMap<InfinityConfigurationState> {
    override fun hashCode(value: BaseValue): Int {
        val _value = value as InfinityConfigurationState
        var hash = 1
        // Uses the same 1231/1237 constants as Boolean.hashCode: true gives 31 * 1 + 1231 = 1262
        // and false gives 1268, so equal flags always hash alike, as equals requires.
        hash = 31 * hash + if (_value.withNavbar) 1231 else 1237
        return hash
    }

    override fun equals(a: BaseValue, b: Any): Boolean {
        val _a = a as InfinityConfigurationState
        // b must be an InfinityConfigurationState; any other type makes this cast throw
        // ClassCastException instead of returning false.
        val _b = b as InfinityConfigurationState
        return (_a.withNavbar == _b.withNavbar)
    }

    override fun clone(value: Any): Any {
        val _value = value as InfinityConfigurationState
        val copy = InfinityConfigurationState()
        copy.withNavbar = _value.withNavbar
        return copy
    }

    override fun read(value: Any, parcel: Parcel) {
        val _value = value as InfinityConfigurationState
        // Reads exactly the one boolean that write emits, so the two methods must change together.
        _value.withNavbar = parcel.readBoolean()
    }

    override fun write(value: Any, parcel: Parcel) {
        val _value = value as InfinityConfigurationState
        parcel.writeBoolean(_value.withNavbar)
    }

    override fun getCurrentVersion(): Int {
        return 411999259
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun read(fieldName: String, value: Any, parser: JsonParser, param: JsonNode): Boolean {
        val _value = value as InfinityConfigurationState
        when (fieldName) {
            "withNavbar" -> {
                _value.withNavbar = JacksonJsoner.tryParseBoolean(parser)
            }
            else -> return false
        }
        return true
    }

    override fun create(): Any {
        return InfinityConfigurationState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<InfinityConfigurationState>(size)
    }
}
