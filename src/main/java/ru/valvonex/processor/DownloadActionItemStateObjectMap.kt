/*
 * Maps the three boolean flags of DownloadActionItemState between a Parcel, per-field JSON and
 * in-memory copies, and gives equality and hashing over them. The Parcel holds exactly three
 * booleans in the order hasPaidShield, isDisabled, isHidden. write() and read(Parcel) must keep
 * that order because the entries carry no names. The fields parameter is reported as null, and the
 * class carries Compose's stability annotation.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.contentcard.DownloadActionItemState

@StabilityInferred(parameters = 0)
class DownloadActionItemStateObjectMap : ObjectMap<DownloadActionItemState> {
    override fun getCurrentVersion() = 2098364217
    override fun getFieldsParameter(): String? = null

    override fun create(): DownloadActionItemState = DownloadActionItemState()

    override fun read(to: Any, parcel: Parcel) {
        to as DownloadActionItemState
        to.hasPaidShield = parcel.readBoolean()
        to.isDisabled = parcel.readBoolean()
        to.isHidden = parcel.readBoolean()
    }

    /**
     * Each flag is read through JacksonJsoner.tryParseBoolean; names other than the three flags
     * return false and change nothing.
     */
    override fun read(fieldName: String, to: Any, jp: JsonParser, jn: JsonNode): Boolean {
        to as DownloadActionItemState
        when (fieldName) {
            "hasPaidShield" -> {
                to.hasPaidShield = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "isDisabled" -> {
                to.isDisabled = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "isHidden" -> {
                to.isHidden = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            else -> return false
        }
    }

    override fun write(from: Any, parcel: Parcel) {
        from as DownloadActionItemState
        parcel.writeBoolean(from.hasPaidShield)
        parcel.writeBoolean(from.isDisabled)
        parcel.writeBoolean(from.isHidden)
    }

    /**
     * Booleans are copied by value, so later changes to the clone's flags leave the source as it
     * was.
     */
    override fun clone(from: Any): Any {
        from as DownloadActionItemState
        val clone = DownloadActionItemState()
        clone.hasPaidShield = from.hasPaidShield
        clone.isDisabled = from.isDisabled
        clone.isHidden = from.isHidden
        return clone
    }

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<DownloadActionItemState>(size)

    /**
     * Compares the flags in Parcel order and stops at the first one that differs.
     */
    override fun equals(thiz: BaseValue, other: Any?): Boolean {
        thiz as DownloadActionItemState
        other as DownloadActionItemState
        if (thiz.hasPaidShield != other.hasPaidShield) {
            return false
        }
        if (thiz.isDisabled != other.isDisabled) {
            return false
        }
        if (thiz.isHidden != other.isHidden) {
            return false
        }
        return true
    }

    /**
     * Each flag adds 1231 or 1237 after a multiply by 31. With all three flags true, the running
     * value goes 1262, then 40353, and finally 1252174.
     */
    override fun hashCode(thiz: BaseValue): Int {
        thiz as DownloadActionItemState
        var hash = 1
        hash = 31 * hash + if (thiz.hasPaidShield) 1231 else 1237
        hash = 31 * hash + if (thiz.isDisabled) 1231 else 1237
        hash = 31 * hash + if (thiz.isHidden) 1231 else 1237
        return hash
    }
}
