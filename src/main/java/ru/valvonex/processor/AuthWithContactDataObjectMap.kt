/*
 * Maps AuthWithContactData between JSON, a Parcel and in-memory copies, covering only its two
 * fields, contact and contactType. The JSON read fills one field per key, the Parcel read and
 * write move both fields in one fixed order, and equals, hashCode and clone use the same pair.
 * Every method casts its untyped argument to AuthWithContactData and then applies !!, so a null
 * object, parser or parcel throws NullPointerException, and an object of another type throws
 * ClassCastException.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.kotlinmodels.ContactTypeEnum
import ru.valvonex.models.screen.state.AuthWithContactData

@StabilityInferred(parameters = 0)
class AuthWithContactDataObjectMap : ObjectMap<AuthWithContactData> {
    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Returns true only for the keys contact and contactType, so the caller can tell handled keys
     * from others. Any other name, including null, leaves the object untouched and returns false.
     */
    override fun read(
        name: String?,
        o: Any?,
        parser: JsonParser?,
        jsonValue: JsonNode?): Boolean {
        o as AuthWithContactData?
        if (name == "contact") {
            o!!.contact = parser!!.valueAsString
            return true
        } else if (name == "contactType") {
            o!!.contactType = JacksonJsoner.readEnum(ContactTypeEnum::class.java, parser!!.valueAsString)
            return true
        }
        return false
    }

    /**
     * Must read in the same order write uses, the string first and then the enum; swapping either
     * side makes every value land in the wrong field.
     */
    override fun read(o: Any?, p: Parcel?) {
        o as AuthWithContactData?
        o!!.contact = p!!.readString()
        o.contactType = Serializer.readEnum(p, ContactTypeEnum::class.java)
    }

    override fun write(o: Any?, p: Parcel?) {
        o as AuthWithContactData?
        p!!.writeString(o!!.contact)
        Serializer.writeEnum(p, o.contactType)
    }

    override fun create(): AuthWithContactData {
        return AuthWithContactData()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<AuthWithContactData>(size)
    }

    override fun getCurrentVersion(): Int {
        return -758288463
    }

    override fun equals(o: BaseValue?, o1: Any?): Boolean {
        o as AuthWithContactData?
        o1 as AuthWithContactData?
        return o!!.contact == o1!!.contact &&
                o.contactType == o1.contactType
    }

    override fun hashCode(o: BaseValue?): Int {
        o as AuthWithContactData?
        var result = 1
        // Example: with both fields null, result becomes 31 * 1 + 0 = 31 and then 31 * 31 + 0 =
        // 961.
        result = 31 * result + (o!!.contact?.hashCode() ?: 0)
        result = 31 * result + (o.contactType?.hashCode() ?: 0)
        return result
    }

    override fun clone(o: Any?): AuthWithContactData {
        o as AuthWithContactData?
        val new_value = AuthWithContactData()
        new_value.contact = o!!.contact
        new_value.contactType = o.contactType
        return new_value
    }
}
