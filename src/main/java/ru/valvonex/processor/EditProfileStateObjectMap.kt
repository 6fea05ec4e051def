/*
 * Maps an EditProfileState to and from a positional Parcel and Jackson JSON, and supplies its
 * copy, equality and hash. The state holds one nested ProfileAvatarState, five strings and three
 * booleans. The avatar is handed to Serializer, JacksonJsoner and Copier together with its class,
 * while the strings and flags are handled directly. write and the Parcel read must list the nine
 * fields in the same order, because the parcel holds values without names.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.ProfileAvatarState
import ru.valvonex.models.screen.state.editprofile.EditProfileState

@StabilityInferred(parameters = 0)
class EditProfileStateObjectMap : ObjectMap<EditProfileState> {
    /**
     * Reads avatar first, then the strings and booleans in write's exact order. A string and a
     * boolean swapped here would misread every later value.
     */
    override fun read(o: Any?, parcel: Parcel) {
        val obj = o as EditProfileState
        obj.avatar = Serializer.read<ProfileAvatarState>(parcel, ProfileAvatarState::class.java)
        obj.avatarImageUrl = parcel.readString()
        obj.deleteWarningMessage = parcel.readString()
        obj.isCanEditAvatar = parcel.readBoolean()
        obj.isDeleteButtonEnabled = parcel.readBoolean()
        obj.isShowEditSettings = parcel.readBoolean()
        obj.profileName = parcel.readString()
        obj.profileNameTitle = parcel.readString()
        obj.subtitle = parcel.readString()
    }

    /**
     * Sets the field named by the JSON key and returns true, or returns false for any other key.
     * String fields take jp.valueAsString, which gives null for a JSON null. avatar is read as a
     * whole object through JacksonJsoner with jp and node, and the three flags go through
     * tryParseBoolean.
     */
    override fun read(value: String, o: Any?, jp: JsonParser, node: JsonNode?): Boolean {
        val obj = o as EditProfileState
        when (value) {
            "subtitle" -> {
                obj.subtitle = jp.valueAsString
                return true
            }
            "avatar" -> {
                obj.avatar = JacksonJsoner.readObject<ProfileAvatarState>(jp, node, ProfileAvatarState::class.java)
                return true
            }
            "profileNameTitle" -> {
                obj.profileNameTitle = jp.valueAsString
                return true
            }
            "deleteWarningMessage" -> {
                obj.deleteWarningMessage = jp.valueAsString
                return true
            }
            "profileName" -> {
                obj.profileName = jp.valueAsString
                return true
            }
            "isShowEditSettings" -> {
                obj.isShowEditSettings = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "avatarImageUrl" -> {
                obj.avatarImageUrl = jp.valueAsString
                return true
            }
            "isDeleteButtonEnabled" -> {
                obj.isDeleteButtonEnabled = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "isCanEditAvatar" -> {
                obj.isCanEditAvatar = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
        }
        return false
    }

    /**
     * Copies the string references as they are, which is enough because Kotlin strings cannot
     * change. The avatar is taken from Copier.cloneObject, called with the ProfileAvatarState
     * class and the source avatar.
     */
    override fun clone(o: Any?): Any? {
        val obj = o as EditProfileState
        val obj2 = EditProfileState()
        obj2.avatar = Copier.cloneObject<ProfileAvatarState>(ProfileAvatarState::class.java, obj.avatar)
        obj2.avatarImageUrl = obj.avatarImageUrl
        obj2.deleteWarningMessage = obj.deleteWarningMessage
        obj2.isCanEditAvatar = obj.isCanEditAvatar
        obj2.isDeleteButtonEnabled = obj.isDeleteButtonEnabled
        obj2.isShowEditSettings = obj.isShowEditSettings
        obj2.profileName = obj.profileName
        obj2.profileNameTitle = obj.profileNameTitle
        obj2.subtitle = obj.subtitle
        return obj2
    }

    override fun create(): Any {
        return EditProfileState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return kotlin.arrayOfNulls<EditProfileState>(size)
    }

    /**
     * Compares the nine fields with Kotlin !=, which calls equals and treats two nulls as equal,
     * so avatar equality depends on ProfileAvatarState.equals. The first mismatch returns false.
     */
    override fun equals(value: BaseValue?, o2: Any?): Boolean {
        val obj1 = value as EditProfileState
        val obj2 = o2 as EditProfileState
        if (obj1.avatar != obj2.avatar) {
            return false
        }
        if (obj1.avatarImageUrl != obj2.avatarImageUrl) {
            return false
        }
        if (obj1.deleteWarningMessage != obj2.deleteWarningMessage) {
            return false
        }
        if (obj1.isCanEditAvatar != obj2.isCanEditAvatar) {
            return false
        }
        if (obj1.isDeleteButtonEnabled != obj2.isDeleteButtonEnabled) {
            return false
        }
        if (obj1.isShowEditSettings != obj2.isShowEditSettings) {
            return false
        }
        if (obj1.profileName != obj2.profileName) {
            return false
        }
        if (obj1.profileNameTitle != obj2.profileNameTitle) {
            return false
        }
        if (obj1.subtitle != obj2.subtitle) {
            return false
        }
        return true
    }

    override fun getCurrentVersion(): Int {
        return -715414826
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Starts at 1 and multiplies by 31 before adding each field's hash. Objects.hashCode and
     * ?.hashCode() ?: 0 both give 0 for null, so avatar and subtitle follow the same rule as the
     * other strings. For example, a null avatar and a null avatarImageUrl leave the result at 31
     * and then 961.
     */
    override fun hashCode(value: BaseValue?): Int {
        val obj = value as EditProfileState
        var result = 1
        result = 31 * result + java.util.Objects.hashCode(obj.avatar)
        result = 31 * result + (obj.avatarImageUrl?.hashCode() ?: 0)
        result = 31 * result + (obj.deleteWarningMessage?.hashCode() ?: 0)
        result = 31 * result + (if (obj.isCanEditAvatar) 1231 else 1237)
        result = 31 * result + (if (obj.isDeleteButtonEnabled) 1231 else 1237)
        result = 31 * result + (if (obj.isShowEditSettings) 1231 else 1237)
        result = 31 * result + (obj.profileName?.hashCode() ?: 0)
        result = 31 * result + (obj.profileNameTitle?.hashCode() ?: 0)
        result = 31 * result + java.util.Objects.hashCode(obj.subtitle)
        return result
    }

    override fun write(o: Any?, parcel: Parcel) {
        val obj = o as EditProfileState
        Serializer.write<ProfileAvatarState>(parcel, obj.avatar, ProfileAvatarState::class.java)
        parcel.writeString(obj.avatarImageUrl)
        parcel.writeString(obj.deleteWarningMessage)
        parcel.writeBoolean(obj.isCanEditAvatar)
        parcel.writeBoolean(obj.isDeleteButtonEnabled)
        parcel.writeBoolean(obj.isShowEditSettings)
        parcel.writeString(obj.profileName)
        parcel.writeString(obj.profileNameTitle)
        parcel.writeString(obj.subtitle)
    }
}
