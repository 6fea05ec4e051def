/*
 * Returns a new DsTipGuide.Narrow instance, typed as Any, on every invoke.
 */
package ru.valvonex.dskt.generated.organism

private object DsTipGuideNarrowLambda : kotlin.Function0<kotlin.Any> {
  override operator fun invoke(): kotlin.Any = DsTipGuide.Narrow()
}
