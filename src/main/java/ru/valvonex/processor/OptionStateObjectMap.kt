/*
 * Converts OptionState between a Parcel, per-key JSON input and cloned copies, and gives it
 * field-wise equality and hashing over isEnabled, key and title. write and the Parcel read rely on
 * one fixed field order, and nothing else ties the two together.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.developer.OptionState

class OptionStateObjectMap : ObjectMap<OptionState> {
    
    /**
     * Must stay in step with write: first the boolean, then key, then title.
     */
    override fun read(value: Any, parcel: Parcel) {
        value as OptionState
        value.isEnabled = parcel.readBoolean()
        value.key = parcel.readString()
        value.title = parcel.readString()
    }
    
    @Throws(Exception::class)
    override fun read(
        key: String, value: Any, parser: JsonParser, node: JsonNode): Boolean {
        value as OptionState
        // Only the three known keys are accepted. Any other key returns false without changing
        // value.
        when (key) {
            "isEnabled" -> {
                value.isEnabled = JacksonJsoner.tryParseBoolean(parser)
            }
            "key" -> {
                value.key = parser.valueAsString
            }
            "title" -> {
                value.title = parser.valueAsString
            }
            else -> {
                return false
            }
        }
        return true
    }
    
    override fun clone(value: Any): OptionState {
        value as OptionState
        val newValue = OptionState()
        newValue.isEnabled = value.isEnabled
        newValue.key = value.key
        newValue.title = value.title
        return newValue
    }
    
    override fun create(): OptionState = OptionState()
    
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<OptionState>(size)
    
    override fun getCurrentVersion(): Int = 2000178587
    
    override fun getFieldsParameter(): String? = null
    
    override fun equals(value1: BaseValue, value2: Any): Boolean {
        value1 as OptionState
        value2 as OptionState
        return value1.isEnabled == value2.isEnabled
                && Objects.equals(value1.key, value2.key)
                && Objects.equals(value1.title, value2.title)
    }
    
    override fun hashCode(value: BaseValue): Int {
        value as OptionState
        // Example: with isEnabled true and null key and title, the result is 31+1231=1262. It then
        // becomes 31*1262=39122, then 31*39122=1212782, because nulls hash to 0.
        var result = 31 + (if (value.isEnabled) 1231 else 1237)
        result = 31 * result + Objects.hashCode(value.key)
        result = 31 * result + Objects.hashCode(value.title)
        return result
    }
    
    override fun write(value: Any, parcel: Parcel) {
        value as OptionState
        parcel.writeBoolean(value.isEnabled)
        parcel.writeString(value.key)
        parcel.writeString(value.title)
    }
}
