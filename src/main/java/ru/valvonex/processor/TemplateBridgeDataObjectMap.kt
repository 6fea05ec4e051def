/*
 * Maps TemplateBridgeData, whose single field is a nested TemplatePayButtonData. Every operation
 * on that field is delegated, with its class, to the shared Serializer, JacksonJsoner and Copier
 * helpers. It is the only map in this group without the @StabilityInferred annotation and the only
 * one returning a non-null field parameter.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import ru.valvonex.mapping.value.BaseValue
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.TemplateBridgeData
import ru.valvonex.models.template.TemplatePayButtonData

class TemplateBridgeDataObjectMap : ObjectMap<TemplateBridgeData> {
    /**
     * The Parcel content is just the nested object as Serializer.write lays it out; the binary
     * read takes it back with the same class.
     */
    public override fun write(`object`: Any, serializer: Parcel) {
        val o: TemplateBridgeData = `object` as TemplateBridgeData
        Serializer.write(serializer, o.data, TemplatePayButtonData::class.java)
    }

    public override fun read(o: Any, serializer: Parcel) {
        val o: TemplateBridgeData = o as TemplateBridgeData
        o.data = Serializer.read(serializer, TemplatePayButtonData::class.java)
    }

    public override fun getCurrentVersion(): Int {
        return 1760194531
    }

    public override fun create(): Any {
        return TemplateBridgeData()
    }

    public override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<TemplateBridgeData>(size) as Array<Any>
    }

    public override fun read(fieldName: String, `object`: Any, jsonp: JsonParser, jsonNode: JsonNode): Boolean {
        val o: TemplateBridgeData = `object` as TemplateBridgeData
        return when (fieldName) {
            "data" -> {
                // Passes both the parser and the tree node, as for any nested object value, rather
                // than reading a scalar from the parser.
                o.data = JacksonJsoner.readObject(jsonp, jsonNode, TemplatePayButtonData::class.java)
                true
            }
            else -> false
        }
    }

    public override fun clone(`object`: Any): Any {
        val o: TemplateBridgeData = `object` as TemplateBridgeData
        val r: TemplateBridgeData = TemplateBridgeData()
        r.data = Copier.cloneObject(TemplatePayButtonData::class.java, o.data)
        return r
    }

    public override fun equals(object1: BaseValue, object2: Any): Boolean {
        val r1: TemplateBridgeData = object1 as TemplateBridgeData
        val r2: TemplateBridgeData = object2 as TemplateBridgeData
        return Objects.equals(r1.data, r2.data)
    }

    /**
     * With one field, the result is 31 plus the hash of data, or exactly 31 when data is null.
     */
    public override fun hashCode(`object`: BaseValue): Int {
        val o: TemplateBridgeData = `object` as TemplateBridgeData
        var h: Int = 31 + Objects.hashCode(o.data)
        return h
    }

    /**
     * A dotted path that starts at this class's data field and names payButtonText beneath it.
     */
    public override fun getFieldsParameter(): String? {
        return "data.payButtonText"
    }
}
