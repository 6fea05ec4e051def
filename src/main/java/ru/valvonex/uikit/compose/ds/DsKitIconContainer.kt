/*
 * Draws a fixed-size icon container whose layers are all stacked inside one shadowed box: a
 * gradient-filled rounded rectangle, an inner rounded shape filled with a solid color, and the
 * icon painted last on top. Geometry (sizes, rounding, gravities) comes from the design variant
 * chosen by screen width. Colors, gradient, shadow and the fallback icon come from the passed
 * style. The icon is the caller's soleaItem, or the style's iconData when it is null, recolored
 * with the style's iconColorKey before it is handed to rememberSoleaPainter.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.uikit.compose.drawColoredShadow
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.withGradient
import ru.valvonex.uikit.utils.SoleaItem

/**
 * DsKit-контейнер для иконки или решетки.
 *
 * @param testTag Тестовый тег компонента.
 * @param modifier [Modifier].
 * @param soleaItem [SoleaItem] отображаемая иконка. Если `null`, используется иконка из стиля.
 * @param styleIn [DsIconContainer.Style.BaseStyle] стиль дизайна для этого компонента.
 * @param screenWidth Ширина экрана в [Dp], по которой выбирается вариант дизайна.
 * @param emptyAspectRatio Соотношение сторон, передаваемое в [rememberSoleaPainter].
 * @see DsKitIconContainerPreview
 */
@Composable
public fun DsKitIconContainer(
  testTag: String,
  modifier: Modifier = Modifier,
  soleaItem: SoleaItem? = null,
  styleIn: DsIconContainer.Style.BaseStyle = DsIconContainer.Style.Amin,
  screenWidth: Dp = screenWidthDp(),
  emptyAspectRatio: Float = 1.0f,
) {
  // The threshold is inclusive: 599.9dp gives narrow and exactly 600dp gives wide. Passing
  // screenWidth explicitly lets a caller force either variant instead of using screenWidthDp().
  val design = if (screenWidth >= 600.dp) DsIconContainer.wide else DsIconContainer.narrow
  // The caller's modifier is applied before width/height. Any size the caller sets therefore
  // constrains design.width and design.height rather than being overridden by them.
  Box(
    modifier = modifier
      .width(design.width)
      .height(design.height)
      .testTag(testTag),
    contentAlignment = Alignment.TopStart,
  ) {
    // Тень
    Box(
      modifier = Modifier
        .drawColoredShadow(
          color = styleIn.shadow.color,
          blurRadius = styleIn.shadow.blurRadius,
          spread = 0.dp,
        )
        .size(design.width, design.height)
        .align(design.innerCircleGravityX.gravityToAlignment("center")),
      contentAlignment = Alignment.TopStart,
    ) {
      // Основной прямоугольник
      Box(
        modifier = Modifier
          .size(design.width, design.height)
          .clip(RoundedCornerShape(design.rounding))
          .withGradient(styleIn.fillGradient)
          .align(design.innerCircleGravityX.gravityToAlignment("center")),
      )
      // Внутренний круг
      Box(
        modifier = Modifier
          .size(design.innerCircleWidth, design.innerCircleHeight)
          .clip(RoundedCornerShape(design.innerCircleRounding))
          .background(styleIn.innerCircleFillColor, RectangleShape)
          .align(design.innerCircleGravityX.gravityToAlignment("center")),
      )
      // Иконка/решетка.
      val icon = rememberSoleaPainter(
        // Выставить цвет для айтема.
        solea = (soleaItem ?: SoleaItem(styleIn.iconData))
          .withColor(styleIn.iconColorKey),
        emptyAspectRatio = emptyAspectRatio,
      )
      // Until the painter reports isLoaded, only the shadow, rectangle and inner shape are drawn.
      // The icon area then stays empty.
      if (icon.isLoaded) {
        // Without a size modifier, Image takes the painter's intrinsic size. With a null
        // contentDescription, the icon is skipped by accessibility services.
        Image(
          painter = icon,
          contentDescription = null,
          modifier = Modifier
            .align(
              design.iconGravityX.gravityToAlignment(design.iconGravityY),
            ),
        )
      }
    }
  }
}
