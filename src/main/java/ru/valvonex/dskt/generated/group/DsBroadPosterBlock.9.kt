package ru.valvonex.dskt.generated.group

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
public class DsBroadPosterBlock(
) {

  /**
   * Wide has no state of its own. Every override below reads from Wide's companion, so all
   * instances return identical values. Because these are overrides, Narrow must declare each
   * property as open or abstract with a compatible type, and renaming one there breaks this class.
   */
  @Immutable
  public class Wide(
  ) : Narrow() {
    /**
     * Each initializer names DsBroadPosterBlock explicitly because an unqualified name here would
     * resolve to this companion's own property being initialized, not the outer one. The
     * initializers run once, when this companion is first initialized, and the forwarded values
     * are fixed from then on.
     */
    public companion object {
    /**
     * Цвет границы вокруг позиции в режиме работы с тачпадом
     */
    public val touchedOutlineColor: Color = DsBroadPosterBlock.touchedOutlineColor
    
    /**
     * Отношение увеличенной ширины позиции к оригинальной в режиме работы с тачпадом
     */
    public val touchedPosterScaleRatio: Float = DsBroadPosterBlock.touchedPosterScaleRatio
    
    /**
     * Отношение увеличенной ширины позиции к оригинальной в режиме работы с мышью
     */
    public val touchedScaleRatio: Float = DsBroadPosterBlock.touchedScaleRatio
    
    /**
     * Продолжительность фокусировки в режиме работы с мышью
     */
    public val touchedTransitionDuration: Int = DsBroadPosterBlock.touchedTransitionDuration
    
    /**
     * Прозрачность контекстной кнопки
     */
    public val upcomingContextButtonOpacity: Float =
        DsBroadPosterBlock.upcomingContextButtonOpacity
    
    /**
     * Стиль контекстной кнопки
     */
    public val upcomingContextButtonStyleData: ru.valvonex.dskt.generated.organism.DsContextButton.Style.Aran =
        DsBroadPosterBlock.upcomingContextButtonStyleData
    
    /**
     * Стиль контекстной кнопки
     */
    public val upcomingContextButtonStyleKey: String =
        DsBroadPosterBlock.upcomingContextButtonStyleKey
    
    /**
     * Цвет вспомогательной надписи под названием в состоянии нахождения в фокусе
     */
    public val upcomingFocusedAuxCaptionTextColor: Color =
        DsBroadPosterBlock.upcomingFocusedAuxCaptionTextColor
    
    /**
     * Цвет вспомогательной инфо-надписи под названием в состоянии нахождения в фокусе
     */
    public val upcomingFocusedAuxInfoTextColor: Color =
        DsBroadPosterBlock.upcomingFocusedAuxInfoTextColor
    
    /**
     * Цвет описательной надписи под названием в состоянии нахождения в фокусе
     */
    public val upcomingFocusedDetailsTextColor: Color =
        DsBroadPosterBlock.upcomingFocusedDetailsTextColor
    
    /**
     * Цвет информационной надписи под названием в состоянии нахождения в фокусе
     */
    public val upcomingFocusedExtraTextColor: Color =
        DsBroadPosterBlock.upcomingFocusedExtraTextColor
    
    /**
     * Цвет вспомогательной надписи под названием в состоянии наведения указателем
     */
    public val upcomingHoveredAuxCaptionTextColor: Color =
        DsBroadPosterBlock.upcomingHoveredAuxCaptionTextColor
    
    /**
     * Цвет вспомогательной инфо-надписи под названием в состоянии наведения указателем
     */
    public val upcomingHoveredAuxInfoTextColor: Color =
        DsBroadPosterBlock.upcomingHoveredAuxInfoTextColor
    
    /**
     * Цвет описательной надписи под названием в состоянии наведения указателем
     */
    public val upcomingHoveredDetailsTextColor: Color =
        DsBroadPosterBlock.upcomingHoveredDetailsTextColor
    
    /**
     * Цвет информационной надписи под названием в состоянии наведения указателем
     */
    public val upcomingHoveredExtraTextColor: Color =
        DsBroadPosterBlock.upcomingHoveredExtraTextColor
    
    /**
     * Цвет вспомогательной надписи под названием в обычном состоянии
     */
    public val upcomingIdleAuxCaptionTextColor: Color =
        DsBroadPosterBlock.upcomingIdleAuxCaptionTextColor
    
    /**
     * Цвет вспомогательной инфо-надписи под названием в обычном состоянии
     */
    public val upcomingIdleAuxInfoTextColor: Color =
        DsBroadPosterBlock.upcomingIdleAuxInfoTextColor
    
    /**
     * Цвет описательной надписи под названием в обычном состоянии
     */
    public val upcomingIdleDetailsTextColor: Color =
        DsBroadPosterBlock.upcomingIdleDetailsTextColor
    
    /**
     * Цвет информационной надписи под названием в обычном состоянии
     */
    public val upcomingIdleExtraTextColor: Color =
        DsBroadPosterBlock.upcomingIdleExtraTextColor
    
    /**
     * Прозрачность дополнительной информации
     */
    public val upcomingTextSectionOpacity: Float =
        DsBroadPosterBlock.upcomingTextSectionOpacity
    
    /**
     * Цвет вспомогательной надписи под названием в состоянии касания
     */
    public val upcomingTouchedAuxCaptionTextColor: Color =
        DsBroadPosterBlock.upcomingTouchedAuxCaptionTextColor
    
    /**
     * Цвет вспомогательной инфо-надписи под названием в состоянии касания
     */
    public val upcomingTouchedAuxInfoTextColor: Color =
        DsBroadPosterBlock.upcomingTouchedAuxInfoTextColor
    
    /**
     * Цвет описательной надписи под названием в состоянии касания
     */
    public val upcomingTouchedDetailsTextColor: Color =
        DsBroadPosterBlock.upcomingTouchedDetailsTextColor
    
    /**
     * Цвет информационной надписи под названием в состоянии касания
     */
    public val upcomingTouchedExtraTextColor: Color =
        DsBroadPosterBlock.upcomingTouchedExtraTextColor
    
    }
    /**
     * Inside Wide, an unqualified Companion means Wide's own companion, not the outer class's.
     * These getters therefore go through the forwarding values above, so changing a value there
     * changes what every instance reports.
     */
    override val touchedOutlineColor: Color
      get() = Companion.touchedOutlineColor
    override val touchedPosterScaleRatio: Float
      get() = Companion.touchedPosterScaleRatio
    override val touchedScaleRatio: Float
      get() = Companion.touchedScaleRatio
    override val touchedTransitionDuration: Int
      get() = Companion.touchedTransitionDuration
    override val upcomingContextButtonOpacity: Float
      get() = Companion.upcomingContextButtonOpacity
    /**
     * A val override may use the declared type or a subtype of it, never a wider one. Replacing
     * this style class with a type Narrow does not accept stops the override from compiling.
     */
    override val upcomingContextButtonStyleData: ru.valvonex.dskt.generated.organism.DsContextButton.Style.Aran
      get() = Companion.upcomingContextButtonStyleData
    /**
     * The key and the style data share one description but are separate properties. Nothing here
     * ties one to the other, so each must be changed on its own.
     */
    override val upcomingContextButtonStyleKey: String
      get() = Companion.upcomingContextButtonStyleKey
    override val upcomingFocusedAuxCaptionTextColor: Color
      get() = Companion.upcomingFocusedAuxCaptionTextColor
    override val upcomingFocusedAuxInfoTextColor: Color
      get() = Companion.upcomingFocusedAuxInfoTextColor
    override val upcomingFocusedDetailsTextColor: Color
      get() = Companion.upcomingFocusedDetailsTextColor
    override val upcomingFocusedExtraTextColor: Color
      get() = Companion.upcomingFocusedExtraTextColor
    override val upcomingHoveredAuxCaptionTextColor: Color
      get() = Companion.upcomingHoveredAuxCaptionTextColor
    override val upcomingHoveredAuxInfoTextColor: Color
      get() = Companion.upcomingHoveredAuxInfoTextColor
    override val upcomingHoveredDetailsTextColor: Color
      get() = Companion.upcomingHoveredDetailsTextColor
    override val upcomingHoveredExtraTextColor: Color
      get() = Companion.upcomingHoveredExtraTextColor
    override val upcomingIdleAuxCaptionTextColor: Color
      get() = Companion.upcomingIdleAuxCaptionTextColor
    override val upcomingIdleAuxInfoTextColor: Color
      get() = Companion.upcomingIdleAuxInfoTextColor
    override val upcomingIdleDetailsTextColor: Color
      get() = Companion.upcomingIdleDetailsTextColor
    override val upcomingIdleExtraTextColor: Color
      get() = Companion.upcomingIdleExtraTextColor
    override val upcomingTextSectionOpacity: Float
      get() = Companion.upcomingTextSectionOpacity
    override val upcomingTouchedAuxCaptionTextColor: Color
      get() = Companion.upcomingTouchedAuxCaptionTextColor
    override val upcomingTouchedAuxInfoTextColor: Color
      get() = Companion.upcomingTouchedAuxInfoTextColor
    override val upcomingTouchedDetailsTextColor: Color
      get() = Companion.upcomingTouchedDetailsTextColor
    override val upcomingTouchedExtraTextColor: Color
      get() = Companion.upcomingTouchedExtraTextColor
  }

}
