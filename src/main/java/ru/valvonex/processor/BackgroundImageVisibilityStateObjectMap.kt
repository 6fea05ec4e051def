/*
 * Maps BackgroundImageVisibilityState, which holds one Boolean isVisible, to and from a Parcel and
 * JSON. It clones, compares and hashes the state by that flag alone.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.contentcard.BackgroundImageVisibilityState

class BackgroundImageVisibilityStateObjectMap : ObjectMap<BackgroundImageVisibilityState> {
    override fun read(obj: Any?, parcel: Parcel) {
        val `object` = obj as BackgroundImageVisibilityState
        // The Parcel layout is one Boolean, so read and write must agree on it.
        `object`.isVisible = parcel.readBoolean()
    }

    override fun read(value: String?, obj: Any?, jp: JsonParser?, jn: JsonNode?): Boolean {
        val `object` = obj as BackgroundImageVisibilityState
        // Only the key isVisible is consumed, parsed by tryParseBoolean. Returning false for other
        // keys tells the caller the property was not handled.
        when (value) {
            "isVisible" -> {
                `object`.isVisible = JacksonJsoner.tryParseBoolean(jp)
            }
            else -> {
                return false
            }
        }
        return true
    }

    override fun clone(obj: Any?): Any {
        val `object` = obj as BackgroundImageVisibilityState
        val result = BackgroundImageVisibilityState()
        // Copying the primitive flag is a full copy, because this map handles no other field.
        result.isVisible = `object`.isVisible
        return result
    }

    override fun create(): Any {
        return BackgroundImageVisibilityState()
    }

    override fun createArray(obj: Int): Array<out Any?> {
        return arrayOfNulls<BackgroundImageVisibilityState>(obj)
    }

    override fun equals(obj: BaseValue, rhs: Any?): Boolean {
        val `object` = obj as BackgroundImageVisibilityState
        val rhsObject = rhs as BackgroundImageVisibilityState
        return `object`.isVisible == rhsObject.isVisible
    }

    override fun getCurrentVersion(): Int {
        return 411999259
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(obj: BaseValue): Int {
        val `object` = obj as BackgroundImageVisibilityState
        var result = 1
        // Uses the Boolean hashing pair 1231/1237, so a visible state hashes to 1262 and a hidden
        // one to 1268. The two results differ, which keeps hash and equals consistent.
        result = result * 31 + if (`object`.isVisible) 1231 else 1237
        return result
    }

    override fun write(obj: Any?, parcel: Parcel) {
        val `object` = obj as BackgroundImageVisibilityState
        parcel.writeBoolean(`object`.isVisible)
    }

}
