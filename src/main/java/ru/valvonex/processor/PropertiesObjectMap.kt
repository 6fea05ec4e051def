/*
 * Maps the user Properties model to and from a Parcel and JSON, and copies, compares and hashes
 * it. Thirteen fields are walked in one alphabetical order shared by write, read(o, parcel),
 * equals and hashCode. The Parcel layout is positional, so that shared order is what keeps write
 * and read compatible. getFieldsParameter lists the same thirteen JSON keys that the JSON reader
 * accepts.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.user.Properties

class PropertiesObjectMap : ObjectMap<Properties> {
    override fun create(): Any = Properties()

    override fun getCurrentVersion(): Int = -685386429

    /**
     * A comma-separated list with one entry per key handled in read(key, ...), spelled exactly as
     * in the JSON, including the one key whose spelling differs from its field name.
     */
    override fun getFieldsParameter(): String? = "age_restriction_id,agreed_contacts_transfer,agreed_contacts_transfer_email,agreed_contacts_transfer_msisdn,agreed_gdpr,agreed_mts_tvchannels,hide_who_is_watching,is_buyer,is_personalizable,is_trial_available,month_of_birth,onboarding_passed,year_of_birth"

    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<Properties>(length) as Array<Any>

    /**
     * Booleans, ints and strings are assigned directly. Only the two reference fields below go
     * through Copier.
     */
    override fun clone(value: Any): Any {
        val v1 = value as Properties
        val v2 = Properties()
        v2.age_restriction_id = v1.age_restriction_id
        v2.agreed_contacts_transfer = v1.agreed_contacts_transfer
        v2.agreed_contacts_transfer_email = v1.agreed_contacts_transfer_email
        v2.agreed_contacts_transfer_msisdn = v1.agreed_contacts_transfer_msisdn
        v2.agreed_gdpr = v1.agreed_gdpr
        v2.agreed_mts_tv_channels = v1.agreed_mts_tv_channels
        // The hidden-list array is copied, so later changes to the copy's array do not show in the
        // source.
        v2.hide_who_is_watching = Copier.cloneArray(v1.hide_who_is_watching, String::class.java) as Array<String>?
        v2.is_buyer = v1.is_buyer
        v2.is_personalizable = v1.is_personalizable
        v2.is_trial_available = v1.is_trial_available
        v2.month_of_birth = v1.month_of_birth
        // onboarding_passed is copied through Copier.cloneObject with the Boolean class, unlike
        // the other booleans, which are plain assignments.
        v2.onboarding_passed = Copier.cloneObject(java.lang.Boolean::class.java, v1.onboarding_passed) as Boolean?
        v2.year_of_birth = v1.year_of_birth
        return v2
    }

    /**
     * Ints and booleans are written raw and strings through writeString, in the same order that
     * read(o, parcel) consumes them. Any change here must be made there as well.
     */
    override fun write(o: Any, parcel: Parcel) {
        val value = o as Properties
        parcel.writeInt(value.age_restriction_id)
        parcel.writeBoolean(value.agreed_contacts_transfer)
        parcel.writeString(value.agreed_contacts_transfer_email)
        parcel.writeString(value.agreed_contacts_transfer_msisdn)
        parcel.writeBoolean(value.agreed_gdpr)
        parcel.writeBoolean(value.agreed_mts_tv_channels)
        // The array goes through Serializer helpers, and read(o, parcel) pairs this call with
        // readStringArray.
        Serializer.writeStringArray(parcel, value.hide_who_is_watching)
        parcel.writeBoolean(value.is_buyer)
        parcel.writeBoolean(value.is_personalizable)
        parcel.writeBoolean(value.is_trial_available)
        parcel.writeInt(value.month_of_birth)
        parcel.writeBoolean(value.onboarding_passed)
        parcel.writeInt(value.year_of_birth)
    }

    /**
     * Each line takes the next value from the stream and must match the type written at the same
     * position in write.
     */
    override fun read(o: Any, parcel: Parcel) {
        val value = o as Properties
        value.age_restriction_id = parcel.readInt()
        value.agreed_contacts_transfer = parcel.readBoolean()
        value.agreed_contacts_transfer_email = parcel.readString()
        value.agreed_contacts_transfer_msisdn = parcel.readString()
        value.agreed_gdpr = parcel.readBoolean()
        value.agreed_mts_tv_channels = parcel.readBoolean()
        value.hide_who_is_watching = Serializer.readStringArray(parcel)
        value.is_buyer = parcel.readBoolean()
        value.is_personalizable = parcel.readBoolean()
        value.is_trial_available = parcel.readBoolean()
        value.month_of_birth = parcel.readInt()
        value.onboarding_passed = parcel.readBoolean()
        value.year_of_birth = parcel.readInt()
    }

    override fun read(key: String, o: Any, jp: JsonParser, root: JsonNode): Boolean {
        val value = o as Properties
        var result = true
        // Keys are the snake_case JSON names, and one key in this table is spelled differently
        // from the field it fills, so renaming a field does not change its key. Numbers and
        // booleans go through the JacksonJsoner tryParse helpers, and strings use valueAsString.
        // An unknown key returns false and leaves the object as it was.
        when (key) {
            "age_restriction_id" -> value.age_restriction_id = JacksonJsoner.tryParseInteger(jp)
            "agreed_contacts_transfer" -> value.agreed_contacts_transfer = JacksonJsoner.tryParseBoolean(jp)
            "agreed_contacts_transfer_email" -> value.agreed_contacts_transfer_email = jp.valueAsString
            "agreed_contacts_transfer_msisdn" -> value.agreed_contacts_transfer_msisdn = jp.valueAsString
            "agreed_gdpr" -> value.agreed_gdpr = JacksonJsoner.tryParseBoolean(jp)
            "agreed_mts_tvchannels" -> value.agreed_mts_tv_channels = JacksonJsoner.tryParseBoolean(jp)
            "hide_who_is_watching" -> value.hide_who_is_watching = JacksonJsoner.readArray(jp, root, String::class.java) as Array<String>?
            "is_buyer" -> value.is_buyer = JacksonJsoner.tryParseBoolean(jp)
            "is_personalizable" -> value.is_personalizable = JacksonJsoner.tryParseBoolean(jp)
            "is_trial_available" -> value.is_trial_available = JacksonJsoner.tryParseBoolean(jp)
            "month_of_birth" -> value.month_of_birth = JacksonJsoner.tryParseInteger(jp)
            "onboarding_passed" -> value.onboarding_passed = JacksonJsoner.tryParseBoolean(jp)
            "year_of_birth" -> value.year_of_birth = JacksonJsoner.tryParseInteger(jp)
            else -> result = false
        }
        return result
    }

    /**
     * Scalars are compared with ==, and the string array is compared element by element through
     * Arrays.equals, where two null arrays are equal.
     */
    override fun equals(a: BaseValue, b: Any): Boolean {
        val v1 = a as Properties
        val v2 = b as Properties

        return (v1.age_restriction_id == v2.age_restriction_id
                && v1.agreed_contacts_transfer == v2.agreed_contacts_transfer
                && v1.agreed_contacts_transfer_email == v2.agreed_contacts_transfer_email
                && v1.agreed_contacts_transfer_msisdn == v2.agreed_contacts_transfer_msisdn
                && v1.agreed_gdpr == v2.agreed_gdpr
                && v1.agreed_mts_tv_channels == v2.agreed_mts_tv_channels
                && Arrays.equals(v1.hide_who_is_watching, v2.hide_who_is_watching)
                && v1.is_buyer == v2.is_buyer
                && v1.is_personalizable == v2.is_personalizable
                && v1.is_trial_available == v2.is_trial_available
                && v1.month_of_birth == v2.month_of_birth
                && v1.onboarding_passed == v2.onboarding_passed
                && v1.year_of_birth == v2.year_of_birth)
    }

    /**
     * 31-based fold in field order. Ints are added as they are, and booleans add 1231 or 1237, the
     * values Boolean.hashCode uses. Example: with age_restriction_id = 18, hp becomes 31 + 18 =
     * 49; then, if agreed_contacts_transfer is false, it becomes 49 * 31 + 1237 = 2756.
     */
    override fun hashCode(value: BaseValue): Int {
        val v = value as Properties
        var hp = 1
        hp = hp * 31 + v.age_restriction_id
        hp = hp * 31 + if (v.agreed_contacts_transfer) 1231 else 1237
        hp = hp * 31 + Objects.hashCode(v.agreed_contacts_transfer_email)
        hp = hp * 31 + Objects.hashCode(v.agreed_contacts_transfer_msisdn)
        hp = hp * 31 + if (v.agreed_gdpr) 1231 else 1237
        hp = hp * 31 + if (v.agreed_mts_tv_channels) 1231 else 1237
        // Arrays.hashCode gives 0 for a null array, so a null list and an empty list (hash 1) hash
        // differently.
        hp = hp * 31 + Arrays.hashCode(v.hide_who_is_watching)
        hp = hp * 31 + if (v.is_buyer) 1231 else 1237
        hp = hp * 31 + if (v.is_personalizable) 1231 else 1237
        hp = hp * 31 + if (v.is_trial_available) 1231 else 1237
        hp = hp * 31 + v.month_of_birth
        hp = hp * 31 + Objects.hashCode(v.onboarding_passed)
        hp = hp * 31 + v.year_of_birth
        return hp
    }
}
