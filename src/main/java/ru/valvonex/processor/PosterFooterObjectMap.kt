/*
 * Moves PosterFooter's title string, int style and tag string through JSON and a Parcel, always in
 * the order title, style, tag. The copy is built through the three-argument constructor rather
 * than by setting properties. getFieldsParameter returns null and getCurrentVersion returns 0.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.PosterFooter

/**
 * Maps the title, style and tag of a poster footer between JSON, Parcel, equality, hash and copy.
 */
class PosterFooterObjectMap : ObjectMap<PosterFooter> {
    override fun create() = PosterFooter()
    override fun createArray(size: Int): Array<out Any?> = Array(size) { null }

    @Throws(IOException::class)
    override fun read(key: String, `object`: Any, parser: JsonParser, ctxt: JsonNode): Boolean {
        val footer = `object` as PosterFooter
        when (key) {
            "title" -> footer.title = parser.valueAsString
            "style" -> footer.style = JacksonJsoner.tryParseInteger(parser)
            "tag" -> footer.tag = parser.valueAsString
            else -> return false
        }
        return true
    }

    @Throws(IOException::class)
    override fun write(from: Any, parcel: Parcel) {
        val footer = from as PosterFooter
        parcel.writeString(footer.title)
        parcel.writeInt(footer.style)
        parcel.writeString(footer.tag)
    }

    @Throws(IOException::class)
    override fun read(`object`: Any, parcel: Parcel) {
        val footer = `object` as PosterFooter
        footer.title = parcel.readString()
        footer.style = parcel.readInt()
        footer.tag = parcel.readString()
    }

    override fun equals(`object`: BaseValue, b: Any): Boolean {
        val first = `object` as PosterFooter
        val second = b as PosterFooter
        return first.title == second.title && first.style == second.style && first.tag == second.tag
    }

    override fun hashCode(`object`: BaseValue): Int {
        val footer = `object` as PosterFooter
        // Starts from the title hash with no seed. For example, title null, style 2 and tag null
        // give (0*31+2)*31+0 = 62.
        return (Objects.hashCode(footer.title) * 31 + footer.style) * 31 + Objects.hashCode(footer.tag)
    }

    override fun clone(a: Any): Any {
        val footer = a as PosterFooter
        // Passes title, style and tag to the constructor in that order; the strings are shared
        // with the source, not copied.
        return PosterFooter(footer.title, footer.style, footer.tag)
    }

    override fun getCurrentVersion(): Int = 0

    override fun getFieldsParameter(): String? = null
}
