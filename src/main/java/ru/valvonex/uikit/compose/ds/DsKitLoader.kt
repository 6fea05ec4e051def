/*
 * Draws a design-system loader in Compose: a fixed-size box holds the loader figure and, when an
 * icon is given, an icon placed by offsets from its top-left corner. The figure, sizes and colours
 * come from the chosen mode, size and style, and the figure is drawn by DsKitLoaderContent using a
 * dimension set picked by screen width. Progress draws a static ring plus an arc from 12 o'clock
 * whose length follows progress. Spinner draws the same ring with a fixed-length arc whose start
 * angle rotates endlessly at constant speed. The preview stacks two default spinners on
 * contrasting backgrounds.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.organism.DsLoader
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Лоадер дизайн-системы: круговой прогресс или спиннер
 * с необязательной иконкой поверх.
 *
 * Рисунок выбирается по [DsLoader.Mode] в [DsKitLoaderContent],
 * параметры берутся из Narrow/Wide-набора, [DsLoader.Size] и [DsLoader.Style].
 */
@Composable
fun DsKitLoader(
    testTag: String,
    modifier: Modifier = Modifier,
    progress: Float? = null, // 0.0 — 1.0
    iconName: SoleaItem? = null,
    mode: DsLoader.Mode.BaseMode = DsLoader.Mode.Spinner,
    size: DsLoader.Size.BaseSize = DsLoader.Size.Vave,
    style: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas,
) {
    // Widths of 600dp or more take the wide set and anything below takes the narrow set, so 599dp
    // gives narrow and 600dp gives wide. The variable is typed DsLoader.Narrow yet can hold either
    // set.
    val narrow: DsLoader.Narrow = if (screenWidthDp() >= 600.dp) {
        DsLoader.wide
    } else {
        DsLoader.narrow
    }

    // The caller's modifier comes before size, so padding passed in, as in the preview, lies
    // outside the fixed loader area and a background drawn before it covers that padding too.
    // TopStart alignment makes the icon offsets count from the box's top-left corner.
    Box(
        modifier = modifier
            .size(
                width = size.width,
                height = size.height,
            ).testTag(testTag),
        contentAlignment = Alignment.TopStart,
    ) {
        // Фигура лоадера по режиму: прогресс или спиннер.
        DsKitLoaderContent(
            mode = mode,
            dsLoader = narrow,
            size = size,
            style = style,
            progress = progress,
        )

        // Иконка — производное от Size.iconWidth/iconHeight/iconOffsetLeft/iconOffsetTop.
        if (iconName != null) {
            // The icon is recoloured with the style's iconColorKey before painting and has a null
            // content description, so accessibility services skip it.
            Image(
                painter = rememberSoleaPainter(
                    solea = iconName.withColor(style.iconColorKey),
                    scale = 1f,
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(
                        width = size.iconWidth,
                        height = size.iconHeight,
                    ).offset(
                        x = size.iconOffsetLeft,
                        y = size.iconOffsetTop,
                    ),
            )
        }
    }
}

// =============================================================================
// Progress (Mode.Progress) — статичная фигура "дуга по прогрессу".
// =============================================================================

@Composable
fun Progress(
    progress: Float,
    size: DsLoader.Size.BaseSize,
    style: DsLoader.Style.BaseStyle,
) {
    // Угол дуги — доля progress от полного круга.
    val sweep = 360f * progress

    // Размер Box — по наибольшей из фигур.
    Box(
        modifier = Modifier
            .size(
                width = maxOf(size.backCircleWidth, size.progressArcWidth),
                height = maxOf(size.backCircleHeight, size.progressArcHeight),
            ).drawBehind {
                // Фоновое кольцо.
                drawCircle(
                    color = style.backCircleStrokeColor,
                    radius = size.backCircleRadius.toPx(),
                    style = Stroke(
                        width = size.backCircleStrokeThickness.toPx(),
                    ),
                )
                // Дуга прогресса. startAngle -90° = 12 часов.
                drawArc(
                    color = style.progressArcStrokeColor,
                    startAngle = -90f,
                    sweepAngle = sweep,
                    useCenter = false,
                    style = Stroke(
                        width = size.progressArcStrokeThickness.toPx(),
                    ),
                )
            },
    )
}

// =============================================================================
// Spinner (Mode.Spinner) — анимированная фигура "бегущая дуга".
//
// Длительность оборота берётся из Narrow/Wide-набора, длина дуги —
// из DsLoader.Mode.Spinner.
// =============================================================================

@Composable
fun Spinner(
    narrow: DsLoader.Narrow,
    size: DsLoader.Size.BaseSize,
    style: DsLoader.Style.BaseStyle,
) {
    // The transition is remembered across recompositions, so the rotation keeps running instead of
    // restarting each time the spinner recomposes.
    val transaction = rememberInfiniteTransition()
    // Linear easing gives constant angular speed: with a 1000 ms cycle, rotate is 90° at 250 ms.
    // Each cycle wraps from 360° back to 0°, which is the same position on screen, so the turn
    // shows no jump.
    val rotate by transaction.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = narrow.progressArcSpinAnimationCycleDuration,
                easing = LinearEasing,
            ),
        ),
    )

    // The box takes the larger width and height of the ring and the arc so neither figure is
    // clipped by the layout size. Because rotate is read inside drawBehind, its changes reach this
    // draw block on every frame.
    Box(
        modifier = Modifier
            .size(
                width = maxOf(size.backCircleWidth, size.progressArcWidth),
                height = maxOf(size.backCircleHeight, size.progressArcHeight),
            ).drawBehind {
                // The ring is drawn first so the arc is painted on top of it.
                drawCircle(
                    color = style.backCircleStrokeColor,
                    radius = size.backCircleRadius.toPx(),
                    style = Stroke(
                        width = size.backCircleStrokeThickness.toPx(),
                    ),
                )
                // Длина дуги задана в процентах от окружности.
                // Формула: 360f * percent / 100f.
                val sweep = 360f * DsLoader.Mode.Spinner.progressArcStrokeLengthPercentage / 100f
                // Here the start angle is the rotating value, with 0° at 3 o'clock and angles
                // growing clockwise; a 25 percent length gives a 90° sweep. The arc has no
                // explicit bounds, so it fills the whole box, while the ring uses backCircleRadius
                // around the box centre.
                drawArc(
                    color = style.progressArcStrokeColor,
                    startAngle = rotate,
                    sweepAngle = sweep,
                    useCenter = false,
                    style = Stroke(
                        width = size.progressArcStrokeThickness.toPx(),
                    ),
                )
            },
    )
}

@Composable
fun DsKitLoaderPreview() {
    // Both loaders are stacked from the top-left corner.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Default spinner mode and Vave size with the Ceas style on black, and an empty test tag.
        DsKitLoader(
            testTag = "",
            modifier = Modifier
                .background(Color.Black, RectangleShape)
                .padding(16.dp),
            style = DsLoader.Style.Ceas,
        )
        // The same setup with the Ione style on white, for comparing the two styles.
        DsKitLoader(
            testTag = "",
            modifier = Modifier
                .background(Color.White, RectangleShape)
                .padding(16.dp),
            style = DsLoader.Style.Ione,
        )
    }
}
