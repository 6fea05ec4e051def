/*
 * Converts WatchHistoryData objects to and from a Parcel and JSON, and copies, compares and hashes
 * them. The three fields are an int id, a long watch_date and an int watch_time. write and
 * read(object, parcel) use that same order. The JSON keys match the snake_case property names.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.WatchHistoryData

class WatchHistoryDataObjectMap : ObjectMap<WatchHistoryData> {
    /**
     * Reads must stay in the order int, long, int. Reading watch_time before watch_date would mix
     * their bytes.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        val objCasted = `object` as WatchHistoryData
        objCasted.id = parcel.readInt()
        objCasted.watch_date = parcel.readLong()
        objCasted.watch_time = parcel.readInt()
    }

    /**
     * Returns false and assigns nothing for any key other than id, watch_date or watch_time.
     */
    override fun read(key: String, obj: Any?, jp: JsonParser, jn: JsonNode): Boolean {
        val o = obj as WatchHistoryData
        when (key) {
            "id" -> {
                o.id = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "watch_date" -> {
                o.watch_date = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "watch_time" -> {
                o.watch_time = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            else -> return false
        }
    }

    override fun create(): Any {
        return WatchHistoryData()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<WatchHistoryData>(size)
    }

    /**
     * All fields are primitives, so no null checks are needed. Equality requires all three values
     * to match.
     */
    override fun equals(src: BaseValue, obj: Any): Boolean {
        val first = src as WatchHistoryData
        val second = obj as WatchHistoryData
        return (first.id == second.id && first.watch_date == second.watch_date &&
                first.watch_time == second.watch_time)
    }

    override fun getCurrentVersion(): Int {
        return 314231977
    }

    override fun getFieldsParameter(): String {
        return "id,watch_date,watch_time"
    }

    /**
     * Every field is a primitive, so the copy shares nothing with the source.
     */
    override fun clone(obj: Any): Any {
        val source = obj as WatchHistoryData
        val dst: WatchHistoryData = WatchHistoryData()
        dst.id = source.id
        dst.watch_date = source.watch_date
        dst.watch_time = source.watch_time
        return dst
    }

    /**
     * For example, id 2, watch_date 10 and watch_time 3 give 33, then 1033, then 32026.
     */
    override fun hashCode(value: BaseValue): Int {
        val src = value as WatchHistoryData
        var hash = 1
        hash = hash * 31 + src.id
        // toInt drops the high 32 bits of watch_date, so 10 and 4294967306 add the same amount.
        hash = hash * 31 + src.watch_date.toInt()
        hash = hash * 31 + src.watch_time
        return hash
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val objCasted = `object` as WatchHistoryData
        parcel.writeInt(objCasted.id)
        parcel.writeLong(objCasted.watch_date)
        parcel.writeInt(objCasted.watch_time)
    }
}
