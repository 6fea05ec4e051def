package ru.valvonex.models

import org.json.JSONException
import org.json.JSONObject
import ru.valvonex.mapping.CustomJsonable
import ru.valvonex.mapping.JsonableReader
import ru.valvonex.mapping.JsonableWriter
import ru.valvonex.mapping.Jsoner
import ru.valvonex.mapping.value.BaseValue

/**
 * The counts of a column's values in the windows ending now (the last hour, day, week and one to
 * six months), as the ad database gathers them. Reading ignores input, and all instances are equal
 * with hash 0.
 */
class PreviousData : BaseValue(), CustomJsonable {
    companion object;

    @JvmField var hour: Map<String, Int>? = null
    @JvmField var day: Map<String, Int>? = null
    @JvmField var week: Map<String, Int>? = null
    @JvmField var month: Map<String, Int>? = null
    @JvmField var month2: Map<String, Int>? = null
    @JvmField var month3: Map<String, Int>? = null
    @JvmField var month4: Map<String, Int>? = null
    @JvmField var month5: Map<String, Int>? = null
    @JvmField var month6: Map<String, Int>? = null

    override fun read(reader: JsonableReader) {
    }

    @Throws(JSONException::class)
    override fun write(writer: JsonableWriter) {
        // Always writes the same nine keys, hour through 6month, each with its window's map.
        Jsoner.putMap(writer.mData as JSONObject, "hour", hour)
        Jsoner.putMap(writer.mData as JSONObject, "day", day)
        Jsoner.putMap(writer.mData as JSONObject, "week", week)
        Jsoner.putMap(writer.mData as JSONObject, "month", month)
        Jsoner.putMap(writer.mData as JSONObject, "2month", month2)
        Jsoner.putMap(writer.mData as JSONObject, "3month", month3)
        Jsoner.putMap(writer.mData as JSONObject, "4month", month4)
        Jsoner.putMap(writer.mData as JSONObject, "5month", month5)
        Jsoner.putMap(writer.mData as JSONObject, "6month", month6)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class check, so a subclass instance never equals a PreviousData.
        if (null == other || PreviousData::class.java != other.javaClass) return false
        return true
    }

    override fun hashCode(): Int = 0
}
