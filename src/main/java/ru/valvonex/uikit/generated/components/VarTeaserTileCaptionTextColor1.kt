/*
 * Resolves the caption text colour of a VarTeaserTile from its style and touch state. Every listed
 * style and state pair, and the else branch too, yields the same expression,
 * DsColor.sofia.color.copy(1f). Once both casts succeed, the chosen colour therefore never varies
 * with the inputs. The when tests the pairs in order and stops at the first match, which decides
 * only which line runs and not the value. Being an object, one stateless instance serves every
 * caller.
 */
package ru.valvonex.uikit.generated.components

/**
 * Takes two untyped arguments, the style first and the touch state second. Swapping them makes the
 * style cast throw unless both are null.
 */
internal object VarTeaserTileCaptionTextColor1 : kotlin.jvm.functions.Function2<kotlin.Any?, kotlin.Any?, kotlin.Any?> {
  /**
   * For example, style haesh with TouchState.Touched matches the eighth pair and returns
   * sofia.color.copy(1f). Style nindi with a null state matches no pair, because each pair needs a
   * state equal to a listed TouchState constant. It therefore reaches the else branch and returns
   * the same colour. A null style likewise always ends in the else branch.
   */
  override fun invoke(p1: kotlin.Any?, p2: kotlin.Any?): kotlin.Any? {
    // Both casts run before any comparison, so a state of the wrong type throws ClassCastException
    // even though the result never depends on it. Null is accepted for either argument.
    val COMPONENT_STYLE = p1 as ru.valvonex.uikit.generated.components.VarTeaserTile.Style?
    val COMPONENT_STATE = p2 as ru.valvonex.dskt.TouchState?
    return when {
      ((COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.faisi) && (COMPONENT_STATE == ru.valvonex.dskt.TouchState.Idle)) -> ru.valvonex.dskt.generated.atom.DsColor.sofia.color.copy(1f)
      ((COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.faisi) && (COMPONENT_STATE == ru.valvonex.dskt.TouchState.Hovered)) -> ru.valvonex.dskt.generated.atom.DsColor.sofia.color.copy(1f)
      ((COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.faisi) && (COMPONENT_STATE == ru.valvonex.dskt.TouchState.Focused)) -> ru.valvonex.dskt.generated.atom.DsColor.sofia.color.copy(1f)
      ((COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.faisi) && (COMPONENT_STATE == ru.valvonex.dskt.TouchState.Touched)) -> ru.valvonex.dskt.generated.atom.DsColor.sofia.color.copy(1f)
      ((COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.haesh) && (COMPONENT_STATE == ru.valvonex.dskt.TouchState.Idle)) -> ru.valvonex.dskt.generated.atom.DsColor.sofia.color.copy(1f)
      ((COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.haesh) && (COMPONENT_STATE == ru.valvonex.dskt.TouchState.Hovered)) -> ru.valvonex.dskt.generated.atom.DsColor.sofia.color.copy(1f)
      ((COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.haesh) && (COMPONENT_STATE == ru.valvonex.dskt.TouchState.Focused)) -> ru.valvonex.dskt.generated.atom.DsColor.sofia.color.copy(1f)
      ((COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.haesh) && (COMPONENT_STATE == ru.valvonex.dskt.TouchState.Touched)) -> ru.valvonex.dskt.generated.atom.DsColor.sofia.color.copy(1f)
      ((COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.selvires) && (COMPONENT_STATE == ru.valvonex.dskt.TouchState.Idle)) -> ru.valvonex.dskt.generated.atom.DsColor.sofia.color.copy(1f)
      ((COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.selvires) && (COMPONENT_STATE == ru.valvonex.dskt.TouchState.Hovered)) -> ru.valvonex.dskt.generated.atom.DsColor.sofia.color.copy(1f)
      ((COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.selvires) && (COMPONENT_STATE == ru.valvonex.dskt.TouchState.Focused)) -> ru.valvonex.dskt.generated.atom.DsColor.sofia.color.copy(1f)
      ((COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.selvires) && (COMPONENT_STATE == ru.valvonex.dskt.TouchState.Touched)) -> ru.valvonex.dskt.generated.atom.DsColor.sofia.color.copy(1f)
      ((COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.nindi) && (COMPONENT_STATE == ru.valvonex.dskt.TouchState.Idle)) -> ru.valvonex.dskt.generated.atom.DsColor.sofia.color.copy(1f)
      ((COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.nindi) && (COMPONENT_STATE == ru.valvonex.dskt.TouchState.Hovered)) -> ru.valvonex.dskt.generated.atom.DsColor.sofia.color.copy(1f)
      ((COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.nindi) && (COMPONENT_STATE == ru.valvonex.dskt.TouchState.Focused)) -> ru.valvonex.dskt.generated.atom.DsColor.sofia.color.copy(1f)
      ((COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.nindi) && (COMPONENT_STATE == ru.valvonex.dskt.TouchState.Touched)) -> ru.valvonex.dskt.generated.atom.DsColor.sofia.color.copy(1f)
      else -> ru.valvonex.dskt.generated.atom.DsColor.sofia.color.copy(1f)
    }
  }
}
