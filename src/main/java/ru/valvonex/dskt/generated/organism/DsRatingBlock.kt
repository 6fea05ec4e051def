package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

/**
 * Design system's element
 */
@Immutable
object DsRatingBlock {

  /**
   * @generated
   */
  val narrow by lazy { Narrow() }

  /**
   * @generated
   */
  val wide by lazy { Wide }

  /**
   * @generated
   */
  @Immutable
  object Type {

    /**
     * @generated
     */
    val all by lazy {
      mapOf(
        "samotis" to Samotis,
        "pirpuis" to Pirpuis,
        "capezis" to Capezis,
        "merneus" to Merneus,
        "torraum" to Torraum,
        "drossyis" to Drossyis,
      )
    }

    /**
     * @generated
     */
    @Immutable
    open class BaseType {
      open val containerWidthPercentage: Int get() = 0
      open val padLeft: Dp get() = Dp(16.0f)
      open val padTop: Dp get() = Dp(16.0f)
      open val padRight: Dp get() = Dp(16.0f)
      open val padBottom: Dp get() = Dp(16.0f)
      open val gapX: Dp get() = Dp(16.0f)
      open val hasRatingPlate: Boolean get() = true
      open val hasRatingValue: Boolean get() = false
      open val ratingBlockPadRight: Dp get() = Dp(12.0f)
      open val ratingBlockStrokeRightThickness: Dp get() = Dp(1.0f)
      open val ratingValueTypo: DsTypo? get() = null
      open val textBlockPadLeft: Dp get() = Dp(0.0f)
      open val extraOffsetTop: Dp get() = Dp(4.0f)
      open val hasTextBlockButton: Boolean get() = true
      open val hasChart: Boolean get() = false
      open val buttonSizeData: DsButton.Size.BaseSize? get() = null
      open val extraTypo: DsTypo? get() = null
      open val textBlockButtonSizeData: DsButton.Size.BaseSize? get() = null
      open val titleTypo: DsTypo? get() = null
    }

    /**
     * @generated
     */
    @Immutable
    object Samotis : BaseType() {

      override val buttonSizeData: DsButton.Size.BaseSize get() = DsButton.Size.Sindel
      override val extraTypo: DsTypo get() = DsTypo.amete
      override val textBlockButtonSizeData: DsButton.Size.BaseSize get() = DsButton.Size.Sindel
      override val titleTypo: DsTypo get() = DsTypo.amete
    }

    /**
     * @generated
     */
    @Immutable
    object Pirpuis : BaseType() {

      override val buttonSizeData: DsButton.Size.BaseSize get() = DsButton.Size.Sindel
      override val extraTypo: DsTypo get() = DsTypo.amete
      override val textBlockButtonSizeData: DsButton.Size.BaseSize get() = DsButton.Size.Sindel
      override val titleTypo: DsTypo get() = DsTypo.amete
    }

    /**
     * @generated
     */
    @Immutable
    object Capezis : BaseType() {

      override val buttonSizeData: DsButton.Size.BaseSize get() = DsButton.Size.Cyrax
      override val extraTypo: DsTypo get() = DsTypo.amete
      override val textBlockButtonSizeData: DsButton.Size.BaseSize get() = DsButton.Size.Cyrax
      override val titleTypo: DsTypo get() = DsTypo.amete
    }

    /**
     * @generated
     */
    @Immutable
    object Merneus : BaseType() {
      override val containerWidthPercentage: Int get() = 40
      override val hasChart: Boolean get() = true

      override val buttonSizeData: DsButton.Size.BaseSize get() = DsButton.Size.Cyrax
      override val extraTypo: DsTypo get() = DsTypo.amete
      override val textBlockButtonSizeData: DsButton.Size.BaseSize get() = DsButton.Size.Cyrax
      override val titleTypo: DsTypo get() = DsTypo.amete
    }

    /**
     * @generated
     */
    @Immutable
    object Torraum : BaseType() {

      override val buttonSizeData: DsButton.Size.BaseSize get() = DsButton.Size.Sindel
      override val extraTypo: DsTypo get() = DsTypo.amete
      override val textBlockButtonSizeData: DsButton.Size.BaseSize get() = DsButton.Size.Sindel
      override val titleTypo: DsTypo get() = DsTypo.amete
    }

    /**
     * @generated
     */
    @Immutable
    object Drossyis : BaseType() {

      override val buttonSizeData: DsButton.Size.BaseSize get() = DsButton.Size.Sindel
      override val extraTypo: DsTypo get() = DsTypo.amete
      override val textBlockButtonSizeData: DsButton.Size.BaseSize get() = DsButton.Size.Sindel
      override val titleTypo: DsTypo get() = DsTypo.amete
    }
  }

  /**
   * @generated
   */
  @Immutable
  object Style {

    /**
     * @generated
     */
    val all by lazy {
      mapOf(
        "marlin" to Marlin,
        "adrian" to Adrian,
        "tad" to Tad,
        "kai" to Kai,
      )
    }

