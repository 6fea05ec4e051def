/*
 * Maps PixelAudit, which holds link, method, title and an AuditParams array, between object,
 * Parcel and JSON, and provides clone, equality and hashing. The three strings are handled
 * directly. params goes through Copier, Serializer and JacksonJsoner with AuditParams as the
 * element class, and is cast to a nullable array each time. getFieldsParameter returns a fixed
 * list whose last entry is a dotted path into params. The Parcel order is link, method, params,
 * title, and read relies on it.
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
import ru.valvonex.models.content.AuditParams
import ru.valvonex.models.content.PixelAudit

class PixelAuditObjectMap : ObjectMap<PixelAudit> {
    override fun getCurrentVersion(): Int = 2026366181

    override fun getFieldsParameter(): String? = "link,method,title,params.key-type-value"

    override fun clone(`object`: Any): Any {
        val o = `object` as PixelAudit
        val cloned_o = PixelAudit()
        cloned_o.link = o.link
        cloned_o.method = o.method
        cloned_o.params = Copier.cloneArray(o.params, AuditParams::class.java) as Array<AuditParams>?
        cloned_o.title = o.title
        return cloned_o
    }

    override fun equals(`object`: BaseValue, o: Any): Boolean {
        val left = `object` as PixelAudit
        val right = o as PixelAudit
        // Returns false at the first mismatch among link, method, params and title; params is
        // compared element by element.
        return !(if (left.link != right.link) true else if (left.method != right.method) true else if (!Arrays.equals(left.params, right.params)) true else left.title != right.title)
    }

    override fun create(): Any = PixelAudit()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<PixelAudit>(size) as Array<Any?>

    override fun hashCode(`object`: BaseValue): Int {
        val o = `object` as PixelAudit
        var result = 1
        val prime = 31
        result = result * prime + o.link.hashCode()
        result = result * prime + o.method.hashCode()
        // Arrays.hashCode gives 0 for a null params array and 1 for an empty one. The two
        // therefore hash differently, matching Arrays.equals, which also tells them apart.
        result = result * prime + Arrays.hashCode(o.params)
        result = result * prime + o.title.hashCode()
        return result
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val o = `object` as PixelAudit
        // The sequence written here is the one read below consumes; changing one without the other
        // misaligns every following field.
        parcel.writeString(o.link)
        parcel.writeString(o.method)
        Serializer.writeArray(parcel, o.params, AuditParams::class.java)
        parcel.writeString(o.title)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        val o = `object` as PixelAudit
        o.link = parcel.readString()
        o.method = parcel.readString()
        o.params = Serializer.readArray(parcel, AuditParams::class.java) as Array<AuditParams>?
        o.title = parcel.readString()
    }

    @Throws(IOException::class)
    override fun read(name: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = `object` as PixelAudit
        // Each known key reads the current token into the matching property. params is built from
        // node by JacksonJsoner.readArray, and unknown keys return false.
        when (name) {
            "link" -> o.link = parser.valueAsString
            "method" -> o.method = parser.valueAsString
            "params" -> o.params = JacksonJsoner.readArray(parser, node, AuditParams::class.java) as Array<AuditParams>?
            "title" -> o.title = parser.valueAsString
            else -> return false
        }
        return true
    }

}
