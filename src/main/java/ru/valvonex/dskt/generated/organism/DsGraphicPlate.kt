/*
 * Holds static design data for a graphic plate: which inner parts a variant shows, its size,
 * corner and caption metrics, its fill colours and gradients, and where badges, icon, image and
 * caption are placed. Every variant is a singleton object grouped under Composition, Size or
 * Style, and each group exposes an all list built lazily on first read. A caller combines one
 * entry from each group, and a size can then be refined through byWidth, which in the five
 * adaptive families switches between a Narrow and a Wide member at 600.dp. Many defaults read an
 * earlier constructor parameter, so parameter order in the base classes decides every unset value.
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

/**
 * Layout specification for DsGraphicPlate plate.
 */
@Immutable
public object DsGraphicPlate {

  /**
   * Built on first read and reused afterwards. Every constructor default applies, so
   * textBadgeOffsetLeft is -4.dp and textBadgeOffsetTop is 4.dp. The chain amountBadgeOffsetY to
   * iconOffsetX to iconOffsetY to imageOffsetY makes all four 0.dp.
   */
  val narrow: Narrow by lazy { Narrow() }
  /**
   * The lazy wrapper only defers the first access to the object. Wide passes the same gravity
   * strings Narrow already defaults to, so every value read here equals the one read through
   * narrow.
   */
  val wide: Wide by lazy { Wide }

  /**
   * Composition data of internal components of plate.
   */
  @Immutable
  public object Composition {

    /**
     * Holds all 16 composition objects declared below. A newly added object is absent from this
     * list until it is listed here.
     */
    val all: List<BaseComposition> by lazy { listOf(Alfa, ApplePay, Collection, Flair, Genre, Glo, NoPhotoPerson, Nova, Ozon, Sber, SberPay, Sbp, TextTeaser, Thumb, Tinkoff, Vtb24) }

    /**
     * The defaults describe a plate with no parts: all three flags false, iconData NOTHING and
     * iconColorKey bypass. The flags are independent, but each object below turns on exactly one
     * of them.
     */
    @Immutable
    public open class BaseComposition(
      public open val iconData: SoleaTypedItem = SoleaTypedItem.NOTHING,
      public open val iconColorKey: SoleaColors = SoleaColors.bypass,
      public open val hasCaption: Boolean = false,
      public open val hasIcon: Boolean = false,
      public open val hasImage: Boolean = false,
    )

    @Immutable
    public object Alfa : BaseComposition(hasIcon = true, iconData = SoleaTypedItem.bank_alfabank,
      iconColorKey = SoleaColors.white)

    @Immutable
    public object ApplePay : BaseComposition(hasIcon = true, iconData = SoleaTypedItem.applePay,
      iconColorKey = SoleaColors.black)

    @Immutable
    public object Collection : BaseComposition(hasIcon = true,
      iconData = SoleaTypedItem.collection_64, iconColorKey = SoleaColors.axum)

    /**
     * Like Flair, Glo, NoPhotoPerson and Nova, this turns hasIcon on but leaves iconData at
     * NOTHING, so only the icon colour key is specified.
     */
    @Immutable
    public object Genre : BaseComposition(hasIcon = true, iconColorKey = SoleaColors.axum)

    @Immutable
    public object Flair : BaseComposition(hasIcon = true, iconColorKey = SoleaColors.axum)

    @Immutable
    public object Glo : BaseComposition(hasIcon = true, iconColorKey = SoleaColors.white)

    @Immutable
    public object NoPhotoPerson : BaseComposition(hasIcon = true, iconColorKey = SoleaColors.axum)

    @Immutable
    public object Nova : BaseComposition(hasIcon = true, iconColorKey = SoleaColors.tbilisi)

    @Immutable
    public object Ozon : BaseComposition(hasIcon = true, iconData = SoleaTypedItem.bank_ozon,
      iconColorKey = SoleaColors.white)

    @Immutable
    public object Sber : BaseComposition(hasIcon = true, iconData = SoleaTypedItem.bank_sberbank,
      iconColorKey = SoleaColors.white)

    @Immutable
    public object SberPay : BaseComposition(hasIcon = true, iconData = SoleaTypedItem.sberPay,
      iconColorKey = SoleaColors.white)

