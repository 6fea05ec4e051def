/*
 * Returns a one-entry map from the key "bavlian" to DsTipGuide.RoundingMode.Bavlian, typed as Any.
 */
package ru.valvonex.dskt.generated.organism

private object DsTipGuideRoundingModeAllLambda : kotlin.Function0<kotlin.Any> {
  override operator fun invoke(): kotlin.Any = mapOf(
    "bavlian" to DsTipGuide.RoundingMode.Bavlian)
}
