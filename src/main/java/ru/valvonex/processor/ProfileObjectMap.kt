/*
 * Maps Profile to and from its stored forms under the ObjectMap contract. create and createArray
 * build empty instances. hashCode and equals cover the same set of fields, including the nested
 * mProfiles array, which they handle through the Arrays helpers. clone builds a new Profile:
 * avatar_info, payment_credentials, properties and mProfiles go through Copier, and the other
 * fields are assigned directly. write and the Parcel read walk the fields in one fixed order with
 * no tags, so the two must change together; the JSON read handles one named field per call and
 * reports whether it knew the name.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.auth.ProfileAvatar
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.profile.ProfileType
import ru.valvonex.models.user.PaymentCredentials
import ru.valvonex.models.user.Properties

class ProfileObjectMap : ObjectMap<Profile> {
    override fun getCurrentVersion(): Int = -1777065427
    /**
     * A comma-separated field list. A plain entry names a top-level field. A dotted entry such as
     * avatar_info.id-type names a nested object followed by its sub-fields joined with hyphens,
     * and avatar_info.image nests one level deeper. appsflyerId, mActiveProfileId, mProfiles,
     * payment_credentials and properties are handled by the JSON read but do not appear in this
     * list.
     */
    override fun getFieldsParameter(): String? = "avatar,birthday,bonus,confirmed,current,email,email_real,first_created,firstname,gender,id,in_transfer,is_debug,is_personalizable,kind,lastname,master_uid,msisdn,nick,pin,pin_required,session,subscribed,avatar_info.id-type,avatar_info.image.content_format-height-id-url-width"
    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<Profile>(length)
    override fun create(): Profile = Profile()
    /**
     * Folds each field into the running value with the 31 * result + h step, taking the fields in
     * the same order as equals; every field that equals compares is also folded in here.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as Profile
        // Float and long fields are folded in by plain truncation to int
        var result = 1
        result = 31 * result + Objects.hashCode(`object`.appsflyerId)
        result = 31 * result + Objects.hashCode(`object`.avatar)
        result = 31 * result + Objects.hashCode(`object`.avatar_info)
        result = 31 * result + Objects.hashCode(`object`.birthday)
        // For example, bonus 2.9 and bonus 2.1 both add 2, so they collide here, while equals
        // compares the floats themselves and still tells them apart.
        result = 31 * result + `object`.bonus.toInt()
        result = 31 * result + `object`.confirmed.hashCode()
        result = 31 * result + `object`.current.hashCode()
        result = 31 * result + Objects.hashCode(`object`.email)
        result = 31 * result + `object`.email_real.hashCode()
        result = 31 * result + `object`.first_created.toInt()
        result = 31 * result + Objects.hashCode(`object`.firstname)
        result = 31 * result + `object`.gender.hashCode()
        // Long.toInt keeps only the low 32 bits, so id 4294967297 (2^32 + 1) contributes 1, the
        // same as id 1; such profiles share a hash contribution but still differ in equals.
        result = 31 * result + `object`.id.toInt()
        result = 31 * result + `object`.in_transfer.hashCode()
        result = 31 * result + `object`.is_debug.hashCode()
        result = 31 * result + `object`.is_personalizable.hashCode()
        result = 31 * result + Objects.hashCode(`object`.kind)
        result = 31 * result + Objects.hashCode(`object`.lastname)
        result = 31 * result + `object`.mActiveProfileId.toInt()
        // Arrays.hashCode combines the elements' own hash codes in order instead of using the
        // array's identity, and gives 0 for a null array.
        result = 31 * result + Arrays.hashCode(`object`.mProfiles)
        result = 31 * result + `object`.master_uid.toInt()
        result = 31 * result + Objects.hashCode(`object`.msisdn)
        result = 31 * result + Objects.hashCode(`object`.nick)
        result = 31 * result + Objects.hashCode(`object`.payment_credentials)
        result = 31 * result + Objects.hashCode(`object`.pin)
        result = 31 * result + `object`.pin_required.hashCode()
        result = 31 * result + Objects.hashCode(`object`.properties)
        result = 31 * result + Objects.hashCode(`object`.session)
        result = 31 * result + `object`.subscribed.hashCode()
        return result
    }

    override fun equals(
        object1: BaseValue?,
        object2: Any?): Boolean {
        object1 as Profile?

        object1 as Profile
        object2 as Profile
        // Stops at the first field that differs. mProfiles is compared with Arrays.equals, so two
        // distinct arrays whose elements are equal in the same order count as equal.
        return Objects.equals(object1.appsflyerId, object2.appsflyerId) &&
                Objects.equals(object1.avatar, object2.avatar) &&
                Objects.equals(object1.avatar_info, object2.avatar_info) &&
                Objects.equals(object1.birthday, object2.birthday) &&
                object1.bonus == object2.bonus &&
                object1.confirmed == object2.confirmed &&
                object1.current == object2.current &&
                Objects.equals(object1.email, object2.email) &&
                object1.email_real == object2.email_real &&
                object1.first_created == object2.first_created &&
                Objects.equals(object1.firstname, object2.firstname) &&
                object1.gender == object2.gender &&
                object1.id == object2.id &&
                object1.in_transfer == object2.in_transfer &&
                object1.is_debug == object2.is_debug &&
                object1.is_personalizable == object2.is_personalizable &&
                Objects.equals(object1.kind, object2.kind) &&
                Objects.equals(
                    object1.lastname,
                    object2.lastname
                ) &&
                object1.mActiveProfileId == object2.mActiveProfileId &&
                Arrays.equals(object1.mProfiles, object2.mProfiles) &&
                object1.master_uid == object2.master_uid &&
                Objects.equals(object1.msisdn, object2.msisdn) &&
                Objects.equals(object1.nick, object2.nick) &&
                Objects.equals(
                    object1.payment_credentials,
                    object2.payment_credentials
                ) &&
                Objects.equals(object1.pin, object2.pin) &&
                object1.pin_required == object2.pin_required &&
                Objects.equals(object1.properties, object2.properties) &&
                Objects.equals(object1.session, object2.session) &&
                object1.subscribed == object2.subscribed

    }

    override fun clone(other: Any): Profile {
        other as Profile
        // The copy starts from the no-argument constructor, and every field used by equals is then
        // set from other.
        val result = Profile()
        result.appsflyerId = other.appsflyerId
        result.avatar = other.avatar
        // Only avatar_info, payment_credentials, properties and mProfiles are passed through
        // Copier. The strings, numbers, flags and the kind enum are assigned directly, so the copy
        // holds the same values as other.
        result.avatar_info = Copier.cloneObject(ProfileAvatar::class.java, other.avatar_info)
        result.birthday = other.birthday
        result.bonus = other.bonus
        result.confirmed = other.confirmed
        result.current = other.current
        result.email = other.email
        result.email_real = other.email_real
        result.first_created = other.first_created
        result.firstname = other.firstname
        result.gender = other.gender
        result.id = other.id
        result.in_transfer = other.in_transfer
        result.is_debug = other.is_debug
        result.is_personalizable = other.is_personalizable
        result.kind = other.kind
        result.lastname = other.lastname
        result.mActiveProfileId = other.mActiveProfileId
        // cloneArray takes the array first and the class second, the reverse of the argument order
        // of cloneObject above.
        result.mProfiles = Copier.cloneArray(other.mProfiles, Profile::class.java)
        result.master_uid = other.master_uid
        result.msisdn = other.msisdn
        result.nick = other.nick
        result.payment_credentials =
            Copier.cloneObject(PaymentCredentials::class.java, other.payment_credentials)
        result.pin = other.pin
        result.pin_required = other.pin_required
        result.properties = Copier.cloneObject(Properties::class.java, other.properties)
        result.session = other.session
        result.subscribed = other.subscribed
        return result
    }

    /**
     * Writes each field in exactly the order that read consumes them, with no names between
     * values. Inserting, removing or reordering a line here without the same change in read shifts
     * every later value. For example, dropping writeFloat(bonus) would make read take the value
     * meant for confirmed as bonus.
     */
    override fun write(`object`: Any?, dst: Parcel?) {
        `object` as Profile
        // dst!! makes a null Parcel fail here before anything is written; the later calls use the
        // non-null dst.
        dst!!.writeString(`object`.appsflyerId)
        dst.writeString(`object`.avatar)
        // The nested objects, the kind enum and the mProfiles array go through Serializer helpers
        // that are given the target class, and they pair with the Serializer.read, readEnum and
        // readArray calls in read.
        Serializer.write(dst, `object`.avatar_info, ProfileAvatar::class.java)
        dst.writeString(`object`.birthday)
        dst.writeFloat(`object`.bonus)
        dst.writeInt(`object`.confirmed)
        dst.writeBoolean(`object`.current)
        dst.writeString(`object`.email)
        dst.writeInt(`object`.email_real)
        // first_created, id, mActiveProfileId and master_uid are written as longs, so read must
        // take each back with readLong at the same position.
        dst.writeLong(`object`.first_created)
        dst.writeString(`object`.firstname)
        dst.writeInt(`object`.gender)
        dst.writeLong(`object`.id)
        dst.writeBoolean(`object`.in_transfer)
        dst.writeBoolean(`object`.is_debug)
        dst.writeBoolean(`object`.is_personalizable)
        Serializer.writeEnum(dst, `object`.kind)
        dst.writeString(`object`.lastname)
        dst.writeLong(`object`.mActiveProfileId)
        Serializer.writeArray(dst, `object`.mProfiles, Profile::class.java)
        dst.writeLong(`object`.master_uid)
        dst.writeString(`object`.msisdn)
        dst.writeString(`object`.nick)
        Serializer.write(dst, `object`.payment_credentials, PaymentCredentials::class.java)
        dst.writeString(`object`.pin)
        dst.writeBoolean(`object`.pin_required)
        Serializer.write(dst, `object`.properties, Properties::class.java)
        dst.writeString(`object`.session)
        dst.writeBoolean(`object`.subscribed)
    }

    /**
     * Fills the Profile it is given instead of creating one, overwriting every field in the order
     * write produced them.
     */
    override fun read(`object`: Any?, src: Parcel?) {
        `object` as Profile
        `object`.appsflyerId = src!!.readString()
        `object`.avatar = src.readString()
        `object`.avatar_info =
            Serializer.read(src, ProfileAvatar::class.java) as ProfileAvatar?
        `object`.birthday = src.readString()
        `object`.bonus = src.readFloat()
        `object`.confirmed = src.readInt()
        `object`.current = src.readBoolean()
        `object`.email = src.readString()
        `object`.email_real = src.readInt()
        `object`.first_created = src.readLong()
        `object`.firstname = src.readString()
        `object`.gender = src.readInt()
        `object`.id = src.readLong()
        `object`.in_transfer = src.readBoolean()
        `object`.is_debug = src.readBoolean()
        `object`.is_personalizable = src.readBoolean()
        // readEnum is given ProfileType so it can rebuild the constant that Serializer.writeEnum
        // stored, and the result is cast to the nullable ProfileType?.
        `object`.kind =
            Serializer.readEnum(src, ProfileType::class.java) as ProfileType?
        `object`.lastname = src.readString()
        `object`.mActiveProfileId = src.readLong()
        // Each element is read as a Profile, so the array of profiles stored inside a profile's
        // data is itself read through the Profile class.
        `object`.mProfiles =
            Serializer.readArray(src, Profile::class.java) as Array<Profile?>
        `object`.master_uid = src.readLong()
        `object`.msisdn = src.readString()
        `object`.nick = src.readString()
        `object`.payment_credentials =
            Serializer.read(src, PaymentCredentials::class.java) as PaymentCredentials?
        `object`.pin = src.readString()
        `object`.pin_required = src.readBoolean()
        `object`.properties =
            Serializer.read(src, Properties::class.java) as Properties?
        `object`.session = src.readString()
        `object`.subscribed = src.readBoolean()
    }

    /**
     * Handles one JSON field per call. The when picks a branch by exact, case-sensitive name,
     * stores the converted current token in obj and returns true; a name with no branch returns
     * false and leaves obj as it was.
     */
    override fun read(
        fieldName: String,
        obj: Any?,
        jp: JsonParser,
        jo: JsonNode,
    ): Boolean {
        `obj` as Profile
        when (fieldName) {
            "appsflyerId" -> {
                // String fields take jp.valueAsString directly, which in Jackson is the text for a
                // string token and null for a JSON null.
                `obj`.appsflyerId = jp.valueAsString
                return true
            }

            "avatar" -> {
                `obj`.avatar = jp.valueAsString
                return true
            }

            "avatar_info" -> {
                // Nested objects are read by JacksonJsoner.readObject from both the parser and the
                // node jo, typed by the target class; payment_credentials and properties follow
                // the same pattern.
                `obj`.avatar_info =
                    JacksonJsoner.readObject(
                        jp,
                        jo,
                        ProfileAvatar::class.java
                    ) as ProfileAvatar?
                return true
            }

            "birthday" -> {
                `obj`.birthday = jp.valueAsString
                return true
            }

            "bonus" -> {
                `obj`.bonus = JacksonJsoner.tryParseFloat(jp)
                return true
            }

            "confirmed" -> {
                `obj`.confirmed = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "current" -> {
                `obj`.current = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "email" -> {
                `obj`.email = jp.valueAsString
                return true
            }

            "email_real" -> {
                `obj`.email_real = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "first_created" -> {
                `obj`.first_created = JacksonJsoner.tryParseLong(jp)
                return true
            }

            "firstname" -> {
                `obj`.firstname = jp.valueAsString
                return true
            }

            "gender" -> {
                `obj`.gender = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "id" -> {
                `obj`.id = JacksonJsoner.tryParseLong(jp)
                return true
            }

            "in_transfer" -> {
                `obj`.in_transfer = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "is_debug" -> {
                `obj`.is_debug = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "is_personalizable" -> {
                `obj`.is_personalizable = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "kind" -> {
                // The enum constant is looked up from the token's text through
                // JacksonJsoner.readEnum, with ProfileType as the target class.
                `obj`.kind = JacksonJsoner.readEnum(
                    ProfileType::class.java,
                    jp.valueAsString
                ) as ProfileType?
                return true
            }

            "lastname" -> {
                `obj`.lastname = jp.valueAsString
                return true
            }

            "mActiveProfileId" -> {
                `obj`.mActiveProfileId = JacksonJsoner.tryParseLong(jp)
                return true
            }

            "mProfiles" -> {
                // readArray builds the array with Profile as the element class, so each JSON
                // element becomes a nested profile of the same type.
                `obj`.mProfiles =
                    JacksonJsoner.readArray(
                        jp,
                        jo,
                        Profile::class.java
                    ) as Array<Profile?>
                return true
            }

            "master_uid" -> {
                `obj`.master_uid = JacksonJsoner.tryParseLong(jp)
                return true
            }

            "msisdn" -> {
                `obj`.msisdn = jp.valueAsString
                return true
            }

            "nick" -> {
                `obj`.nick = jp.valueAsString
                return true
            }

            "payment_credentials" -> {
                `obj`.payment_credentials =
                    JacksonJsoner.readObject(
                        jp,
                        jo,
                        PaymentCredentials::class.java
                    ) as PaymentCredentials?
                return true
            }

            "pin" -> {
                `obj`.pin = jp.valueAsString
                return true
            }

            "pin_required" -> {
                `obj`.pin_required = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "properties" -> {
                `obj`.properties =
                    JacksonJsoner.readObject(
                        jp,
                        jo,
                        Properties::class.java
                    ) as Properties?
                return true
            }

            "session" -> {
                `obj`.session = jp.valueAsString
                return true
            }

            "subscribed" -> {
                `obj`.subscribed = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
        }
        return false
    }
}