    /**
     * Passes bypass explicitly, the same value the base class would use if it were omitted.
     */
    @Immutable
    public object Sbp : BaseComposition(hasIcon = true, iconData = SoleaTypedItem.sbp,
      iconColorKey = SoleaColors.bypass)

    /**
     * Only the caption flag is set, so iconData stays NOTHING and iconColorKey stays bypass.
     */
    @Immutable
    public object TextTeaser : BaseComposition(hasCaption = true)

    /**
     * The only composition that sets hasImage.
     */
    @Immutable
    public object Thumb : BaseComposition(hasImage = true)

    @Immutable
    public object Tinkoff : BaseComposition(hasIcon = true,
      iconData = SoleaTypedItem.bank_tinkoff, iconColorKey = SoleaColors.white)

    @Immutable
    public object Vtb24 : BaseComposition(hasIcon = true,
      iconData = SoleaTypedItem.bank_vtb24, iconColorKey = SoleaColors.white)
  }

  /**
   * Size specifications for Ds Graphic Plate.
   */
  @Immutable
  public object Size {

    /**
     * Holds 23 entries: the 13 standalone objects plus Narrow and Wide from each of the five
     * adaptive families. The family classes themselves are never instantiated directly, so they do
     * not appear here.
     */
    val all: List<BaseSize> by lazy {
      listOf(Ablia.Narrow, Ablia.Wide, Adrax.Narrow, Adrax.Wide, Aglor, Ascait, Atril, Egla, Espos.Narrow, Espos.Wide, Oplia, Oskea, Otrela.Narrow, Otrela.Wide, Pafros, Prenia, Puflen, Suplua, Trieze, Ubrya, Usnos.Narrow, Usnos.Wide, Verbena)
    }

    /**
     * Size specification for Ds Graphic Plate.
     */
    @Immutable
    public open class BaseSize(
      public open val aspectRatio: Float = 0.0f,
      public open val captionHeightMax: Dp = 0.dp,
      public open val captionOffsetLeft: Dp = captionHeightMax,
      public open val captionOffsetRight: Dp = captionOffsetLeft,
      public open val iconHeight: Dp = captionOffsetRight,
      public open val iconWidth: Dp = iconHeight,
      public open val imageOffsetLeft: Dp = iconWidth,
      public open val imageOffsetRight: Dp = imageOffsetLeft,
      public open val imageRounding: Dp = imageOffsetRight,
      public open val rounding: Dp = imageRounding,
      public open val captionLineCountMax: Int = 0,
      public open val captionTypo: DsTypo? = null,
      public open val imageAspectRatio: Float = 0.0f,
      public open val isFullyRounded: Boolean = false,
    ) {
      /**
       * Resolves the concrete size for an available width. Standalone objects ignore the width and
       * return themselves; the five adaptive families override this.
       */
      public open fun byWidth(width: Dp): BaseSize = this
    }

    /**
     * Shows how BaseSize's chained defaults fill in. No caption values are passed, so
     * captionHeightMax is 0.dp and captionOffsetLeft and captionOffsetRight copy it, giving 0.dp
     * for both. aspectRatio is never set and stays 0.0f, as it does for Oskea. Each Dp default
     * reads the parameter declared just before it, so reordering BaseSize's parameters would
     * change unset values across all sizes.
     */
    @Immutable
    public object Aglor : BaseSize(imageOffsetLeft = 0.dp, imageOffsetRight = 0.dp,
      imageRounding = 0.dp, rounding = 12.dp, iconWidth = 20.dp, iconHeight = 20.dp,
      imageAspectRatio = 1.7777778f)

    @Immutable
    public object Oskea : BaseSize(imageOffsetLeft = 0.dp, imageOffsetRight = 0.dp,
      imageRounding = 0.dp, rounding = 12.dp, iconWidth = 20.dp, iconHeight = 20.dp,
      imageAspectRatio = 1.7777778f)

    /**
     * captionOffsetRight is not passed and copies captionOffsetLeft, so both sides are 24.dp.
     * Prenia and Trieze follow the same pattern with 20.dp and 16.dp, and all three allow at most
     * 3 caption lines.
     */
    @Immutable
    public object Ascait : BaseSize(aspectRatio = 1.7777778f, imageOffsetLeft = 0.dp,
      imageOffsetRight = 0.dp, imageRounding = 0.dp, rounding = 16.dp,
      iconWidth = 64.dp, iconHeight = 64.dp, imageAspectRatio = 1.7777778f,
      captionTypo = DsTypo.crephusa, captionLineCountMax = 3, captionHeightMax = 84.dp,
      captionOffsetLeft = 24.dp)

