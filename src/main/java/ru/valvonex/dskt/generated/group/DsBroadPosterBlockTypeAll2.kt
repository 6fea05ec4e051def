/*
 * Builds a string-keyed map of the Narrow member of each of the eight DsBroadPosterBlock.Type
 * entries, so callers can fetch a type's narrow form by name.
 */
package ru.valvonex.dskt.generated.group

internal object DsBroadPosterBlockTypeAll2 : () -> Map<String, Any> {
  override fun invoke(): Map<String, Any> {
    // The also chain's result is discarded; only the type's Narrow member, read on the next line,
    // reaches the map.
    DsBroadPosterBlock.Type.Poster
      .also {
        it.javaClass
      }
    val narrow = DsBroadPosterBlock.Type.Poster.Narrow

    DsBroadPosterBlock.Type.PosterEven
      .also {
        it.javaClass
      }
    val narrow1 = DsBroadPosterBlock.Type.PosterEven.Narrow

    DsBroadPosterBlock.Type.Thumb
      .also {
        it.javaClass
      }
    val narrow2 = DsBroadPosterBlock.Type.Thumb.Narrow

    DsBroadPosterBlock.Type.ThumbTwoLine
      .also {
        it.javaClass
      }
    val narrow3 = DsBroadPosterBlock.Type.ThumbTwoLine.Narrow

    DsBroadPosterBlock.Type.ThumbEven
      .also {
        it.javaClass
      }
    val narrow4 = DsBroadPosterBlock.Type.ThumbEven.Narrow

    DsBroadPosterBlock.Type.ThumbEvenTwoLine
      .also {
        it.javaClass
      }
    val narrow5 = DsBroadPosterBlock.Type.ThumbEvenTwoLine.Narrow

    DsBroadPosterBlock.Type.ThumbAlt
      .also {
        it.javaClass
      }
    val narrow6 = DsBroadPosterBlock.Type.ThumbAlt.Narrow

    DsBroadPosterBlock.Type.ThumbAltTwoLine
      .also {
        it.javaClass
      }
    val narrow7 = DsBroadPosterBlock.Type.ThumbAltTwoLine.Narrow

    // Keys are the type names lowercased with no separators, for example ThumbEvenTwoLine becomes
    // thumbeventwoline; mapOf keeps this insertion order, and narrowN pairs with the Nth type
    // above.
    return mapOf(
      "poster" to narrow,
      "postereven" to narrow1,
      "thumb" to narrow2,
      "thumbtwoline" to narrow3,
      "thumbeven" to narrow4,
      "thumbeventwoline" to narrow5,
      "thumbalt" to narrow6,
      "thumbalttwoline" to narrow7,
    )
  }
}
