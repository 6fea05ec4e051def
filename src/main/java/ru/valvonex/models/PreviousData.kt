package ru.valvonex.models

import org.json.JSONException
import org.json.JSONObject
import ru.valvonex.mapping.CustomJsonable
import ru.valvonex.mapping.JsonableReader
import ru.valvonex.mapping.JsonableWriter
import ru.valvonex.mapping.Jsoner
import ru.valvonex.mapping.value.BaseValue

/**
 * Carries no state: reading ignores input, and all instances are equal with hash 0.
 */
class PreviousData : BaseValue(), CustomJsonable {
    companion object;

    override fun read(reader: JsonableReader) {
    }

    @Throws(JSONException::class)
    override fun write(writer: JsonableWriter) {
        // Always writes the same nine keys, hour through 6month, each with a null map.
        Jsoner.putMap(writer.mData as JSONObject, "hour", null)
        Jsoner.putMap(writer.mData as JSONObject, "day", null)
        Jsoner.putMap(writer.mData as JSONObject, "week", null)
        Jsoner.putMap(writer.mData as JSONObject, "month", null)
        Jsoner.putMap(writer.mData as JSONObject, "2month", null)
        Jsoner.putMap(writer.mData as JSONObject, "3month", null)
        Jsoner.putMap(writer.mData as JSONObject, "4month", null)
        Jsoner.putMap(writer.mData as JSONObject, "5month", null)
        Jsoner.putMap(writer.mData as JSONObject, "6month", null)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class check, so a subclass instance never equals a PreviousData.
        if (null == other || PreviousData::class.java != other.javaClass) return false
        return true
    }

    override fun hashCode(): Int = 0
}
