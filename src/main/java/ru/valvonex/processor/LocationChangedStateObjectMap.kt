/*
 * Maps LocationChangedState, which holds four strings, to and from a positional Parcel and keyed
 * JSON. It also gives value equality, hashing, copying and typed array creation. Parcel order is
 * alphabetical here: buttonText, footer, subtitle, title. The JSON cases list the same keys in
 * another order, which is harmless because they match by name.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.LocationChangedState

@StabilityInferred(parameters = 0)
class LocationChangedStateObjectMap : ObjectMap<LocationChangedState> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        // A fixed constant. LoginByEmailOTPRequestObjectMap and
        // LoginByEmailPasswordRequestObjectMap return this same number, so the value alone does
        // not tell these types apart.
        return 1473595660
    }

    override fun create(): ru.valvonex.models.screen.state.LocationChangedState {
        return ru.valvonex.models.screen.state.LocationChangedState()
    }

    override fun clone(o: Any): ru.valvonex.models.screen.state.LocationChangedState {
        // Copies every field that equals compares, so a clone always equals its source under this
        // map's equals.
        val src = o as ru.valvonex.models.screen.state.LocationChangedState
        val dst = ru.valvonex.models.screen.state.LocationChangedState()
        dst.buttonText = src.buttonText
        dst.footer = src.footer
        dst.subtitle = src.subtitle
        dst.title = src.title
        return dst
    }

    override fun read(obj: Any, parcel: Parcel) {
        val _obj = obj as ru.valvonex.models.screen.state.LocationChangedState
        // Must mirror write line for line. All four fields are strings, so a mismatched order
        // gives no error; it silently swaps texts such as title and subtitle.
        _obj.buttonText = parcel.readString()
        _obj.footer = parcel.readString()
        _obj.subtitle = parcel.readString()
        _obj.title = parcel.readString()
    }

    override fun write(obj: Any, parcel: Parcel) {
        val _obj = obj as ru.valvonex.models.screen.state.LocationChangedState
        parcel.writeString(_obj.buttonText)
        parcel.writeString(_obj.footer)
        parcel.writeString(_obj.subtitle)
        parcel.writeString(_obj.title)
    }

    override fun read(key: String?, obj: Any, jp: JsonParser, node: JsonNode): Boolean {
        val _obj = obj as ru.valvonex.models.screen.state.LocationChangedState
        // Matches keys by exact, case-sensitive name and returns false for anything else,
        // including a null key, leaving the object unchanged. valueAsString yields null for a JSON
        // null token.
        when (key) {
            "title" -> _obj.title = jp.valueAsString
            "footer" -> _obj.footer = jp.valueAsString
            "subtitle" -> _obj.subtitle = jp.valueAsString
            "buttonText" -> _obj.buttonText = jp.valueAsString
            else -> {
                return false
            }
        }
        return true
    }

    override fun equals(obj1: BaseValue?, obj2: Any?): Boolean {
        val _obj1 = obj1 as ru.valvonex.models.screen.state.LocationChangedState
        val _obj2 = obj2 as ru.valvonex.models.screen.state.LocationChangedState
        // Compares in parcel order and stops at the first unequal field. A null or foreign
        // argument fails the cast rather than returning false.
        if (_obj1.buttonText != _obj2.buttonText) return false
        if (_obj1.footer != _obj2.footer) return false
        if (_obj1.subtitle != _obj2.subtitle) return false
        if (_obj1.title != _obj2.title) return false
        return true
    }

    override fun hashCode(obj: BaseValue?): Int {
        val _obj = obj as ru.valvonex.models.screen.state.LocationChangedState
        var result = 1
        // Combines the fields in the same order equals checks them. Each step is result * 31 +
        // field hash, and overflow wraps silently.
        result = result * 31 + _obj.buttonText.hashCode()
        result = result * 31 + _obj.footer.hashCode()
        result = result * 31 + _obj.subtitle.hashCode()
        result = result * 31 + _obj.title.hashCode()
        return result
    }

    override fun createArray(count: Int): Array<out Any?> {
        // Returns an array of count nulls typed as this model. A negative count throws.
        return arrayOfNulls<ru.valvonex.models.screen.state.LocationChangedState>(count)
    }
}
