/*
 * Adapts User, the largest model here, to the ObjectMap framework. clone, equals, hashCode and
 * both Parcel methods walk the same 23 fields in alphabetical order. The profile array and the
 * nested payment credentials and properties objects get special handling throughout. JSON input
 * comes in one key at a time through read: numbers and booleans go through JacksonJsoner parse
 * helpers, and nested values go through readObject or readArray. The Parcel write and read pair
 * stream every field in one fixed sequence, so both must change together whenever a field is
 * added, removed or reordered.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.user.PaymentCredentials
import ru.valvonex.models.user.Properties
import ru.valvonex.models.user.User

class UserObjectMap : ObjectMap<User> {

    override fun create(): User = User()
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<User>(size)
    }

    /**
     * Scalar and string fields are assigned directly, so the copy shares their references with the
     * source. mProfiles, payment_credentials and properties are handed to Copier with their class
     * instead, so how they are copied follows Copier's rules for Profile, PaymentCredentials and
     * Properties.
     */
    override fun clone(`object`: Any): User {
        `object` as User
        val result = User()
        result.appsflyerId = `object`.appsflyerId
        result.avatar = `object`.avatar
        result.birthday = `object`.birthday
        result.bonus = `object`.bonus
        result.confirmed = `object`.confirmed
        result.email = `object`.email
        result.email_real = `object`.email_real
        result.first_created = `object`.first_created
        result.firstname = `object`.firstname
        result.gender = `object`.gender
        result.id = `object`.id
        result.is_debug = `object`.is_debug
        result.is_personalizable = `object`.is_personalizable
        result.lastname = `object`.lastname
        result.mActiveProfileId = `object`.mActiveProfileId
        result.mProfiles = Copier.cloneArray(`object`.mProfiles, Profile::class.java)
        result.master_uid = `object`.master_uid
        result.msisdn = `object`.msisdn
        result.payment_credentials = Copier.cloneObject(PaymentCredentials::class.java, `object`.payment_credentials)
        result.pin = `object`.pin
        result.properties = Copier.cloneObject(Properties::class.java, `object`.properties)
        result.session = `object`.session
        result.subscribed = `object`.subscribed
        return result
    }

    /**
     * Two Users are equal only when all 23 fields match. Nested objects are compared with their
     * own equals through ==, which also accepts two nulls. mProfiles uses Arrays.equals, which
     * compares element by element, because == on Kotlin arrays only checks identity.
     */
    override fun equals(first: BaseValue, second: Any): Boolean {
        first as User
        second as User

        return first.appsflyerId == second.appsflyerId
                && first.avatar == second.avatar
                && first.birthday == second.birthday
                && first.bonus == second.bonus
                && first.confirmed == second.confirmed
                && first.email == second.email
                && first.email_real == second.email_real
                && first.first_created == second.first_created
                && first.firstname == second.firstname
                && first.gender == second.gender
                && first.id == second.id
                && first.is_debug == second.is_debug
                && first.is_personalizable == second.is_personalizable
                && first.lastname == second.lastname
                && first.mActiveProfileId == second.mActiveProfileId
                && Arrays.equals(first.mProfiles, second.mProfiles)
                && first.master_uid == second.master_uid
                && first.msisdn == second.msisdn
                && first.payment_credentials == second.payment_credentials
                && first.pin == second.pin
                && first.properties == second.properties
                && first.session == second.session
                && first.subscribed == second.subscribed
    }

    /**
     * Hashes exactly the fields equals compares, so Users that equals accepts produce the same
     * hash.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as User
        // Numeric fields contribute their truncated int value, booleans 1231/1237
        var result = 1
        result = 31 * result + if (`object`.appsflyerId == null) 0 else `object`.appsflyerId!!.hashCode()
        result = 31 * result + if (`object`.avatar == null) 0 else `object`.avatar!!.hashCode()
        result = 31 * result + if (`object`.birthday == null) 0 else `object`.birthday!!.hashCode()
        // Truncation toward zero means bonuses of 2.1 and 2.9 both add 2. They collide here, while
        // equals still tells them apart.
        result = 31 * result + `object`.bonus.toInt()
        result = 31 * result + `object`.confirmed
        result = 31 * result + if (`object`.email == null) 0 else `object`.email!!.hashCode()
        result = 31 * result + `object`.email_real
        result = 31 * result + `object`.first_created.toInt()
        result = 31 * result + if (`object`.firstname == null) 0 else `object`.firstname!!.hashCode()
        result = 31 * result + `object`.gender
        // Converting Long to Int keeps only the low 32 bits. An id of 4294967297 (2^32 + 1)
        // therefore contributes 1, the same as an id of 1.
        result = 31 * result + `object`.id.toInt()
        result = 31 * result + if (`object`.is_debug) 1231 else 1237
        result = 31 * result + if (`object`.is_personalizable) 1231 else 1237
        result = 31 * result + if (`object`.lastname == null) 0 else `object`.lastname!!.hashCode()
        result = 31 * result + `object`.mActiveProfileId.toInt()
        // Arrays.hashCode combines each Profile's own hash and returns 0 for a null array, which
        // keeps it consistent with Arrays.equals.
        result = 31 * result + Arrays.hashCode(`object`.mProfiles)
        result = 31 * result + `object`.master_uid.toInt()
        result = 31 * result + if (`object`.msisdn == null) 0 else `object`.msisdn!!.hashCode()
        result = 31 * result + if (`object`.payment_credentials == null) 0 else `object`.payment_credentials!!.hashCode()
        result = 31 * result + if (`object`.pin == null) 0 else `object`.pin!!.hashCode()
        result = 31 * result + if (`object`.properties == null) 0 else `object`.properties!!.hashCode()
        result = 31 * result + if (`object`.session == null) 0 else `object`.session!!.hashCode()
        result = 31 * result + if (`object`.subscribed) 1231 else 1237
        return result
    }

    /**
     * Lists 18 of the 23 fields as one comma-separated string. appsflyerId, mActiveProfileId,
     * mProfiles, payment_credentials and properties are not in it.
     */
    override fun getFieldsParameter(): String {
        return "avatar,birthday,bonus,confirmed,email,email_real,first_created,firstname,gender,id,is_debug,is_personalizable,lastname,master_uid,msisdn,pin,session,subscribed"
    }

    override fun getCurrentVersion(): Int {
        return -1737953090
    }

    /**
     * Dispatches on the exact JSON key. mProfiles, payment_credentials and properties are the only
     * keys that also pass the current node to JacksonJsoner. Any key not listed returns false
     * without changing the object.
     */
    override fun read(fieldName: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        `object` as User
        when (fieldName) {
            "appsflyerId" -> `object`.appsflyerId = parser.valueAsString
            "avatar" -> `object`.avatar = parser.valueAsString
            "birthday" -> `object`.birthday = parser.valueAsString
            "bonus" -> `object`.bonus = JacksonJsoner.tryParseFloat(parser)
            "confirmed" -> `object`.confirmed = JacksonJsoner.tryParseInteger(parser)
            "email" -> `object`.email = parser.valueAsString
            "email_real" -> `object`.email_real = JacksonJsoner.tryParseInteger(parser)
            "first_created" -> `object`.first_created = JacksonJsoner.tryParseLong(parser)
            "firstname" -> `object`.firstname = parser.valueAsString
            "gender" -> `object`.gender = JacksonJsoner.tryParseInteger(parser)
            "id" -> `object`.id = JacksonJsoner.tryParseLong(parser)
            "is_debug" -> `object`.is_debug = JacksonJsoner.tryParseBoolean(parser)
            "is_personalizable" -> `object`.is_personalizable = JacksonJsoner.tryParseBoolean(parser)
            "lastname" -> `object`.lastname = parser.valueAsString
            "mActiveProfileId" -> `object`.mActiveProfileId = JacksonJsoner.tryParseLong(parser)
            "mProfiles" -> `object`.mProfiles = JacksonJsoner.readArray(parser, node, Profile::class.java)
            "master_uid" -> `object`.master_uid = JacksonJsoner.tryParseLong(parser)
            "msisdn" -> `object`.msisdn = parser.valueAsString
            "payment_credentials" -> `object`.payment_credentials = JacksonJsoner.readObject(parser, node, PaymentCredentials::class.java)
            "pin" -> `object`.pin = parser.valueAsString
            "properties" -> `object`.properties = JacksonJsoner.readObject(parser, node, Properties::class.java)
            "session" -> `object`.session = parser.valueAsString
            "subscribed" -> `object`.subscribed = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        return true
    }

    /**
     * Uses one typed Parcel call per field, and Serializer for the array and the two nested
     * objects. read below must take values in this exact order and with the same types. Writing
     * one field with writeInt where read expects readLong, for example, would shift every later
     * value.
     */
    override fun write(`object`: Any, dest: Parcel) {
        `object` as User
        dest.writeString(`object`.appsflyerId)
        dest.writeString(`object`.avatar)
        dest.writeString(`object`.birthday)
        dest.writeFloat(`object`.bonus)
        dest.writeInt(`object`.confirmed)
        dest.writeString(`object`.email)
        dest.writeInt(`object`.email_real)
        dest.writeLong(`object`.first_created)
        dest.writeString(`object`.firstname)
        dest.writeInt(`object`.gender)
        dest.writeLong(`object`.id)
        dest.writeBoolean(`object`.is_debug)
        dest.writeBoolean(`object`.is_personalizable)
        dest.writeString(`object`.lastname)
        dest.writeLong(`object`.mActiveProfileId)
        // The element class given here must match the one passed to Serializer.readArray in read,
        // so the profiles come back as the same type.
        Serializer.writeArray(dest, `object`.mProfiles, Profile::class.java)
        dest.writeLong(`object`.master_uid)
        dest.writeString(`object`.msisdn)
        Serializer.write(dest, `object`.payment_credentials, PaymentCredentials::class.java)
        dest.writeString(`object`.pin)
        Serializer.write(dest, `object`.properties, Properties::class.java)
        dest.writeString(`object`.session)
        dest.writeBoolean(`object`.subscribed)
    }

    /**
     * Fills the given User in place rather than returning a new one. It reads back what write
     * produced, field for field and in the same order.
     */
    override fun read(`object`: Any, `in`: Parcel) {
        `object` as User
        `object`.appsflyerId = `in`.readString()
        `object`.avatar = `in`.readString()
        `object`.birthday = `in`.readString()
        `object`.bonus = `in`.readFloat()
        `object`.confirmed = `in`.readInt()
        `object`.email = `in`.readString()
        `object`.email_real = `in`.readInt()
        `object`.first_created = `in`.readLong()
        `object`.firstname = `in`.readString()
        `object`.gender = `in`.readInt()
        `object`.id = `in`.readLong()
        `object`.is_debug = `in`.readBoolean()
        `object`.is_personalizable = `in`.readBoolean()
        `object`.lastname = `in`.readString()
        `object`.mActiveProfileId = `in`.readLong()
        `object`.mProfiles = Serializer.readArray(`in`, Profile::class.java)
        `object`.master_uid = `in`.readLong()
        `object`.msisdn = `in`.readString()
        `object`.payment_credentials = Serializer.read(`in`, PaymentCredentials::class.java)
        `object`.pin = `in`.readString()
        `object`.properties = Serializer.read(`in`, Properties::class.java)
        `object`.session = `in`.readString()
        `object`.subscribed = `in`.readBoolean()
    }
}
