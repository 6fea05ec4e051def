/*
 * Maps VerimatrixUser objects for a mapping framework. It creates instances and arrays, copies,
 * compares and hashes them field by field, moves them through a Parcel in binary form, and fills
 * them from JSON one named property at a time. The parcel write and read methods walk the same
 * fields in the same fixed order, so the binary layout depends on both sides keeping that order.
 * Nested Profile arrays and the PaymentCredentials and Properties objects are handed to Copier,
 * Serializer and JacksonJsoner together with their classes. Every method first casts its untyped
 * argument, so passing another type throws ClassCastException.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays
import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.user.PaymentCredentials
import ru.valvonex.models.user.Properties
import ru.valvonex.models.user.VerimatrixUser

class VerimatrixUserObjectMap : ObjectMap<VerimatrixUser> {
    override fun getCurrentVersion(): Int {
        // A fixed constant is returned as the map's version; nothing in this class derives it from
        // the field list.
        return -1737953090
    }

    override fun getFieldsParameter(): String? {
        // This is a comma-separated list of JSON property names. appsflyerId, mActiveProfileId,
        // mProfiles, payment_credentials and properties are not in it, although the JSON reader
        // below accepts them.
        return "avatar,birthday,bonus,confirmed,email,email_real,first_created,firstname,gender,id,is_debug,is_personalizable,lastname,master_uid,msisdn,pin,session,subscribed"
    }

    override fun create(): VerimatrixUser {
        // Returns a fresh instance with whatever defaults the VerimatrixUser constructor sets.
        // Both read methods fill an object passed in as value rather than creating one.
        return VerimatrixUser()
    }

    override fun createArray(size: Int): Array<out Any?> {
        // Returns a VerimatrixUser array of size slots, all null; a negative size throws
        // NegativeArraySizeException.
        return arrayOfNulls<VerimatrixUser>(size)
    }

    override fun clone(value: Any): VerimatrixUser {
        value as VerimatrixUser
        // Strings and primitives are assigned directly, so the clone holds the same immutable
        // String instances. Only the Profile array and the two nested objects go through Copier.
        val result = VerimatrixUser()
        result.appsflyerId = value.appsflyerId
        result.avatar = value.avatar
        result.birthday = value.birthday
        result.bonus = value.bonus
        result.confirmed = value.confirmed
        result.email = value.email
        result.email_real = value.email_real
        result.first_created = value.first_created
        result.firstname = value.firstname
        result.gender = value.gender
        result.id = value.id
        result.is_debug = value.is_debug
        result.is_personalizable = value.is_personalizable
        result.lastname = value.lastname
        result.mActiveProfileId = value.mActiveProfileId
        // Copier receives the element class so that it can build a typed Profile array; what
        // happens to each element is decided inside Copier.
        result.mProfiles = ru.valvonex.mapping.Copier.cloneArray(value.mProfiles, Profile::class.java)
        result.master_uid = value.master_uid
        result.msisdn = value.msisdn
        result.payment_credentials = ru.valvonex.mapping.Copier.cloneObject(PaymentCredentials::class.java, value.payment_credentials)
        result.pin = value.pin
        result.properties = ru.valvonex.mapping.Copier.cloneObject(Properties::class.java, value.properties)
        result.session = value.session
        result.subscribed = value.subscribed
        return result
    }

    override fun equals(value1: BaseValue, value2: Any): Boolean {
        value1 as VerimatrixUser
        value2 as VerimatrixUser
        // Covers the same set of fields that clone copies. Kotlin == is null-safe and calls
        // equals, so nested objects use their own equality. mProfiles uses Arrays.equals: two
        // arrays match when they have the same length and each pair of elements is equal, and two
        // null arrays also match.
        return value1.appsflyerId == value2.appsflyerId
                && value1.avatar == value2.avatar
                && value1.birthday == value2.birthday
                && value1.bonus == value2.bonus
                && value1.confirmed == value2.confirmed
                && value1.email == value2.email
                && value1.email_real == value2.email_real
                && value1.first_created == value2.first_created
                && value1.firstname == value2.firstname
                && value1.gender == value2.gender
                && value1.id == value2.id
                && value1.is_debug == value2.is_debug
                && value1.is_personalizable == value2.is_personalizable
                && value1.lastname == value2.lastname
                && value1.mActiveProfileId == value2.mActiveProfileId
                && Arrays.equals(value1.mProfiles, value2.mProfiles)
                && value1.master_uid == value2.master_uid
                && value1.msisdn == value2.msisdn
                && value1.payment_credentials == value2.payment_credentials
                && value1.pin == value2.pin
                && value1.properties == value2.properties
                && value1.session == value2.session
                && value1.subscribed == value2.subscribed
    }

    override fun hashCode(value: BaseValue): Int {
        value as VerimatrixUser
        // Builds the usual 31-multiplier hash over the same fields that equals checks, so equal
        // objects get equal hashes. Int arithmetic wraps silently on overflow.
        var result = 1
        result = 31 * result + Objects.hashCode(value.appsflyerId)
        result = 31 * result + Objects.hashCode(value.avatar)
        result = 31 * result + Objects.hashCode(value.birthday)
        // The float is truncated toward zero, so a bonus of 2.7 and a bonus of 2.2 both add 2.
        // Values that are equal still hash alike.
        result = 31 * result + value.bonus.toInt()
        result = 31 * result + value.confirmed
        result = 31 * result + Objects.hashCode(value.email)
        result = 31 * result + value.email_real
        // toInt keeps only the low 32 bits of the Long. A first_created of 4294967297 (2^32 + 1)
        // adds 1, the same as a value of 1.
        result = 31 * result + value.first_created.toInt()
        result = 31 * result + Objects.hashCode(value.firstname)
        result = 31 * result + value.gender
        result = 31 * result + value.id.toInt()
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        result = 31 * result + (if (value.is_debug) 1231 else 1237)
        result = 31 * result + (if (value.is_personalizable) 1231 else 1237)
        result = 31 * result + Objects.hashCode(value.lastname)
        result = 31 * result + value.mActiveProfileId.toInt()
        // Arrays.hashCode combines the element hashes and gives 0 for a null array, the same as
        // Objects.hashCode gives for null.
        result = 31 * result + Arrays.hashCode(value.mProfiles)
        result = 31 * result + value.master_uid.toInt()
        result = 31 * result + Objects.hashCode(value.msisdn)
        result = 31 * result + Objects.hashCode(value.payment_credentials)
        result = 31 * result + Objects.hashCode(value.pin)
        result = 31 * result + Objects.hashCode(value.properties)
        result = 31 * result + Objects.hashCode(value.session)
        result = 31 * result + (if (value.subscribed) 1231 else 1237)
        return result
    }

    override fun read(value: Any, parcel: Parcel) {
        // Reads must match write below field for field and type for type. Reading in another
        // order, or skipping a field, shifts every later value.
        value as VerimatrixUser
        value.appsflyerId = parcel.readString()
        value.avatar = parcel.readString()
        value.birthday = parcel.readString()
        value.bonus = parcel.readFloat()
        value.confirmed = parcel.readInt()
        value.email = parcel.readString()
        value.email_real = parcel.readInt()
        value.first_created = parcel.readLong()
        value.firstname = parcel.readString()
        value.gender = parcel.readInt()
        value.id = parcel.readLong()
        value.is_debug = parcel.readBoolean()
        value.is_personalizable = parcel.readBoolean()
        value.lastname = parcel.readString()
        value.mActiveProfileId = parcel.readLong()
        // Serializer reads the Profile array from the same parcel stream, consuming its own bytes
        // between the scalar reads around it.
        value.mProfiles = ru.valvonex.mapping.Serializer.readArray(parcel, Profile::class.java)
        value.master_uid = parcel.readLong()
        value.msisdn = parcel.readString()
        value.payment_credentials = ru.valvonex.mapping.Serializer.read(parcel, PaymentCredentials::class.java)
        value.pin = parcel.readString()
        value.properties = ru.valvonex.mapping.Serializer.read(parcel, Properties::class.java)
        value.session = parcel.readString()
        value.subscribed = parcel.readBoolean()
    }

    override fun write(value: Any, parcel: Parcel) {
        // Writes in exactly the order that read consumes, so adding or reordering a field means
        // changing both methods together.
        value as VerimatrixUser
        parcel.writeString(value.appsflyerId)
        parcel.writeString(value.avatar)
        parcel.writeString(value.birthday)
        parcel.writeFloat(value.bonus)
        parcel.writeInt(value.confirmed)
        parcel.writeString(value.email)
        parcel.writeInt(value.email_real)
        parcel.writeLong(value.first_created)
        parcel.writeString(value.firstname)
        parcel.writeInt(value.gender)
        parcel.writeLong(value.id)
        parcel.writeBoolean(value.is_debug)
        parcel.writeBoolean(value.is_personalizable)
        parcel.writeString(value.lastname)
        parcel.writeLong(value.mActiveProfileId)
        // The array is written at this position, between mActiveProfileId and master_uid, matching
        // readArray in read.
        ru.valvonex.mapping.Serializer.writeArray(parcel, value.mProfiles, Profile::class.java)
        parcel.writeLong(value.master_uid)
        parcel.writeString(value.msisdn)
        ru.valvonex.mapping.Serializer.write(parcel, value.payment_credentials, PaymentCredentials::class.java)
        parcel.writeString(value.pin)
        ru.valvonex.mapping.Serializer.write(parcel, value.properties, Properties::class.java)
        parcel.writeString(value.session)
        parcel.writeBoolean(value.subscribed)
    }

    override fun read(name: String, value: Any, jp: JsonParser, node: JsonNode): Boolean {
        value as VerimatrixUser
        // Each branch sets one field from the parser's current value and returns true. A name with
        // no branch leaves the object untouched.
        when (name) {
            "master_uid" -> {
                value.master_uid = ru.valvonex.mapping.JacksonJsoner.tryParseLong(jp)
                return true
            }
            "appsflyerId" -> {
                // valueAsString returns a string token as it is and gives the text of a number or
                // boolean. It returns null for JSON null or for an object or array.
                value.appsflyerId = jp.valueAsString
                return true
            }
            "lastname" -> {
                value.lastname = jp.valueAsString
                return true
            }
            "avatar" -> {
                value.avatar = jp.valueAsString
                return true
            }
            "mActiveProfileId" -> {
                value.mActiveProfileId = ru.valvonex.mapping.JacksonJsoner.tryParseLong(jp)
                return true
            }
            "gender" -> {
                value.gender = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "subscribed" -> {
                value.subscribed = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "msisdn" -> {
                value.msisdn = jp.valueAsString
                return true
            }
            "properties" -> {
                // Nested objects and arrays are read through JacksonJsoner with both the parser
                // and the node, so they are not limited to the current scalar token.
                value.properties = ru.valvonex.mapping.JacksonJsoner.readObject(jp, node, Properties::class.java)
                return true
            }
            "confirmed" -> {
                value.confirmed = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "mProfiles" -> {
                value.mProfiles = ru.valvonex.mapping.JacksonJsoner.readArray(jp, node, Profile::class.java)
                return true
            }
            "id" -> {
                value.id = ru.valvonex.mapping.JacksonJsoner.tryParseLong(jp)
                return true
            }
            "pin" -> {
                value.pin = jp.valueAsString
                return true
            }
            "bonus" -> {
                value.bonus = ru.valvonex.mapping.JacksonJsoner.tryParseFloat(jp)
                return true
            }
            "email" -> {
                value.email = jp.valueAsString
                return true
            }
            "is_personalizable" -> {
                value.is_personalizable = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "is_debug" -> {
                value.is_debug = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "firstname" -> {
                value.firstname = jp.valueAsString
                return true
            }
            "payment_credentials" -> {
                value.payment_credentials = ru.valvonex.mapping.JacksonJsoner.readObject(jp, node, PaymentCredentials::class.java)
                return true
            }
            "first_created" -> {
                value.first_created = ru.valvonex.mapping.JacksonJsoner.tryParseLong(jp)
                return true
            }
            "birthday" -> {
                value.birthday = jp.valueAsString
                return true
            }
            "email_real" -> {
                value.email_real = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "session" -> {
                value.session = jp.valueAsString
                return true
            }
        }
        // This is reached only when no branch matched, since every branch returns.
        return false
    }
}
