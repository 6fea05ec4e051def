/*
 * Holds fixed design values for a superscript element as nested singletons: two layout variants,
 * text colors picked by string key through Style.all, and heights with typography picked by key
 * through Size.all. A caller resolves a key to a base-typed object and reads its overridden
 * properties.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
public data object DsSuperscript {
  /**
   * Returns the Wide singleton, typed as Narrow so callers can treat both variants alike; both
   * variants report one text line.
   */
  public val wide: Narrow by lazy { Wide }

  /**
   * Builds one plain Narrow instance on first access, and lazy returns that same instance
   * afterwards.
   */
  public val narrow: Narrow by lazy { Narrow() }

  @Immutable
  public open class Narrow {
    public open val textLineCount: Int = 1
  }

  @Immutable
  public data object Wide : Narrow() {
    public override val textLineCount: Int = 1
  }

  @Immutable
  public data object Style {
    /**
     * Built on first access. Keys are lowercase, and Map.get returns null for any key not listed,
     * such as "Default" with a capital letter.
     */
    public val all: Map<String, BaseStyle> by lazy {
      mapOf(
        "default" to Default,
        "new" to New,
        "bright" to Bright,
        "brightpale" to BrightPale,
        "brightcold" to BrightCold,
        "cashback" to Cashback,
        "vigor" to Vigor,
      )
    }

    @Immutable
    public open class BaseStyle {
      /**
       * Transparent fallback. Every listed style overrides it with a DsColor entry, which is read
       * once when that object initializes.
       */
      public open val textColor: Color = Color.Transparent
    }

    @Immutable
    public data object Default : BaseStyle() {
      public override val textColor: Color = DsColor.axum.color
    }

    @Immutable
    public data object New : BaseStyle() {
      public override val textColor: Color = DsColor.beirut.color
    }

    @Immutable
    public data object Bright : BaseStyle() {
      public override val textColor: Color = DsColor.sofia.color
    }

    @Immutable
    public data object BrightPale : BaseStyle() {
      public override val textColor: Color = DsColor.argos.color
    }

    @Immutable
    public data object BrightCold : BaseStyle() {
      public override val textColor: Color = DsColor.mexico.color
    }

    @Immutable
    public data object Cashback : BaseStyle() {
      public override val textColor: Color = DsColor.rome.color
    }

    @Immutable
    public data object Vigor : BaseStyle() {
      public override val textColor: Color = DsColor.hanoi.color
    }
  }

  @Immutable
  public data object Size {
    public val all: Map<String, BaseSize> by lazy {
      mapOf(
        "kisa" to Kisa,
        "sheicu" to Sheicu,
        "fuka" to Fuka,
      )
    }

    @Immutable
    public open class BaseSize {
      /**
       * The base height of 0.dp and the null typography are fallbacks. Kisa, Sheicu and Fuka
       * override both.
       */
      public open val height: Dp = 0.dp

      public open val textTypo: DsTypo? = null
    }

    @Immutable
    public data object Kisa : BaseSize() {
      public override val height: Dp = 12.dp

      public override val textTypo: DsTypo? = DsTypo.maira
    }

    @Immutable
    public data object Sheicu : BaseSize() {
      public override val height: Dp = 16.dp

      public override val textTypo: DsTypo? = DsTypo.kleodora
    }

    @Immutable
    public data object Fuka : BaseSize() {
      /**
       * Same 16.dp height as Sheicu, so the two sizes differ only in typography.
       */
      public override val height: Dp = 16.dp

      public override val textTypo: DsTypo? = DsTypo.petraea
    }
  }
}
