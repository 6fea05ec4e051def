/*
 * Maps LoginButtonState, whose only field is the boolean isVisible, to and from a Parcel and JSON.
 * It also gives equality, hashing, copying and typed arrays. With a single field, Parcel order
 * cannot go wrong here, but any field added later must be placed identically in read and write.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.LoginButtonState

@StabilityInferred(parameters = 0)
class LoginButtonStateObjectMap : ObjectMap<LoginButtonState> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 411999259
    }

    override fun create(): ru.valvonex.models.screen.state.LoginButtonState {
        return ru.valvonex.models.screen.state.LoginButtonState()
    }

    override fun clone(o: Any): ru.valvonex.models.screen.state.LoginButtonState {
        val src = o as ru.valvonex.models.screen.state.LoginButtonState
        val dst = ru.valvonex.models.screen.state.LoginButtonState()
        // The new instance gets isVisible from src, so clone and equals agree.
        dst.isVisible = src.isVisible
        return dst
    }

    override fun read(obj: Any, parcel: Parcel) {
        val _obj = obj as ru.valvonex.models.screen.state.LoginButtonState
        // Reads exactly one boolean, the same single value write emits.
        _obj.isVisible = parcel.readBoolean()
    }

    override fun write(obj: Any, parcel: Parcel) {
        val _obj = obj as ru.valvonex.models.screen.state.LoginButtonState
        parcel.writeBoolean(_obj.isVisible)
    }

    override fun read(key: String?, obj: Any, jp: JsonParser, node: JsonNode): Boolean {
        val _obj = obj as ru.valvonex.models.screen.state.LoginButtonState
        // Only "isVisible" is recognised, and its value goes through
        // JacksonJsoner.tryParseBoolean. Every other key, including null, returns false without
        // touching the object.
        when (key) {
            "isVisible" -> _obj.isVisible = JacksonJsoner.tryParseBoolean(jp)
            else -> {
                return false
            }
        }
        return true
    }

    override fun equals(obj1: BaseValue?, obj2: Any?): Boolean {
        val _obj1 = obj1 as ru.valvonex.models.screen.state.LoginButtonState
        val _obj2 = obj2 as ru.valvonex.models.screen.state.LoginButtonState
        // Equality comes down to isVisible alone. A null or other-typed argument fails the cast.
        if (_obj1.isVisible != _obj2.isVisible) return false
        return true
    }

    override fun hashCode(obj: BaseValue?): Int {
        val _obj = obj as ru.valvonex.models.screen.state.LoginButtonState
        var result = 1
        // Only two hashes are possible: true gives 1 * 31 + 1231 = 1262, and false gives 1 * 31 +
        // 1237 = 1268.
        result = result * 31 + _obj.isVisible.hashCode()
        return result
    }

    override fun createArray(count: Int): Array<out Any?> {
        // Returns count nulls typed as LoginButtonState.
        return arrayOfNulls<ru.valvonex.models.screen.state.LoginButtonState>(count)
    }
}
