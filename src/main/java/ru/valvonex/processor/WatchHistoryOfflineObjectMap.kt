/*
 * Converts WatchHistoryOffline objects to and from a Parcel and JSON, and copies, compares and
 * hashes them. Here contentId and watchTime are longs and watchDate is a nullable string, so
 * equals and hashCode need a null check only for watchDate. write and read(object, parcel) both
 * use the order contentId, watchDate, watchTime, and the JSON keys are snake_case.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.WatchHistoryOffline

class WatchHistoryOfflineObjectMap : ObjectMap<WatchHistoryOffline> {
    /**
     * Reads follow the write order: long, string, long.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        val objCasted = `object` as WatchHistoryOffline
        objCasted.contentId = parcel.readLong()
        objCasted.watchDate = parcel.readString()
        objCasted.watchTime = parcel.readLong()
    }

    /**
     * watch_date is taken as the raw string value and is not parsed as a number, unlike the other
     * two keys.
     */
    override fun read(key: String, obj: Any?, jp: JsonParser, jn: JsonNode): Boolean {
        val o = obj as WatchHistoryOffline
        when (key) {
            "content_id" -> {
                o.contentId = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "watch_date" -> {
                o.watchDate = jp.valueAsString
                return true
            }
            "watch_time" -> {
                o.watchTime = JacksonJsoner.tryParseLong(jp)
                return true
            }
            else -> return false
        }
    }

    override fun create(): Any {
        return WatchHistoryOffline()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<WatchHistoryOffline>(size)
    }

    /**
     * watchDate matches when both values are null or both are equal strings. The two longs must be
     * numerically equal.
     */
    override fun equals(src: BaseValue, obj: Any): Boolean {
        val first = src as WatchHistoryOffline
        val second = obj as WatchHistoryOffline
        return (first.contentId == second.contentId && (if (first.watchDate != null) first.watchDate == second.watchDate else second.watchDate == null) &&
                first.watchTime == second.watchTime)
    }

    override fun getCurrentVersion(): Int {
        return 893904084
    }

    override fun getFieldsParameter(): String {
        return "content_id,watch_date,watch_time"
    }

    override fun clone(obj: Any): Any {
        val source = obj as WatchHistoryOffline
        val dst: WatchHistoryOffline = WatchHistoryOffline()
        dst.contentId = source.contentId
        dst.watchDate = source.watchDate
        dst.watchTime = source.watchTime
        return dst
    }

    /**
     * For example, contentId 7, a null watchDate and watchTime 0 give 38, then 1178, then 36518.
     */
    override fun hashCode(value: BaseValue): Int {
        val src = value as WatchHistoryOffline
        var hash = 1
        // toInt keeps only the low 32 bits of contentId and, two lines below, of watchTime.
        hash = hash * 31 + src.contentId.toInt()
        hash = hash * 31 + (if (src.watchDate != null) src.watchDate.hashCode() else 0)
        hash = hash * 31 + src.watchTime.toInt()
        return hash
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val objCasted = `object` as WatchHistoryOffline
        parcel.writeLong(objCasted.contentId)
        parcel.writeString(objCasted.watchDate)
        parcel.writeLong(objCasted.watchTime)
    }
}
