/*
 * Moves StreamControlsInfoState between a Parcel stream and JSON fields, and gives it copying,
 * equality and hashing over five flags and two second counters. write and the Parcel read walk the
 * fields in the same order, five booleans then two ints, since the stream carries no field names.
 * The JSON read sets one field for each recognised key and returns whether the key was one of its
 * seven. equals and hashCode look at the same seven fields. getFieldsParameter returns null rather
 * than a field list.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.livestream.StreamControlsInfoState

/**
 * ObjectMap for StreamControlsInfoState: reads and writes it from Parcel and JSON, clones, compares and hashes it.
 */
@StabilityInferred(parameters = 0)
class StreamControlsInfoStateObjectMap : ObjectMap<StreamControlsInfoState> {
    override fun read(out: Any, parcel: Parcel) {
        // This order has to stay identical to write: the five booleans, then
        // smokeWarningRemainSecondsToShow, then watermarkRemainSecondsToShow. Swapping the two
        // counters on only one side would silently exchange their values.
        out as StreamControlsInfoState
        out.canShowSmokeWarning = (parcel.readBoolean())
        out.canShowWatermark = (parcel.readBoolean())
        out.isSmokeWarningShown = (parcel.readBoolean())
        out.isWatermarkShown = (parcel.readBoolean())
        out.keepPlayerControlsUp = (parcel.readBoolean())
        out.smokeWarningRemainSecondsToShow = (parcel.readInt())
        out.watermarkRemainSecondsToShow = (parcel.readInt())
    }

    override fun read(
        key: String,
        out: Any,
        parser: JsonParser?,
        node: JsonNode?
    ): Boolean {
        out as StreamControlsInfoState
        // Each branch consumes the current value through JacksonJsoner and returns true. Keys not
        // listed fall to else and return false with out unchanged.
        when (key) {
            "canShowSmokeWarning" -> {
                run { out.canShowSmokeWarning = (JacksonJsoner.tryParseBoolean(parser)) }
                return true
            }
            "canShowWatermark" -> {
                run { out.canShowWatermark = (JacksonJsoner.tryParseBoolean(parser)) }
                return true
            }
            "isSmokeWarningShown" -> {
                run { out.isSmokeWarningShown = (JacksonJsoner.tryParseBoolean(parser)) }
                return true
            }
            "isWatermarkShown" -> {
                run { out.isWatermarkShown = (JacksonJsoner.tryParseBoolean(parser)) }
                return true
            }
            "keepPlayerControlsUp" -> {
                run { out.keepPlayerControlsUp = (JacksonJsoner.tryParseBoolean(parser)) }
                return true
            }
            "smokeWarningRemainSecondsToShow" -> {
                run { out.smokeWarningRemainSecondsToShow = (JacksonJsoner.tryParseInteger(parser)) }
                return true
            }
            "watermarkRemainSecondsToShow" -> {
                run { out.watermarkRemainSecondsToShow = (JacksonJsoner.tryParseInteger(parser)) }
                return true
            }
            else -> return false
        }
    }

    public override fun clone(`in`: Any): StreamControlsInfoState {
        `in` as StreamControlsInfoState
        val out = StreamControlsInfoState()
        out.canShowSmokeWarning = `in`.canShowSmokeWarning
        out.canShowWatermark = `in`.canShowWatermark
        out.isSmokeWarningShown = `in`.isSmokeWarningShown
        out.isWatermarkShown = `in`.isWatermarkShown
        out.keepPlayerControlsUp = `in`.keepPlayerControlsUp
        out.smokeWarningRemainSecondsToShow = `in`.smokeWarningRemainSecondsToShow
        // The other six fields are assigned directly, but the nullable watermark counter is passed
        // through Copier.cloneObject with the boxed Int class and cast back to Int?.
        out.watermarkRemainSecondsToShow =
            (Copier.cloneObject(Int::class.javaObjectType, `in`.watermarkRemainSecondsToShow) as Int?)
        return out
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<StreamControlsInfoState>(length)
    }

    override fun create(): StreamControlsInfoState {
        return StreamControlsInfoState()
    }

    override fun hashCode(`in`: BaseValue): Int {
        `in` as StreamControlsInfoState
        var result = 1
        // A boolean adds 1231 for true and 1237 for false, the same values Java's Boolean.hashCode
        // uses, so flipping one flag changes the result even when every other field stays the
        // same.
        result = 31 * result + (if (`in`.canShowSmokeWarning) 1231 else 1237)
        result = 31 * result + (if (`in`.canShowWatermark) 1231 else 1237)
        result = 31 * result + (if (`in`.isSmokeWarningShown) 1231 else 1237)
        result = 31 * result + (if (`in`.isWatermarkShown) 1231 else 1237)
        result = 31 * result + (if (`in`.keepPlayerControlsUp) 1231 else 1237)
        result = 31 * result + `in`.smokeWarningRemainSecondsToShow
        // A null watermark counter adds 0, which is what a stored 0 adds through Int's hashCode.
        // Those two states therefore hash alike, while equals still tells them apart.
        result = 31 * result + (if ((`in`.watermarkRemainSecondsToShow == null)) 0 else `in`.watermarkRemainSecondsToShow.hashCode())
        return result
    }

    override fun equals(first: BaseValue, `object`: Any?): Boolean {
        first as StreamControlsInfoState
        val second = `object` as StreamControlsInfoState
        // Expects object to be a StreamControlsInfoState, and the cast throws for anything else.
        // The last clause makes two null counters equal and makes a null counter unequal to any
        // number.
        return (first.canShowSmokeWarning == second.canShowSmokeWarning
                ) && (first.canShowWatermark == second.canShowWatermark
                ) && (first.isSmokeWarningShown == second.isSmokeWarningShown
                ) && (first.isWatermarkShown == second.isWatermarkShown
                ) && (first.keepPlayerControlsUp == second.keepPlayerControlsUp
                ) && (first.smokeWarningRemainSecondsToShow == second.smokeWarningRemainSecondsToShow
                ) && (if ((first.watermarkRemainSecondsToShow == null)) second.watermarkRemainSecondsToShow == null else first.watermarkRemainSecondsToShow == second.watermarkRemainSecondsToShow)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return -134119421
    }

    override fun write(`in`: Any, parcel: Parcel) {
        `in` as StreamControlsInfoState
        parcel.writeBoolean(`in`.canShowSmokeWarning)
        parcel.writeBoolean(`in`.canShowWatermark)
        parcel.writeBoolean(`in`.isSmokeWarningShown)
        parcel.writeBoolean(`in`.isWatermarkShown)
        parcel.writeBoolean(`in`.keepPlayerControlsUp)
        parcel.writeInt(`in`.smokeWarningRemainSecondsToShow)
        parcel.writeInt(`in`.watermarkRemainSecondsToShow)
    }
}
