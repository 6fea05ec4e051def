/*
 * Maps VhsCompilationOpenParams, which holds four scalar fields, between a binary Parcel, JSON and
 * in-memory copies. The Parcel write and read form a pair that must list the fields in the same
 * order. The JSON read is called once per field name and fills one field at a time on an object
 * made by create. clone, equals and hashCode each walk the same four fields, so a new field has to
 * be added to all of them to keep copies equal and hashes consistent.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.vhs.VhsCompilationOpenParams

public class VhsCompilationOpenParamsObjectMap : ObjectMap<VhsCompilationOpenParams> {

    /**
     * The field order here (id, purchase_options, season, season_id) is the binary layout. The
     * Parcel read below consumes values in exactly this sequence, so reordering only one side
     * misassigns every field after the change.
     */
    override fun write(`object`: Any, dest: Parcel) {
        val target: VhsCompilationOpenParams = `object` as VhsCompilationOpenParams
        dest.writeInt(target.id)
        dest.writeBoolean(target.purchase_options)
        dest.writeInt(target.season)
        dest.writeInt(target.season_id)
    }

    override fun read(`object`: Any, source: Parcel) {
        val target: VhsCompilationOpenParams = `object` as VhsCompilationOpenParams
        target.id = source.readInt()
        target.purchase_options = source.readBoolean()
        target.season = source.readInt()
        target.season_id = source.readInt()
    }

    /**
     * Sets only the field named by fieldName from the parser's current value and returns true. Any
     * other name returns false and leaves the object unchanged.
     */
    override fun read(fieldName: String, `object`: Any, jp: JsonParser, context: JsonNode): Boolean {
        val target: VhsCompilationOpenParams = `object` as VhsCompilationOpenParams
        when (fieldName) {
            "season_id" -> {
                target.season_id = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "id" -> {
                target.id = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "season" -> {
                target.season = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "purchase_options" -> {
                target.purchase_options = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
        }
        return false
    }

    override fun create(): Any {
        return VhsCompilationOpenParams()
    }

    public override fun getCurrentVersion(): Int {
        return -1506401379
    }

    public override fun clone(`object`: Any): Any {
        val origin: VhsCompilationOpenParams = `object` as VhsCompilationOpenParams
        val clone: VhsCompilationOpenParams = create() as VhsCompilationOpenParams
        clone.id = origin.id
        clone.purchase_options = origin.purchase_options
        clone.season = origin.season
        clone.season_id = origin.season_id
        return clone
    }

    public override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VhsCompilationOpenParams>(size) as Array<Any?>
    }

    public override fun equals(o1: BaseValue, o2: Any): Boolean {
        val e1: VhsCompilationOpenParams = o1 as VhsCompilationOpenParams
        val e2: VhsCompilationOpenParams = o2 as VhsCompilationOpenParams
        return o1.id == o2.id && o1.purchase_options == o2.purchase_options && o1.season == o2.season && o1.season_id == o2.season_id
    }

    public override fun hashCode(o1: BaseValue): Int {
        var hash: Int = 1
        val e: VhsCompilationOpenParams = o1 as VhsCompilationOpenParams
        hash = 31 * hash + o1.id
        // Booleans contribute 1231 or 1237, the values of Java's Boolean.hashCode. Example with id
        // 5, true, season 1 and season_id 2: the hash goes 36, then 2347, then 72758, then
        // 2255500.
        hash = 31 * hash + (if (o1.purchase_options) 1231 else 1237)
        hash = 31 * hash + o1.season
        hash = 31 * hash + o1.season_id
        return hash
    }

    public override fun getFieldsParameter(): String? {
        return null
    }
}
