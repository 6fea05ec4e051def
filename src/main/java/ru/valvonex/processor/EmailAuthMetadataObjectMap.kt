/*
 * Maps EmailAuthMetadata to and from a Parcel and JSON, and supplies cloning, equality and hashing
 * over its ten fields. A Parcel round trip depends on write and the Parcel read handling the same
 * fields in the same order. That order is alphabetical by field name, four ints and six strings,
 * and adding, dropping or reordering a field on only one side shifts every later value. The JSON
 * path fills one field per call and leaves unknown names to the caller. The Parcel read, clone,
 * equals and hashCode dereference the object with !!, so a null argument throws instead of being
 * skipped.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.kotlinmodels.EmailAuthMetadata

public class EmailAuthMetadataObjectMap : ObjectMap<EmailAuthMetadata?> {
    /**
     * Fills an existing instance in place rather than creating one. The reads must stay in the
     * same order as the writes in write: code_length, message, name, next_button, show_next_time,
     * text, title, tries_left, try_button, try_seconds.
     */
    override fun read(`object`: Any?, parcel: Parcel) {
        `object` as EmailAuthMetadata?
        `object`!!.code_length = parcel.readInt()
        `object`!!.message = parcel.readString()
        `object`.name = parcel.readString()
        `object`.next_button = parcel.readString()
        `object`.show_next_time = parcel.readInt()
        `object`.text = parcel.readString()
        `object`.title = parcel.readString()
        `object`.tries_left = parcel.readInt()
        `object`.try_button = parcel.readString()
        `object`.try_seconds = parcel.readInt()
    }

    /**
     * Handles one JSON field per call, with the parser on that field's value. The four int fields
     * go through JacksonJsoner.tryParseInteger and the strings take the parser's text value. An
     * unrecognised name returns false and leaves the object untouched, so a null object throws
     * only when the name matches.
     */
    public override fun read(
        fieldName: String,
        `object`: Any?,
        jp: JsonParser,
        context: JsonNode?
    ): Boolean {
        `object` as EmailAuthMetadata?
        when (fieldName) {
            "code_length" -> `object`!!.code_length = JacksonJsoner.tryParseInteger(jp)
            "show_next_time" -> `object`!!.show_next_time = JacksonJsoner.tryParseInteger(jp)
            "tries_left" -> `object`!!.tries_left = JacksonJsoner.tryParseInteger(jp)
            "name" -> `object`!!.name = jp.valueAsString
            "text" -> `object`!!.text = jp.valueAsString
            "title" -> `object`!!.title = jp.valueAsString
            "try_button" -> `object`!!.try_button = jp.valueAsString
            "message" -> `object`!!.message = jp.valueAsString
            "next_button" -> `object`!!.next_button = jp.valueAsString
            "try_seconds" -> `object`!!.try_seconds = JacksonJsoner.tryParseInteger(jp)
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * Builds a fresh instance and copies each field by assignment; strings are immutable, so
     * sharing their references still gives an independent copy.
     */
    override fun clone(`object`: Any?): EmailAuthMetadata? {
        `object` as EmailAuthMetadata?
        val clone = EmailAuthMetadata()
        clone.code_length = `object`!!.code_length
        clone.message = `object`.message
        clone.name = `object`.name
        clone.next_button = `object`.next_button
        clone.show_next_time = `object`.show_next_time
        clone.text = `object`.text
        clone.title = `object`.title
        clone.tries_left = `object`.tries_left
        clone.try_button = `object`.try_button
        clone.try_seconds = `object`.try_seconds
        return clone
    }

    override fun create(): EmailAuthMetadata? {
        return EmailAuthMetadata()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<EmailAuthMetadata>(size)
    }

    /**
     * Compares the ints with == and the strings with Objects.equals, so two null strings count as
     * equal. Both arguments must be non-null EmailAuthMetadata: a null on either side throws at
     * the !!, and another type fails the cast.
     */
    override fun equals(`object`: BaseValue?, o: Any?): Boolean {
        `object` as EmailAuthMetadata?
        val obj = `object`
        val o1 = o as EmailAuthMetadata?
        return obj!!.code_length == o1!!.code_length && Objects.equals(
            obj.message,
            o1.message
        ) && Objects.equals(obj.name, o1.name) && Objects.equals(
            obj.next_button,
            o1.next_button
        ) && obj.show_next_time == o1.show_next_time && Objects.equals(
            obj.text,
            o1.text
        ) && Objects.equals(obj.title, o1.title) && obj.tries_left == o1.tries_left && Objects.equals(
            obj.try_button,
            o1.try_button
        ) && obj.try_seconds == o1.try_seconds
    }

    override fun getCurrentVersion(): Int {
            return -1734950324
        }
    override fun getFieldsParameter(): String? {
            return null
        }

    override fun hashCode(`object`: BaseValue?): Int {
        `object` as EmailAuthMetadata?
        var result = 1
        val prime = 31
        val obj = `object`
        // Folds each field in as result = 31 * result + fieldHash, with null strings hashing to 0.
        // For example, a code_length of 6 gives 31 * 1 + 6 = 37 after this step. Later steps may
        // overflow Int and wrap silently. The fields are the same set equals compares, so equal
        // objects hash alike.
        result =
            prime * result + obj!!.code_length
        result = prime * result + Objects.hashCode(obj.message)
        result = prime * result + Objects.hashCode(obj.name)
        result = prime * result + Objects.hashCode(obj.next_button)
        result = prime * result + obj.show_next_time
        result = prime * result + Objects.hashCode(obj.text)
        result = prime * result + Objects.hashCode(obj.title)
        result = prime * result + obj.tries_left
        result = prime * result + Objects.hashCode(obj.try_button)
        result = prime * result + obj.try_seconds
        return result
    }

    /**
     * Writes fields in the order read(object, parcel) expects. The second cast is to a non-null
     * type, so a null parcelable throws here before anything is written.
     */
    override fun write(parcelable: Any?, parcel: Parcel) {
        parcelable as EmailAuthMetadata?
        val parcelable0 = parcelable as EmailAuthMetadata
        parcel.writeInt(parcelable0.code_length)
        parcel.writeString(parcelable0.message)
        parcel.writeString(parcelable0.name)
        parcel.writeString(parcelable0.next_button)
        parcel.writeInt(parcelable0.show_next_time)
        parcel.writeString(parcelable0.text)
        parcel.writeString(parcelable0.title)
        parcel.writeInt(parcelable0.tries_left)
        parcel.writeString(parcelable0.try_button)
        parcel.writeInt(parcelable0.try_seconds)
    }
}
