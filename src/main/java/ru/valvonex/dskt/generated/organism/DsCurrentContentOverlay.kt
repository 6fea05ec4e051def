/*
 * Holds fixed layout and color values for a content overlay: a caption block with a gradient fill,
 * a 16 dp icon and a one-line caption. Narrow supplies every default through open properties. Wide
 * is a singleton subclass that overrides each of them with the same values. Callers get one shared
 * instance of each variant through the lazily built narrow and wide accessors.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
public object DsCurrentContentOverlay {
  @Immutable
  public open class Narrow {
    public open val fillColor: Color = Color(0x0007050E)

    public open val captionBlockHeight: Dp = 30.dp

    public open val captionBlockPadLeft: Dp = 8.dp

    public open val captionBlockPadTop: Dp = 10.dp

    /**
     * Reads captionBlockPadLeft through its getter, so it must stay below that declaration; moved
     * above it, a plain Narrow would read the still-unset backing field and get 0.dp.
     */
    public open val captionBlockPadRight: Dp = captionBlockPadLeft

    public open val captionBlockPadBottom: Dp = 2.dp

    public open val captionBlockFillColor: Color = Color(0x0007050E)

    /**
     * A new anonymous DsGradient is built for each Narrow instance; its start and end points share
     * the first coordinate 0.5 and differ only in the second, going from 1 to 0.
     */
    public open val captionBlockFillGradient: DsGradient =
      object : DsGradient() {
        override val startPoint: Array<Float> = arrayOf(0.500000000000000f, 1.000000000000000f)

        override val endPoint: Array<Float> = arrayOf(0.500000000000000f, 0.000000000000000f)

        override val angle: Float = 0.000000000000000f

        override val startColor: Color = Color(0xE007050E)

        override val endColor: Color = Color(0x0007050E)
      }

    public open val iconColorKey: SoleaColors = SoleaColors.green

    /**
     * Declared with the specific item type onAir_16, so any override must keep that type or a
     * subtype of it.
     */
    public open val iconData: SoleaTypedItem.onAir_16 = SoleaTypedItem.onAir_16

    public open val iconWidth: Dp = 16.dp

    public open val iconHeight: Dp = 16.dp

    public open val iconOffsetTop: Dp = 0.dp

    public open val iconOffsetRight: Dp = 4.dp

    public open val captionColor: Color = DsColor.sofia.color

    public open val captionTypo: DsTypo = DsTypo.maira

    public open val captionHeight: Dp = 12.dp

    public open val captionOffsetTop: Dp = 2.dp

    public open val captionLineCount: Int = 1
  }

  @Immutable
  public object Wide : Narrow() {
    override val fillColor: Color = Color(0x0007050E)

    override val captionBlockHeight: Dp = 30.dp

    override val captionBlockPadLeft: Dp = 8.dp

    override val captionBlockPadTop: Dp = 10.dp

    /**
     * Wide redeclares this after its own captionBlockPadLeft so that it resolves to 8.dp. While
     * Narrow's constructor runs, the overridden left pad is not yet set, so the inherited
     * initializer alone would not give the same result.
     */
    override val captionBlockPadRight: Dp = captionBlockPadLeft

    override val captionBlockPadBottom: Dp = 2.dp

    override val captionBlockFillColor: Color = Color(0x0007050E)

    override val captionBlockFillGradient: DsGradient =
      object : DsGradient() {
        override val startPoint: Array<Float> = arrayOf(0.500000000000000f, 1.000000000000000f)

        override val endPoint: Array<Float> = arrayOf(0.500000000000000f, 0.000000000000000f)

        override val angle: Float = 0.000000000000000f

        override val startColor: Color = Color(0xE007050E)

        override val endColor: Color = Color(0x0007050E)
      }

    override val iconColorKey: SoleaColors = SoleaColors.green

    override val iconData: SoleaTypedItem.onAir_16 = SoleaTypedItem.onAir_16

    override val iconWidth: Dp = 16.dp

    override val iconHeight: Dp = 16.dp

    override val iconOffsetTop: Dp = 0.dp

    override val iconOffsetRight: Dp = 4.dp

    override val captionColor: Color = DsColor.sofia.color

    override val captionTypo: DsTypo = DsTypo.maira

    override val captionHeight: Dp = 12.dp

    override val captionOffsetTop: Dp = 2.dp

    override val captionLineCount: Int = 1
  }

  /**
   * Built on first access and then reused; Kotlin's default lazy synchronizes that first build.
   */
  public val narrow: Narrow by lazy {
    Narrow()
  }

  /**
   * Returns the Wide singleton itself; the lazy wrapper only delays touching it until the first
   * read.
   */
  public val wide: Wide by lazy {
    Wide
  }
}
