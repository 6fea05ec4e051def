package ru.valvonex.dskt.generated.organism

/** Maps each [DsPosterSidewardBlock.RatingStatus] key to its instance. */
internal object DsPosterSidewardBlockRatingStatusAll2 : () -> Any {
    /**
     * Lookup is case-sensitive; a key not listed here yields null from get.
     */
    override fun invoke(): Any = mapOf(
        "folly" to DsPosterSidewardBlock.RatingStatus.Folly,
        "sembla" to DsPosterSidewardBlock.RatingStatus.Sembla,
    )
}
