package ru.valvonex.uikit.compose

import androidx.compose.ui.unit.IntSize
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.aspectRatio as foundationAspectRatio
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor

/**
 * Настраивает фокус для группы фокуса.
 * При входе восстанавливается ранее сфокусированный потомок группы, при выходе он сохраняется.
 *
 * @param defaultFocus - фокус по-умолчанию, если нужно установить конкретный
 * */
fun Modifier.customFocusRestorer(groupFocus: FocusRequester, defaultFocus: FocusRequester?): Modifier {
  // On entering the group, focus first goes back to the child saved on the last exit. Cancel ends
  // the default entry because focus has already moved; otherwise defaultFocus or the default
  // search is used.
  return focusRequester(groupFocus)
    .focusProperties {
      enter = {
        val restored = groupFocus.restoreFocusedChild()
        when {
          restored -> FocusRequester.Cancel
          defaultFocus != null -> defaultFocus
          else -> FocusRequester.Default
        }
      }
      // The focused child is saved on every exit so that the next entry can restore it.
      exit = {
        groupFocus.saveFocusedChild()
        FocusRequester.Default
      }
    }
}

/**
 * paddingBottom is fixed at 0 and fraction at 0.5. The same values go to the inspector info so the
 * Layout Inspector shows what the modifier actually uses.
 */
@Composable
fun Modifier.detectVerticalVisibilityInRoot(
  rootContainerHeight: Int,
  paddingTop: Float,
  systemBarsHeight: Float,
  onValueUpdated: (Boolean) -> Unit
): Modifier = then(
  VerticalVisibilityInRootDetectorModifier(
    rootContainerHeight.toFloat(), paddingTop, 0f, systemBarsHeight, 0.5f, onValueUpdated,
    debugInspectorInfo(
      DetectVerticalVisibilityInRootInspectorInfo(rootContainerHeight, paddingTop, 0f, systemBarsHeight, 0.5f, onValueUpdated)
    )
  )
)

fun Modifier.drawColoredShadow(
  color: Color,
  blurRadius: Dp,
  spread: Dp
): Modifier {
  return if (AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.GRADIENT.isOn) {
    drawBehind {
      val spreadPx = spread.toPx()
      // The rectangle itself is fully transparent, so only its shadow layer, at 30% alpha, is
      // visible.
      val transparentColor = color.copy(alpha = 0.0f).toArgb()
      val shadowColor = color.copy(alpha = 0.3f).toArgb()
      drawIntoCanvas {
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        frameworkPaint.color = transparentColor
        frameworkPaint.setShadowLayer(blurRadius.toPx(), 0f, 0f, shadowColor)
        // save and restore keep the scale from leaking into later drawing on the same canvas.
        it.save()
        // Spread scales the rectangle about its centre by spreadPx on each side. For example, with
        // width 100 and spread 5, scaleX is 1.1 and the shadow grows from 100 to 110.
        if (spreadPx > 0f) {
          val scaleX = (1f + spreadPx / size.width * 2f)
          val scaleY = (1f + spreadPx / size.height * 2f)
          val pivot = center
          if (scaleX != 1f || scaleY != 1f) {
            it.translate(pivot.x, pivot.y)
            it.scale(scaleX, scaleY)
            it.translate(-pivot.x, -pivot.y)
          }
        }
        it.drawRoundRect(
          0f, 0f,
          size.width, size.height,
          0f, 0f,
          paint
        )
        it.restore()
      }
    }
  } else {
    this
  }
}

@Composable
fun Modifier.drawColumnGradient(
  offsetPx: Float,
  withUpward: Boolean,
  withDownward: Boolean,
  color: DsColor? = null,
  topGradient: Brush? = null,
  bottomGradient: Brush? = null,
  upwardGradient: DsGradient? = null,
  downwardGradient: DsGradient? = null,
) = this.run {
  // The fade colour is metz unless the caller names one. The gradients are remembered keyed on
  // the colour, so they are rebuilt when it changes. A caller's DS gradient takes the
  // place of the default fade on its side.
  val fadeColor = (color ?: DsColor.metz).color
  val defaultUpwardGradient = remember(fadeColor) {
    object : DsGradient() {
      override val angle: Float = 0f
      override val endPoint: Array<Float> = arrayOf(1.0f, 1.0f)
      override val startColor: Color = fadeColor
      override val endColor: Color = Color.Transparent
      override val startPoint: Array<Float> = arrayOf(0.0f, 0.0f)
    }
  }

  val defaultDownwardGradient = remember(fadeColor) {
    object : DsGradient() {
      override val angle: Float = 0f
      override val endPoint: Array<Float> = arrayOf(1.0f, 1.0f)
      override val startColor: Color = Color.Transparent
      override val endColor: Color = fadeColor
      override val startPoint: Array<Float> = arrayOf(0.0f, 0.0f)
    }
  }

  this.drawWithContent {
    drawContent()
    if (withUpward) {
      // This runs after drawContent, so the fade lies over the content. It goes from metz at y = 0
      // to transparent at offsetPx, and the transparent end colour extends to the bottom.
      // A caller's brush is drawn over the top offsetPx strip instead.
      if (topGradient != null) {
        drawRect(topGradient, size = Size(this.size.width, offsetPx))
      } else {
        drawGradient(this, upwardGradient ?: defaultUpwardGradient, startY = 0f, endY = offsetPx)
      }
    }
    if (withDownward) {
      // This mirrors the upward fade. It is transparent above height - offsetPx and reaches metz
      // at the bottom edge.
      if (bottomGradient != null) {
        drawRect(bottomGradient, topLeft = Offset(0f, this.size.height - offsetPx), size = Size(this.size.width, offsetPx))
      } else {
        drawGradient(this, downwardGradient ?: defaultDownwardGradient, startY = this.size.height - offsetPx, endY = this.size.height)
      }
    }
  }
}

