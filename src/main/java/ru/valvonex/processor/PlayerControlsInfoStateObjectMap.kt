/*
 * Maps PlayerControlsInfoState, which holds five boolean flags and two second counters, to and
 * from a binary Parcel and JSON, and creates, copies, compares and hashes it over the same seven
 * fields. The Parcel write and read handle the fields in one fixed order, so the two methods must
 * change together. JSON reading handles one named field per call. clone, equals and hashCode each
 * cover all seven fields, so a field added to the model needs adding to every method here.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.player.PlayerControlsInfoState

@StabilityInferred(parameters = 0)
class PlayerControlsInfoStateObjectMap : ObjectMap<PlayerControlsInfoState> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return -134119421
    }

    /**
     * Fills an existing instance in exactly the order write emits: five booleans, then two ints.
     * Reading out of that order would assign each later value to the wrong field.
     */
    override fun read(v: Any, p: Parcel) {
        v as PlayerControlsInfoState
        val vs = Serializer.VERSION_MIGRATION_MAP
        v.canShowSmokeWarning = p.readBoolean()
        v.canShowWatermark = p.readBoolean()
        v.isSmokeWarningShown = p.readBoolean()
        v.isWatermarkShown = p.readBoolean()
        v.keepPlayerControlsUp = p.readBoolean()
        v.smokeWarningRemainSecondsToShow = p.readInt()
        v.watermarkRemainSecondsToShow = p.readInt()
    }

    /**
     * Emits the fields in the order read consumes them. watermarkRemainSecondsToShow is nullable,
     * and the !! makes write throw NullPointerException when it is null, so it must be set before
     * writing.
     */
    override fun write(v: Any, p: Parcel) {
        v as PlayerControlsInfoState
        val vs = Serializer.VERSION_MIGRATION_MAP
        p.writeBoolean(v.canShowSmokeWarning)
        p.writeBoolean(v.canShowWatermark)
        p.writeBoolean(v.isSmokeWarningShown)
        p.writeBoolean(v.isWatermarkShown)
        p.writeBoolean(v.keepPlayerControlsUp)
        p.writeInt(v.smokeWarningRemainSecondsToShow)
        p.writeInt(v.watermarkRemainSecondsToShow!!)
    }

    /**
     * Sets the single property whose JSON name matches name from the parser's current value and
     * returns true. Any other name returns false and leaves v unchanged.
     */
    override fun read(
        name: String,
        v: Any,
        p: JsonParser,
        ctxt: JsonNode
    ): Boolean {
        v as PlayerControlsInfoState
        when (name) {
            "canShowSmokeWarning" -> {
                v.canShowSmokeWarning = JacksonJsoner.tryParseBoolean(p)
                return true
            }

            "canShowWatermark" -> {
                v.canShowWatermark = JacksonJsoner.tryParseBoolean(p)
                return true
            }

            "isSmokeWarningShown" -> {
                v.isSmokeWarningShown = JacksonJsoner.tryParseBoolean(p)
                return true
            }

            "isWatermarkShown" -> {
                v.isWatermarkShown = JacksonJsoner.tryParseBoolean(p)
                return true
            }

            "keepPlayerControlsUp" -> {
                v.keepPlayerControlsUp = JacksonJsoner.tryParseBoolean(p)
                return true
            }

            "smokeWarningRemainSecondsToShow" -> {
                v.smokeWarningRemainSecondsToShow = JacksonJsoner.tryParseInteger(p)
                return true
            }

            "watermarkRemainSecondsToShow" -> {
                v.watermarkRemainSecondsToShow = JacksonJsoner.tryParseInteger(p)
                return true
            }
        }
        return false
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PlayerControlsInfoState>(size)
    }

    override fun create(): PlayerControlsInfoState {
        return PlayerControlsInfoState()
    }

    /**
     * Copies all seven values into a new instance. They are booleans or Ints, so the copy shares
     * no mutable state with from.
     */
    override fun clone(from: Any): PlayerControlsInfoState {
        from as PlayerControlsInfoState
        val to = PlayerControlsInfoState()
        to.canShowSmokeWarning = from.canShowSmokeWarning
        to.canShowWatermark = from.canShowWatermark
        to.isSmokeWarningShown = from.isSmokeWarningShown
        to.isWatermarkShown = from.isWatermarkShown
        to.keepPlayerControlsUp = from.keepPlayerControlsUp
        to.smokeWarningRemainSecondsToShow = from.smokeWarningRemainSecondsToShow
        to.watermarkRemainSecondsToShow = from.watermarkRemainSecondsToShow
        return to
    }

    /**
     * Compares all seven fields. A null watermarkRemainSecondsToShow equals only another null.
     */
    override fun equals(v1: BaseValue, v2: Any): Boolean {
        v1 as PlayerControlsInfoState
        val v = v2 as PlayerControlsInfoState
        return v1.canShowSmokeWarning == v.canShowSmokeWarning && v1.canShowWatermark == v.canShowWatermark && v1.isSmokeWarningShown == v.isSmokeWarningShown && v1.isWatermarkShown == v.isWatermarkShown && v1.keepPlayerControlsUp == v.keepPlayerControlsUp && v1.smokeWarningRemainSecondsToShow == v.smokeWarningRemainSecondsToShow && v1.watermarkRemainSecondsToShow == v.watermarkRemainSecondsToShow
    }

    /**
     * Folds the fields in with the usual multiplier of 31, using java.lang.Boolean's hash values
     * for the flags. Starting from 1, a true first flag gives 1*31+1231 = 1262, and Int overflow
     * wraps silently.
     */
    override fun hashCode(v: BaseValue): Int {
        v as PlayerControlsInfoState
        var hash = 1
        hash = hash * 31 + if (v.canShowSmokeWarning) 1231 else 1237
        hash = hash * 31 + if (v.canShowWatermark) 1231 else 1237
        hash = hash * 31 + if (v.isSmokeWarningShown) 1231 else 1237
        hash = hash * 31 + if (v.isWatermarkShown) 1231 else 1237
        hash = hash * 31 + if (v.keepPlayerControlsUp) 1231 else 1237
        hash =
            hash * 31 + v.smokeWarningRemainSecondsToShow
        // A null counter adds 0, which keeps hashing consistent with equals treating two nulls as
        // equal.
        hash =
            hash * 31 + (v.watermarkRemainSecondsToShow ?: 0)
        return hash
    }
}
