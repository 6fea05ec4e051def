/*
 * Holds the fixed layout values for an avatar-pillar gallery. Narrow and Wide give the layout
 * pair. The size variants set item height, gap and width bounds, and the style variants link each
 * gallery style to a DsAvatarPillar style for its items. Each variant is a singleton over an open
 * base whose defaults are zero or null, and each group's all map picks a variant by a lowercase
 * key.
 */
package ru.valvonex.dskt.generated.group

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsAvatarPillar

@Suppress("UNUSED", "EmptyClassBlock", "PackageDirectoryMismatch")
@Immutable
public object DsAvatarPillarGallery {
  @Immutable
  public open class Narrow

  @Immutable
  public object Wide : Narrow()

  /**
   * Built on first read and reused after that. Because Narrow is open, this is a plain Narrow
   * instance and not the Wide singleton that extends it.
   */
  public val narrow: Narrow by lazy { Narrow() }

  public val wide: Wide by lazy { Wide }

  @Suppress("UNUSED", "EmptyClassBlock", "PackageDirectoryMismatch")
  @Immutable
  public object Size {
    @Immutable
    public open class BaseSize {
      /**
       * The defaults chain through each other. itemGapX is 0.dp, so itemHeight, itemWidthMax and
       * itemWidthMin also resolve to 0.dp unless a subclass overrides a link in the chain.
       */
      public open val itemHeight: Dp
        get() = itemGapX

      public open val itemGapX: Dp
        get() = 0.dp

      public open val itemWidthMax: Dp
        get() = itemHeight

      public open val itemWidthMin: Dp
        get() = itemWidthMax

      /**
       * Null in the base, so no DsAvatarPillar size is tied to it. Each variant narrows the type
       * to one concrete size.
       */
      public open val itemSizeData: DsAvatarPillar.Size.BaseSize?
        get() = null
    }

    @Immutable
    public object Hozzu : BaseSize() {
      public override val itemHeight: Dp
        get() = 72.dp

      public override val itemGapX: Dp
        get() = 8.dp

      public override val itemWidthMax: Dp
        get() = 56.dp

      public override val itemWidthMin: Dp
        get() = 48.dp

      public override val itemSizeData: DsAvatarPillar.Size.Baasu = DsAvatarPillar.Size.Baasu
    }

    @Immutable
    public object Relri : BaseSize() {
      public override val itemHeight: Dp
        get() = 84.dp

      public override val itemGapX: Dp
        get() = 8.dp

      public override val itemWidthMax: Dp
        get() = 88.dp

      /**
       * Dispatch resolves this to the override above, so both bounds are 88.dp. That is a fixed
       * width, unlike the 48 to 56.dp range in Hozzu.
       */
      public override val itemWidthMin: Dp
        get() = itemWidthMax

      public override val itemSizeData: DsAvatarPillar.Size.Joey = DsAvatarPillar.Size.Joey
    }

    /**
     * Lookups with a key not listed here, including one in other letter case, give null from get.
     */
    public val all: Map<String, BaseSize> by lazy {
              mapOf(
      "hozzu" to Hozzu,
      "relri" to Relri)
            }
  }

  @Suppress("UNUSED", "EmptyClassBlock", "PackageDirectoryMismatch")
  @Immutable
  public object Style {
    @Immutable
    public open class BaseStyle {
      public open val itemStyleData: DsAvatarPillar.Style.BaseStyle?
        get() = null
    }

    @Immutable
    public object Chi : BaseStyle() {
      public override val itemStyleData: DsAvatarPillar.Style.Ufa =
          DsAvatarPillar.Style.Ufa
    }

    @Immutable
    public object Jel : BaseStyle() {
      public override val itemStyleData: DsAvatarPillar.Style.Alaa = DsAvatarPillar.Style.Alaa
    }

    public val all: Map<String, BaseStyle> by lazy {
              mapOf(
      "chi" to Chi,
      "jel" to Jel)
            }
  }
}