fun drawGradient(
  drawScope: DrawScope,
  gradient: DsGradient?,
  opacity: Float? = null,
  forceGradient: Boolean = false,
  startX: Float? = null,
  endX: Float? = null,
  startY: Float? = null,
  endY: Float? = null
) {
  gradient?.takeIf { it != DsGradient.NO_GRADIENT }
    ?.takeIf { AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.GRADIENT.isOn || forceGradient }
    ?.let { dsGradient ->
      val dh = drawScope.size.height
      val dw = drawScope.size.width
      // Используем arctan для вычисления допустимых и недопустимых углов при заданных размерах блока.
      // При нулевой ширине или высоте градиент не рисуется.
      val atan = atan2(dh.toDouble(), dw.toDouble()).toFloat()
      // Угол градиента сдвигается на 90 градусов относительно оси абсцисс.
      val angle = dsGradient.angle - 90
      val colors = listOf(dsGradient.startColor, opacity?.let { alpha(it, dsGradient.endColor) } ?: dsGradient.endColor)
      // atan is 0 when the height is 0, and PI/2 when only the width is 0. In both cases nothing
      // is drawn.
      if (atan != 0.0f && atan != Math.PI.toFloat() / 2) {
        // Нормализация угла в диапазоне [0; 360)
        val normalizedAngle = (angle % 360).let { if (it < 0f) it + 360 else it }
        val angleRad = Math.PI * normalizedAngle / 180
        val straightRad = angleRad.toFloat()
        // The radius is the length of the line through the centre at this angle, up to the edge it
        // hits first. Comparing against the diagonal angle atan picks whether that edge is a side
        // or the top or bottom.
        val radius = if (straightRad in 0.0f..atan || straightRad in 2 * Math.PI - atan..2 * Math.PI)
          dw / cos(straightRad)
        else if (straightRad in atan..(Math.PI - atan).toFloat())
          dh / sin(straightRad)
        else if (straightRad in Math.PI - atan..Math.PI + atan)
          dw / -cos(straightRad)
        else if (straightRad in Math.PI + atan..2 * Math.PI - atan)
          dh / -sin(straightRad)
        else
          hypot(dw.toDouble(), dh.toDouble()).toFloat()
        // Ищем координаты краевых точек вектора радиуса.
        val squareWidth = radius * cos(straightRad) / 2
        val squareHeight = radius * sin(straightRad) / 2
        // Explicit start and end coordinates replace the computed ones per axis. This is how the
        // row and column fades get a fixed band of offsetPx.
        val squareTop = startY ?: (drawScope.center.y - squareHeight)
        val squareBottom = endY ?: (drawScope.center.y + squareHeight)
        val squareStart = startX ?: (drawScope.center.x - squareWidth)
        val squareEnd = endX ?: (drawScope.center.x + squareWidth)
        // The rectangle always covers the whole area. The brush's default clamp mode repeats the
        // edge colours outside the gradient line.
        drawScope.drawRect(
          Brush.linearGradient(colors, Offset(squareStart, squareTop), Offset(squareEnd, squareBottom)),
          size = drawScope.size
        )
      }
    }
}