    @Immutable
    public object Atril : BaseSize(aspectRatio = 1.0f, imageOffsetLeft = 0.dp,
      imageOffsetRight = 0.dp, imageRounding = 0.dp, rounding = 8.dp, iconWidth = 16.dp,
      iconHeight = 16.dp, imageAspectRatio = 1.7777778f)

    /**
     * Rounding is 0.dp while isFullyRounded is true. Puflen uses the same pair, so for these two
     * sizes corner shape comes from the flag rather than from a rounding value.
     */
    @Immutable
    public object Egla : BaseSize(aspectRatio = 1.0f, imageOffsetLeft = 0.dp,
      imageOffsetRight = 0.dp, imageRounding = 0.dp, rounding = 0.dp,
      iconWidth = 40.dp, iconHeight = 40.dp, imageAspectRatio = 1.7777778f,
      isFullyRounded = true)

    /**
     * iconWidth is passed as 0.dp next to an iconHeight of 20.dp; Ubrya does the same with 16.dp.
     * Because both are passed, the default that copies iconHeight into iconWidth does not apply.
     */
    @Immutable
    public object Oplia : BaseSize(aspectRatio = 1.3333334f, imageOffsetLeft = 0.dp,
      imageOffsetRight = 0.dp, imageRounding = 0.dp, rounding = 8.dp, iconWidth = 0.dp,
      iconHeight = 20.dp, imageAspectRatio = 1.7777778f)

    @Immutable
    public object Pafros : BaseSize(aspectRatio = 1.3333334f, imageOffsetLeft = 0.dp,
      imageOffsetRight = 0.dp, imageRounding = 0.dp, rounding = 8.dp, iconWidth = 20.dp,
      iconHeight = 20.dp, imageAspectRatio = 1.7777778f)

    @Immutable
    public object Prenia : BaseSize(aspectRatio = 1.7777778f, imageOffsetLeft = 0.dp,
      imageOffsetRight = 0.dp, imageRounding = 0.dp, rounding = 16.dp, iconWidth = 64.dp,
      iconHeight = 64.dp, imageAspectRatio = 1.7777778f, captionTypo = DsTypo.melia,
      captionLineCountMax = 3, captionHeightMax = 72.dp, captionOffsetLeft = 20.dp)

    @Immutable
    public object Puflen : BaseSize(aspectRatio = 1.0f, imageOffsetLeft = 0.dp,
      imageOffsetRight = 0.dp, imageRounding = 0.dp, rounding = 0.dp, iconWidth = 56.dp,
      iconHeight = 56.dp, imageAspectRatio = 1.7777778f, isFullyRounded = true)

    /**
     * The plate of the search poster's 48dp-wide container (DsSearchPoster's Kakris, Slilla and
     * Tres): square, with the container's 8dp rounding.
     */
    @Immutable
    public object Suplua : BaseSize(aspectRatio = 1.0f, imageOffsetLeft = 0.dp,
      imageOffsetRight = 0.dp, imageRounding = 0.dp, rounding = 8.dp, iconWidth = 24.dp,
      iconHeight = 24.dp, imageAspectRatio = 1.7777778f)

    @Immutable
    public object Trieze : BaseSize(aspectRatio = 1.7777778f, imageOffsetLeft = 0.dp,
      imageOffsetRight = 0.dp, imageRounding = 0.dp, rounding = 12.dp, iconWidth = 64.dp,
      iconHeight = 64.dp, imageAspectRatio = 1.7777778f, captionTypo = DsTypo.ida,
      captionLineCountMax = 3, captionHeightMax = 66.dp, captionOffsetLeft = 16.dp)

    @Immutable
    public object Ubrya : BaseSize(aspectRatio = 1.3333334f, imageOffsetLeft = 0.dp,
      imageOffsetRight = 0.dp, imageRounding = 0.dp, rounding = 8.dp,
      iconWidth = 0.dp, iconHeight = 16.dp, imageAspectRatio = 1.7777778f)

