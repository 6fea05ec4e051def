/*
 * Maps ProfileAvatarGroup, an integer id plus an array of ProfileAvatar, between JSON, a Parcel
 * and copies, and defines its equality and hash. The avatar array is handed to JacksonJsoner,
 * Serializer and Copier by element class, while the id is handled as a plain int. The Parcel
 * layout puts avatars before id, the reverse of the field list, and read must follow the order
 * write uses.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.auth.ProfileAvatar
import ru.valvonex.models.auth.ProfileAvatarGroup

class ProfileAvatarGroupObjectMap : ObjectMap<ProfileAvatarGroup> {
    override fun create(): ProfileAvatarGroup {
        return ProfileAvatarGroup()
    }

    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<ProfileAvatarGroup>(i)
    }

    override fun read(fieldName: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        `object` as ProfileAvatarGroup
        if ("avatars" == fieldName) {
            // readArray's result is cast to Array<ProfileAvatar?>?, which admits both a null array
            // and null elements.
            `object`.avatars = JacksonJsoner.readArray(parser, node, ProfileAvatar::class.java) as Array<ProfileAvatar?>?
            return true
        }
        if ("id" == fieldName) {
            `object`.id = JacksonJsoner.tryParseInteger(parser)
            return true
        }
        return false
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as ProfileAvatarGroup
        // Avatars come first because write emits them first. Reading id first would read from the
        // wrong position in the Parcel.
        `object`.avatars = Serializer.readArray(parcel, ProfileAvatar::class.java) as Array<ProfileAvatar?>?
        `object`.id = parcel.readInt()
    }

    override fun getCurrentVersion(): Int {
        return 2021952729
    }

    override fun getFieldsParameter(): String {
        // The avatars entries cover two nested levels: the avatar's own fields id-type, and its
        // image's fields under avatars.image.
        return "id,avatars.id-type,avatars.image.content_format-height-id-url-width"
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as ProfileAvatarGroup
        Serializer.writeArray(parcel, `object`.avatars, ProfileAvatar::class.java)
        parcel.writeInt(`object`.id)
    }

    override fun clone(`object`: Any): ProfileAvatarGroup {
        `object` as ProfileAvatarGroup
        val result = ProfileAvatarGroup()
        // The array goes through Copier.cloneArray, while the int id is assigned directly.
        result.avatars = Copier.cloneArray(`object`.avatars, ProfileAvatar::class.java)
        result.id = `object`.id
        return result
    }

    override fun hashCode(value: BaseValue): Int {
        val group = value as ProfileAvatarGroup
        var result = 1
        result = 31 * result + Arrays.hashCode(group.avatars)
        // The int id is added as-is, since an Int's hash is its own value. For example, null
        // avatars and id 5 give 31 * (31 * 1 + 0) + 5 = 966.
        result = 31 * result + group.id
        return result
    }

    override fun equals(value: BaseValue, `object`: Any?): Boolean {
        val group = value as ProfileAvatarGroup
        val other = `object` as ProfileAvatarGroup
        // Arrays.equals compares the avatars by content, so two groups built from separate but
        // equal arrays are equal.
        return Arrays.equals(group.avatars, other.avatars) && group.id == other.id
    }
}
