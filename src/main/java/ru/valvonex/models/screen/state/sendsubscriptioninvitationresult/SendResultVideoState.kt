/*
 * Carries a flag marking whether the send-result video failed, and gives the class value-style
 * equality, hashing and printing based on that flag alone.
 */
package ru.valvonex.models.screen.state.sendsubscriptioninvitationresult

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class SendResultVideoState(isFailed: Boolean = false) : ScreenState() {
    @Value
    var isFailed: Boolean = isFailed

    /**
     * Two instances are equal whenever their isFailed values match, whatever their identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendResultVideoState) return false

        return isFailed == other.isFailed
    }

    override fun hashCode(): Int {
        return isFailed.hashCode()
    }

    override fun toString(): String {
        return "SendResultVideoState(isFailed=$isFailed)"
    }
}
