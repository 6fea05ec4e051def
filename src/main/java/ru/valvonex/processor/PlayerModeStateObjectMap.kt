/*
 * Maps PlayerModeState, which holds two boolean flags and an IPlayerView.ViewMode enum, to and
 * from a Parcel and JSON, and copies, compares and hashes it. The enum goes through
 * Serializer.readEnum and writeEnum on the Parcel path and through JacksonJsoner.readEnum on the
 * JSON string value, so both formats depend on how those helpers encode the constant. The Parcel
 * order is isStageMode, isVideo, viewMode in both directions.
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
import ru.valvonex.models.screen.state.player.PlayerModeState
import ru.valvonex.player.view.IPlayerView

@StabilityInferred(parameters = 0)
class PlayerModeStateObjectMap : ObjectMap<PlayerModeState> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 1048386530
    }

    /**
     * The enum is read last, after the two booleans, to match write.
     */
    override fun read(v: Any, p: Parcel) {
        v as PlayerModeState
        val vs = Serializer.VERSION_MIGRATION_MAP
        v.isStageMode = p.readBoolean()
        v.isVideo = p.readBoolean()
        v.viewMode = Serializer.readEnum(p, IPlayerView.ViewMode::class.java)
    }

    override fun write(v: Any, p: Parcel) {
        v as PlayerModeState
        val vs = Serializer.VERSION_MIGRATION_MAP
        p.writeBoolean(v.isStageMode)
        p.writeBoolean(v.isVideo)
        Serializer.writeEnum(p, v.viewMode)
    }

    override fun read(name: String, v: Any, p: JsonParser, ctxt: JsonNode): Boolean {
        v as PlayerModeState
        when (name) {
            "isStageMode" -> {
                v.isStageMode = JacksonJsoner.tryParseBoolean(p)
                return true
            }

            "isVideo" -> {
                v.isVideo = JacksonJsoner.tryParseBoolean(p)
                return true
            }

            "viewMode" -> {
                // The current JSON value is taken as a string and handed to readEnum together with
                // the enum class.
                v.viewMode =
                    JacksonJsoner.readEnum(IPlayerView.ViewMode::class.java, p.valueAsString)
                return true
            }
        }
        return false
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PlayerModeState>(size)
    }

    override fun create(): PlayerModeState {
        return PlayerModeState()
    }

    /**
     * Enum constants are shared singletons, so copying the reference makes a complete copy.
     */
    override fun clone(from: Any): PlayerModeState {
        from as PlayerModeState
        val to = PlayerModeState()
        to.isStageMode = from.isStageMode
        to.isVideo = from.isVideo
        to.viewMode = from.viewMode
        return to
    }

    override fun equals(v1: BaseValue, v2: Any): Boolean {
        v1 as PlayerModeState
        val v = v2 as PlayerModeState
        // viewMode is compared by identity, which for enum constants matches equality.
        return v1.isStageMode == v.isStageMode && v1.isVideo == v.isVideo && v1.viewMode === v.viewMode
    }

    override fun hashCode(v: BaseValue): Int {
        v as PlayerModeState
        var hash = 1
        hash = hash * 31 + if (v.isStageMode) 1231 else 1237
        hash = hash * 31 + if (v.isVideo) 1231 else 1237
        // A null viewMode adds 0. Otherwise the enum's own hashCode is used, which on the JVM is
        // identity-based, so the result can differ between processes.
        hash = hash * 31 + (if (v.viewMode == null) 0 else v.viewMode.hashCode())
        return hash
    }
}
