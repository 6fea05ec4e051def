/*
 * Maps ProfileAvatarItemState between JSON, a Parcel and copies. It pairs an optional
 * ProfileAvatar with names, an id, a view type, a string recomposeKey and three boolean flags. The
 * JSON names equal the camelCase property names, and getFieldsParameter returns null. The Parcel
 * layout follows the alphabetical order of the properties: avatar, currentProfileName, id,
 * isAlreadyTaken, isClickable, isCurrent, recomposeKey, takerProfileName, viewType. Only avatar is
 * nested; the rest are copied, compared and hashed as plain values.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.auth.ProfileAvatar
import ru.valvonex.models.screen.state.ProfileAvatarItemState

@StabilityInferred(parameters = 1)
class ProfileAvatarItemStateObjectMap : ObjectMap<ProfileAvatarItemState> {
    override fun create(): ProfileAvatarItemState {
        return ProfileAvatarItemState()
    }

    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<ProfileAvatarItemState>(i)
    }

    /**
     * Unknown names fall through the when and return false. Matching is case-sensitive, so
     * recompose_key or IsCurrent would not match.
     */
    override fun read(fieldName: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        `object` as ProfileAvatarItemState
        when (fieldName) {
            "avatar" -> {
                `object`.avatar = JacksonJsoner.readObject(parser, node, ProfileAvatar::class.java) as ProfileAvatar?
                return true
            }

            "currentProfileName" -> {
                `object`.currentProfileName = parser.valueAsString
                return true
            }

            "id" -> {
                `object`.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "isAlreadyTaken" -> {
                // Booleans and integers go through the tryParse helpers of JacksonJsoner rather
                // than the parser directly, while strings use valueAsString.
                `object`.isAlreadyTaken = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "isClickable" -> {
                `object`.isClickable = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "isCurrent" -> {
                `object`.isCurrent = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "recomposeKey" -> {
                `object`.recomposeKey = parser.valueAsString
                return true
            }

            "takerProfileName" -> {
                `object`.takerProfileName = parser.valueAsString
                return true
            }

            "viewType" -> {
                `object`.viewType = JacksonJsoner.tryParseInteger(parser)
                return true
            }
        }
        return false
    }

    /**
     * Reads nine values in the order write produced them. The three booleans sit between id and
     * recomposeKey, so dropping or reordering any one value shifts every value after it.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as ProfileAvatarItemState
        `object`.avatar = Serializer.read(parcel, ProfileAvatar::class.java) as ProfileAvatar?
        `object`.currentProfileName = parcel.readString()
        `object`.id = parcel.readInt()
        `object`.isAlreadyTaken = parcel.readBoolean()
        `object`.isClickable = parcel.readBoolean()
        `object`.isCurrent = parcel.readBoolean()
        `object`.recomposeKey = parcel.readString()
        `object`.takerProfileName = parcel.readString()
        `object`.viewType = parcel.readInt()
    }

    override fun getCurrentVersion(): Int {
        return 1594187264
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Adding a property needs a matching write here and a read at the same position in the Parcel
     * read.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as ProfileAvatarItemState
        Serializer.write(parcel, `object`.avatar, ProfileAvatar::class.java)
        parcel.writeString(`object`.currentProfileName)
        parcel.writeInt(`object`.id)
        parcel.writeBoolean(`object`.isAlreadyTaken)
        parcel.writeBoolean(`object`.isClickable)
        parcel.writeBoolean(`object`.isCurrent)
        parcel.writeString(`object`.recomposeKey)
        parcel.writeString(`object`.takerProfileName)
        parcel.writeInt(`object`.viewType)
    }

    override fun clone(`object`: Any): ProfileAvatarItemState {
        `object` as ProfileAvatarItemState
        val result = ProfileAvatarItemState()
        // Only the nested avatar goes through Copier. The strings, ints and booleans are assigned
        // directly.
        result.avatar = Copier.cloneObject(ProfileAvatar::class.java, `object`.avatar)
        result.currentProfileName = `object`.currentProfileName
        result.id = `object`.id
        result.isAlreadyTaken = `object`.isAlreadyTaken
        result.isClickable = `object`.isClickable
        result.isCurrent = `object`.isCurrent
        result.recomposeKey = `object`.recomposeKey
        result.takerProfileName = `object`.takerProfileName
        result.viewType = `object`.viewType
        return result
    }

    /**
     * Int multiplication wraps on overflow without error, so large intermediate values cause no
     * failure. Every field that equals compares is included, which keeps the hashes of equal
     * states equal.
     */
    override fun hashCode(value: BaseValue): Int {
        val state = value as ProfileAvatarItemState
        var result = 1
        result = 31 * result + Objects.hashCode(state.avatar)
        result = 31 * result + Objects.hashCode(state.currentProfileName)
        result = 31 * result + state.id
        // Booleans contribute 1231 for true and 1237 for false, the same values
        // java.lang.Boolean.hashCode uses, so a flipped flag changes its term.
        result = 31 * result + (if (state.isAlreadyTaken) 1231 else 1237)
        result = 31 * result + (if (state.isClickable) 1231 else 1237)
        result = 31 * result + (if (state.isCurrent) 1231 else 1237)
        result = 31 * result + Objects.hashCode(state.recomposeKey)
        result = 31 * result + Objects.hashCode(state.takerProfileName)
        result = 31 * result + state.viewType
        return result
    }

    override fun equals(value: BaseValue, `object`: Any?): Boolean {
        val state = value as ProfileAvatarItemState
        val other = `object` as ProfileAvatarItemState
        // The strings and the avatar use Objects.equals, so null on both sides counts as equal.
        // Ints and booleans are compared directly with ==.
        return Objects.equals(state.avatar, other.avatar)
                && Objects.equals(state.currentProfileName, other.currentProfileName)
                && state.id == other.id
                && state.isAlreadyTaken == other.isAlreadyTaken
                && state.isClickable == other.isClickable
                && state.isCurrent == other.isCurrent
                && Objects.equals(state.recomposeKey, other.recomposeKey)
                && Objects.equals(state.takerProfileName, other.takerProfileName)
                && state.viewType == other.viewType
    }
}