    /**
     * These constructor parameters are plain arguments, not properties, and are forwarded to
     * BaseSize by name. imageOffsetRight copies imageOffsetLeft, so both are 32.dp, while
     * imageRounding is a fixed 0.dp. The nested Narrow and Wide objects are the only instances,
     * and they differ only in rounding.
     */
    @Immutable
    public open class Ablia(
      iconWidth: Dp = 64.dp,
      iconHeight: Dp = iconWidth,
      imageAspectRatio: Float = 1.8867924f,
      aspectRatio: Float = 1.5529412f,
      imageOffsetLeft: Dp = 32.dp,
      imageOffsetRight: Dp = imageOffsetLeft,
      rounding: Dp = 0.dp,
      imageRounding: Dp = 0.dp,
    ) : BaseSize(aspectRatio = aspectRatio,
      imageOffsetLeft = imageOffsetLeft, imageOffsetRight = imageOffsetRight,
      imageRounding = imageRounding, rounding = rounding,
      iconWidth = iconWidth, iconHeight = iconHeight, imageAspectRatio = imageAspectRatio) {

      // Compares with a strict less-than against 600.dp, so 599.dp gives Narrow and 600.dp or more
      // gives Wide. The method is final and shared by both members, so Narrow given a wide width
      // returns Wide, and the reverse. A caller can therefore re-resolve from whichever member it
      // holds.
      final override fun byWidth(width: Dp): BaseSize {
        return if (width < 600.dp) Narrow else Wide
      }

      public companion object

      @Immutable
      public object Narrow : Ablia(rounding = 12.dp)

      @Immutable
      public object Wide : Ablia(rounding = 16.dp)
    }

    /**
     * Same shape as Ablia, except that imageRounding chains through imageOffsetRight from
     * imageOffsetLeft and ends at 0.dp. Espos, Otrela and Usnos repeat this shape and differ from
     * it only in the default iconWidth and aspectRatio.
     */
    @Immutable
    public open class Adrax(
      iconWidth: Dp = 32.dp,
      iconHeight: Dp = iconWidth,
      imageAspectRatio: Float = 1.7777778f,
      aspectRatio: Float = 0.6515151f,
      imageOffsetLeft: Dp = 0.dp,
      imageOffsetRight: Dp = imageOffsetLeft,
      rounding: Dp = 0.dp,
      imageRounding: Dp = imageOffsetRight,
    ) : BaseSize(aspectRatio = aspectRatio,
      imageOffsetLeft = imageOffsetLeft, imageOffsetRight = imageOffsetRight,
      imageRounding = imageRounding, rounding = rounding,
      iconWidth = iconWidth, iconHeight = iconHeight, imageAspectRatio = imageAspectRatio) {

      /**
       * Uses the same 600.dp breakpoint as the other families. Each family has its own copy, so
       * changing the breakpoint means editing all five.
       */
      final override fun byWidth(width: Dp): BaseSize {
        return if (width < 600.dp) Narrow else Wide
      }

      public companion object

      /**
       * Only rounding is passed, so iconHeight copies the 32.dp iconWidth and all other values are
       * Adrax defaults. Wide differs only by its 16.dp rounding.
       */
      @Immutable
      public object Narrow : Adrax(rounding = 12.dp)

      @Immutable
      public object Wide : Adrax(rounding = 16.dp)
    }

    @Immutable
    public open class Espos(
      iconWidth: Dp = 32.dp,
      iconHeight: Dp = iconWidth,
      imageAspectRatio: Float = 1.7777778f,
      aspectRatio: Float = 0.962963f,
      imageOffsetLeft: Dp = 0.dp,
      imageOffsetRight: Dp = imageOffsetLeft,
      rounding: Dp = 0.dp,
      imageRounding: Dp = imageOffsetRight,
    ) : BaseSize(aspectRatio = aspectRatio,
      imageOffsetLeft = imageOffsetLeft, imageOffsetRight = imageOffsetRight,
      imageRounding = imageRounding, rounding = rounding,
      iconWidth = iconWidth, iconHeight = iconHeight, imageAspectRatio = imageAspectRatio) {

      final override fun byWidth(width: Dp): BaseSize {
        return if (width < 600.dp) Narrow else Wide
      }

      public companion object

      @Immutable
      public object Narrow : Espos(rounding = 12.dp)

      @Immutable
      public object Wide : Espos(rounding = 16.dp)
    }

