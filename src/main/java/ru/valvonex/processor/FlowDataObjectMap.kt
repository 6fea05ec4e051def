/*
 * Maps FlowData's six nullable values between the object, a Parcel and JSON, with field-by-field
 * equality, hashing and copying. The three Int fields and is_popular reach the Parcel through
 * Serializer with their boxed classes, share_link goes as a string, and flow_type goes as its enum
 * constant's name. Reading takes them back in the same order and turns that name back into a
 * constant through flowType, which the JSON path also uses.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.flow.response.FlowData

/**
 * Maps FlowData to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order; the
 * flow type travels by its constant name, in JSON case-insensitively.
 */
class FlowDataObjectMap : ObjectMap<FlowData> {
    override fun create(): Any = FlowData()

    override fun createArray(size: Int): Array<FlowData?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as FlowData
        val c = FlowData()
        c.additional_data_id = o.additional_data_id
        c.finish = o.finish
        // flow_type holds an enum constant, so the copy refers to the same constant.
        c.flow_type = o.flow_type
        c.is_popular = o.is_popular
        c.share_link = o.share_link
        c.start = o.start
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as FlowData
        val other = obj as FlowData
        return o.additional_data_id == other.additional_data_id
                && o.finish == other.finish
                && o.flow_type == other.flow_type
                && o.is_popular == other.is_popular
                && o.share_link == other.share_link
                && o.start == other.start
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as FlowData
        var result = 1
        // Objects.hashCode gives 0 for each null field, so a FlowData with every field null hashes
        // to 31^6 = 887503681.
        result = result * 31 + Objects.hashCode(o.additional_data_id)
        result = result * 31 + Objects.hashCode(o.finish)
        result = result * 31 + Objects.hashCode(o.flow_type)
        result = result * 31 + Objects.hashCode(o.is_popular)
        result = result * 31 + Objects.hashCode(o.share_link)
        result = result * 31 + Objects.hashCode(o.start)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as FlowData
        // Int::class.javaObjectType is the boxed java.lang.Integer class, so Serializer is given a
        // nullable Int rather than a primitive int.
        Serializer.write(parcel, o.additional_data_id, Int::class.javaObjectType)
        Serializer.write(parcel, o.finish, Int::class.javaObjectType)
        // A null flow_type writes a null string; on read, flowType(null) matches no constant and
        // gives null back.
        parcel.writeString(o.flow_type?.name)
        Serializer.write(parcel, o.is_popular, Boolean::class.javaObjectType)
        parcel.writeString(o.share_link)
        Serializer.write(parcel, o.start, Int::class.javaObjectType)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as FlowData
        o.additional_data_id = Serializer.read(parcel, Int::class.javaObjectType)
        o.finish = Serializer.read(parcel, Int::class.javaObjectType)
        // Must stay third, matching write, because the Parcel carries no names; the stored name is
        // turned back into a constant through flowType.
        o.flow_type = flowType(parcel.readString())
        o.is_popular = Serializer.read(parcel, Boolean::class.javaObjectType)
        o.share_link = parcel.readString()
        o.start = Serializer.read(parcel, Int::class.javaObjectType)
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as FlowData
        // Each branch assigns one field from the current token; flow_type's text goes through
        // flowType, so a name in a different case still resolves, and any unlisted name returns
        // false.
        when (name) {
            "additional_data_id" -> o.additional_data_id = JacksonJsoner.tryParseInteger(parser)
            "finish" -> o.finish = JacksonJsoner.tryParseInteger(parser)
            "flow_type" -> o.flow_type = flowType(parser.valueAsString)
            "is_popular" -> o.is_popular = JacksonJsoner.tryParseBoolean(parser)
            "share_link" -> o.share_link = parser.valueAsString
            "start" -> o.start = JacksonJsoner.tryParseInteger(parser)
            else -> return false
        }
        return true
    }

    /**
     * Scans the constants for one whose name equals the input ignoring case, so a lowercase
     * spelling of a constant's name still matches; a null or unmatched name yields null rather
     * than the exception valueOf would throw.
     */
    private fun flowType(name: String?): FlowData.FlowType? =
        FlowData.FlowType.values().firstOrNull { it.name.equals(name, ignoreCase = true) }

    /**
     * Comma-separated JSON names accepted by read(name, ...), one per when branch.
     */
    override fun getFieldsParameter(): String? = "additional_data_id,finish,flow_type,is_popular,share_link,start"

    override fun getCurrentVersion(): Int = 1461067138
}
