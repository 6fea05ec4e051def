/*
 * Maps ProfileAvatarState, an avatar image URL string plus an isSolid flag, for Parcel transfer,
 * JSON parsing, copying, equality and hashing. Parcel data is the string followed by the boolean
 * in both read and write. JSON keys match the property names. getFieldsParameter returns null here
 * instead of a field list.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.ProfileAvatarState

@StabilityInferred(parameters = 0)
class ProfileAvatarStateObjectMap : ObjectMap<ProfileAvatarState?> {
    /**
     * Reads the string before the boolean, the same order write uses.
     */
    override fun read(obj: Any, photo: Parcel) {
        (obj as ProfileAvatarState).avatarImageUrl = photo.readString()
        obj.isSolid = photo.readBoolean()
    }

    override fun read(
        fieldName: String,
        value: Any,
        jp: JsonParser,
        node: JsonNode
    ): Boolean {
        val obj = value as ProfileAvatarState
        when (fieldName) {
            "avatarImageUrl" -> {
                obj.avatarImageUrl = jp.getValueAsString()
                return true
            }

            "isSolid" -> {
                // isSolid goes through tryParseBoolean, not a raw parser accessor. The URL is
                // taken with getValueAsString.
                obj.isSolid = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
        }
        return false
    }

    /**
     * Both fields are copied by assignment. The URL string is shared with the source.
     */
    override fun clone(objInstance: Any): Any {
        val copy = ProfileAvatarState()
        val obj = objInstance as ProfileAvatarState
        copy.avatarImageUrl = obj.avatarImageUrl
        copy.isSolid = obj.isSolid
        return copy
    }

    override fun create(): Any {
        return ProfileAvatarState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ProfileAvatarState>(size) as Array<Any?>
    }

    override fun equals(a: BaseValue, b: Any): Boolean {
        val objA = a as ProfileAvatarState
        val objB = b as ProfileAvatarState
        return ((objA.avatarImageUrl == objB.avatarImageUrl)
                && (objA.isSolid == objB.isSolid))
    }

    override fun getCurrentVersion(): Int = 478785613

    override fun getFieldsParameter(): String? = null

    override fun hashCode(obj: BaseValue): Int {
        val objInstance = obj as ProfileAvatarState
        var hash = 1
        hash = 31 * hash + objInstance.avatarImageUrl.hashCode()
        // 1231 and 1237 are the values java.lang.Boolean.hashCode uses for true and false. With a
        // URL hash of 0 and isSolid true, the result is 31*(31+0)+1231 = 2192.
        hash = 31 * hash + if (objInstance.isSolid) 1231 else 1237
        return hash
    }

    /**
     * Keep this order aligned with read: string first, then boolean.
     */
    override fun write(objInstance: Any, dest: Parcel) {
        val obj = objInstance as ProfileAvatarState
        dest.writeString(obj.avatarImageUrl)
        dest.writeBoolean(obj.isSolid)
    }
}
