/*
 * Maps a UserlistMotivationState, which is a registration-visibility flag plus caption and text
 * strings, between a parcel, JSON and copies. Parcel write and read both go flag, caption, text,
 * and that shared order is the whole format, so reordering one side alone misreads the stream. The
 * JSON keys match the property names in camelCase, and getFieldsParameter returns null here.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.UserlistMotivationState

@StabilityInferred(parameters = 0)
class UserlistMotivationStateObjectMap : ObjectMap<UserlistMotivationState> {
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as UserlistMotivationState
        val version = Serializer.VERSION_MIGRATION_MAP
        `object`.isRegistrationVisible = parcel.readBoolean()
        `object`.motivationCaption = parcel.readString()
        `object`.motivationText = parcel.readString()
    }
    /**
     * The flag is read via JacksonJsoner.tryParseBoolean and the strings via parser.valueAsString;
     * names other than these three return false.
     */
    override fun read(name: String, `object`: Any, parser: JsonParser, context: JsonNode): Boolean {
        `object` as UserlistMotivationState
        when(name) {
            "isRegistrationVisible" -> {
                `object`.isRegistrationVisible = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "motivationCaption" -> {
                `object`.motivationCaption = parser.valueAsString
                return true
            }
            "motivationText" -> {
                `object`.motivationText = parser.valueAsString
                return true
            }
            else -> return false
        }
    }
    /**
     * A shallow copy is enough, because the Boolean and the two Strings cannot be mutated, so the
     * clone shares nothing that could change under it.
     */
    override fun clone(`object`: Any): Any {
        `object` as UserlistMotivationState
        val clone = UserlistMotivationState()
        clone.isRegistrationVisible = `object`.isRegistrationVisible
        clone.motivationCaption = `object`.motivationCaption
        clone.motivationText = `object`.motivationText
        return clone
    }
    override fun create(): Any {
        return UserlistMotivationState()
    }
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<UserlistMotivationState>(size) as Array<Any?>
    }
    /**
     * Kotlin == on the nullable strings is null-aware, so two null captions count as equal.
     */
    override fun equals(value: BaseValue, `object`: Any): Boolean {
        value as UserlistMotivationState
        `object` as UserlistMotivationState
        return value.isRegistrationVisible == `object`.isRegistrationVisible && value.motivationCaption == `object`.motivationCaption && value.motivationText == `object`.motivationText
    }
    override fun getCurrentVersion(): Int {
        return 2000178587
    }
    override fun getFieldsParameter(): String? {
        return null
    }
    override fun hashCode(value: BaseValue): Int {
        value as UserlistMotivationState
        var result = 1
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. With the flag
        // true and both strings null, the result is (31 + 1231) * 31 * 31 = 1212782.
        result = 31 * result + (if (value.isRegistrationVisible) 1231 else 1237)
        result = 31 * result + (value.motivationCaption?.hashCode() ?: 0)
        result = 31 * result + (value.motivationText?.hashCode() ?: 0)
        return result
    }
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as UserlistMotivationState
        val version = Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(`object`.isRegistrationVisible)
        parcel.writeString(`object`.motivationCaption)
        parcel.writeString(`object`.motivationText)
    }
}