    /**
     * @generated
     */
    @Immutable
    open class BaseStyle {
      open val buttonStyleData: DsButton.Style.BaseStyle? get() = null
      open val extraTextColor: Color get() = Color.Unspecified
      open val fillColor: Color get() = Color.Unspecified
      open val ratingPlateSizeData: DsRatingPlate.Size.BaseSize? get() = null
      open val ratingPlateStyleData: DsRatingPlate.Style.BaseStyle? get() = null
      open val ratingValueTextColor: Color get() = Color.Unspecified
    }

    /**
     * @generated
     */
    @Immutable
    object Marlin : BaseStyle() {

      override val extraTextColor: Color get() = DsColor.axum.color
      override val fillColor: Color get() = DsColor.varna.color
      override val ratingPlateSizeData: DsRatingPlate.Size.BaseSize get() = DsRatingPlate.Size.Wyrms
      override val ratingPlateStyleData: DsRatingPlate.Style.BaseStyle get() = DsRatingPlate.Style.Xadus
      override val ratingValueTextColor: Color get() = DsColor.sofia.color
    }

    /**
     * @generated
     */
    @Immutable
    object Adrian : BaseStyle() {

      override val extraTextColor: Color get() = DsColor.axum.color
      override val fillColor: Color get() = DsColor.varna.color
      override val ratingPlateSizeData: DsRatingPlate.Size.BaseSize get() = DsRatingPlate.Size.Wyrms
      override val ratingPlateStyleData: DsRatingPlate.Style.BaseStyle get() = DsRatingPlate.Style.Jenel
      override val ratingValueTextColor: Color get() = Color(0x51FFFFFF)
    }

    /**
     * @generated
     */
    @Immutable
    object Tad : BaseStyle() {

      override val extraTextColor: Color get() = Color(0xB7FFFFFF)
      override val fillColor: Color get() = Color(0x14FFFFFF)
      override val ratingPlateSizeData: DsRatingPlate.Size.BaseSize get() = DsRatingPlate.Size.Ash
      override val ratingPlateStyleData: DsRatingPlate.Style.BaseStyle get() = DsRatingPlate.Style.Xadus
      override val ratingValueTextColor: Color get() = DsColor.sofia.color
    }

    /**
     * @generated
     */
    @Immutable
    object Kai : BaseStyle() {

      override val extraTextColor: Color get() = Color(0xB7FFFFFF)
      override val fillColor: Color get() = Color(0x14FFFFFF)
      override val ratingPlateSizeData: DsRatingPlate.Size.BaseSize get() = DsRatingPlate.Size.Ash
      override val ratingPlateStyleData: DsRatingPlate.Style.BaseStyle get() = DsRatingPlate.Style.Jenel
      override val ratingValueTextColor: Color get() = DsColor.sofia.color
    }
  }

  /**
   * @generated
   */
  @Immutable
  open class Narrow {

    open val heightMin: Dp get() = Dp(72.0f)
    open val rounding: Dp get() = Dp(12.0f)
    open val ratingPlateGravityY: String get() = "start"
    open val ratingPlateOffsetY: Dp get() = Dp(0.0f)
    open val ratingValueGravityY: String get() = "start"
    open val ratingValueOffsetY: Dp get() = Dp(0.0f)
    open val ratingValueLineCount: Int get() = 1
    open val textBlockGravityY: String get() = "start"
    open val textBlockOffsetY: Dp get() = Dp(0.0f)
    open val titleLineCount: Int get() = 1
    open val subtitleLineCount: Int get() = 2
    open val extraLineCount: Int get() = 1
    open val textBlockButtonOffsetTop: Dp get() = Dp(8.0f)
    open val chartGravityY: String get() = "start"
    open val chartOffsetY: Dp get() = Dp(0.0f)
    open val buttonGravityY: String get() = "center"
    open val buttonOffsetY: Dp get() = Dp(0.0f)
    open val buttonIconModeData: DsButton.IconMode.BaseIconMode get() = DsButton.IconMode.NoIcon
    open val buttonStyleData: DsButton.Style.BaseStyle get() = DsButton.Style.Ran
    open val buttonTextAlignData: DsButton.TextAlign.BaseTextAlign get() = DsButton.TextAlign.Left
    open val ratingBlockStrokeRightColor: Color get() = Color(0x14FFFFFF)
    open val ratingValueTypo: DsTypo get() = DsTypo.amete
    open val subtitleTextColor: Color get() = Color(0xB7FFFFFF)
    open val subtitleTypo: DsTypo get() = DsTypo.amete
    open val textBlockButtonIconModeData: DsButton.IconMode.BaseIconMode get() = DsButton.IconMode.NoIcon
    open val textBlockButtonStyleData: DsButton.Style.BaseStyle get() = DsButton.Style.Ran
    open val textBlockButtonTextAlignData: DsButton.TextAlign.BaseTextAlign get() = DsButton.TextAlign.Left
    open val titleTextColor: Color get() = DsColor.sofia.color
  }

  /**
   * @generated
   */
  @Immutable
  object Wide : Narrow()
}