@Composable
fun Modifier.drawRowGradient(
  offsetPx: Float,
  withForward: Boolean,
  withBackward: Boolean
) = this.run {
  val forwardGradient = remember {
    object : DsGradient() {
      /**
       * Angle 90 makes the gradient horizontal, running along x.
       */
      override val angle: Float = 90f
      override val endPoint: Array<Float> = arrayOf(1.0f, 1.0f)
      override val startColor: Color = DsColor.metz.color
      override val endColor: Color = Color.Transparent
      override val startPoint: Array<Float> = arrayOf(0.0f, 0.0f)
    }
  }

  val backwardGradient = remember {
    object : DsGradient() {
      override val angle: Float = 90f
      override val endPoint: Array<Float> = arrayOf(1.0f, 1.0f)
      override val startColor: Color = Color.Transparent
      override val endColor: Color = DsColor.metz.color
      override val startPoint: Array<Float> = arrayOf(0.0f, 0.0f)
    }
  }

  this.drawWithContent {
    drawContent()
    if (withForward) {
      drawGradient(this, forwardGradient, startX = 0f, endX = offsetPx)
    }
    if (withBackward) {
      drawGradient(this, backwardGradient, startX = this.size.width - offsetPx, endX = this.size.width)
    }
  }
}

fun Modifier.drawStrikeout(
  color: Color,
  startOffset: Dp,
  endOffset: Dp,
  topOffset: Dp,
  thickness: Dp
) = this.run {
  drawWithContent {
    drawContent()
    // The line is drawn over the content at height topOffset. It is inset by startOffset from the
    // left edge and by endOffset from the right edge.
    drawLine(
      color = color,
      start = Offset(startOffset.toPx(), topOffset.toPx()),
      end = Offset(size.width - endOffset.toPx(), topOffset.toPx()),
      strokeWidth = thickness.toPx()
    )
  }
}

fun Modifier.fillMaxWidthIfNeed(fillWidth: Boolean): Modifier {
  return if (fillWidth) then(Modifier.fillMaxWidth()) else this
}

/**
 * Вызывает блок [onVisibilityChanged], когда принадлежащий ему layout становится или перестает быть видимым.
 * Если хотя бы часть контента видна, блок будет вызван с параметром true, если полность скрыт, то с false.
 * Если лэйаут не присоединён или его размер равен нулю, то будет вызвано значение false.
 */
fun Modifier.onVisibilityChanged(onVisibilityChanged: (Boolean) -> Unit): Modifier {
  return composed {
    // The state starts as null, so no callback fires before the first layout.
    val globalVisibilityState = remember { mutableStateOf<Boolean?>(null) }
    val item = globalVisibilityState.value
    // The effect is keyed on the value, so repeated layout passes with unchanged visibility do not
    // call the callback again.
    LaunchedEffect(item) {
      globalVisibilityState.value?.let { onVisibilityChanged.invoke(it) }
    }
    onGloballyPositioned { layoutCoordinates ->
      globalVisibilityState.value = layoutCoordinates.isAttached && layoutCoordinates.boundsInWindow().isEmpty.not()
    }
  }
}

/**
 * Вызывает блок [onVisibilityChanged], когда принадлежащий ему лэйаут считается видимым или невидимым
 * с учетом родительского контейнера.
 */
fun Modifier.onVisibilityChangedByThreshold(
  onVisibilityChanged: (Boolean) -> Unit
): Modifier = onVisibilityChangedByThreshold(100, onVisibilityChanged)

/**
 * As above, with the layout counted as visible once [threshold] percent of its height lies inside
 * the parent at both its top and its bottom edge (100: the whole layout).
 */
fun Modifier.onVisibilityChangedByThreshold(
  threshold: Int,
  onVisibilityChanged: (Boolean) -> Unit
): Modifier = this.composed {
  val globalVisibilityState = remember { mutableStateOf<Boolean?>(null) }
  LaunchedEffect(globalVisibilityState.value) {
    globalVisibilityState.value?.let(onVisibilityChanged)
  }
  onGloballyPositioned { layoutCoordinates ->
    // With a threshold of 100, alphaHeight is the full height. Integer division is used.
    val alphaHeight = threshold * layoutCoordinates.size.height / 100

    // compTop is in root coordinates, and parentBounds is measured from the root too, so the two
    // can be compared directly.
    val compTop = layoutCoordinates.positionInRoot().y
    val compBottom = compTop + layoutCoordinates.size.height

    val parent = layoutCoordinates.parentLayoutCoordinates
    parent?.let { parentCoordinates ->
      val parentBounds = parentCoordinates
        .findRootCoordinates()
        .localBoundingBoxOf(parentCoordinates, clipBounds = true)

      parentBounds?.let { bounds ->
        val visibleBottom = compBottom - alphaHeight

        // This is true only when both the top and the bottom of the layout lie within the parent's
        // clipped bounds. Without a parent or bounds, the previous value is kept.
        globalVisibilityState.value = bounds.bottom - compTop >= alphaHeight && bounds.top <= visibleBottom
      }
    }
  }
}

