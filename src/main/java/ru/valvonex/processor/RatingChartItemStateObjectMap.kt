/*
 * Maps RatingChartItemState, an integer score plus a title, onto cloning, equality, hashing, a
 * binary Parcel and named JSON fields. clone, equals and hashCode each cover the same two fields.
 * The Parcel write and read take them in the same order, score then title, and must stay in step
 * for a written parcel to read back correctly.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.newcontentcard.ratinginfo.RatingChartItemState

@StabilityInferred(parameters = 0)
class RatingChartItemStateObjectMap : ObjectMap<RatingChartItemState> {
    override fun clone(value: Any?): RatingChartItemState? {
        val srcValue = value as RatingChartItemState
        val result = RatingChartItemState()
        result.score = srcValue.score
        result.title = srcValue.title
        return result
    }

    override fun create(): RatingChartItemState? = RatingChartItemState()

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = 983003944

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<RatingChartItemState>(size)

    override fun equals(value1: BaseValue, value2: Any?): Boolean {
        value1 as RatingChartItemState
        val t = value2 as RatingChartItemState
        return value1.score == t.score
                && Objects.equals(value1.title, t.title)
    }

    override fun hashCode(value: BaseValue): Int {
        value as RatingChartItemState
        var _h = 1
        // The hash starts at 1 and folds in score, then title, each time multiplying by 31. For
        // score 5 and a null title, 1*31+5 is 36, then 36*31+0 gives 1116, because
        // Objects.hashCode returns 0 for null.
        _h = _h * 31 + value.score
        _h = _h * 31 + Objects.hashCode(value.title)
        return _h
    }

    /**
     * Reads in exactly the order write uses. Reading the title before the score would misinterpret
     * the bytes of the stream.
     */
    override fun read(value: Any?, parcel: Parcel) {
        value as RatingChartItemState?
        value!!.score = parcel.readInt()
        value.title = parcel.readString()
    }

    override fun read(
        fieldName: String?, value: Any?, jp: JsonParser?, tree: JsonNode?): Boolean {
        // Field names are matched exactly: score goes through JacksonJsoner.tryParseInteger, and
        // title through the parser's current text. Any other name returns false and leaves value
        // untouched.
        value as RatingChartItemState?
        when (fieldName) {
            "score" -> value!!.score = JacksonJsoner.tryParseInteger(jp)
            "title" -> value!!.title = jp!!.valueAsString
            else -> return false
        }
        return true
    }

    override fun write(value: Any?, parcel: Parcel) {
        value as RatingChartItemState?
        parcel.writeInt(value!!.score)
        parcel.writeString(value.title)
    }

}
