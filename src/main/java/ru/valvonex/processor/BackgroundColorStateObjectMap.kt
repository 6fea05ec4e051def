/*
 * Maps BackgroundColorState, whose only handled field is the Int colorRes, to and from a Parcel
 * and JSON. It also copies, compares and hashes the state by that field.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.BackgroundColorState

class BackgroundColorStateObjectMap : ObjectMap<BackgroundColorState> {
    override fun read(obj: Any?, parcel: Parcel) {
        val `object` = obj as BackgroundColorState
        `object`.colorRes = parcel.readInt()
    }

    override fun read(value: String?, obj: Any?, jp: JsonParser?, jn: JsonNode?): Boolean {
        val `object` = obj as BackgroundColorState
        when (value) {
            "colorRes" -> {
                // tryParseInteger reads the current JSON token. Only the key colorRes is handled;
                // any other key returns false.
                `object`.colorRes = JacksonJsoner.tryParseInteger(jp)
            }
            else -> {
                return false
            }
        }
        return true
    }

    override fun clone(obj: Any?): Any {
        val `object` = obj as BackgroundColorState
        val result = BackgroundColorState()
        // colorRes is a plain Int, so assigning it gives the clone an independent value.
        result.colorRes = `object`.colorRes
        return result
    }

    override fun create(): Any {
        return BackgroundColorState()
    }

    override fun createArray(obj: Int): Array<out Any?> {
        return arrayOfNulls<BackgroundColorState>(obj)
    }

    override fun equals(obj: BaseValue, rhs: Any?): Boolean {
        val `object` = obj as BackgroundColorState
        val rhsObject = rhs as BackgroundColorState
        return `object`.colorRes == rhsObject.colorRes
    }

    override fun getCurrentVersion(): Int {
        return -2133280414
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(obj: BaseValue): Int {
        val `object` = obj as BackgroundColorState
        var result = 1
        // This is the 31-fold over one Int: colorRes 5 hashes to 1 * 31 + 5 = 36. Equal colorRes
        // values always give equal hashes, which matches equals.
        result = result * 31 + `object`.colorRes
        return result
    }

    override fun write(obj: Any?, parcel: Parcel) {
        val `object` = obj as BackgroundColorState
        // Writes the single Int that read takes back with readInt. Both sides must stay in step if
        // fields are added.
        parcel.writeInt(`object`.colorRes)
    }

}
