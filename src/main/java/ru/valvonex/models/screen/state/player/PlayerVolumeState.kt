/*
 * Holds the player volume as a screen state whose equality, hash and text form depend on volume
 * alone.
 */
package ru.valvonex.models.screen.state.player

import androidx.compose.runtime.Stable
import kotlin.jvm.JvmField
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

/**
 * Marked stable for Compose; the default volume of -1 means no value yet, which VolumePanel skips.
 */
@Stable
class PlayerVolumeState(
    @JvmField @Value public var volume: Int = -1,
) : ScreenState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerVolumeState) return false

        if (volume != other.volume) return false

        return true
    }

    override fun hashCode(): Int {
        return volume.hashCode()
    }

    override fun toString(): String {
        return "PlayerVolumeState(volume=$volume)"
    }

}
