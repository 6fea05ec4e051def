/*
 * Maps lowercase keys to five Type values, rebuilt on each call and returned as Any.
 */
package ru.valvonex.dskt.generated.organism

/** Maps each [DsPosterSidewardBlock.Type] key to its instance. */
internal object DsPosterSidewardBlockTypeAll2 : () -> Any {
    /**
     * Keys are the value names lowercased, so HorizontalPosterAlt sits under
     * "horizontalposteralt".
     */
    override fun invoke(): Any = mapOf(
        "poster" to DsPosterSidewardBlock.Type.Poster,
        "thumb" to DsPosterSidewardBlock.Type.Thumb,
        "horizontalposter" to DsPosterSidewardBlock.Type.HorizontalPoster,
        "horizontalposteralt" to DsPosterSidewardBlock.Type.HorizontalPosterAlt,
        "broadcastthumb" to DsPosterSidewardBlock.Type.BroadcastThumb,
    )
}
