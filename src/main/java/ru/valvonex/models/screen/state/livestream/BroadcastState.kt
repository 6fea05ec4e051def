/*
 * Holds whether the stream has links and its nullable broadcast status. Equality and hashing are
 * defined over just these two fields.
 */
package ru.valvonex.models.screen.state.livestream

import androidx.compose.runtime.Stable
import ru.valvonex.models.broadcast.BroadcastStatus
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
class BroadcastState(
    @Value var streamHasLinks: Boolean = false,
    @Value var status: BroadcastStatus? = null,
) : ScreenState() {
    /**
     * Two states are equal only when both fields match, after a quick identity check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BroadcastState) return false
        if (streamHasLinks != other.streamHasLinks) return false
        return status == other.status
    }

    /**
     * Matches equals and treats a null status as 0, so streamHasLinks=true with status=null gives
     * 31*1231 = 38161.
     */
    override fun hashCode(): Int {
        var result = streamHasLinks.hashCode()
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "BroadcastState(streamHasLinks=$streamHasLinks, status=$status)"
}
