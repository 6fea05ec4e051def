/*
 * Maps a speed test screen state, with button text, an enabled flag, an integer progress and a
 * string-to-string info map, between new instances, copies, a positional parcel stream and JSON
 * fields. clone gives the copy its own HashMap built from the source map, so adding or removing
 * entries on one state does not change the other. write and read keep one field order with the map
 * last and hand its encoding to Serializer. equals and hashCode use the same four fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.HashMap
import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.SpeedtestInfoState

class SpeedtestInfoStateObjectMap : ObjectMap<SpeedtestInfoState> {
    public override fun create(): Any? {
        return SpeedtestInfoState()
    }

    public override fun clone(obj: Any): Any? {
        val state: SpeedtestInfoState = obj as SpeedtestInfoState
        val clone: SpeedtestInfoState = SpeedtestInfoState()
        clone.buttonText = state.buttonText
        clone.isButtonEnabled = state.isButtonEnabled
        clone.progress = state.progress
        // The HashMap copy constructor copies the entries, not the keys or values themselves; both
        // maps point at the same String objects, which is harmless because Strings are immutable.
        clone.speedtestInfo = HashMap(state.speedtestInfo)
        return clone
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SpeedtestInfoState>(size)
    }

    public override fun read(obj: Any, parcel: Parcel) {
        val state: SpeedtestInfoState = obj as SpeedtestInfoState
        state.buttonText = parcel.readString()
        state.isButtonEnabled = parcel.readBoolean()
        state.progress = parcel.readInt()
        // The map is read last because write puts it last; moving either call alone would make
        // read take the map from the bytes of another field.
        state.speedtestInfo = Serializer.readStringMap(parcel)
    }

    public override fun write(obj: Any, parcel: Parcel) {
        val state: SpeedtestInfoState = obj as SpeedtestInfoState
        parcel.writeString(state.buttonText)
        parcel.writeBoolean(state.isButtonEnabled)
        parcel.writeInt(state.progress)
        Serializer.writeStringMap(parcel, state.speedtestInfo)
    }

    public override fun getCurrentVersion(): Int {
        return -1404124055
    }

    public override fun getFieldsParameter(): String? {
        return null
    }

    public override fun read(fieldName: String, obj: Any, parser: JsonParser, node: JsonNode?): Boolean {
        val state: SpeedtestInfoState = obj as SpeedtestInfoState
        when (fieldName) {
            "buttonText" -> {
                state.buttonText = parser.getValueAsString()
                return true
            }
            "isButtonEnabled" -> {
                state.isButtonEnabled = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "progress" -> {
                state.progress = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "speedtestInfo" -> {
                // JacksonJsoner.readStringMap takes only the parser; the node argument is not used
                // anywhere in this method.
                state.speedtestInfo = JacksonJsoner.readStringMap(parser)
                return true
            }
        }
        return false
    }

    public override fun equals(value: BaseValue, other: Any): Boolean {
        val state: SpeedtestInfoState = value as SpeedtestInfoState
        val state1: SpeedtestInfoState = other as SpeedtestInfoState
        // Objects.equals on the maps falls back to Map equality, so maps of different classes
        // holding the same pairs still match.
        return (Objects.equals(state.buttonText, state1.buttonText) && state.isButtonEnabled == state1.isButtonEnabled && state.progress == state1.progress && Objects.equals(
            state.speedtestInfo,
            state1.speedtestInfo
        ))
    }

    public override fun hashCode(value: BaseValue): Int {
        val state: SpeedtestInfoState = value as SpeedtestInfoState
        var result: Int = 1
        result = 31 * result + Objects.hashCode(state.buttonText)
        result = 31 * result + (if (state.isButtonEnabled) 1231 else 1237)
        result = 31 * result + state.progress
        result = 31 * result + Objects.hashCode(state.speedtestInfo)
        return result
    }
}
