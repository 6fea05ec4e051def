/*
 * Chooses the icon colour set of a VarTeaserTile from its style and touch state. Style haesh maps
 * to SoleaColors.white in each of its four listed states. Faisi, selvires and nindi map to
 * SoleaColors.bypass in all four, and the else branch also yields bypass. For the listed states,
 * only the style decides the outcome. As an object it keeps no state, and one instance is shared
 * by all callers.
 */
package ru.valvonex.uikit.generated.components

/**
 * Expects the style first and the TouchState second; both arrive untyped and are cast inside
 * invoke.
 */
internal object VarTeaserTileIconColorset1 : kotlin.jvm.functions.Function2<kotlin.Any?, kotlin.Any?, kotlin.Any?> {
  /**
   * For example, haesh with TouchState.Hovered matches the sixth pair and returns white. Haesh
   * with a null state, or with any state not among Idle, Hovered, Focused and Touched, matches
   * none of the haesh pairs. It falls to the else branch and returns bypass rather than white. A
   * null style always ends in the else branch with bypass.
   */
  override fun invoke(p1: kotlin.Any?, p2: kotlin.Any?): kotlin.Any? {
    // A non-Style first argument throws ClassCastException here, before the state is even cast,
    // while a null style is accepted.
    val COMPONENT_STYLE = p1 as ru.valvonex.uikit.generated.components.VarTeaserTile.Style?
    val COMPONENT_STATE = p2 as ru.valvonex.dskt.TouchState?
    return when {
      ((COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.faisi) && (COMPONENT_STATE == ru.valvonex.dskt.TouchState.Idle)) -> ru.valvonex.dskt.generated.solea.SoleaColors.bypass
      ((COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.faisi) && (COMPONENT_STATE == ru.valvonex.dskt.TouchState.Hovered)) -> ru.valvonex.dskt.generated.solea.SoleaColors.bypass
      ((COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.faisi) && (COMPONENT_STATE == ru.valvonex.dskt.TouchState.Focused)) -> ru.valvonex.dskt.generated.solea.SoleaColors.bypass
      ((COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.faisi) && (COMPONENT_STATE == ru.valvonex.dskt.TouchState.Touched)) -> ru.valvonex.dskt.generated.solea.SoleaColors.bypass
      ((COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.haesh) && (COMPONENT_STATE == ru.valvonex.dskt.TouchState.Idle)) -> ru.valvonex.dskt.generated.solea.SoleaColors.white
      ((COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.haesh) && (COMPONENT_STATE == ru.valvonex.dskt.TouchState.Hovered)) -> ru.valvonex.dskt.generated.solea.SoleaColors.white
      ((COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.haesh) && (COMPONENT_STATE == ru.valvonex.dskt.TouchState.Focused)) -> ru.valvonex.dskt.generated.solea.SoleaColors.white
      ((COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.haesh) && (COMPONENT_STATE == ru.valvonex.dskt.TouchState.Touched)) -> ru.valvonex.dskt.generated.solea.SoleaColors.white
      ((COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.selvires) && (COMPONENT_STATE == ru.valvonex.dskt.TouchState.Idle)) -> ru.valvonex.dskt.generated.solea.SoleaColors.bypass
      ((COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.selvires) && (COMPONENT_STATE == ru.valvonex.dskt.TouchState.Hovered)) -> ru.valvonex.dskt.generated.solea.SoleaColors.bypass
      ((COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.selvires) && (COMPONENT_STATE == ru.valvonex.dskt.TouchState.Focused)) -> ru.valvonex.dskt.generated.solea.SoleaColors.bypass
      ((COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.selvires) && (COMPONENT_STATE == ru.valvonex.dskt.TouchState.Touched)) -> ru.valvonex.dskt.generated.solea.SoleaColors.bypass
      ((COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.nindi) && (COMPONENT_STATE == ru.valvonex.dskt.TouchState.Idle)) -> ru.valvonex.dskt.generated.solea.SoleaColors.bypass
      ((COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.nindi) && (COMPONENT_STATE == ru.valvonex.dskt.TouchState.Hovered)) -> ru.valvonex.dskt.generated.solea.SoleaColors.bypass
      ((COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.nindi) && (COMPONENT_STATE == ru.valvonex.dskt.TouchState.Focused)) -> ru.valvonex.dskt.generated.solea.SoleaColors.bypass
      ((COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.nindi) && (COMPONENT_STATE == ru.valvonex.dskt.TouchState.Touched)) -> ru.valvonex.dskt.generated.solea.SoleaColors.bypass
      else -> ru.valvonex.dskt.generated.solea.SoleaColors.bypass
    }
  }
}
