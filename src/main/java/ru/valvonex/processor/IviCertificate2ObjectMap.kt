/*
 * Converts an IviCertificate2 with fifteen fields (strings, numbers, three enums, two nested
 * objects and a string array) between a Parcel, JSON and copies. Scalars and strings use Parcel
 * methods directly. Enums use writeEnum and readEnum, Controls and Discount use Serializer.write
 * and read with their class, and text uses writeStringArray and readStringArray. Each kind of
 * field therefore has a matching write and read call that must sit at the same position. The JSON
 * keys are the snake_case property names themselves, and equals and hashCode cover all fifteen
 * fields, using the Arrays helpers only for text.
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
import ru.valvonex.models.Controls
import ru.valvonex.models.billing.CertificateType
import ru.valvonex.models.billing.Discount
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.OwnershipType
import ru.valvonex.models.billing.certificate.IviCertificate2

/**
 * Maps IviCertificate2 to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class IviCertificate2ObjectMap : ObjectMap<IviCertificate2> {
    override fun create(): Any = IviCertificate2()

    override fun createArray(size: Int): Array<IviCertificate2?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as IviCertificate2
        val c = IviCertificate2()
        c.certificate_type = o.certificate_type
        // Nested objects go through Copier with their class instead of being assigned like the
        // plain values around them.
        c.controls = Copier.cloneObject(o.controls, Controls::class.java)
        c.credit_cash = o.credit_cash
        c.currency = o.currency
        c.currency_symbol = o.currency_symbol
        c.discount_program = Copier.cloneObject(o.discount_program, Discount::class.java)
        c.duration_days = o.duration_days
        c.finish_time = o.finish_time
        c.key = o.key
        c.object_id = o.object_id
        c.object_type = o.object_type
        c.ownership_type = o.ownership_type
        c.price = o.price
        c.subtitle = o.subtitle
        // Cloning the array makes a new array that holds the same String references, so replacing
        // an element in the copy leaves the source array unchanged. A null text stays null.
        c.text = o.text?.clone()
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as IviCertificate2
        val other = obj as IviCertificate2
        // controls and discount_program compare with ==, which calls their equals. text needs
        // Arrays.equals because == on arrays compares identity only.
        return o.certificate_type == other.certificate_type
                && o.controls == other.controls
                && o.credit_cash == other.credit_cash
                && o.currency == other.currency
                && o.currency_symbol == other.currency_symbol
                && o.discount_program == other.discount_program
                && o.duration_days == other.duration_days
                && o.finish_time == other.finish_time
                && o.key == other.key
                && o.object_id == other.object_id
                && o.object_type == other.object_type
                && o.ownership_type == other.ownership_type
                && o.price == other.price
                && o.subtitle == other.subtitle
                && Arrays.equals(o.text, other.text)
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as IviCertificate2
        var result = 1
        // Objects.hashCode returns 0 for a null enum or reference, so unset fields still hash
        // without throwing.
        result = result * 31 + Objects.hashCode(o.certificate_type)
        result = result * 31 + Objects.hashCode(o.controls)
        result = result * 31 + o.credit_cash.hashCode()
        result = result * 31 + Objects.hashCode(o.currency)
        result = result * 31 + Objects.hashCode(o.currency_symbol)
        result = result * 31 + Objects.hashCode(o.discount_program)
        result = result * 31 + o.duration_days.hashCode()
        // finish_time is a long, and its hash XORs the high and low 32 bits together. A value of 1
        // hashes to 1, while 1L shl 32 also hashes to 1.
        result = result * 31 + o.finish_time.hashCode()
        result = result * 31 + Objects.hashCode(o.key)
        result = result * 31 + o.object_id.hashCode()
        result = result * 31 + Objects.hashCode(o.object_type)
        result = result * 31 + Objects.hashCode(o.ownership_type)
        result = result * 31 + o.price.hashCode()
        result = result * 31 + Objects.hashCode(o.subtitle)
        // Arrays.hashCode hashes the strings by content, which is consistent with Arrays.equals in
        // equals. The array's own hashCode would follow identity instead.
        result = result * 31 + Arrays.hashCode(o.text)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as IviCertificate2
        Serializer.writeEnum(parcel, o.certificate_type)
        // Nested objects are written with their class, and the parcel read must pass that same
        // class at the same position.
        Serializer.write(parcel, o.controls, Controls::class.java)
        parcel.writeFloat(o.credit_cash)
        parcel.writeString(o.currency)
        parcel.writeString(o.currency_symbol)
        Serializer.write(parcel, o.discount_program, Discount::class.java)
        parcel.writeInt(o.duration_days)
        parcel.writeLong(o.finish_time)
        parcel.writeString(o.key)
        parcel.writeInt(o.object_id)
        Serializer.writeEnum(parcel, o.object_type)
        Serializer.writeEnum(parcel, o.ownership_type)
        parcel.writeFloat(o.price)
        parcel.writeString(o.subtitle)
        // text is the last value in the stream, and readStringArray at the end of the parcel read
        // mirrors it.
        Serializer.writeStringArray(parcel, o.text)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as IviCertificate2
        // Each enum read names its own enum class. Swapping two enum lines would decode the value
        // stored for one type as the other.
        o.certificate_type = Serializer.readEnum(parcel, CertificateType::class.java)
        o.controls = Serializer.read(parcel, Controls::class.java)
        o.credit_cash = parcel.readFloat()
        o.currency = parcel.readString()
        o.currency_symbol = parcel.readString()
        o.discount_program = Serializer.read(parcel, Discount::class.java)
        o.duration_days = parcel.readInt()
        o.finish_time = parcel.readLong()
        o.key = parcel.readString()
        o.object_id = parcel.readInt()
        o.object_type = Serializer.readEnum(parcel, ObjectType::class.java)
        o.ownership_type = Serializer.readEnum(parcel, OwnershipType::class.java)
        o.price = parcel.readFloat()
        o.subtitle = parcel.readString()
        o.text = Serializer.readStringArray(parcel)
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as IviCertificate2
        when (name) {
            "certificate_type" -> o.certificate_type = JacksonJsoner.readEnum(CertificateType::class.java, parser.valueAsString)
            "controls" -> o.controls = JacksonJsoner.readObject(parser, node, Controls::class.java)
            "credit_cash" -> o.credit_cash = JacksonJsoner.tryParseFloat(parser)
            "currency" -> o.currency = parser.valueAsString
            "currency_symbol" -> o.currency_symbol = parser.valueAsString
            "discount_program" -> o.discount_program = JacksonJsoner.readObject(parser, node, Discount::class.java)
            "duration_days" -> o.duration_days = JacksonJsoner.tryParseInteger(parser)
            "finish_time" -> o.finish_time = JacksonJsoner.tryParseLong(parser)
            "key" -> o.key = parser.valueAsString
            "object_id" -> o.object_id = JacksonJsoner.tryParseInteger(parser)
            "object_type" -> o.object_type = JacksonJsoner.readEnum(ObjectType::class.java, parser.valueAsString)
            "ownership_type" -> o.ownership_type = JacksonJsoner.readEnum(OwnershipType::class.java, parser.valueAsString)
            "price" -> o.price = JacksonJsoner.tryParseFloat(parser)
            "subtitle" -> o.subtitle = parser.valueAsString
            "text" -> o.text = JacksonJsoner.readArray(parser, node, String::class.java)
            else -> return false
        }
        return true
    }

    /**
     * Must name the same fifteen keys that the when block above matches.
     */
    override fun getFieldsParameter(): String? = "certificate_type,controls,credit_cash,currency,currency_symbol,discount_program,duration_days,finish_time,key,object_id,object_type,ownership_type,price,subtitle,text"

    override fun getCurrentVersion(): Int = -2085809384
}
