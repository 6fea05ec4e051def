/*
 * Maps Account objects for a field-by-field mapping framework: it creates instances and arrays,
 * clones, compares and hashes them, fills them from JSON one named field at a time, and moves them
 * to and from a Parcel. Scalar fields are handled inline, while the nested avatar_info,
 * payment_credentials and properties and the mProfiles array go through the Copier, JacksonJsoner
 * and Serializer helpers with their element class. The two Parcel methods share one implicit
 * format: write emits the 28 fields in a fixed order and read must consume them in exactly that
 * order and with matching types. equals and hashCode cover the same 28 fields so that equal
 * accounts hash alike.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.auth.ProfileAvatar
import ru.valvonex.models.profile.Account
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.profile.ProfileType
import ru.valvonex.models.user.PaymentCredentials
import ru.valvonex.models.user.Properties

class AccountObjectMap : ObjectMap<Account> {
    override fun getCurrentVersion(): Int = -1764648356

    /**
     * Entries are separated by commas; the avatar_info entries reach nested fields with dots and
     * group several sibling names under one path with hyphens. appsflyerId, mActiveProfileId,
     * mProfiles, payment_credentials and properties do not appear here, though the JSON read below
     * accepts all of them.
     */
    override fun getFieldsParameter(): String = "avatar,birthday,bonus,confirmed,current,email,email_real,first_created,firstname,gender,id,is_debug,is_personalizable,kind,lastname,master_uid,msisdn,nick,pin,pin_required,session,subscribed,avatar_info.id-type,avatar_info.image.content_format-height-id-url-width"

    override fun create(): Account = Account()
    /**
     * Every slot starts as null and is typed as Account, so callers fill the slots themselves.
     */
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<Account>(size)

    /**
     * A non-Account argument fails the cast with ClassCastException. Only the three nested objects
     * and the profile array are passed through Copier; every other field is assigned directly, so
     * the new Account holds the same String and other references as the source.
     */
    override fun clone(`object`: Any): Any {
        `object` as Account
        return Account().apply {
            appsflyerId = `object`.appsflyerId
            avatar = `object`.avatar
            avatar_info = Copier.cloneObject(ProfileAvatar::class.java, `object`.avatar_info) as ProfileAvatar?
            birthday = `object`.birthday
            bonus = `object`.bonus
            confirmed = `object`.confirmed
            current = `object`.current
            email = `object`.email
            email_real = `object`.email_real
            first_created = `object`.first_created
            firstname = `object`.firstname
            gender = `object`.gender
            id = `object`.id
            is_debug = `object`.is_debug
            is_personalizable = `object`.is_personalizable
            kind = `object`.kind
            lastname = `object`.lastname
            mActiveProfileId = `object`.mActiveProfileId
            // cloneArray receives the element class, and its result is cast unchecked to
            // Array<Profile>?, so a null source array stays null here only if Copier returns null
            // for it.
            mProfiles = Copier.cloneArray(`object`.mProfiles, Profile::class.java) as Array<Profile>?
            master_uid = `object`.master_uid
            msisdn = `object`.msisdn
            nick = `object`.nick
            payment_credentials = Copier.cloneObject(PaymentCredentials::class.java, `object`.payment_credentials) as PaymentCredentials?
            pin = `object`.pin
            pin_required = `object`.pin_required
            properties = Copier.cloneObject(Properties::class.java, `object`.properties) as Properties?
            session = `object`.session
            subscribed = `object`.subscribed
        }
    }

    /**
     * Both arguments are cast to Account, so comparing against any other type throws rather than
     * returning false. Nested objects use their own equals, and mProfiles uses contentEquals
     * because == on arrays compares identity; two null arrays count as equal.
     */
    override fun equals(v1: BaseValue, v2: Any): Boolean {
        v1 as Account
        v2 as Account
        return v1.appsflyerId == v2.appsflyerId
            && v1.avatar == v2.avatar
            && v1.avatar_info == v2.avatar_info
            && v1.birthday == v2.birthday
            && v1.bonus == v2.bonus
            && v1.confirmed == v2.confirmed
            && v1.current == v2.current
            && v1.email == v2.email
            && v1.email_real == v2.email_real
            && v1.first_created == v2.first_created
            && v1.firstname == v2.firstname
            && v1.gender == v2.gender
            && v1.id == v2.id
            && v1.is_debug == v2.is_debug
            && v1.is_personalizable == v2.is_personalizable
            && v1.kind == v2.kind
            && v1.lastname == v2.lastname
            && v1.mActiveProfileId == v2.mActiveProfileId
            && v1.mProfiles.contentEquals(v2.mProfiles)
            && v1.master_uid == v2.master_uid
            && v1.msisdn == v2.msisdn
            && v1.nick == v2.nick
            && v1.payment_credentials == v2.payment_credentials
            && v1.pin == v2.pin
            && v1.pin_required == v2.pin_required
            && v1.properties == v2.properties
            && v1.session == v2.session
            && v1.subscribed == v2.subscribed
    }

    /**
     * Must stay consistent with equals: every compared field feeds the hash, and mProfiles uses
     * contentHashCode to match contentEquals, so equal objects hash alike.
     */
    override fun hashCode(v1: BaseValue): Int {
        v1 as Account
        // Arrays hash by content; the other fields by their own hashCode (null as 0).
        return java.util.Objects.hash(
            v1.appsflyerId, v1.avatar, v1.avatar_info, v1.birthday, v1.bonus, v1.confirmed, v1.current,
            v1.email, v1.email_real, v1.first_created, v1.firstname, v1.gender, v1.id, v1.is_debug,
            v1.is_personalizable, v1.kind, v1.lastname, v1.mActiveProfileId, v1.mProfiles?.contentHashCode(),
            v1.master_uid, v1.msisdn, v1.nick, v1.payment_credentials, v1.pin, v1.pin_required,
            v1.properties, v1.session, v1.subscribed
        )
    }


    /**
     * Returns true only when the name matched one of the 28 cases and the current value was
     * consumed into the field. For any other name it touches neither parser nor object and returns
     * false, leaving the caller to skip or handle that value. Numbers and booleans go through the
     * tryParse helpers, so each keeps whatever those helpers return for malformed input.
     */
    override fun read(fieldName: String, `object`: Any, parser: JsonParser, tree: JsonNode): Boolean {
        `object` as Account
        when (fieldName) {
            "appsflyerId" -> { `object`.appsflyerId = parser.getValueAsString(); return true}
            "avatar" -> { `object`.avatar = parser.getValueAsString(); return true}
            "avatar_info" -> { `object`.avatar_info = JacksonJsoner.readObject(parser, tree, ProfileAvatar::class.java) as ProfileAvatar?; return true}
            "birthday" -> { `object`.birthday = parser.getValueAsString(); return true}
            "bonus" -> { `object`.bonus = JacksonJsoner.tryParseFloat(parser); return true}
            "confirmed" -> { `object`.confirmed = JacksonJsoner.tryParseInteger(parser); return true}
            "current" -> { `object`.current = JacksonJsoner.tryParseBoolean(parser); return true}
            "email" -> { `object`.email = parser.getValueAsString(); return true}
            "email_real" -> { `object`.email_real = JacksonJsoner.tryParseInteger(parser); return true}
            "first_created" -> { `object`.first_created = JacksonJsoner.tryParseLong(parser); return true}
            "firstname" -> { `object`.firstname = parser.getValueAsString(); return true}
            "gender" -> { `object`.gender = JacksonJsoner.tryParseInteger(parser); return true}
            "id" -> { `object`.id = JacksonJsoner.tryParseLong(parser); return true}
            "is_debug" -> { `object`.is_debug = JacksonJsoner.tryParseBoolean(parser); return true}
            "is_personalizable" -> { `object`.is_personalizable = JacksonJsoner.tryParseBoolean(parser); return true}
            "kind" -> { `object`.kind = JacksonJsoner.readEnum(ProfileType::class.java, parser.getValueAsString()) as ProfileType?; return true}
            "lastname" -> { `object`.lastname = parser.getValueAsString(); return true}
            "mActiveProfileId" -> { `object`.mActiveProfileId = JacksonJsoner.tryParseLong(parser); return true}
            "mProfiles" -> { `object`.mProfiles = JacksonJsoner.readArray(parser, tree, Profile::class.java) as Array<Profile>?; return true}
            "master_uid" -> { `object`.master_uid = JacksonJsoner.tryParseLong(parser); return true}
            "msisdn" -> { `object`.msisdn = parser.getValueAsString(); return true}
            "nick" -> { `object`.nick = parser.getValueAsString(); return true}
            "payment_credentials" -> { `object`.payment_credentials = JacksonJsoner.readObject(parser, tree, PaymentCredentials::class.java) as PaymentCredentials?; return true}
            "pin" -> { `object`.pin = parser.getValueAsString(); return true}
            "pin_required" -> { `object`.pin_required = JacksonJsoner.tryParseBoolean(parser); return true}
            "properties" -> { `object`.properties = JacksonJsoner.readObject(parser, tree, Properties::class.java) as Properties?; return true}
            "session" -> { `object`.session = parser.getValueAsString(); return true}
            "subscribed" -> { `object`.subscribed = JacksonJsoner.tryParseBoolean(parser); return true}
            else -> return  false
        }
    }

    /**
     * Reads positionally with no field names, so the sequence must mirror write exactly. For
     * example, birthday is a String followed by bonus as a Float; reading an Int there instead
     * would shift every later value and misassign the rest of the account.
     */
    override fun read(
        `object`: Any,
        parcel: Parcel) {
        `object` as Account
        `object`.appsflyerId = parcel.readString()
        `object`.avatar = parcel.readString()
        // Nested values delegate to Serializer with their class so that the same helper that wrote
        // them, including any null marker, decodes them.
        `object`.avatar_info = Serializer.read(parcel, ProfileAvatar::class.java) as ProfileAvatar?
        `object`.birthday = parcel.readString()
        `object`.bonus = parcel.readFloat()
        `object`.confirmed = parcel.readInt()
        `object`.current = parcel.readBoolean()
        `object`.email = parcel.readString()
        `object`.email_real = parcel.readInt()
        `object`.first_created = parcel.readLong()
        `object`.firstname = parcel.readString()
        `object`.gender = parcel.readInt()
        `object`.id = parcel.readLong()
        `object`.is_debug = parcel.readBoolean()
        `object`.is_personalizable = parcel.readBoolean()
        // This pairs with writeEnum at the same position; the class is given only on the read
        // side, and the result may be null.
        `object`.kind = Serializer.readEnum(parcel, ProfileType::class.java) as ProfileType?
        `object`.lastname = parcel.readString()
        `object`.mActiveProfileId = parcel.readLong()
        // The array is read with its element type and cast unchecked, matching the writeArray call
        // in write.
        `object`.mProfiles = Serializer.readArray(parcel, Profile::class.java) as Array<Profile>?
        `object`.master_uid = parcel.readLong()
        `object`.msisdn = parcel.readString()
        `object`.nick = parcel.readString()
        `object`.payment_credentials = Serializer.read(parcel, PaymentCredentials::class.java) as PaymentCredentials?
        `object`.pin = parcel.readString()
        `object`.pin_required = parcel.readBoolean()
        `object`.properties = Serializer.read(parcel, Properties::class.java) as Properties?
        `object`.session = parcel.readString()
        `object`.subscribed = parcel.readBoolean()
    }

    /**
     * This order defines the Parcel layout that read depends on. To add, remove or retype a field,
     * change both methods at the same position, or data written by one version of the method
     * becomes unreadable by the other.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as Account
        parcel.writeString(`object`.appsflyerId)
        parcel.writeString(`object`.avatar)
        Serializer.write(parcel, `object`.avatar_info, ProfileAvatar::class.java)
        parcel.writeString(`object`.birthday)
        // bonus is written as a Float, and read takes it back with readFloat at the fifth
        // position.
        parcel.writeFloat(`object`.bonus)
        parcel.writeInt(`object`.confirmed)
        parcel.writeBoolean(`object`.current)
        parcel.writeString(`object`.email)
        parcel.writeInt(`object`.email_real)
        parcel.writeLong(`object`.first_created)
        parcel.writeString(`object`.firstname)
        parcel.writeInt(`object`.gender)
        parcel.writeLong(`object`.id)
        parcel.writeBoolean(`object`.is_debug)
        parcel.writeBoolean(`object`.is_personalizable)
        // No class is passed here, since the enum value itself is handed to the Serializer helper.
        Serializer.writeEnum(parcel, `object`.kind)
        parcel.writeString(`object`.lastname)
        parcel.writeLong(`object`.mActiveProfileId)
        // The array is written with Profile as its element class so that Serializer.readArray can
        // rebuild it with the same type.
        Serializer.writeArray(parcel, `object`.mProfiles, Profile::class.java)
        parcel.writeLong(`object`.master_uid)
        parcel.writeString(`object`.msisdn)
        parcel.writeString(`object`.nick)
        Serializer.write(parcel, `object`.payment_credentials, PaymentCredentials::class.java)
        parcel.writeString(`object`.pin)
        parcel.writeBoolean(`object`.pin_required)
        Serializer.write(parcel, `object`.properties, Properties::class.java)
        parcel.writeString(`object`.session)
        // subscribed is the last of the 28 values, so read stops after its readBoolean and any
        // trailing data in the parcel is left unread.
        parcel.writeBoolean(`object`.subscribed)
    }
}
