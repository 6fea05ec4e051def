/*
 * Maps a RegisterPhoneResult across JSON, a Parcel, field-by-field equality, hashing and copying.
 * The JSON read takes snake_case keys and fills properties, some of which are spelled differently,
 * such as callsLeft and smsLeft. write and the Parcel read handle the same fourteen fields in the
 * same order with no keys in the stream, so each value is found only by its position. equals,
 * hashCode and cloneExact cover those same fields, and getFieldsParameter lists the keys as one
 * comma-separated string.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.phone.AdditionalMethod
import ru.valvonex.models.phone.DeliveryMethod
import ru.valvonex.models.phone.RegisterPhoneResult

class RegisterPhoneResultObjectMap : ObjectMap<RegisterPhoneResult> {
    override fun create(): RegisterPhoneResult {
        return RegisterPhoneResult()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<RegisterPhoneResult>(size)
    }

    @Throws(IOException::class)
    override fun read(key: String, `object`: Any, parser: JsonParser, ctxt: JsonNode): Boolean {
        val `object` = `object` as RegisterPhoneResult
        // additional_methods is read as an array of AdditionalMethod with the context node, and
        // name is turned from its string value into a DeliveryMethod through readEnum. The numeric
        // keys go through tryParseInteger and success goes through tryParseBoolean. Any key not
        // listed returns false with the object unchanged.
        when (key) {
            "additional_methods" -> `object`.additional_methods = JacksonJsoner.readArray(parser, ctxt, AdditionalMethod::class.java) as Array<AdditionalMethod>
            "auth_req_id" -> `object`.auth_req_id = parser.valueAsString
            "calls_left" -> `object`.callsLeft = JacksonJsoner.tryParseInteger(parser)
            "code_length" -> `object`.code_length = JacksonJsoner.tryParseInteger(parser)
            "message" -> `object`.message = parser.valueAsString
            "name" -> `object`.name = JacksonJsoner.readEnum(DeliveryMethod::class.java, parser.valueAsString) as DeliveryMethod
            "show_next_time" -> `object`.show_next_time = JacksonJsoner.tryParseInteger(parser)
            "sms_left" -> `object`.smsLeft = JacksonJsoner.tryParseInteger(parser)
            "success" -> `object`.success = JacksonJsoner.tryParseBoolean(parser)
            "text" -> `object`.text = parser.valueAsString
            "title" -> `object`.title = parser.valueAsString
            "tries_left" -> `object`.tries_left = JacksonJsoner.tryParseInteger(parser)
            "try_button" -> `object`.try_button = parser.valueAsString
            "try_seconds" -> `object`.try_seconds = JacksonJsoner.tryParseInteger(parser)
            else -> return false
        }
        return true
    }

    @Throws(IOException::class)
    override fun write(from: Any, parcel: Parcel) {
        val from = from as RegisterPhoneResult
        // Each write below must match the read at the same position in read(object, parcel): the
        // array first, then the strings, ints, enum and boolean in exactly this sequence, because
        // the Parcel stream carries no field names.
        Serializer.writeArray(parcel, from.additional_methods, AdditionalMethod::class.java)
        parcel.writeString(from.auth_req_id)
        parcel.writeInt(from.callsLeft)
        parcel.writeInt(from.code_length)
        parcel.writeString(from.message)
        Serializer.writeEnum(parcel, from.name)
        parcel.writeInt(from.show_next_time)
        parcel.writeInt(from.smsLeft)
        parcel.writeBoolean(from.success)
        parcel.writeString(from.text)
        parcel.writeString(from.title)
        parcel.writeInt(from.tries_left)
        parcel.writeString(from.try_button)
        parcel.writeInt(from.try_seconds)
    }

    @Throws(IOException::class)
    override fun read(`object`: Any, parcel: Parcel) {
        val `object` = `object` as RegisterPhoneResult
        // Reads back in the order write used. Moving or dropping any one line here shifts every
        // later value into the wrong field.
        `object`.additional_methods = Serializer.readArray(parcel, AdditionalMethod::class.java) as Array<AdditionalMethod>
        `object`.auth_req_id = parcel.readString()
        `object`.callsLeft = parcel.readInt()
        `object`.code_length = parcel.readInt()
        `object`.message = parcel.readString()
        `object`.name = Serializer.readEnum(parcel, DeliveryMethod::class.java) as DeliveryMethod
        `object`.show_next_time = parcel.readInt()
        `object`.smsLeft = parcel.readInt()
        `object`.success = parcel.readBoolean()
        `object`.text = parcel.readString()
        `object`.title = parcel.readString()
        `object`.tries_left = parcel.readInt()
        `object`.try_button = parcel.readString()
        `object`.try_seconds = parcel.readInt()
    }

    override fun equals(`object`: BaseValue, b: Any): Boolean {
        val `object` = `object` as RegisterPhoneResult
        // Fields are compared in declaration order, and the first mismatch ends the check.
        // Arrays.equals compares the array element by element, so two null arrays are equal and a
        // null array never equals a non-null one. Each nullable string and the enum count two
        // nulls as equal.
        return Arrays.equals(`object`.additional_methods, (b as RegisterPhoneResult).additional_methods) && (`object`.auth_req_id == null && b.auth_req_id == null || `object`.auth_req_id == b.auth_req_id) && `object`.callsLeft == b.callsLeft && `object`.code_length == b.code_length && (`object`.message == null && b.message == null || `object`.message == b.message) && (`object`.name == null && b.name == null || `object`.name == b.name) && `object`.show_next_time == b.show_next_time && `object`.smsLeft == b.smsLeft && `object`.success == b.success && (`object`.text == null && b.text == null || `object`.text == b.text) && (`object`.title == null && b.title == null || `object`.title == b.title) && `object`.tries_left == b.tries_left && (`object`.try_button == null && b.try_button == null || `object`.try_button == b.try_button) && `object`.try_seconds == b.try_seconds
    }

    override fun hashCode(`object`: BaseValue): Int {
        val `object` = `object` as RegisterPhoneResult
        // Starts at 1 and, for each field, multiplies by 31 and adds that field's hash: a null
        // adds 0, an int adds its own value and the array adds Arrays.hashCode. With a null array
        // and a null auth_req_id, the first two steps give 31 and then 961. Later steps wrap
        // around on overflow, as Int arithmetic does.
        var result = 1
        result = 31 * result + Arrays.hashCode(`object`.additional_methods)
        result = 31 * result + if (`object`.auth_req_id == null) 0 else `object`.auth_req_id.hashCode()
        result = 31 * result + `object`.callsLeft
        result = 31 * result + `object`.code_length
        result = 31 * result + if (`object`.message == null) 0 else `object`.message.hashCode()
        result = 31 * result + if (`object`.name == null) 0 else `object`.name.hashCode()
        result = 31 * result + `object`.show_next_time
        result = 31 * result + `object`.smsLeft
        // true adds 1231 and false adds 1237, the same values Boolean.hashCode uses.
        result = 31 * result + if (`object`.success) 1231 else 1237
        result = 31 * result + if (`object`.text == null) 0 else `object`.text.hashCode()
        result = 31 * result + if (`object`.title == null) 0 else `object`.title.hashCode()
        result = 31 * result + `object`.tries_left
        result = 31 * result + if (`object`.try_button == null) 0 else `object`.try_button.hashCode()
        result = 31 * result + `object`.try_seconds
        return result
    }

    override fun clone(a: Any): Any {
        return cloneExact(a as RegisterPhoneResult)
    }

    private fun cloneExact(a: RegisterPhoneResult): RegisterPhoneResult {
        return RegisterPhoneResult().apply {
            // The array goes through Copier.cloneArray rather than being assigned. The strings,
            // ints, boolean and enum below are copied by plain assignment.
            additional_methods = Copier.cloneArray(a.additional_methods, AdditionalMethod::class.java) as Array<AdditionalMethod>
            auth_req_id = a.auth_req_id
            callsLeft = a.callsLeft
            code_length = a.code_length
            message = a.message
            name = a.name
            show_next_time = a.show_next_time
            smsLeft = a.smsLeft
            success = a.success
            text = a.text
            title = a.title
            tries_left = a.tries_left
            try_button = a.try_button
            try_seconds = a.try_seconds
        }
    }

    override fun getCurrentVersion(): Int {
        return 857417116
    }

    override fun getFieldsParameter(): String {
        // Lists the snake_case JSON keys read above as one comma-separated string.
        // additional_methods appears only in the last, dotted entry, which also mentions name and
        // next_button.
        return "auth_req_id,calls_left,code_length,message,name,show_next_time,sms_left,success,text,title,tries_left,try_button,try_seconds,additional_methods.name-next_button"
    }
}
