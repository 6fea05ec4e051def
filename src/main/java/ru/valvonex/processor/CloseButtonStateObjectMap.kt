/*
 * Maps CloseButtonState, whose only field is the hide flag, between JSON, a Parcel and copies,
 * with equality and hashing based on that flag alone.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.CloseButtonState

@StabilityInferred(parameters = 0)
class CloseButtonStateObjectMap : ObjectMap<CloseButtonState> {
    /**
     * A copy needs no Copier call because the single field is a Boolean.
     */
    override fun clone(o: Any?): Any? {
        o as CloseButtonState
        val model = CloseButtonState()
        model.hide = o.hide
        return model
    }

    override fun read(s: String, o: Any?, jp: JsonParser, root: JsonNode): Boolean {
        o as CloseButtonState
        when (s) {
            "hide" -> o.hide = JacksonJsoner.tryParseBoolean(jp)
            else -> return false
        }

        return true
    }

    /**
     * The parcel layout is this one boolean, which read(o, parcel) takes back.
     */
    override fun write(o: Any, parcel: Parcel) {
        o as CloseButtonState
        parcel.writeBoolean(o.hide)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * With hide = true the result is 31 * 1 + 1231 = 1262. With hide = false it is 31 + 1237 =
     * 1268, so the two states never share a hash.
     */
    override fun hashCode(o: BaseValue?): Int {
        val model = o as CloseButtonState
        var result = 1
        result = 31 * result + if (model.hide) 1231 else 1237
        return result
    }

    override fun equals(a: BaseValue?, b: Any?): Boolean {
        val o = a as CloseButtonState
        val model = b as CloseButtonState
        return o.hide == model.hide
    }

    override fun getCurrentVersion(): Int {
        return 411999259
    }

    override fun create(): Any? {
        return CloseButtonState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        @Suppress("UNCHECKED_CAST")
        return arrayOfNulls<CloseButtonState>(size) as Array<Any>
    }

    override fun read(o: Any?, parcel: Parcel) {
        o as CloseButtonState
        o.hide = parcel.readBoolean()
    }
}
