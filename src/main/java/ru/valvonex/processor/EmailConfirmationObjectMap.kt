package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.user.EmailConfirmation

/**
 * Maps EmailConfirmation, which has the single int field `confirmed`. A null instance throws at
 * !!.
 */
public class EmailConfirmationObjectMap : ObjectMap<EmailConfirmation?> {
    override fun read(`object`: EmailConfirmation?, parcel: Parcel) {
        // Reads the one int that write() emits.
        `object`!!.confirmed = parcel.readInt()
    }

    /**
     * Only "confirmed" is consumed. Any other name returns false.
     */
    override fun read(fieldName: String, `object`: EmailConfirmation?, jp: JsonParser, context: JsonNode?): Boolean {
        when (fieldName) {
            "confirmed" -> `object`!!.confirmed = JacksonJsoner.tryParseInteger(jp)
            else -> {
                return false
            }
        }
        return true
    }

    override fun clone(`object`: EmailConfirmation?): EmailConfirmation? {
        val clone = EmailConfirmation()
        clone.confirmed = `object`!!.confirmed
        return clone
    }

    override fun create(): EmailConfirmation? {
        return EmailConfirmation()
    }

    override fun createArray(size: Int): Array<EmailConfirmation?> {
        return arrayOfNulls(size)
    }

    override fun equals(`object`: EmailConfirmation?, o: Any?): Boolean {
        val obj = `object`
        val o1 = o as EmailConfirmation?
        return obj!!.confirmed == o1!!.confirmed
    }

    override val currentVersion: Int
        get() {
            return -2133280414
        }
    /**
     * Returns the name of the only mapped field.
     */
    override val fieldsParameter: String
        get() {
            return "confirmed"
        }

    override fun hashCode(`object`: EmailConfirmation?): Int {
        var result = 1
        val prime = 31
        val obj = `object`
        // The result is 31 + confirmed. For example, confirmed 1 gives 32.
        result =
            prime * result + obj!!.confirmed
        return result
    }

    override fun write(parcelable: EmailConfirmation?, parcel: Parcel) {
        val parcelable0 = parcelable as EmailConfirmation
        parcel.writeInt(parcelable0.confirmed)
    }
}
