/*
 * Maps a container that holds an array of PeleBreak entries and a version string between the
 * model, a Parcel and JSON, and gives array-aware equality, hashing and copying. Each array
 * operation goes to a shared helper together with PeleBreak::class.java, so this map never touches
 * the fields of an entry. The Parcel order is the array first, then the version, on both write and
 * read.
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
import ru.valvonex.models.pele.Pele
import ru.valvonex.models.pele.PeleBreak

class PeleObjectMap : ObjectMap<Pele> {

    /**
     * Lists version, then the entry fields under playlist, with one dotted group per nesting
     * level: the entry's scalars, then the tracking_events fields inside each entry.
     */
    override fun getFieldsParameter(): String? =
        "version,playlist.break_id-break_length-break_type-time_offset,playlist.tracking_events.break_end-break_start-error"

    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<Pele>(i) as Array<Any?>
    }

    override fun create() = Pele()

    override fun getCurrentVersion() = 468353458

    /**
     * Arrays.equals compares the arrays element by element with each PeleBreak's equals and treats
     * two null arrays as equal, where plain != would compare only the array references.
     */
    override fun equals(value: BaseValue, o: Any): Boolean {
        val pele = value as Pele
        val other = o as Pele
        if (!Arrays.equals(pele.peleBreak, other.peleBreak)) return false
        if (pele.version != other.version) return false
        return true
    }

    /**
     * Hashes the array contents with Arrays.hashCode to match equals. A null array and a null
     * version each add 0, so the result is 31*31 = 961.
     */
    override fun hashCode(value: BaseValue): Int {
        val pele = value as Pele
        var result = 1
        result = result.times(31) + Arrays.hashCode(pele.peleBreak)
        result = result.times(31) + Objects.hashCode(pele.version)
        return result
    }

    override fun clone(o: Any): Any {
        val source = o as Pele
        val copy = Pele()
        val peleBreaks = source.peleBreak
        val peleBreakClass = PeleBreak::class.java
        // Copier.cloneArray receives the element class, and its result is cast back to the
        // nullable typed array.
        val peleBreaksCopy = Copier.cloneArray(peleBreaks, peleBreakClass) as Array<PeleBreak>?
        copy.peleBreak = peleBreaksCopy
        val version = source.version
        copy.version = version
        return copy
    }

    override fun write(o: Any, parcel: Parcel) {
        val pele = o as Pele
        val peleBreaks = pele.peleBreak
        // The array is written before the version, and read(o, parcel) expects that same order.
        Serializer.writeArray(parcel, peleBreaks, PeleBreak::class.java)
        parcel.writeString(pele.version)
    }

    override fun read(o: Any, parcel: Parcel) {
        val pele = o as Pele
        val peleBreakClass = PeleBreak::class.java
        val peleBreaks = Serializer.readArray(parcel, peleBreakClass) as Array<PeleBreak>?
        pele.peleBreak = peleBreaks
        val version = parcel.readString()
        pele.version = version
    }

    override fun read(fieldName: String, o: Any, parser: JsonParser, node: JsonNode): Boolean {
        val pele = o as Pele
        when (fieldName) {
            "playlist" -> {
                // The JSON key playlist fills the property peleBreak and is read as an array
                // through JacksonJsoner.readArray with both parser and node.
                val peleBreaks = JacksonJsoner.readArray(parser, node, PeleBreak::class.java) as Array<PeleBreak>?
                pele.peleBreak = peleBreaks
                return true
            }
            "version" -> {
                val version = parser.valueAsString
                pele.version = version
                return true
            }
            else -> return false
        }
    }

}
