/*
 * Maps ChildSettingsData between JSON, a Parcel and in-memory copies, and supplies value equality
 * and hashing over its ten fields. profile and profileAvatar are themselves mapped objects. For
 * them, JSON goes through JacksonJsoner.readObject with the current node, the Parcel goes through
 * Serializer.write and Serializer.read with their class, and clone goes through
 * Copier.cloneObject. Scalars, the int array and the gender enum are handled inline, and write and
 * the Parcel read must keep the same field order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.constants.Constants
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.auth.ProfileAvatar
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.profilewatching.ChildSettingsData

class ChildSettingsDataObjectMap : ObjectMap<ChildSettingsData?> {
    /**
     * Returns true after storing one of the ten known fields and false for any other name, leaving
     * obj unchanged in that case. obj must be non-null.
     */
    override fun read(fieldName: String, obj: Any?, jp: JsonParser, oc: JsonNode): Boolean {
        obj as ChildSettingsData?
        when (fieldName) {
            "ageRestrictionId" -> {
                obj!!.ageRestrictionId = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "collectionIds" -> {
                obj!!.collectionIds = JacksonJsoner.readIntArray(jp)
                return true
            }

            "gender" -> {
                // gender arrives as an enum name string and is resolved against Constants.GENDER.
                obj!!.gender = JacksonJsoner.readEnum(
                    Constants.GENDER::class.java,
                    jp.valueAsString
                ) as Constants.GENDER?
                return true
            }

            "isAgeNotSet" -> {
                obj!!.isAgeNotSet = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "isEdit" -> {
                obj!!.isEdit = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "isProfileCreated" -> {
                obj!!.isProfileCreated = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "monthOfBirth" -> {
                obj!!.monthOfBirth = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "profile" -> {
                // Nested objects are read with the node oc as well as the parser, while scalar
                // fields read only from jp.
                obj!!.profile = JacksonJsoner.readObject(jp, oc, Profile::class.java) as Profile?
                return true
            }

            "profileAvatar" -> {
                obj!!.profileAvatar = JacksonJsoner.readObject(jp, oc, ProfileAvatar::class.java) as ProfileAvatar?
                return true
            }

            "yearsOld" -> {
                obj!!.yearsOld = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            else -> return false
        }
    }

    override fun getFieldsParameter(): String? = null
    override fun getCurrentVersion(): Int = -1158986045

    override fun create(): ChildSettingsData {
        return ChildSettingsData()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ChildSettingsData>(size)
    }

    /**
     * Order is ageRestrictionId, collectionIds, gender, isAgeNotSet, isEdit, isProfileCreated,
     * monthOfBirth, profile, profileAvatar, yearsOld. The nested profile and profileAvatar data
     * therefore sits between monthOfBirth and yearsOld, and read(object, src) must consume it in
     * the same sequence before reading yearsOld.
     */
    override fun write(`object`: Any?, dest: Parcel?) {
        `object` as ChildSettingsData?
        dest!!.writeInt(`object`!!.ageRestrictionId)
        Serializer.writeIntArray(dest, `object`.collectionIds)
        Serializer.writeEnum(dest, `object`.gender)
        dest.writeBoolean(`object`.isAgeNotSet)
        dest.writeBoolean(`object`.isEdit)
        dest.writeBoolean(`object`.isProfileCreated)
        dest.writeInt(`object`.monthOfBirth)
        Serializer.write(dest, `object`.profile, Profile::class.java)
        Serializer.write(dest, `object`.profileAvatar, ProfileAvatar::class.java)
        dest.writeInt(`object`.yearsOld)
    }

    /**
     * Overwrites every field of the given object from src in write's order. Any mismatch in order
     * shifts every later value onto the wrong field.
     */
    override fun read(`object`: Any?, src: Parcel?) {
        `object` as ChildSettingsData?
        `object`!!.ageRestrictionId = src!!.readInt()
        `object`.collectionIds = Serializer.readIntArray(src)
        `object`.gender = Serializer.readEnum(src, Constants.GENDER::class.java) as Constants.GENDER?
        `object`.isAgeNotSet = src.readBoolean()
        `object`.isEdit = src.readBoolean()
        `object`.isProfileCreated = src.readBoolean()
        `object`.monthOfBirth = src.readInt()
        `object`.profile = Serializer.read(src, Profile::class.java) as Profile?
        `object`.profileAvatar =
            Serializer.read(src, ProfileAvatar::class.java) as ProfileAvatar?
        `object`.yearsOld = src.readInt()
    }

    override fun clone(`object`: Any?): ChildSettingsData {
        `object` as ChildSettingsData?
        val clone = ChildSettingsData()
        clone.ageRestrictionId = `object`!!.ageRestrictionId
        // collectionIds is cloned so the two objects never share the array. profile and
        // profileAvatar are copied through Copier.cloneObject instead of plain assignment. gender
        // is assigned directly, since each enum value is a single instance.
        clone.collectionIds =
            if (`object`.collectionIds == null) null else `object`.collectionIds!!.clone()
        clone.gender = `object`.gender
        clone.isAgeNotSet = `object`.isAgeNotSet
        clone.isEdit = `object`.isEdit
        clone.isProfileCreated = `object`.isProfileCreated
        clone.monthOfBirth = `object`.monthOfBirth
        clone.profile = Copier.cloneObject(Profile::class.java, `object`.profile) as Profile?
        clone.profileAvatar =
            Copier.cloneObject(ProfileAvatar::class.java, `object`.profileAvatar) as ProfileAvatar?
        clone.yearsOld = `object`.yearsOld
        return clone
    }

    /**
     * profile and profileAvatar are compared with Objects.equals, so their equality rests on those
     * classes' own equals. collectionIds is compared by content.
     */
    override fun equals(left: BaseValue?, right: Any?): Boolean {
        left as ChildSettingsData?
        right as ChildSettingsData?
        return left!!.ageRestrictionId == right!!.ageRestrictionId && Arrays.equals(
            left.collectionIds,
            right.collectionIds
        ) && Objects.equals(left.gender, right.gender) && left.isAgeNotSet == right.isAgeNotSet && left.isEdit == right.isEdit && left.isProfileCreated == right.isProfileCreated && left.monthOfBirth == right.monthOfBirth && Objects.equals(
            left.profile,
            right.profile
        ) && Objects.equals(left.profileAvatar, right.profileAvatar) && left.yearsOld == right.yearsOld
    }

    /**
     * Uses the same fields as equals, so equal objects hash alike. Example: ageRestrictionId 0
     * gives 31, then a null collectionIds adds 0, giving 31 * 31 = 961.
     */
    override fun hashCode(`object`: BaseValue?): Int {
        `object` as ChildSettingsData?
        var result = 31 + `object`!!.ageRestrictionId
        result = 31 * result + Arrays.hashCode(`object`.collectionIds)
        result = 31 * result + Objects.hashCode(`object`.gender)
        result = 31 * result + if (`object`.isAgeNotSet) 1231 else 1237
        result = 31 * result + if (`object`.isEdit) 1231 else 1237
        result = 31 * result + if (`object`.isProfileCreated) 1231 else 1237
        result = 31 * result + `object`.monthOfBirth
        result = 31 * result + Objects.hashCode(`object`.profile)
        result = 31 * result + Objects.hashCode(`object`.profileAvatar)
        result = 31 * result + `object`.yearsOld
        return result
    }
}
