/*
 * Holds the tooltip's design values as nested singletons. Each option group (Composition,
 * Direction, Size, Style) has an open base class with defaults, named objects that override some
 * of them, and a lazily built map from lowercase string keys to those objects. A caller picks a
 * variant by key through an all map and then reads its properties, and a missing key gives null
 * from the lookup. Narrow and Wide carry a title text color, and Wide is a singleton subclass of
 * Narrow.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

/**
 * Tooltip
 */
@androidx.compose.runtime.Immutable
public object DsTooltip {
  /**
   * Built on first read and cached, so every access returns the same Narrow instance even though
   * Narrow has a public constructor.
   */
  public val narrow: DsTooltip.Narrow by lazy { DsTooltip.Narrow() }

  public val wide: DsTooltip.Wide by lazy { DsTooltip.Wide }

  /**
   * Reads DsColor.sofia.color and drops the value, so DsColor's object initialization runs when
   * DsTooltip itself is first initialized.
   */
  init {
    DsColor.sofia.color
  }

  @androidx.compose.runtime.Immutable
  public open class Narrow {
    /**
     * Stored once per instance at construction, and Wide overrides it with the same DsColor.sofia
     * value.
     */
    public open val titleTextColor: Color = DsColor.sofia.color
  }

  @androidx.compose.runtime.Immutable
  public object Wide : DsTooltip.Narrow() {
    public override val titleTextColor: Color = DsColor.sofia.color
  }

  @androidx.compose.runtime.Immutable
  public object Composition {
    /**
     * Built on first access with lowercase keys, so a lookup must match case exactly, and an
     * unknown key returns null.
     */
    public val all: Map<String, BaseComposition> by lazy {
        mapOf(
            "bithis" to DsTooltip.Composition.Bithis,
            "darthung" to DsTooltip.Composition.Darthung
        ) }

    @androidx.compose.runtime.Immutable
    public object Bithis : DsTooltip.Composition.BaseComposition() {
      /**
       * Recomputed on each read, but it is always false, the same as the BaseComposition default.
       */
      public override val hasTitle: Boolean
        get() = false
    }

    /**
     * Default for any composition that does not override hasTitle: no title.
     */
    @androidx.compose.runtime.Immutable
    public open class BaseComposition {
      public open val hasTitle: Boolean
        get() = false
    }

    @androidx.compose.runtime.Immutable
    public object Darthung : DsTooltip.Composition.BaseComposition() {
      /**
       * The only composition here that has a title, stored as a field rather than a getter.
       */
      public override val hasTitle: Boolean = true
    }
  }

  @androidx.compose.runtime.Immutable
  public object Direction {
    /**
     * Direction objects carry no properties, so callers tell them apart by identity or type, for
     * example by comparing all["left"] with Left.
     */
    public val all: Map<String, BaseDirection> by lazy { mapOf(
        "top" to DsTooltip.Direction.Top,
        "bottom" to DsTooltip.Direction.Bottom,
        "left" to DsTooltip.Direction.Left,
        "right" to DsTooltip.Direction.Right
    ) }

    @androidx.compose.runtime.Immutable
    public object Bottom : DsTooltip.Direction.BaseDirection()

    @androidx.compose.runtime.Immutable
    public object Left : DsTooltip.Direction.BaseDirection()

    @androidx.compose.runtime.Immutable
    public object Right : DsTooltip.Direction.BaseDirection()

    @androidx.compose.runtime.Immutable
    public object Top : DsTooltip.Direction.BaseDirection()

    /**
     * Empty marker base: all four directions subclass it without overriding anything.
     */
    @androidx.compose.runtime.Immutable
    public open class BaseDirection
  }

  @androidx.compose.runtime.Immutable
  public object Size {
    public val all: Map<String, BaseSize> by lazy { mapOf(
        "leo" to DsTooltip.Size.Leo,
        "aries" to DsTooltip.Size.Aries
    ) }

    @androidx.compose.runtime.Immutable
    public object Aries : DsTooltip.Size.BaseSize() {
      /**
       * Aries uses fixed values larger than Leo's: a 7 dp by 14 dp arrow and 12 dp by 8 dp
       * padding.
       */
      public override val arrowAltitude: Dp = 7.dp

      public override val arrowBase: Dp = 14.dp

      public override val padX: Dp = 12.dp

      public override val padY: Dp = 8.dp

      /**
       * Follows the overridden padY, so the Aries rounding is 8.dp.
       */
      public override val rounding: Dp
        get() = padY

