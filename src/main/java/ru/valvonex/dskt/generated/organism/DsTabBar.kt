/*
 * Fixes the tab bar's appearance in the Narrow class: colors, bulb, avatar, typography, icon color
 * sets, a theme and a drop shadow. A Size registry adds wrapper width and padding. Wide inherits
 * Narrow unchanged, so both variants yield the same values.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
public data object DsTabBar {
  public val wide: Narrow by lazy { Wide }

  public val narrow: Narrow by lazy { Narrow() }

  @Immutable
  public open class Narrow {
    public val fillColor: Color = DsColor.varna.color

    /**
     * A literal ARGB color rather than a DsColor entry.
     */
    public val blurFillColor: Color = Color(0xE01F1B2E)

    public val itemBulbStyle: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa

    public val itemAvatarSize: DsAvatar.Size.BaseSize = DsAvatar.Size.Lugano

    public val itemTypo: DsTypo = DsTypo.amete

    public val itemIconColors: SoleaColors = SoleaColors.bypass

    public val theme: SoleaTypedItem = SoleaTypedItem.tabBarGlow

    public val itemBulbSize: DsBulb.Size.BaseSize = DsBulb.Size.Mukos

    /**
     * Same bulb style as itemBulbStyle, and all the icon color sets below are bypass. Selection
     * therefore changes only the icon and text colors, from axum to sofia.
     */
    public val itemSelectedBulbStyle: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa

    public val itemSelectedIconColor: Color = DsColor.sofia.color

    public val itemSelectedTextColor: Color = DsColor.sofia.color

    public val itemSelectedIconColors: SoleaColors = SoleaColors.bypass

    /**
     * Each Narrow instance builds its own anonymous DsShadow subclass with these four overrides.
     */
    public val shadow: DsShadow = object : DsShadow() {
      override val blurRadius: Dp = 40.dp

      override val color: Color = Color(0x3D07050E)

      override val offsetX: Dp = 0.dp

      override val offsetY: Dp = (-20).dp
    }

    public val itemDefaultIconColor: Color = DsColor.axum.color

    public val itemDefaultTextColor: Color = DsColor.axum.color

    public val itemDefaultIconColors: SoleaColors = SoleaColors.bypass
  }

  /**
   * Narrow's properties are not open, so Wide cannot override them and matches Narrow in every
   * value.
   */
  @Immutable
  public data object Wide : Narrow()

  /**
   * The bar's sizes: how wide its items wrapper may grow (0.dp: the whole width) and its side
   * padding.
   */
  @Immutable
  public object Size {
    @Immutable
    public open class BaseSize {
      /**
       * Holly and Lisie override neither property, so both resolve to 0.dp for width and padding.
       */
      public open val itemsWrapperWidthMax: Dp = 0.dp

      public open val itemsWrapperPadX: Dp = 0.dp
    }

    @Immutable
    public object Holly : BaseSize()

    @Immutable
    public object Lisie : BaseSize()

    /**
     * Built on first access. Lookup is by lowercase key, and any other key yields null.
     */
    public val all: Map<String, BaseSize> by lazy { mapOf("holly" to Holly, "lisie" to Lisie) }
  }
}
