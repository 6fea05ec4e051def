/*
 * Maps RegistrationByPhoneResponse to and from the mapping library's formats: a parcel written and
 * read field by field, JSON read one key at a time, and copying, equality and hashing over the
 * same eleven fields. create supplies an empty instance, which the parcel read or the JSON read
 * then fills in. The additional_methods array is handed to Copier, Serializer or JacksonJsoner
 * along with the RegistrationAdditionalMethod class. Every other field is a string or an int and
 * is handled directly. Any field added to the model must be added to clone, write, read, equals,
 * hashCode and the JSON when block together.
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
import ru.valvonex.models.kotlinmodels.RegistrationAdditionalMethod
import ru.valvonex.models.kotlinmodels.RegistrationByPhoneResponse

class RegistrationByPhoneResponseObjectMap : ObjectMap<RegistrationByPhoneResponse> {

    /**
     * Gives a default instance that the read methods fill in place.
     */
    override fun create(): Any = RegistrationByPhoneResponse()

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<RegistrationByPhoneResponse>(size) as Array<Any?>

    /**
     * Builds a new instance and copies every field, sending only the array through
     * Copier.cloneArray; the string fields are assigned as they are, so both objects point to the
     * same immutable strings.
     */
    override fun clone(baseValue: Any): Any {
        val o = baseValue as RegistrationByPhoneResponse
        val prefix = RegistrationByPhoneResponse()
        prefix.additional_methods = Copier.cloneArray(o.additional_methods, RegistrationAdditionalMethod::class.java)
        prefix.auth_req_id = o.auth_req_id
        prefix.code_length = o.code_length
        prefix.message = o.message
        prefix.name = o.name
        prefix.show_next_time = o.show_next_time
        prefix.text = o.text
        prefix.title = o.title
        prefix.tries_left = o.tries_left
        prefix.try_button = o.try_button
        prefix.try_seconds = o.try_seconds
        return prefix
    }

    /**
     * The parcel is sequential and has no field names, so this write order is the format; read
     * below must take the fields in exactly this order.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as RegistrationByPhoneResponse
        Serializer.writeArray(parcel, o.additional_methods, RegistrationAdditionalMethod::class.java)
        parcel.writeString(o.auth_req_id)
        parcel.writeInt(o.code_length)
        parcel.writeString(o.message)
        parcel.writeString(o.name)
        parcel.writeInt(o.show_next_time)
        parcel.writeString(o.text)
        parcel.writeString(o.title)
        parcel.writeInt(o.tries_left)
        parcel.writeString(o.try_button)
        parcel.writeInt(o.try_seconds)
    }

    /**
     * Mirrors write step for step; reordering either method makes each value land in the wrong
     * field.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as RegistrationByPhoneResponse
        o.additional_methods = Serializer.readArray(parcel, RegistrationAdditionalMethod::class.java)
        o.auth_req_id = parcel.readString()
        o.code_length = parcel.readInt()
        o.message = parcel.readString()
        o.name = parcel.readString()
        o.show_next_time = parcel.readInt()
        o.text = parcel.readString()
        o.title = parcel.readString()
        o.tries_left = parcel.readInt()
        o.try_button = parcel.readString()
        o.try_seconds = parcel.readInt()
    }

    /**
     * Returns a fixed constant; nothing here computes it from the fields.
     */
    override fun getCurrentVersion(): Int = -934527759

    /**
     * Uses non-short-circuit and, so all eleven comparisons always run; Arrays.equals compares
     * element by element and treats two null arrays as equal.
     */
    override fun equals(value: BaseValue, o: Any): Boolean {
        val current = value as RegistrationByPhoneResponse
        val other = o as RegistrationByPhoneResponse
        var localEquals = Arrays.equals(other.additional_methods, current.additional_methods)
        localEquals = localEquals and (other.auth_req_id == current.auth_req_id)
        localEquals = localEquals and (other.code_length == current.code_length)
        localEquals = localEquals and (other.message == current.message)
        localEquals = localEquals and (other.name == current.name)
        localEquals = localEquals and (other.show_next_time == current.show_next_time)
        localEquals = localEquals and (other.text == current.text)
        localEquals = localEquals and (other.title == current.title)
        localEquals = localEquals and (other.tries_left == current.tries_left)
        localEquals = localEquals and (other.try_button == current.try_button)
        localEquals = localEquals and (other.try_seconds == current.try_seconds)
        return localEquals
    }

    /**
     * Standard 31-multiplier hash over the same fields equals compares, so equal objects hash
     * alike; int fields are added raw and Int overflow simply wraps.
     */
    override fun hashCode(value: BaseValue): Int {
        val current = value as RegistrationByPhoneResponse
        var h = 31 + Arrays.hashCode(current.additional_methods)
        h = h * 31 + Objects.hashCode(current.auth_req_id)
        h = h * 31 + current.code_length
        h = h * 31 + Objects.hashCode(current.message)
        h = h * 31 + Objects.hashCode(current.name)
        h = h * 31 + current.show_next_time
        h = h * 31 + Objects.hashCode(current.text)
        h = h * 31 + Objects.hashCode(current.title)
        h = h * 31 + current.tries_left
        h = h * 31 + Objects.hashCode(current.try_button)
        h = h * 31 + current.try_seconds
        return h
    }

    /**
     * Returns null here, unlike maps that list their JSON keys.
     */
    override fun getFieldsParameter(): String? = null

    /**
     * Matches the key exactly (case-sensitive) and stores the parser's current value in the field
     * of that name; the int fields go through JacksonJsoner.tryParseInteger and the array through
     * JacksonJsoner.readArray with the optional tree.
     */
    override fun read(name: String, `object`: Any, jp: JsonParser, tree: JsonNode?): Boolean {
        val o = `object` as RegistrationByPhoneResponse

        when(name) {
            "code_length" -> { o.code_length = JacksonJsoner.tryParseInteger(jp); return true }
            "show_next_time" -> { o.show_next_time = JacksonJsoner.tryParseInteger(jp); return true }
            "auth_req_id" -> { o.auth_req_id = jp.valueAsString; return true }
            "tries_left" -> { o.tries_left = JacksonJsoner.tryParseInteger(jp); return true }
            "name" -> { o.name = jp.valueAsString; return true }
            "text" -> { o.text = jp.valueAsString; return true }
            "title" -> { o.title = jp.valueAsString; return true }
            "try_button" -> { o.try_button = jp.valueAsString; return true }
            "message" -> { o.message = jp.valueAsString; return true }
            "additional_methods" -> { o.additional_methods = JacksonJsoner.readArray(jp, tree, RegistrationAdditionalMethod::class.java); return true }
            "try_seconds" -> { o.try_seconds = JacksonJsoner.tryParseInteger(jp); return true }
        }
        // False tells the caller that the key is none of this type's fields and was not consumed
        // here.
        return false
    }
}
