/*
 * Adapts RateContentPopupScreenInitData, the popup's content id, chosen rate, three display flags
 * and an array of ContentRatingCriterionData, to the ObjectMap contract: hashing, equality, Parcel
 * reading and writing, copying, JSON reading and creation. Every method casts its argument to
 * RateContentPopupScreenInitData, so another type throws ClassCastException. The Parcel order,
 * contentId, criteria, hideNavigation, isPopup, isVideo, rate, must be identical in read and
 * write. The criteria array is hashed and compared by content, and is copied through Copier rather
 * than shared.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.ContentRatingCriterionData
import ru.valvonex.models.screen.initdata.RateContentPopupScreenInitData

@StabilityInferred(parameters = 0)
public class RateContentPopupScreenInitDataObjectMap : ObjectMap<RateContentPopupScreenInitData> {

    /**
     * Integers add in directly and booleans contribute 1231 for true or 1237 for false. With
     * contentId 5, null criteria, all flags false and rate 0, the steps give 36, 1116, 35833,
     * 1112060, 34475097 and finally 1068728007.
     */
    override public fun hashCode(value: BaseValue): Int {
        val value1: RateContentPopupScreenInitData = value as RateContentPopupScreenInitData
        var hash: Int = 1
        hash = 31 * hash + value1.contentId
        hash = 31 * hash + Arrays.hashCode(value1.criteria)
        hash = 31 * hash + (if (value1.hideNavigation) 1231 else 1237)
        hash = 31 * hash + (if (value1.isPopup) 1231 else 1237)
        hash = 31 * hash + (if (value1.isVideo) 1231 else 1237)
        hash = 31 * hash + value1.rate
        return hash
    }

    override public fun equals(value: BaseValue, o: Any?): Boolean {
        val value1: RateContentPopupScreenInitData = value as RateContentPopupScreenInitData
        val other: RateContentPopupScreenInitData = o as RateContentPopupScreenInitData
        // Arrays.equals compares criteria element by element and treats two null arrays as equal.
        return value1.contentId == other.contentId && Arrays.equals(value1.criteria, other.criteria) && value1.hideNavigation == other.hideNavigation && value1.isPopup == other.isPopup && value1.isVideo == other.isVideo && value1.rate == other.rate
    }

    /**
     * Six reads in write's exact order; any mismatch would shift every later field, for example
     * reading a boolean where an int was written.
     */
    override public fun read(o: Any, parcel: Parcel) {
        val data: RateContentPopupScreenInitData = o as RateContentPopupScreenInitData
        data.contentId = parcel.readInt()
        // Criteria goes through the Serializer array helper with the element class, matching
        // Serializer.writeArray in write.
        data.criteria = Serializer.readArray(parcel, ContentRatingCriterionData::class.java)
        data.hideNavigation = parcel.readBoolean()
        data.isPopup = parcel.readBoolean()
        data.isVideo = parcel.readBoolean()
        data.rate = parcel.readInt()
    }

    override public fun write(o: Any, parcel: Parcel) {
        val data: RateContentPopupScreenInitData = o as RateContentPopupScreenInitData
        parcel.writeInt(data.contentId)
        Serializer.writeArray(parcel, data.criteria, ContentRatingCriterionData::class.java)
        parcel.writeBoolean(data.hideNavigation)
        parcel.writeBoolean(data.isPopup)
        parcel.writeBoolean(data.isVideo)
        parcel.writeInt(data.rate)
    }

    override public fun clone(o: Any): Any? {
        val data: RateContentPopupScreenInitData = o as RateContentPopupScreenInitData
        val result: RateContentPopupScreenInitData = RateContentPopupScreenInitData()
        result.contentId = data.contentId
        // Unlike the primitive fields, the array is copied through Copier.cloneArray so the clone
        // does not hold the original array reference.
        result.criteria = Copier.cloneArray(data.criteria, ContentRatingCriterionData::class.java)
        result.hideNavigation = data.hideNavigation
        result.isPopup = data.isPopup
        result.isVideo = data.isVideo
        result.rate = data.rate
        return result
    }

    /**
     * Branch order does not matter, since fieldName is matched exactly; integers and booleans go
     * through the JacksonJsoner tryParse helpers, and criteria is read with both the parser and
     * the node. Returns false, changing nothing, for any other name.
     */
    override public fun read(fieldName: String, o: Any, jp: JsonParser, node: JsonNode): Boolean {
        val data: RateContentPopupScreenInitData = o as RateContentPopupScreenInitData
        when (fieldName) {
            "contentId", ->  {
                data.contentId = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "rate", ->  {
                data.rate = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "hideNavigation", ->  {
                data.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "criteria", ->  {
                data.criteria = JacksonJsoner.readArray(jp, node, ContentRatingCriterionData::class.java)
                return true
            }
            "isPopup", ->  {
                data.isPopup = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "isVideo", ->  {
                data.isVideo = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            else -> return false
        }
    }

    override public fun getCurrentVersion(): Int {
        return -1818962539
    }

    override public fun getFieldsParameter(): String? {
        return null
    }

    override public fun create(): RateContentPopupScreenInitData {
        return RateContentPopupScreenInitData()
    }

    /**
     * Returns an array of the requested size filled with nulls; a negative size throws
     * NegativeArraySizeException.
     */
    override public fun createArray(size: Int): Array<RateContentPopupScreenInitData?> {
        return arrayOfNulls(size)
    }
}
