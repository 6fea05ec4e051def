/*
 * Builds a fresh map of the lowercase keys "gens" and "runi" to their DsTipGuide.Style values on
 * each call.
 */
package ru.valvonex.dskt.generated.organism

private object DsTipGuideStyleAllLambda : kotlin.Function0<kotlin.Any> {
  override operator fun invoke(): kotlin.Any = mapOf(
    "gens" to DsTipGuide.Style.Gens,
    "runi" to DsTipGuide.Style.Runi)
}
