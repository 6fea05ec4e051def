package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.TouchState

@Immutable
public object DsStoryCover {
  /**
   * The 100dp block with 50dp rounding and the 88dp image with 44dp rounding are both circles,
   * since each radius is half the side; the image leaves 6dp free on every side.
   */
  @Immutable
  public open class Narrow {
    /**
     * Общая ширина блока
     */
    public open val width: Dp =
        100.dp


    /**
     * Общая высота блока
     */
    public open val height: Dp =
        100.dp


    /**
     * Закругление блока
     */
    public open val rounding: Dp =
        50.dp


    /**
     * Ширина контейнера со смысловой картинкой. Это значение всегда меньше ширина блока
     */
    public open val imageWidth: Dp = 88.dp


    /**
     * Высота контейнера со смысловой картинкой. Это значение всегда меньше высоты блока
     */
    public open val imageHeight: Dp =
        88.dp


    /**
     * Выравнивание смысловой фотографии по вертикали внутри контейнера имеющего размер [imageWidth] на [imageHeight]
     */
    public open val imageGravityY: String = "center"

    /**
     * Выравнивание смысловой фотографии по горизонтали внутри контейнера имеющего размер [imageWidth] на [imageHeight]
     */
    public open val imageGravityX: String = "center"

    /**
     * Закругление контейнера со смысловой фото. Это значение всегда меньше или равно значению [rounding]
     */
    public open val imageRounding: Dp =
        44.dp


    /**
     * Закругление обводки блока
     */
    public open val strokeRounding: Dp = 50.dp


    /**
     * Сдвиг обводки относительно блока по вертикали и горизонтали
     */
    public open val strokeOffset: Dp =
        4.dp


    /**
     * Толщина обводки блока
     */
    public open val strokeThickness: Dp =
        2.dp


    /**
     * Цвет обводки блока в данном состоянии
     */
    public open val seenStrokeGradient: ru.valvonex.dskt.DsGradient = object : DsGradient() {
      override val angle: Float = 135f
      // Color takes ARGB here, and alpha 0x51 is 81/255, about 32% opacity, so the seen stroke is
      // faded while the unseen stroke at 0xFF is fully opaque.
      override val endColor: Color = Color(0x517E798F)
      override val endPoint: Array<Float> = arrayOf(1.0f, 1.0f)
      override val startColor: Color = Color(0x51312B45)
      override val startPoint: Array<Float> = arrayOf(0.0f, 0.0f)
    }


    /**
     * Цвет обводки блока в данном состоянии
     */
    public open val unseenStrokeGradient: ru.valvonex.dskt.DsGradient = object : DsGradient() {
      override val angle: Float = 135f
      override val endColor: Color = Color(0xFFAD317B)
      override val endPoint: Array<Float> = arrayOf(1.0f, 1.0f)
      override val startColor: Color = Color(0xFF6152A8)
      override val startPoint: Array<Float> = arrayOf(0.0f, 0.0f)
    }


    /**
     * Конечный масштаб блока
     */
    public val scaleRatioByState: (TouchState) -> Float = { state: TouchState -> when(state) { TouchState.Touched -> touchedScaleRatio
    // The lambda reads the open ratios only when invoked, after construction, so subclass
    // overrides apply; reading them during Narrow's own initialisation could see unset values. Any
    // state not listed falls back to the touched ratio. Only touch shrinks the cover, 100dp × 0.96
    // = 96dp.
    TouchState.Focused -> focusedScaleRatio
    TouchState.Hovered -> hoveredScaleRatio
    TouchState.Idle -> idleScaleRatio
    else -> touchedScaleRatio } }

    /**
     * Для idle
     */
    public open val idleScaleRatio: Float = 1.0f

    /**
     * Для focused
     */
    public open val focusedScaleRatio: Float = 1.0f

    /**
     * Для touched
     */
    public open val touchedScaleRatio: Float = 0.96f

    /**
     * Для hovered
     */
    public open val hoveredScaleRatio: Float = 1.0f

    /**
     * Прозрачность блока в заданном состоянии
     */
    public val opacityByState: (Boolean) -> Float = { it: Boolean -> if(!it) disabledOpacity else enabledOpacity }

    /**
     * Для enabled
     */
    public open val enabledOpacity: Float = 1.0f

    /**
     * Для disabled
     */
    public open val disabledOpacity: Float = 0.32f

    /**
     * Время анимации блока в заданном состоянии
     */
    public val transitionDurationByState: (TouchState) -> Int = { state: TouchState -> when(state) { TouchState.Touched -> touchedTransitionDuration
    // Every state currently yields 200, so the branch only matters once the values diverge;
    // unlisted states take the touched duration.
    TouchState.Focused -> focusedTransitionDuration
    TouchState.Hovered -> hoveredTransitionDuration
    TouchState.Idle -> idleTransitionDuration
    else -> touchedTransitionDuration } }

