/*
 * Gives the mapping framework one handler for SeasonInfo. create and createArray make blank
 * instances. clone, equals and hashCode copy or compare the two fields compilationContent and
 * seasonNumber. write and read move those same two fields through a Parcel, and the named read
 * fills them from JSON keys. A field added to SeasonInfo has to be added to every one of these
 * methods and to getFieldsParameter, or it will drop out of copies, comparisons or the wire form.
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
import ru.valvonex.models.content.CompilationContent
import ru.valvonex.models.content.SeasonInfo

/**
 * Maps SeasonInfo to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class SeasonInfoObjectMap : ObjectMap<SeasonInfo> {
    override fun create(): Any = SeasonInfo()

    override fun createArray(size: Int): Array<SeasonInfo?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as SeasonInfo
        val c = SeasonInfo()
        // The nested CompilationContent goes through Copier.cloneObject with its class, while
        // seasonNumber, an Int, is plain assignment.
        c.compilationContent = Copier.cloneObject(o.compilationContent, CompilationContent::class.java)
        c.seasonNumber = o.seasonNumber
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as SeasonInfo
        val other = obj as SeasonInfo
        // Kotlin == is null-safe here, so two null compilationContent values count as equal;
        // either cast throws ClassCastException if its argument is not a SeasonInfo.
        return o.compilationContent == other.compilationContent
                && o.seasonNumber == other.seasonNumber
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as SeasonInfo
        var result = 1
        // Worked case: a null compilationContent hashes to 0 and seasonNumber 3 hashes to itself,
        // giving 1*31+0 = 31, then 31*31+3 = 964.
        result = result * 31 + Objects.hashCode(o.compilationContent)
        result = result * 31 + o.seasonNumber.hashCode()
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as SeasonInfo
        // The nested object is handed to Serializer.write with its class and only then the Int, so
        // read must call Serializer.read before readInt.
        Serializer.write(parcel, o.compilationContent, CompilationContent::class.java)
        parcel.writeInt(o.seasonNumber)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as SeasonInfo
        o.compilationContent = Serializer.read(parcel, CompilationContent::class.java)
        o.seasonNumber = parcel.readInt()
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as SeasonInfo
        // The JSON keys are compilation and season, not the property names; any other key returns
        // false and leaves obj untouched.
        when (name) {
            "compilation" -> o.compilationContent = JacksonJsoner.readObject(parser, node, CompilationContent::class.java)
            "season" -> o.seasonNumber = JacksonJsoner.tryParseInteger(parser)
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = "compilation,season"

    override fun getCurrentVersion(): Int = -2046663804
}