/** [paddingByGravity] applied to this modifier, as the kit's blocks chain it. */
@JvmName("paddingByGravityOf")
fun Modifier.paddingByGravity(
  horizontalPadding: Dp,
  verticalPadding: Dp,
  horizontalGravity: String,
  verticalGravity: String
) = paddingByGravity(this, horizontalPadding, verticalPadding, horizontalGravity, verticalGravity)

/**
 *   Расположение контента по гравитации.
 */
fun paddingByGravity(
  modifier: Modifier,
  horizontalPadding: Dp,
  verticalPadding: Dp,
  horizontalGravity: String,
  verticalGravity: String
) = modifier.run {
  // Only "start" and "end" add padding. Any other gravity value leaves that axis at 0. For the
  // vertical axis, "start" means the top.
  padding(
    start = if (horizontalGravity == "start") horizontalPadding else 0.dp,
    top = if (verticalGravity == "start") verticalPadding else 0.dp,
    end = if (horizontalGravity == "end") horizontalPadding else 0.dp,
    bottom = if (verticalGravity == "end") verticalPadding else 0.dp
  )
}

fun testTag(modifier: Modifier, tag: String): Modifier {
  return modifier.conditional(tag.isNotBlank(), { testTag(tag) })
}

/** Receiver form of [testTag]: a blank tag adds nothing. */
@JvmName("testTagOf")
fun Modifier.testTag(tag: String): Modifier = testTag(this, tag)

/** The layout's aspect ratio, under the kit's package for the callers that import it from here. */
fun Modifier.aspectRatio(ratio: Float, matchHeightConstraintsFirst: Boolean = false): Modifier =
  foundationAspectRatio(ratio, matchHeightConstraintsFirst)

/** Animates size changes of the content where smooth animation is on; otherwise sizes jump. */
fun Modifier.animateContentSizeIfSupported(
  animationSpec: FiniteAnimationSpec<IntSize> = spring(),
  finishedListener: ((initialValue: IntSize, targetValue: IntSize) -> Unit)? = null,
): Modifier =
  if (AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.SMOOTH_ANIMATION.isOn) {
    animateContentSize(animationSpec, finishedListener)
  } else this

/** Like [conditional], for modifier builders that are composable (they read composition locals). */
@Composable
fun Modifier.conditionalComposable(
  condition: Boolean,
  whenTrue: @Composable Modifier.() -> Modifier,
  whenFalse: (@Composable Modifier.() -> Modifier)? = null,
): Modifier = if (condition) whenTrue() else whenFalse?.invoke(this) ?: this

/**
 * Применить соотношение сторон, если оно не равно null
 */
fun Modifier.withAspectRatio(ratio: Float?): Modifier {
  return ratio?.let { aspectRatio(it) } ?: this
}

/**
 *   Задать background: [color] или [gradient].
 *   В приоритете заданный [gradient]
 */
fun Modifier.withBackground(
  color: Color,
  gradient: DsGradient?
): Modifier = gradient?.takeIf { it != DsGradient.NO_GRADIENT }
  ?.takeIf { AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.GRADIENT.isOn }
  ?.let { withGradient(gradient) }
  ?: background(color, RectangleShape)

/**
 * Нарисовать градиент,
 * Если [gradient] == [DsGradient.NO_GRADIENT] ничего не рисуем
 *
 * @param opacity прозрачность для свойства [DsGradient.endColor]
 *
 * @param forceGradient - принудительная установка градиента.
 */
fun Modifier.withGradient(
  gradient: DsGradient?,
  opacity: Float? = null,
  forceGradient: Boolean = false
) = gradient?.takeIf { it != DsGradient.NO_GRADIENT }
  ?.takeIf { AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.GRADIENT.isOn || forceGradient }
  ?.let { dsGradient ->
    drawBehind {
      // forceGradient must be passed on, or drawGradient would check the restriction again and
      // skip drawing.
      drawGradient(this, dsGradient, opacity, forceGradient)
    }
  } ?: this

fun Modifier.withRadialGradient(
  gradient: DsGradient
): Modifier {
  return if (gradient != DsGradient.NO_GRADIENT && AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.GRADIENT.isOn) {
    drawBehind {
      val drawscopesize = this.size
      val width = drawscopesize.width
      val height = drawscopesize.height
      // Берем минимальное значение чтобы сохранить радиальный градиент из кругового
      val radius = minOf(width, height) / 2f
      drawRect(
        Brush.radialGradient(
          listOf(gradient.startColor, alpha(0f, gradient.endColor)),
          center = Offset(width / 2f, height / 2f),
          radius = radius
        ),
        size = drawscopesize
      )
    }
  } else {
    this
  }
}
