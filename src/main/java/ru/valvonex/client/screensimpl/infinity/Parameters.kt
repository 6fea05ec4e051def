/*
 * Bundles a history-reset flag, a limit that defaults to 10, and an array of HydraBlock values.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.models.hydra.HydraBlock

data class Parameters(
    val resetSessionHistory: Boolean = false,
    val limit: Int = 10,
    val hydraBlockArray: Array<HydraBlock> = emptyArray(),
) {
    /**
     * Data-class equality compares arrays by reference, so this compares the array by its contents
     * instead.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Parameters

        if (resetSessionHistory != other.resetSessionHistory) return false
        if (limit != other.limit) return false
        if (!hydraBlockArray.contentEquals(other.hydraBlockArray)) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier scheme over the array contents, which keeps it consistent with
     * equals.
     */
    override fun hashCode(): Int {
        var result = resetSessionHistory.hashCode()
        result = 31 * result + limit
        result = 31 * result + hydraBlockArray.contentHashCode()
        return result
    }

    /**
     * Prints the array's elements rather than its identity.
     */
    override fun toString(): String {
        return "Parameters(resetSessionHistory=$resetSessionHistory, limit=$limit, hydraBlockArray=" +
            hydraBlockArray.contentToString() + ")"
    }
}
