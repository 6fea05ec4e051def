/*
 * Holds visual values for a description overlay: its fill, title typography, a 16 dp favorite
 * action icon and an opacity for each touch state, plus a table of rating-status background
 * colors. Narrow defines the values and two lambdas, one picking an icon from a Boolean and one
 * picking an opacity from a TouchState. Wide overrides the plain values and inherits both lambdas,
 * which read the overridden getters when they are invoked.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
public object DsDescriptionOverlay {
  @Immutable
  public open class Narrow {
    public open val fillColor: Color = Color(0xB707050E)

    public open val titleTypoColor: Color = DsColor.sofia.color

    public open val titleTypoText: DsTypo = DsTypo.amete

    public open val iconColorKey: SoleaColors = SoleaColors.bypass

    public open val selectedActionIconData: SoleaTypedItem.favoriteRemove_16 =
      SoleaTypedItem.favoriteRemove_16

    public open val unselectedActionIconData: SoleaTypedItem.favorite_16 =
      SoleaTypedItem.favorite_16

    public open val iconWidth: Dp = 16.dp

    public open val iconHeight: Dp = 16.dp

    /**
     * Not open, so subclasses inherit it as is; the lambda reads the icon getters at call time, so
     * Wide's overrides apply. True yields the favoriteRemove icon and false the favorite icon,
     * returned as Any.
     */
    public val actionIconDataByState: (Boolean) -> Any = { state ->
      when (state) {
        true -> selectedActionIconData
        false -> unselectedActionIconData
      }
    }

    /**
     * Declared before the opacity fields, which works because they are read only when the lambda
     * runs. Idle always gives 0f, Hovered and Focused read their own fields, and every other state
     * falls through to touchedOpacity; with the defaults, Hovered yields 1f.
     */
    public val opacityByState: (TouchState) -> Float = { state ->
      when (state) {
        TouchState.Idle -> 0.000000000000000f
        TouchState.Hovered -> hoveredOpacity
        TouchState.Focused -> focusedOpacity
        else -> touchedOpacity
      }
    }

    public open val focusedOpacity: Float = 1.000000000000000f

    public open val hoveredOpacity: Float = 1.000000000000000f

    public open val touchedOpacity: Float = 1.000000000000000f
  }

  @Immutable
  public object Wide : Narrow() {
    override val fillColor: Color = Color(0xB707050E)

    override val titleTypoColor: Color = DsColor.sofia.color

    override val titleTypoText: DsTypo = DsTypo.amete

    override val iconColorKey: SoleaColors = SoleaColors.bypass

    override val selectedActionIconData: SoleaTypedItem.favoriteRemove_16 =
      SoleaTypedItem.favoriteRemove_16

    override val unselectedActionIconData: SoleaTypedItem.favorite_16 = SoleaTypedItem.favorite_16

    override val iconWidth: Dp = 16.dp

    override val iconHeight: Dp = 16.dp

    override val focusedOpacity: Float = 1.000000000000000f

    override val hoveredOpacity: Float = 1.000000000000000f

    override val touchedOpacity: Float = 1.000000000000000f
  }

  public val narrow: Narrow by lazy {
    Narrow()
  }

  public val wide: Wide by lazy {
    Wide
  }

  @Immutable
  public object RatingStatus {
    @Immutable
    public open class BaseRatingStatus {
      /**
       * Color.Unspecified is the value left for any subclass that does not override it.
       */
      public open val backgroundColor: Color = Color.Unspecified
    }

    @Immutable
    public object Bugs : BaseRatingStatus() {
      override val backgroundColor: Color = DsColor.sofia.color
    }

    @Immutable
    public object Chum : BaseRatingStatus() {
      override val backgroundColor: Color = DsColor.beirut.color
    }

    /**
     * Keys are lowercase names, so get with any other key, such as "Bugs", returns null.
     */
    public val all: Map<String, BaseRatingStatus> by lazy {
      mapOf("bugs" to Bugs, "chum" to Chum)
    }
  }
}
