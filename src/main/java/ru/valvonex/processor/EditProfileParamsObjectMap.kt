/*
 * Maps EditProfileParams, a holder for a single Profile, through the mapping layer. Each operation
 * passes Profile as a fixed class: clone deep-copies through Copier, write and the parcel read go
 * through Serializer, and the JSON read goes through JacksonJsoner. Equality and hashing rely on
 * Profile itself.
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
import ru.valvonex.models.screen.initdata.ChatInitData.EditProfileParams

class EditProfileParamsObjectMap : ObjectMap<EditProfileParams> {
    override fun getCurrentVersion(): Int = 767824541

    override fun getFieldsParameter(): String? = null

    override fun clone(src: Any): EditProfileParams {
        src as EditProfileParams
        val obj = create()
        // The profile is cloned rather than shared, so editing the copy leaves the source's
        // profile intact.
        obj.profile = Copier.cloneObject(src.profile, Profile::class.java)
        return obj
    }

    override fun create() = EditProfileParams()

    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<EditProfileParams>(count)

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as EditProfileParams
        obj2 as EditProfileParams
        // Two instances are equal exactly when their profiles are equal, or when both are null.
        return obj1.profile == obj2.profile
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as EditProfileParams
        var result = 1
        // Starting from 1, a null profile gives 0 + 31 = 31, and any other profile gives its
        // hashCode plus 31.
        result = (obj.profile?.hashCode() ?: 0) + 31 * result
        return result
    }

    override fun toString(obj: EditProfileParams): String {
        var str = ""
        str = "$str{ _class_=ru.valvonex.models.screen.initdata.ChatInitData.EditProfileParams,"
        str += " profile="
        str += obj.profile
        str += " }"
        return str
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as EditProfileParams
        // The parcel holds only this profile, so the parcel read below takes it back with the same
        // Profile class.
        Serializer.write(parcel, obj.profile, Profile::class.java)
    }

    override fun read(fieldName: String, obj: Any, jp: JsonParser, parent: JsonNode?): Boolean {
        obj as EditProfileParams
        // Returns true only after storing profile; unknown names return false so the caller can
        // handle them.
        when (fieldName) {
            "profile" -> obj.profile = JacksonJsoner.readObject(jp, parent, Profile::class.java)
            else -> return false
        }
        return true
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as EditProfileParams
        obj.profile = Serializer.read(parcel, Profile::class.java)
    }
}
