/*
 * Defines a character input block whose Narrow and Wide variants carry no data, plus Size and
 * Style registries keyed by lowercase names. Styles supply caption colors for the normal and error
 * states through a shared lambda in the base class, while sizes only touch tokens in their init
 * blocks.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@androidx.compose.runtime.Immutable
public object DsCharInputBlock {
  @Immutable
  public open class Narrow

  @Immutable
  public object Wide : Narrow()

  public val narrow: Narrow by lazy {
    Narrow()
  }

  public val wide: Wide by lazy {
    Wide
  }

  @Immutable
  public object Size {
    @Immutable
    public open class BaseSize {
      init {
          Dp.Companion
      }

    }

    @Immutable
    public object Geila : BaseSize() {
      init {
          Dp.Companion
          DsTypo.amete
          DsCharInput.Size.Sam
      }

    }

    /**
     * Built on first access; a name missing from the map gives null from Map.get.
     */
    public val all: Map<kotlin.String, BaseSize> by lazy {
      mapOf(
      "geila" to Geila,
      )
    }

  }

  @Immutable
  public object Style {
    @Immutable
    public open class BaseStyle {
      /**
       * The lambda reads the color properties when it is called, not when it is built, so it sees
       * a subclass's overrides once that subclass has finished initializing.
       */
      // Picks the caption color for the given error state.
      public val captionTextColorByState: (Boolean) -> Color = { isError ->
          when {
          // For Camros, true yields DsColor.hanoi.color and false yields its
          // normalCaptionTextColor.
          isError -> errorCaptionTextColor
          !isError -> normalCaptionTextColor
          else -> normalCaptionTextColor
          }
      }

      /**
       * Both defaults are transparent, so a plain BaseStyle shows no caption color in either
       * state.
       */
      public open val errorCaptionTextColor: Color = Color.Transparent

      public open val normalCaptionTextColor: Color = Color.Transparent

    }

    @Immutable
    public object Camros : BaseStyle() {
      override val errorCaptionTextColor: Color = DsColor.hanoi.color

      init {
          DsCharInput.Style.Barb
      }

      override val normalCaptionTextColor: Color = Color(0xFFFF542E)
    }

    public val all: Map<kotlin.String, BaseStyle> by lazy {
      mapOf(
      "camros" to Camros,
      )
    }

  }

}
