/*
 * Maps BackgroundExpandTrailerEnabledState, a single Boolean isEnabled, through Parcel and JSON
 * and makes copies, with equality and hashing over that flag. Its version number is the same value
 * returned by the BackgroundImageVisibilityState and BackgroundMuteState maps.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.contentcard.BackgroundExpandTrailerEnabledState

class BackgroundExpandTrailerEnabledStateObjectMap : ObjectMap<BackgroundExpandTrailerEnabledState> {
    override fun read(obj: Any?, parcel: Parcel) {
        val `object` = obj as BackgroundExpandTrailerEnabledState
        // Parcel read and write each move exactly one Boolean, so the stream holds only that
        // value.
        `object`.isEnabled = parcel.readBoolean()
    }

    override fun read(value: String?, obj: Any?, jp: JsonParser?, jn: JsonNode?): Boolean {
        val `object` = obj as BackgroundExpandTrailerEnabledState
        when (value) {
            "isEnabled" -> {
                // tryParseBoolean converts the current token. The only handled key is isEnabled.
                `object`.isEnabled = JacksonJsoner.tryParseBoolean(jp)
            }
            else -> {
                return false
            }
        }
        return true
    }

    override fun clone(obj: Any?): Any {
        val `object` = obj as BackgroundExpandTrailerEnabledState
        val result = BackgroundExpandTrailerEnabledState()
        result.isEnabled = `object`.isEnabled
        return result
    }

    override fun create(): Any {
        return BackgroundExpandTrailerEnabledState()
    }

    override fun createArray(obj: Int): Array<out Any?> {
        return arrayOfNulls<BackgroundExpandTrailerEnabledState>(obj)
    }

    /**
     * If rhs is of another type, the cast throws ClassCastException instead of returning false.
     */
    override fun equals(obj: BaseValue, rhs: Any?): Boolean {
        val `object` = obj as BackgroundExpandTrailerEnabledState
        val rhsObject = rhs as BackgroundExpandTrailerEnabledState
        return `object`.isEnabled == rhsObject.isEnabled
    }

    override fun getCurrentVersion(): Int {
        return 411999259
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(obj: BaseValue): Int {
        val `object` = obj as BackgroundExpandTrailerEnabledState
        var result = 1
        // 1231 for true and 1237 for false are the values java.lang.Boolean.hashCode uses. An
        // enabled state hashes to 31 + 1231 = 1262 and a disabled one to 31 + 1237 = 1268.
        result = result * 31 + if (`object`.isEnabled) 1231 else 1237
        return result
    }

    override fun write(obj: Any?, parcel: Parcel) {
        val `object` = obj as BackgroundExpandTrailerEnabledState
        parcel.writeBoolean(`object`.isEnabled)
    }

}
