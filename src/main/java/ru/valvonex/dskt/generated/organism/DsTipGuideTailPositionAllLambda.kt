/*
 * Maps six lowercase position names to DsTipGuide.TailPosition values and returns the map as Any,
 * so callers must cast it before looking up a key.
 */
package ru.valvonex.dskt.generated.organism

private object DsTipGuideTailPositionAllLambda : kotlin.Function0<kotlin.Any> {
  /**
   * A new map is built on every invoke, and keys match only in exact lowercase, so "TopLeft" finds
   * nothing.
   */
  override operator fun invoke(): kotlin.Any = mapOf(
    "left" to DsTipGuide.TailPosition.Left,
    "right" to DsTipGuide.TailPosition.Right,
    "topleft" to DsTipGuide.TailPosition.TopLeft,
    "topright" to DsTipGuide.TailPosition.TopRight,
    "bottomleft" to DsTipGuide.TailPosition.BottomLeft,
    "bottomright" to DsTipGuide.TailPosition.BottomRight)
}
