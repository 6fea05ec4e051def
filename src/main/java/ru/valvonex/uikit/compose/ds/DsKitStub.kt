/*
 * Draws a placeholder block filled with a style's base color, which can blink between two
 * opacities, keep an aspect ratio, round its corners and fade out when hidden. DsKitStub first
 * picks each setting from its group of alias parameters. A remembered Animatable then holds the
 * current fill color, and a LaunchedEffect moves it back and forth when blinking is allowed. The
 * box reads animatable.value for its background, so each animation frame changes the drawn fill.
 * DsKitStubPreview shows one stub for every style and rounding pair.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.animation.VectorConverter
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.snap
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.valvonex.constants.AppConfiguration
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.tweenIfSupported
import ru.valvonex.uikit.compose.withAspectRatio

/**
 * Every setting is optional: a value left null in all of its aliases falls back to a style value
 * or a fixed default.
 */
@Composable
public fun DsKitStub(
  testTag: String? = null,
  modifier: Modifier = Modifier,
  aspectRatio: Float? = null,
  stubStyle: DsStub.Style.BaseStyle? = null,
  roundingMode: DsStub.RoundingMode.BaseRoundingMode? = null,
  hasBlinkAnimation: Boolean? = null,
  isVisible: Boolean = true,
  startFillOpacity: Float? = null,
  endFillOpacity: Float? = null,
  // The names below are the ones callers give the parameters above; each, when given, stands for
  // the parameter of its group (the first given wins).
  tag: String? = null,
  id: String? = null,
  keyStub: String? = null,
  ratio: Float? = null,
  style: DsStub.Style.BaseStyle? = null,
  styleData: DsStub.Style.BaseStyle? = null,
  shape: DsStub.RoundingMode.BaseRoundingMode? = null,
  rounding: DsStub.RoundingMode.BaseRoundingMode? = null,
  roundingModeData: DsStub.RoundingMode.BaseRoundingMode? = null,
  isAnimated: Boolean? = null,
  hasShimmer: Boolean? = null,
  shouldGlow: Boolean? = null,
  shimmerEnabled: Boolean? = null,
  isLoading: Boolean? = null,
  startAlpha: Float? = null,
  maxAlpha: Float? = null,
  endAlpha: Float? = null,
  minAlpha: Float? = null,
  // Read out by accessibility services for the placeholder.
  contentDescription: String? = null,
) {
  // If no tag alias is given, the test tag becomes an empty string.
  val testTag = testTag ?: tag ?: id ?: keyStub ?: ""
  val aspectRatio = aspectRatio ?: ratio
  val stubStyle = stubStyle ?: style ?: styleData ?: DsStub.Style.Dadel
  val roundingMode = roundingMode ?: shape ?: rounding ?: roundingModeData
  // The first non-null alias wins, so isAnimated = false beats hasShimmer = true. Blinking is on
  // only when none of the six aliases is set.
  val hasBlinkAnimation = hasBlinkAnimation ?: isAnimated ?: hasShimmer ?: shouldGlow ?: shimmerEnabled ?: isLoading ?: true
  // For example, with startFillOpacity null and startAlpha 0.4, the start opacity is 0.4 even when
  // maxAlpha is also given.
  val startFillOpacity = startFillOpacity ?: startAlpha ?: maxAlpha ?: stubStyle.startFillOpacity
  val endFillOpacity = endFillOpacity ?: endAlpha ?: minAlpha ?: stubStyle.endFillOpacity
  val modifier = if (contentDescription != null) {
    modifier.semantics { this.contentDescription = contentDescription }
  } else {
    modifier
  }
  // copy keeps the base RGB and replaces only the alpha, so both colors differ in opacity alone.
  val startColor = stubStyle.fillBaseColor.copy(alpha = startFillOpacity)

  val endColor = stubStyle.fillBaseColor.copy(alpha = endFillOpacity)

  // Colors are interpolated in linear sRGB. Since remember has no keys, the animatable starts at
  // the first composition's startColor, and later style changes don't reset it.
  val animatable = remember { Animatable(startColor, Color.VectorConverter(ColorSpaces.LinearSrgb)) }
  // If any condition is false, the effect never starts and the fill stays at startColor. If a
  // condition turns false later, the effect leaves composition and the color stays wherever it
  // stopped.
  if (hasBlinkAnimation && AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.SMOOTH_ANIMATION.isOn && !GeneralConstants.DevelopOptions.sIsUiTests) {
    // The key never changes, so the loop keeps using the colors it captured at its first launch.
    LaunchedEffect(animatable) {
      launch {
        // A random wait of 0 to 999 ms puts stubs shown at the same moment out of step with each
        // other.
        delay((Math.random() * 1000).toLong())
        // Blink endlessly, alternating between the end and the start color
        var toEnd = true
        while (true) {
          // animateTo suspends until the target is reached, so each pass finishes one half-cycle
          // before the direction flips.
          animatable.animateTo(if (toEnd) endColor else startColor, tweenIfSupported<Color>(1000))
          toEnd = !toEnd
        }
      }
    }
  }

  // With snap, the stub appears at once, but hiding it fades over the given duration.
  AnimatedVisibilityIfSupported(
    modifier = modifier,
    visible = isVisible,
    enter = fadeIn(snap()),
    exit = fadeOut(tweenIfSupported(1000)),
  ) {
    Box(
      Modifier
        .withAspectRatio(aspectRatio)
        .run {
          // The rounding is resolved against the current screen width, and this local value
          // shadows the outer roundingMode.
          val roundingMode = roundingMode?.byWidth(screenWidthDp())
          if (roundingMode != null) {
            // A fully rounded mode uses a circle clip instead of per-corner radii.
            if (roundingMode.isFullyRounded()) {
              return@run clip(CircleShape)
            }
            return@run clip(RoundedCornerShape(
              topStart = roundingMode.roundingTopLeft,
              topEnd = roundingMode.roundingTopRight,
              bottomEnd = roundingMode.roundingBottomRight,
              bottomStart = roundingMode.roundingBottomLeft
            ))
          }
          // Without a rounding mode, the box stays unclipped.
          return@run this
        }
        .fillMaxWidth()
        .background(animatable.value, RectangleShape)
        .testTag(testTag)
    )
  }
}

@Preview
@Composable
public fun DsKitStubPreview() {
  Column(
    modifier = Modifier.scrollable(rememberScrollState(), Orientation.Vertical),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // The nested loops draw a labelled stub for every style and rounding pair, each 60 dp tall
    // with a 2:1 ratio.
    DsStub.Style.all.forEach { style ->
      DsStub.RoundingMode.all.forEach { rounding ->
        Text(text = "${style.key} ${rounding.key}")
        DsKitStub(
          testTag = "",
          modifier = Modifier.height(60.dp),
          aspectRatio = 2f,
          stubStyle = style.value,
          roundingMode = rounding.value,
          hasBlinkAnimation = true,
          isVisible = true,
        )
      }
    }
  }
}
