/*
 * Maps EmailConfirmation, whose only mapped field is the int confirmed, to and from a Parcel and
 * JSON, and supplies clone, equality and hash over that one field.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.user.EmailConfirmation

public class EmailConfirmationObjectMap : ObjectMap<EmailConfirmation?> {
    override fun read(`object`: Any?, parcel: Parcel) {
        `object` as EmailConfirmation?
        `object`!!.confirmed = parcel.readInt()
    }

    /**
     * Only "confirmed" is claimed; any other name returns false with the object untouched, and a
     * null object throws only when the name matches.
     */
    override fun read(fieldName: String, `object`: Any?, jp: JsonParser, context: JsonNode?): Boolean {
        `object` as EmailConfirmation?
        when (fieldName) {
            "confirmed" -> `object`!!.confirmed = JacksonJsoner.tryParseInteger(jp)
            else -> {
                return false
            }
        }
        return true
    }

    override fun clone(`object`: Any?): EmailConfirmation? {
        `object` as EmailConfirmation?
        val clone = EmailConfirmation()
        clone.confirmed = `object`!!.confirmed
        return clone
    }

    override fun create(): EmailConfirmation? {
        return EmailConfirmation()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<EmailConfirmation>(size)
    }

    override fun equals(`object`: BaseValue?, o: Any?): Boolean {
        `object` as EmailConfirmation?
        val obj = `object`
        val o1 = o as EmailConfirmation?
        return obj!!.confirmed == o1!!.confirmed
    }

    override fun getCurrentVersion(): Int {
            return -2133280414
        }
    /**
     * Returns the single field name this mapper handles, where the EmailAuthMetadata and
     * EpisodeState mappers return null.
     */
    override fun getFieldsParameter(): String {
            return "confirmed"
        }

    override fun hashCode(`object`: BaseValue?): Int {
        `object` as EmailConfirmation?
        var result = 1
        val prime = 31
        val obj = `object`
        // With one field the hash is 31 + confirmed, for example 32 when confirmed is 1; equals
        // compares the same field.
        result =
            prime * result + obj!!.confirmed
        return result
    }

    /**
     * Writes just the one int that read(object, parcel) consumes; a null parcelable fails the
     * non-null cast.
     */
    override fun write(parcelable: Any?, parcel: Parcel) {
        parcelable as EmailConfirmation?
        val parcelable0 = parcelable as EmailConfirmation
        parcel.writeInt(parcelable0.confirmed)
    }
}
