/*
 * Maps LogTileState, a boolean isEnable plus a string title, between a positional Parcel, keyed
 * JSON and in-memory copies, with matching equality and hashing. In every method the boolean comes
 * before the string. The JSON booleans are parsed through JacksonJsoner.tryParseBoolean, while the
 * title takes the parser's text as it stands.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.LogTileState

@StabilityInferred(parameters = 0)
class LogTileStateObjectMap : ObjectMap<LogTileState> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 1787471695
    }

    override fun create(): ru.valvonex.models.screen.state.LogTileState {
        return ru.valvonex.models.screen.state.LogTileState()
    }

    override fun clone(o: Any): ru.valvonex.models.screen.state.LogTileState {
        // Builds a fresh instance and fills both fields, so the copy passes equals against its
        // source.
        val src = o as ru.valvonex.models.screen.state.LogTileState
        val dst = ru.valvonex.models.screen.state.LogTileState()
        dst.isEnable = src.isEnable
        dst.title = src.title
        return dst
    }

    override fun read(obj: Any, parcel: Parcel) {
        val _obj = obj as ru.valvonex.models.screen.state.LogTileState
        // Reads the boolean first and then the string, exactly as write emits them. Reversing one
        // side only would make the reader treat string bytes as a boolean.
        _obj.isEnable = parcel.readBoolean()
        _obj.title = parcel.readString()
    }

    override fun write(obj: Any, parcel: Parcel) {
        val _obj = obj as ru.valvonex.models.screen.state.LogTileState
        parcel.writeBoolean(_obj.isEnable)
        parcel.writeString(_obj.title)
    }

    override fun read(key: String?, obj: Any, jp: JsonParser, node: JsonNode): Boolean {
        val _obj = obj as ru.valvonex.models.screen.state.LogTileState
        // Returns true only for "isEnable" and "title". Any other key, or null, returns false and
        // leaves the object as it was.
        when (key) {
            "isEnable" -> _obj.isEnable = JacksonJsoner.tryParseBoolean(jp)
            "title" -> _obj.title = jp.valueAsString
            else -> {
                return false
            }
        }
        return true
    }

    override fun equals(obj1: BaseValue?, obj2: Any?): Boolean {
        val _obj1 = obj1 as ru.valvonex.models.screen.state.LogTileState
        val _obj2 = obj2 as ru.valvonex.models.screen.state.LogTileState
        // Returns false as soon as either field differs. Both arguments must be LogTileState or
        // the cast throws.
        if (_obj1.isEnable != _obj2.isEnable) return false
        if (_obj1.title != _obj2.title) return false
        return true
    }

    override fun hashCode(obj: BaseValue?): Int {
        val _obj = obj as ru.valvonex.models.screen.state.LogTileState
        var result = 1
        // Worked example with isEnable true and title "a": 1 * 31 + 1231 = 1262, then 1262 * 31 +
        // 97 = 39219. 1231 is Boolean true's hash, and 97 is the hash of "a".
        result = result * 31 + _obj.isEnable.hashCode()
        result = result * 31 + _obj.title.hashCode()
        return result
    }

    override fun createArray(count: Int): Array<out Any?> {
        // Returns count null slots typed as LogTileState.
        return arrayOfNulls<ru.valvonex.models.screen.state.LogTileState>(count)
    }
}
