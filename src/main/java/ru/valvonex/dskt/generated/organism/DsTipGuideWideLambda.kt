/*
 * Returns the value named DsTipGuide.Wide, typed as Any, without calling a constructor as the
 * Narrow lambda does.
 */
package ru.valvonex.dskt.generated.organism

private object DsTipGuideWideLambda : kotlin.Function0<kotlin.Any> {
  override operator fun invoke(): kotlin.Any = DsTipGuide.Wide
}