      public override val titleTypo: DsTypo = DsTypo.morea

      public override val typo: DsTypo = DsTypo.metioche
    }

    /**
     * Leo Is Small Size Of Tooltip
     */
    @androidx.compose.runtime.Immutable
    public object Leo : DsTooltip.Size.BaseSize() {
      public override val arrowAltitude: Dp = 6.dp

      public override val arrowBase: Dp = 12.dp

      public override val padX: Dp = 8.dp

      /**
       * Tied to arrowAltitude, so padY is 6.dp, and changing arrowAltitude also changes padY and
       * rounding.
       */
      public override val padY: Dp
        get() = arrowAltitude

      /**
       * Resolves through Leo.padY to Leo.arrowAltitude, giving 6.dp.
       */
      public override val rounding: Dp
        get() = padY

      public override val titleTypo: DsTypo = DsTypo.petraea

      public override val typo: DsTypo = DsTypo.kleodora
    }

    /**
     * Defaults for sizes: every public Dp getter reads a private chain that ends at
     * arrowAltitudeValue, so each resolves to 0.dp, and both typography values are null.
     */
    @androidx.compose.runtime.Immutable
    public open class BaseSize {
      private val arrowAltitudeValue: Dp = 0.dp

      /**
       * The private chain is not virtual, so a subclass that overrides only arrowAltitude still
       * gets 0.dp from the inherited arrowBase, padX, padY and rounding.
       */
      private val arrowBaseValue: Dp
        get() = arrowAltitudeValue

      private val padXValue: Dp
        get() = arrowBaseValue

      private val padYValue: Dp
        get() = padXValue

      private val roundingValue: Dp
        get() = padYValue

      public open val arrowAltitude: Dp
        get() = arrowAltitudeValue

      public open val arrowBase: Dp
        get() = arrowBaseValue

      public open val padX: Dp
        get() = padXValue

      public open val padY: Dp
        get() = padYValue

      public open val rounding: Dp
        get() = roundingValue

      /**
       * Nullable, so code that reads it through BaseSize has to handle null; Aries and Leo both
       * supply a value.
       */
      public open val titleTypo: DsTypo?
        get() = null

      public open val typo: DsTypo?
        get() = null
    }
  }

  @androidx.compose.runtime.Immutable
  public object Style {
    public val all: Map<String, BaseStyle> by lazy { mapOf(
        "anaxi" to DsTooltip.Style.Anaxi,
        "otto" to DsTooltip.Style.Otto
    ) }

    @androidx.compose.runtime.Immutable
    public object Anaxi : DsTooltip.Style.BaseStyle() {
      public override val fillColor: Color = DsColor.varna.color

      /**
       * Anaxi and Otto build shadows with the same four values, but each one is a separate
       * anonymous DsShadow instance, so the two are not the same reference.
       */
      public override val shadow: DsShadow = object : DsShadow() {
        override val blurRadius: Dp = 40.dp

        override val color: Color = Color(1711736078)

        override val offsetX: Dp = 0.dp

        override val offsetY: Dp = 20.dp
      }

      public override val textColor: Color = DsColor.sofia.color
    }

    /**
     * Defaults are a transparent fill and DsShadow.NO_SHADOW.
     */
    @androidx.compose.runtime.Immutable
    public open class BaseStyle {
      private val fillColorValue: Color = Color.Transparent

      private val shadowValue: DsShadow = DsShadow.NO_SHADOW

      /**
       * Reads the private fill field, not the open fillColor, so a subclass that overrides only
       * fillColor still gets a transparent textColor.
       */
      private val textColorValue: Color
        get() = fillColorValue

      public open val fillColor: Color
        get() = fillColorValue

      public open val shadow: DsShadow
        get() = shadowValue

      public open val textColor: Color
        get() = textColorValue
    }

    @androidx.compose.runtime.Immutable
    public object Otto : DsTooltip.Style.BaseStyle() {
      /**
       * Otto differs from Anaxi only in its fill color; its shadow values and text color are the
       * same.
       */
      public override val fillColor: Color = DsColor.hanoi.color

      public override val shadow: DsShadow = object : DsShadow() {
        override val blurRadius: Dp = 40.dp

        override val color: Color = Color(1711736078)

        override val offsetX: Dp = 0.dp

        override val offsetY: Dp = 20.dp
      }

      public override val textColor: Color = DsColor.sofia.color
    }
  }
}
