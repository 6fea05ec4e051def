/*
 * Sealed base for audio screen blocks, giving each an id, loading flag and recompose key;
 * visibility defaults to false and subclasses override it.
 */
package ru.valvonex.models.screen.state.audio

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.ScreenState

@Immutable
sealed class BaseAudioBlockState : ScreenState() {
    var id = 0
    var isLoading: Boolean = false

    var recomposeKey: String = ""
    open fun isVisible(): Boolean = false

    /**
     * A null or other-class argument fails the class check before the cast; blocks with the same
     * id still differ when one isVisible and the other is not.
     */
    override fun equals(other: Any?) = this === other || (
            this::class == other?.let { it::class } &&
            super.equals(other) &&
            id == (other as BaseAudioBlockState).id &&
            isLoading == other.isLoading &&
            isVisible() == other.isVisible() &&
            recomposeKey == other.recomposeKey
            )

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + id
        result = 31 * result + isLoading.hashCode()
        result = 31 * result + isVisible().hashCode()
        result = 31 * result + recomposeKey.hashCode()
        return result
    }
}
