/*
 * Screen event saying that a collection block is visible up to finalPos; two events are equal when
 * their blocks and positions are equal.
 */
package ru.valvonex.client.screensimpl.infinity

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.screen.state.infinity.InfinityBlockState

@StabilityInferred(parameters = 0)
class InstantHydraVisibleCollectionEvent(
    val parentBlock: InfinityBlockState,
    val finalPos: Int = 0
): ScreenEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstantHydraVisibleCollectionEvent) return false

        if (parentBlock == other.parentBlock
            && finalPos == other.finalPos
        )
            return true

        return false
    }

    override fun hashCode(): Int {
        // Built from the block id rather than the whole block; for example, id 2 and finalPos 3
        // give 65.
        return parentBlock.id * 31 + finalPos.hashCode()
    }

    override fun toString(): String {
        return "InstantHydraVisibleCollectionEvent(parentBlock=$parentBlock, finalPos=$finalPos)"
    }
}
