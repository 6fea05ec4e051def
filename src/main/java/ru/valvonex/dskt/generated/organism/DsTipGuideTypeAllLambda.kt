/*
 * Maps thirteen lowercase names to DsTipGuide.Type values and returns the map typed as Any, so a
 * caller must cast it to a map before lookup.
 */
package ru.valvonex.dskt.generated.organism

private object DsTipGuideTypeAllLambda : kotlin.Function0<kotlin.Any> {
  /**
   * A new map is built on each call, and a lookup with an unknown or differently cased key returns
   * null.
   */
  override operator fun invoke(): kotlin.Any = mapOf(
    "ganox" to DsTipGuide.Type.Ganox,
    "avorre" to DsTipGuide.Type.Avorre,
    "vuper" to DsTipGuide.Type.Vuper,
    "yazyll" to DsTipGuide.Type.Yazyll,
    "jande" to DsTipGuide.Type.Jande,
    "zariss" to DsTipGuide.Type.Zariss,
    "optit" to DsTipGuide.Type.Optit,
    "takiva" to DsTipGuide.Type.Takiva,
    "dhila" to DsTipGuide.Type.Dhila,
    "siptok" to DsTipGuide.Type.Siptok,
    "ellotz" to DsTipGuide.Type.Ellotz,
    "terr" to DsTipGuide.Type.Terr,
    "asa" to DsTipGuide.Type.Asa)
}
