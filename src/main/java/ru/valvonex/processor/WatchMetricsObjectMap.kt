/*
 * Converts WatchMetrics, a finished flag, a watch date and two integer counters, between a Parcel,
 * JSON keys and in-memory copies, with hashing and equality over all four values. The Parcel
 * layout is boolean, long, int, int, in the order finished, watchDate, watchPercent, watchTime, so
 * write and read must change together. JSON keys are snake_case (watch_date, watch_percent,
 * watch_time) plus finished, and each is parsed by the JacksonJsoner helper for its type. The
 * properties are nullable, as the checks in hashCode show, and each null adds 0 to the hash.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.kotlinmodels.sheldon.common.WatchMetrics

class WatchMetricsObjectMap : ObjectMap<WatchMetrics> {
    override fun getCurrentVersion(): Int {
        return -507371034
    }

    override fun getFieldsParameter(): String? {
        return "watch_date,watch_percent,watch_time"
    }

    override fun create(): WatchMetrics {
        return WatchMetrics()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<WatchMetrics>(size)
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as WatchMetrics
        parcel.writeBoolean(`object`.finished)
        parcel.writeLong(`object`.watchDate)
        parcel.writeInt(`object`.watchPercent)
        // watchDate is the only long in the layout. read must call readLong at this same position,
        // or the two ints after it are read from the wrong place.
        parcel.writeInt(`object`.watchTime)
    }

    @Throws(IOException::class)
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as WatchMetrics
        `object`.finished = parcel.readBoolean()
        `object`.watchDate = parcel.readLong()
        `object`.watchPercent = parcel.readInt()
        `object`.watchTime = parcel.readInt()
    }

    @Throws(IOException::class)
    override fun read(
        fieldName: String,
        `object`: Any,
        jp: JsonParser,
        jsonNode: JsonNode
    ): Boolean {
        `object` as WatchMetrics
        // Known keys overwrite their property with whatever the matching tryParse helper returns.
        // Unknown keys return false and change nothing.
        when (fieldName) {
            "finished" -> `object`.finished = JacksonJsoner.tryParseBoolean(jp)
            "watch_date" -> `object`.watchDate = JacksonJsoner.tryParseLong(jp)
            "watch_percent" -> `object`.watchPercent = JacksonJsoner.tryParseInteger(jp)
            "watch_time" -> `object`.watchTime = JacksonJsoner.tryParseInteger(jp)
            else -> return false
        }
        return true
    }

    override fun hashCode(`object`: BaseValue): Int {
        `object` as WatchMetrics
        var result = 1
        result = 31 * result + if (`object`.finished != null) (if (`object`.finished!!) 1231 else 1237) else 0
        // toInt folds the Long date into an Int by keeping only its low 32 bits. A date of
        // 4294967297 (2^32+1) therefore adds 1, the same as a date of 1.
        result = 31 * result + (if (`object`.watchDate != null) `object`.watchDate!!.toInt() else 0)
        result = 31 * result + (if (`object`.watchPercent != null) `object`.watchPercent!! else 0)
        // Example: finished true, watchDate null, watchPercent 50 and watchTime null. The running
        // value goes 1262, then 39122, then 31*39122+50 = 1212832, then 31*1212832 = 37597792.
        result = 31 * result + if (`object`.watchTime != null) `object`.watchTime!! else 0
        return result
    }

    override fun equals(`object`: BaseValue, other: Any?): Boolean {
        `object` as WatchMetrics
        val that = other as WatchMetrics
        // Kotlin == on the nullable values means null matches only null. The long date is compared
        // in full here, not truncated as in hashCode, so equal objects still hash alike.
        return `object`.finished == that.finished && `object`.watchDate == that.watchDate && `object`.watchPercent == that.watchPercent && `object`.watchTime == that.watchTime
    }

    override fun clone(`object`: Any): WatchMetrics {
        `object` as WatchMetrics
        val clone = WatchMetrics()
        clone.finished = `object`.finished
        clone.watchDate = `object`.watchDate
        clone.watchPercent = `object`.watchPercent
        clone.watchTime = `object`.watchTime
        return clone
    }
}
