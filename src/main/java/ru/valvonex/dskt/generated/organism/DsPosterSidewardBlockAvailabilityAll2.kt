package ru.valvonex.dskt.generated.organism

/** Maps each [DsPosterSidewardBlock.Availability] key to its instance. */
internal object DsPosterSidewardBlockAvailabilityAll2 : () -> Any {
    /**
     * Builds a fresh map on each call; callers must cast the Any result.
     */
    override fun invoke(): Any = mapOf(
        "available" to DsPosterSidewardBlock.Availability.Available,
        "unavailable" to DsPosterSidewardBlock.Availability.Unavailable,
    )
}
