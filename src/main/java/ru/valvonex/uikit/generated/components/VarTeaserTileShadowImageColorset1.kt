/*
 * Gives the colour set for the tile's shadow image from its style. Each style branch and the else
 * branch return SoleaColors.bypass, so faisi, haesh, selvires, nindi, a null style and any other
 * style all get the same value.
 */
package ru.valvonex.uikit.generated.components

internal object VarTeaserTileShadowImageColorset1 : kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Any?> {
  override fun invoke(p1: kotlin.Any?): kotlin.Any? {
    // A non-Style argument throws ClassCastException at this cast before that constant is
    // returned; null passes and reaches the else branch.
    val COMPONENT_STYLE = p1 as ru.valvonex.uikit.generated.components.VarTeaserTile.Style?
    return when {
      (COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.faisi) -> ru.valvonex.dskt.generated.solea.SoleaColors.bypass
      (COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.haesh) -> ru.valvonex.dskt.generated.solea.SoleaColors.bypass
      (COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.selvires) -> ru.valvonex.dskt.generated.solea.SoleaColors.bypass
      (COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.nindi) -> ru.valvonex.dskt.generated.solea.SoleaColors.bypass
      else -> ru.valvonex.dskt.generated.solea.SoleaColors.bypass
    }
  }
}
