/*
 * Converts VpkTimer objects to and from a Parcel and JSON, and copies, compares and hashes them.
 * write and read(object, parcel) handle the three fields in one fixed order: text, timestamp,
 * type. The JSON read sets one field for each key it recognizes. equals and hashCode use the same
 * three fields, so equal timers hash alike.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.popupnotification.VpkTimer

class VpkTimerObjectMap : ObjectMap<VpkTimer> {
    /**
     * The reads must follow the order that write uses. Swapping readString and readLong would
     * misalign every value read after them.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        val objCasted = `object` as VpkTimer
        objCasted.timerText = parcel.readString()
        objCasted.timerTimestamp = parcel.readLong()
        objCasted.timerType = parcel.readString()
    }

    /**
     * Each call assigns at most one field. For any key other than the three below it returns false
     * and changes nothing. A null obj fails the cast with an exception.
     */
    override fun read(key: String, obj: Any?, jp: JsonParser, jn: JsonNode): Boolean {
        val o = obj as VpkTimer
        when (key) {
            "timer_text" -> {
                o.timerText = jp.valueAsString
                return true
            }
            "timer_timestamp" -> {
                o.timerTimestamp = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "timer_type" -> {
                o.timerType = jp.valueAsString
                return true
            }
            else -> return false
        }
    }

    override fun create(): Any {
        return VpkTimer()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VpkTimer>(size)
    }

    /**
     * Two timers are equal when both text values are null or equal, the timestamps match, and both
     * type values are null or equal.
     */
    override fun equals(src: BaseValue, obj: Any): Boolean {
        val first = src as VpkTimer
        val second = obj as VpkTimer
        return ((if (first.timerText != null) first.timerText == second.timerText else second.timerText == null) &&
                first.timerTimestamp == second.timerTimestamp &&
                if (first.timerType != null) first.timerType == second.timerType else second.timerType == null)
    }

    override fun getCurrentVersion(): Int {
        return -144014477
    }

    override fun getFieldsParameter(): String {
        return "timer_text,timer_timestamp,timer_type"
    }

    override fun clone(obj: Any): Any {
        val source = obj as VpkTimer
        val dst: VpkTimer = VpkTimer()
        dst.timerText = source.timerText
        dst.timerTimestamp = source.timerTimestamp
        dst.timerType = source.timerType
        return dst
    }

    /**
     * Builds a 31-based running hash that starts at 1 and adds 0 for a null string. For example,
     * null text, timestamp 5 and null type give 31, then 966, then 29946.
     */
    override fun hashCode(value: BaseValue): Int {
        val src = value as VpkTimer
        var hash = 1
        hash = hash * 31 + (if (src.timerText != null) src.timerText.hashCode() else 0)
        // toInt keeps only the low 32 bits, so timestamps 1 and 4294967297 add the same amount.
        hash = hash * 31 + src.timerTimestamp.toInt()
        hash = hash * 31 + (if (src.timerType != null) src.timerType.hashCode() else 0)
        return hash
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val objCasted = `object` as VpkTimer
        parcel.writeString(objCasted.timerText)
        parcel.writeLong(objCasted.timerTimestamp)
        parcel.writeString(objCasted.timerType)
    }
}