    @Immutable
    public open class Otrela(
      iconWidth: Dp = 48.dp,
      iconHeight: Dp = iconWidth,
      imageAspectRatio: Float = 1.7777778f,
      aspectRatio: Float = 0.6515151f,
      imageOffsetLeft: Dp = 0.dp,
      imageOffsetRight: Dp = imageOffsetLeft,
      rounding: Dp = 0.dp,
      imageRounding: Dp = imageOffsetRight,
    ) : BaseSize(aspectRatio = aspectRatio,
      imageOffsetLeft = imageOffsetLeft, imageOffsetRight = imageOffsetRight,
      imageRounding = imageRounding, rounding = rounding,
      iconWidth = iconWidth, iconHeight = iconHeight, imageAspectRatio = imageAspectRatio) {

      final override fun byWidth(width: Dp): BaseSize {
        return if (width < 600.dp) Narrow else Wide
      }

      public companion object

      @Immutable
      public object Narrow : Otrela(rounding = 12.dp)

      @Immutable
      public object Wide : Otrela(rounding = 16.dp)
    }

    @Immutable
    public open class Usnos(
      iconWidth: Dp = 64.dp,
      iconHeight: Dp = iconWidth,
      imageAspectRatio: Float = 1.7777778f,
      aspectRatio: Float = 0.6515151f,
      imageOffsetLeft: Dp = 0.dp,
      imageOffsetRight: Dp = imageOffsetLeft,
      rounding: Dp = 0.dp,
      imageRounding: Dp = imageOffsetRight,
    ) : BaseSize(aspectRatio = aspectRatio,
      imageOffsetLeft = imageOffsetLeft, imageOffsetRight = imageOffsetRight,
      imageRounding = imageRounding, rounding = rounding,
      iconWidth = iconWidth, iconHeight = iconHeight, imageAspectRatio = imageAspectRatio) {

      final override fun byWidth(width: Dp): BaseSize {
        return if (width < 600.dp) Narrow else Wide
      }

      public companion object

      @Immutable
      public object Narrow : Usnos(rounding = 12.dp)

      @Immutable
      public object Wide : Usnos(rounding = 16.dp)
    }

    /**
     * Only imageOffsetLeft is passed among the image values, yet imageOffsetRight and
     * imageRounding chain from it and are also 0.dp. The caption height and both caption offsets
     * come out 0.dp as well, because captionHeightMax defaults to 0.dp.
     */
    @Immutable
    public object Verbena : BaseSize(aspectRatio = 1.0f, rounding = 12.dp, iconWidth = 44.dp,
      iconHeight = 44.dp, imageOffsetLeft = 0.dp)
  }

  @Immutable
  public object Style {

    /**
     * Holds all 12 style objects declared below.
     */
    val all: List<BaseStyle> by lazy { listOf(Ainura, Aiza, Aliya, Altynai, Azamat, Azat, Bolot, Burul, Dilara, Kairat, Nargiza, Yasyr) }

    /**
     * fillColor defaults to captionTextColor, which defaults to Transparent. Every style below
     * passes fillColor, so this chain matters only for a new style that omits it. Altynai is the
     * only style that sets a caption colour; the others keep Transparent. The default gradient is
     * NO_GRADIENT.
     */
    @Immutable
    public open class BaseStyle(
      public open val captionTextColor: Color = Color.Transparent,
      public open val fillColor: Color = captionTextColor,
      public open val fillGradient: DsGradient = DsGradient.NO_GRADIENT,
    )

    // The search poster's plate (DsSearchPoster's sizes).
    @Immutable
    public object Ainura : BaseStyle(fillColor = DsColor.varna.color)

    @Immutable
    public object Aiza : BaseStyle(fillColor = DsColor.ozon.color)

    @Immutable
    public object Aliya : BaseStyle(fillColor = DsColor.alfabank.color)