    /**
     * Для idle
     */
    public open val idleTransitionDuration: Int = 200

    /**
     * Для focused
     */
    public open val focusedTransitionDuration: Int = 200

    /**
     * Для touched
     */
    public open val touchedTransitionDuration: Int = 200

    /**
     * Для hovered
     */
    public open val hoveredTransitionDuration: Int = 200

    /**
     * Обводка по состояниям
     */
    public val strokeGradientByState: (String) -> ru.valvonex.dskt.DsGradient = { state: String -> when(state) { "seen" -> seenStrokeGradient
    "unseen" -> unseenStrokeGradient
    else -> unseenStrokeGradient } }
  }

  /**
   * The lazy delegate builds one shared Narrow on first access, and its default synchronized mode
   * gives concurrent first readers the same instance.
   */
  public val narrow: ru.valvonex.dskt.generated.organism.DsStoryCover.Narrow by lazy { Narrow() }

  /**
   * Wide repeats every Narrow value, so both variants currently look the same; the inherited state
   * lambdas pick up these overrides.
   */
  @Immutable
  public object Wide : Narrow() {
    /**
     * Общая ширина блока
     */
    public override val width: Dp =
        100.dp


    /**
     * Общая высота блока
     */
    public override val height: Dp =
        100.dp


    /**
     * Закругление блока
     */
    public override val rounding: Dp =
        50.dp


    /**
     * Ширина контейнера со смысловой картинкой. Это значение всегда меньше ширина блока
     */
    public override val imageWidth: Dp =
        88.dp


    /**
     * Высота контейнера со смысловой картинкой. Это значение всегда меньше высоты блока
     */
    public override val imageHeight: Dp =
        88.dp


    /**
     * Выравнивание смысловой фотографии по вертикали внутри контейнера имеющего размер [imageWidth] на [imageHeight]
     */
    public override val imageGravityY: String = "center"

    /**
     * Выравнивание смысловой фотографии по горизонтали внутри контейнера имеющего размер [imageWidth] на [imageHeight]
     */
    public override val imageGravityX: String = "center"

    /**
     * Закругление контейнера со смысловой фото. Это значение всегда меньше или равно значению [rounding]
     */
    public override val imageRounding: Dp =
        44.dp


    /**
     * Закругление обводки блока
     */
    public override val strokeRounding: Dp =
        50.dp


    /**
     * Сдвиг обводки относительно блока по вертикали и горизонтали
     */
    public override val strokeOffset: Dp =
        4.dp


    /**
     * Толщина обводки блока
     */
    public override val strokeThickness: Dp =
        2.dp


    /**
     * Цвет обводки блока в данном состоянии
     */
    public override val seenStrokeGradient: ru.valvonex.dskt.DsGradient = object : DsGradient() {
      override val angle: Float = 135f
      override val endColor: Color = Color(0x517E798F)
      override val endPoint: Array<Float> = arrayOf(1.0f, 1.0f)
      override val startColor: Color = Color(0x51312B45)
      override val startPoint: Array<Float> = arrayOf(0.0f, 0.0f)
    }


    /**
     * Цвет обводки блока в данном состоянии
     */
    public override val unseenStrokeGradient: ru.valvonex.dskt.DsGradient = object : DsGradient() {
      override val angle: Float = 135f
      override val endColor: Color = Color(0xFFAD317B)
      override val endPoint: Array<Float> = arrayOf(1.0f, 1.0f)
      override val startColor: Color = Color(0xFF6152A8)
      override val startPoint: Array<Float> = arrayOf(0.0f, 0.0f)
    }


    /**
     * Для idle
     */
    public override val idleScaleRatio: Float = 1.0f

    /**
     * Для focused
     */
    public override val focusedScaleRatio: Float = 1.0f

    /**
     * Для touched
     */
    public override val touchedScaleRatio: Float = 0.96f

    /**
     * Для hovered
     */
    public override val hoveredScaleRatio: Float = 1.0f

    /**
     * Для enabled
     */
    public override val enabledOpacity: Float = 1.0f

    /**
     * Для disabled
     */
    public override val disabledOpacity: Float = 0.32f

    /**
     * Для idle
     */
    public override val idleTransitionDuration: Int = 200

    /**
     * Для focused
     */
    public override val focusedTransitionDuration: Int = 200

    /**
     * Для touched
     */
    public override val touchedTransitionDuration: Int = 200

    /**
     * Для hovered
     */
    public override val hoveredTransitionDuration: Int = 200
  }

  /**
   * Wide is already a singleton object, so lazy only defers the first reference and always returns
   * that same instance.
   */
  public val wide: ru.valvonex.dskt.generated.organism.DsStoryCover.Wide by lazy { Wide }
}
