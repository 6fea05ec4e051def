/*
 * Adapts InformerState to the mapping framework; the state is a visibility flag, a nullable text
 * and an integer text colour. It provides equality and hashing over all three fields, a copy, JSON
 * reading by field name, and Parcel writing and reading. Writing and reading must keep the order
 * boolean, string, int, because the Parcel is read back positionally.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.InformerState
import java.util.Objects

class InformerStateObjectMap : ObjectMap<InformerState> {

    override fun equals(value: BaseValue, o: Any?): Boolean {
        value as InformerState
        val _value = o as InformerState
        // The Boolean and Int fields are compared with ==, and only text needs the null-aware
        // Objects.equals.
        return value.isVisible == _value.isVisible
                && Objects.equals(value.text, _value.text)
                && value.textColor == _value.textColor
    }

    override fun clone(o: Any): InformerState {
        val value = o as InformerState
        val clone = InformerState()
        clone.isVisible = value.isVisible
        clone.text = value.text
        clone.textColor = value.textColor
        return clone
    }

    override fun getCurrentVersion(): Int = 1865328293

    override fun getFieldsParameter(): String? = null

    override fun create(): InformerState = InformerState()

    override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<InformerState>(i)

    /**
     * isVisible and textColor go through the JacksonJsoner parsing helpers, while text takes the
     * token's string value directly. An unrecognised name returns false.
     */
    override fun read(s: String, o: Any, parser: JsonParser, node: JsonNode?): Boolean {
        val value = o as InformerState
        var result = true
        when (s) {
            "isVisible" -> value.isVisible = JacksonJsoner.tryParseBoolean(parser)
            "text" -> value.text = parser.valueAsString
            "textColor" -> value.textColor = JacksonJsoner.tryParseInteger(parser)
            else -> result = false
        }
        return result
    }

    override fun write(value: Any, parcel: Parcel) {
        val _value = value as InformerState
        // The primitive writes here are paired with readBoolean and readInt in read, so the types
        // must stay matched as well as the order.
        parcel.writeBoolean(_value.isVisible)
        parcel.writeString(_value.text)
        parcel.writeInt(_value.textColor)
    }

    override fun read(value: Any, parcel: Parcel) {
        val _value = value as InformerState
        _value.isVisible = parcel.readBoolean()
        _value.text = parcel.readString()
        _value.textColor = parcel.readInt()
    }

    override fun hashCode(value: BaseValue): Int {
        value as InformerState
        var result = 1
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. For example,
        // isVisible true, text null and textColor 5 gives 31+1231 = 1262, then 31*1262 = 39122,
        // then 31*39122+5 = 1212787.
        result = 31 * result + if (value.isVisible) 1231 else 1237
        result = 31 * result + Objects.hashCode(value.text)
        result = 31 * result + value.textColor
        return result
    }
}