    /**
     * Supplies both a solid fillColor and a gradient, and is the only style that also sets
     * captionTextColor.
     */
    @Immutable
    public object Altynai : BaseStyle(fillColor = DsColor.varna.color,
      captionTextColor = DsColor.sofia.color,
      fillGradient = object : DsGradient() {
      /**
       * Azat uses the same angle and the same pair of points, so the two gradients share geometry
       * and differ only in colours.
       */
      override val angle: Float = 90.0f
      /**
       * Each point holds exactly two floats; the trailing comma is permitted by Kotlin and adds no
       * element. Between start and end the first value goes from 0.0 to 1.0 while the second stays
       * at 0.5.
       */
      override val startPoint: Array<Float> = arrayOf(0.0f,0.5f,)
      override val startColor: Color = DsColor.york.color
      override val endPoint: Array<Float> = arrayOf(1.0f,0.5f,)
      override val endColor: Color = DsColor.madrid.color
    })

    @Immutable
    public object Azamat : BaseStyle(fillColor = DsColor.varna.color)

    /**
     * The gradient colours are raw ARGB integers passed to Compose's Color(Int) rather than
     * DsColor tokens, so they do not follow changes made to the DsColor palette.
     */
    @Immutable
    public object Azat : BaseStyle(fillColor = DsColor.varna.color,
      fillGradient = object : DsGradient() {
      override val angle: Float = 90.0f
      override val startPoint: Array<Float> = arrayOf(0.0f,0.5f,)
      override val startColor: Color = Color(1369809330)
      override val endPoint: Array<Float> = arrayOf(1.0f,0.5f,)
      override val endColor: Color = Color(1367243151)
    })

    @Immutable
    public object Bolot : BaseStyle(fillColor = DsColor.vtb24.color)

    /**
     * Uses a 45-degree angle, with points running from (0.0, 1.0) to (1.0, 0.0). The start colour
     * is the same token as fillColor.
     */
    @Immutable
    public object Burul : BaseStyle(fillColor = DsColor.sberbank.color,
      fillGradient = object : DsGradient() {
      override val angle: Float = 45.0f
      override val startPoint: Array<Float> = arrayOf(0.0f,1.0f,)
      override val startColor: Color = DsColor.sberbank.color
      override val endPoint: Array<Float> = arrayOf(1.0f,0.0f,)
      // A Long literal selects Compose's Color(Long) overload, which also reads the value as
      // packed ARGB.
      override val endColor: Color = Color(4280404788L)
    })

    @Immutable
    public object Dilara : BaseStyle(fillColor = DsColor.sberbank.color)

    @Immutable
    public object Kairat : BaseStyle(fillColor = DsColor.berbera.color)

    @Immutable
    public object Nargiza : BaseStyle(fillColor = DsColor.sofia.color)

    @Immutable
    public object Yasyr : BaseStyle(fillColor = DsColor.tinkoff.color)
  }

  /**
   * Layout specification for DsGraphicPlate plate.
   */
  @Immutable
  public open class Narrow(
    public open val amountBadgeSizeData: DsAmountBadge.Size.Milta = DsAmountBadge.Size.Milta,
    public open val amountBadgeGravityX: String = "start",
    public open val amountBadgeGravityY: String = "end",
    public open val amountBadgeOffsetX: Dp = 4.dp,
    public open val amountBadgeOffsetY: Dp = 0.dp,
    public open val iconGravityX: String = "center",
    public open val iconGravityY: String = "center",
    public open val iconOffsetX: Dp = amountBadgeOffsetY,
    public open val iconOffsetY: Dp = iconOffsetX,
    public open val imageGravityY: String = "center",
    public open val imageOffsetY: Dp = iconOffsetY,
    public open val captionGravityY: String = "center",
    public open val captionTextGravityX: String = "center",
    public open val textBadgeSizeData: DsTextBadge.Size.Dadom = DsTextBadge.Size.Dadom,
    public open val textBadgeOffsetLeft: Dp = -amountBadgeOffsetX,
    public open val textBadgeOffsetTop: Dp = amountBadgeOffsetX,
    public open val textBadgeIsShadowEnabled: Boolean = true,
  )

  /**
   * Both arguments equal Narrow's defaults, so every placement value matches the narrow layout. A
   * wide-only value would be added here as another named argument.
   */
  @Immutable
  public object Wide : Narrow(amountBadgeGravityX = "start",
    amountBadgeGravityY = "end")
}
