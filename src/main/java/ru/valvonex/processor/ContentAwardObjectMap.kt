/*
 * Converts a ContentAward between its object form, a Parcel stream and JSON objects keyed by field
 * name, and gives the mapping layer a field-by-field clone, equality and hash for it. Seven fields
 * are handled: three ints, a boolean, two strings and the persons array. write and read must visit
 * them in the same sequence, or each later value lands in the wrong field. The JSON reader is
 * called once per key and sets only the matching field.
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
import ru.valvonex.models.content.ContentAward

/**
 * Maps ContentAward to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class ContentAwardObjectMap : ObjectMap<ContentAward> {
    override fun create(): Any = ContentAward()

    override fun createArray(size: Int): Array<ContentAward?> = arrayOfNulls(size)

    /**
     * Strings are immutable, so sharing them is enough; persons is the only array and gets its own
     * copy.
     */
    override fun clone(obj: Any): Any {
        val o = obj as ContentAward
        val c = ContentAward()
        c.award_id = o.award_id
        c.award_title = o.award_title
        c.is_winner = o.is_winner
        c.nomination_id = o.nomination_id
        c.nomination_title = o.nomination_title
        // clone() gives the copy a separate array, so changing one object's persons leaves the
        // other's alone; a null array stays null through ?.
        c.persons = o.persons?.clone()
        c.year = o.year
        return c
    }

    /**
     * persons is compared by contents with Arrays.equals, where two nulls are equal and a null
     * never equals an array, even an empty one; every other field uses ==.
     */
    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as ContentAward
        val other = obj as ContentAward
        return o.award_id == other.award_id
                && o.award_title == other.award_title
                && o.is_winner == other.is_winner
                && o.nomination_id == other.nomination_id
                && o.nomination_title == other.nomination_title
                && Arrays.equals(o.persons, other.persons)
                && o.year == other.year
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 at each step, so objects
     * that are equal get the same hash; null strings and a null persons array add 0, and Int
     * overflow wraps silently.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as ContentAward
        var result = 1
        // Starting from 1, an award_id of 5 gives 1*31+5 = 36, and the next step multiplies that
        // by 31 before adding the award_title hash.
        result = result * 31 + o.award_id.hashCode()
        result = result * 31 + Objects.hashCode(o.award_title)
        result = result * 31 + o.is_winner.hashCode()
        result = result * 31 + o.nomination_id.hashCode()
        result = result * 31 + Objects.hashCode(o.nomination_title)
        result = result * 31 + Arrays.hashCode(o.persons)
        result = result * 31 + o.year.hashCode()
        return result
    }

    /**
     * Adding, removing or reordering a call here needs the same change in read below, and data
     * already written in the old order will not read back correctly.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as ContentAward
        parcel.writeInt(o.award_id)
        parcel.writeString(o.award_title)
        parcel.writeBoolean(o.is_winner)
        parcel.writeInt(o.nomination_id)
        parcel.writeString(o.nomination_title)
        // persons goes through Serializer rather than Parcel directly, paired with
        // Serializer.readIntArray in read.
        Serializer.writeIntArray(parcel, o.persons)
        parcel.writeInt(o.year)
    }

    /**
     * Fills the passed object in place rather than creating one, and must consume values in
     * exactly the order write produced them.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as ContentAward
        o.award_id = parcel.readInt()
        o.award_title = parcel.readString()
        o.is_winner = parcel.readBoolean()
        o.nomination_id = parcel.readInt()
        o.nomination_title = parcel.readString()
        o.persons = Serializer.readIntArray(parcel)
        o.year = parcel.readInt()
    }

    /**
     * Sets the field named by the current JSON key and returns true, or returns false for any
     * other name without touching the object; Jackson's valueAsString gives null for a JSON null.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as ContentAward
        when (name) {
            "award_id" -> o.award_id = JacksonJsoner.tryParseInteger(parser)
            "award_title" -> o.award_title = parser.valueAsString
            "is_winner" -> o.is_winner = JacksonJsoner.tryParseBoolean(parser)
            "nomination_id" -> o.nomination_id = JacksonJsoner.tryParseInteger(parser)
            "nomination_title" -> o.nomination_title = parser.valueAsString
            "persons" -> o.persons = JacksonJsoner.readIntArray(parser)
            "year" -> o.year = JacksonJsoner.tryParseInteger(parser)
            else -> return false
        }
        // Reached only when a branch above matched, since else returns early.
        return true
    }

    /**
     * Comma-joined JSON key names, in the same order as the when branches above.
     */
    override fun getFieldsParameter(): String? = "award_id,award_title,is_winner,nomination_id,nomination_title,persons,year"

    override fun getCurrentVersion(): Int = 1087687563
}
