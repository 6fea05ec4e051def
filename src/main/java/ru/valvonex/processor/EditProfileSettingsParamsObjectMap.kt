/*
 * Maps EditProfileSettingsParams, which carries one Profile, through the mapping layer. Creation,
 * deep copying, equality, hashing, debug text and the parcel and JSON paths all act on that single
 * profile field, with Profile given as the class each time. The parcel therefore holds one
 * serialized Profile, written by write and consumed in the same form by the parcel read.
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
import ru.valvonex.models.screen.initdata.ChatInitData.EditProfileSettingsParams

class EditProfileSettingsParamsObjectMap : ObjectMap<EditProfileSettingsParams> {
    override fun getCurrentVersion(): Int = 767824541

    override fun getFieldsParameter(): String? = null

    override fun clone(src: Any): EditProfileSettingsParams {
        src as EditProfileSettingsParams
        val obj = create()
        // Copier makes a deep copy of the profile, so the new object does not share it with src.
        obj.profile = Copier.cloneObject(src.profile, Profile::class.java)
        return obj
    }

    override fun create() = EditProfileSettingsParams()

    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<EditProfileSettingsParams>(count)

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as EditProfileSettingsParams
        obj2 as EditProfileSettingsParams
        // Delegates to Profile's equals; two null profiles compare as equal through Kotlin ==.
        return obj1.profile == obj2.profile
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as EditProfileSettingsParams
        var result = 1
        // Starting from 1, the result is 31 for a null profile and profile.hashCode() + 31
        // otherwise, so equal profiles give equal hashes.
        result = (obj.profile?.hashCode() ?: 0) + 31 * result
        return result
    }

    override fun toString(obj: EditProfileSettingsParams): String {
        var str = ""
        str = "$str{ _class_=ru.valvonex.models.screen.initdata.ChatInitData.EditProfileSettingsParams,"
        str += " profile="
        str += obj.profile
        str += " }"
        return str
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as EditProfileSettingsParams
        // Writes only the profile with the fixed Profile class, matching what the parcel read
        // below expects.
        Serializer.write(parcel, obj.profile, Profile::class.java)
    }

    override fun read(fieldName: String, obj: Any, jp: JsonParser, parent: JsonNode?): Boolean {
        obj as EditProfileSettingsParams
        // Only profile is recognised; any other name returns false and the object is left
        // unchanged.
        when (fieldName) {
            "profile" -> obj.profile = JacksonJsoner.readObject(jp, parent, Profile::class.java)
            else -> return false
        }
        return true
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as EditProfileSettingsParams
        obj.profile = Serializer.read(parcel, Profile::class.java)
    }
}
