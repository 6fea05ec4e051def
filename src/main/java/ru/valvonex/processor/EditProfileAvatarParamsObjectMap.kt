/*
 * Maps EditProfileAvatarParams, which wraps one Profile, through the mapping layer. clone, write
 * and both reads name Profile as the class directly, without looking up a runtime class, so the
 * parcel holds just the serialized profile. Equality and hashing delegate to Profile's own equals
 * and hashCode.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.screen.initdata.ChatInitData.EditProfileAvatarParams

class EditProfileAvatarParamsObjectMap : ObjectMap<EditProfileAvatarParams> {
    override fun getCurrentVersion(): Int = 767824541

    override fun getFieldsParameter(): String? = null

    override fun clone(src: Any): EditProfileAvatarParams {
        src as EditProfileAvatarParams
        val obj = create()
        // Deep copy through Copier, so changes to the clone's profile do not reach the source's
        // profile.
        obj.profile = Copier.cloneObject(src.profile, Profile::class.java)
        return obj
    }

    override fun create() = EditProfileAvatarParams()

    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<EditProfileAvatarParams>(count)

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as EditProfileAvatarParams
        obj2 as EditProfileAvatarParams
        // Equality rests entirely on Profile's equals, with Kotlin == treating two null profiles
        // as equal.
        return obj1.profile == obj2.profile
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as EditProfileAvatarParams
        var result = 1
        // A null profile hashes to 31; otherwise the result is profile.hashCode() + 31.
        result = (obj.profile?.hashCode() ?: 0) + 31 * result
        return result
    }

    override fun toString(obj: EditProfileAvatarParams): String {
        var str = ""
        str = "$str{ _class_=ru.valvonex.models.screen.initdata.ChatInitData.EditProfileAvatarParams,"
        str += " profile="
        str += obj.profile
        str += " }"
        return str
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as EditProfileAvatarParams
        // Must stay paired with the parcel read below, which reads a Profile back with the same
        // class.
        Serializer.write(parcel, obj.profile, Profile::class.java)
    }

    override fun read(fieldName: String, obj: Any, jp: JsonParser, parent: JsonNode?): Boolean {
        obj as EditProfileAvatarParams
        // The nested JSON object is handed to JacksonJsoner with parent passed along; any other
        // field name returns false.
        when (fieldName) {
            "profile" -> obj.profile = JacksonJsoner.readObject(jp, parent, Profile::class.java)
            else -> return false
        }
        return true
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as EditProfileAvatarParams
        obj.profile = Serializer.read(parcel, Profile::class.java)
    }
}
