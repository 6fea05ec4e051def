/*
 * Renders one tab bar entry: a box sized by the given width and shifted by offsetY, holding an
 * image area above a caption that fades with alpha. The image area shows a static icon or a
 * looping Lottie, plus an optional bulb and text badge. A click only sets a flag. AnimateClick
 * reacts to that flag by shrinking the shared scale Animatable, firing onItemClick, then restoring
 * the scale, while ImageWrapper reads the same scale in a graphics layer so the image pulses. The
 * selected state only changes colors, through the style.
 */
package ru.valvonex.client.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.LottieDynamicProperties
import com.airbnb.lottie.compose.LottieDynamicProperty
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.model.KeyPath

import kotlinx.coroutines.delay

import ru.valvonex.client.model.TabBarItem
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsTabBarItem
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.toOffsetWithGravity
import ru.valvonex.uikit.compose.ds.DsKitBulb
import ru.valvonex.uikit.compose.ds.DsKitTextBadge
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.compose.debug.recomposeTrafficLight

@Composable
fun CustomTabBarItem(size: DsTabBarItem.Size.BaseSize,
                     style: DsTabBarItem.Style.BaseStyle,
                     item: TabBarItem,
                     selected: Boolean,
                     width: State<Dp>,
                     offsetY: State<Dp>,
                     alpha: State<Float>,
                     onItemClick: (TabBarItem) -> Unit,
                     modifier: Modifier = Modifier
) {
    // Despite its name, this holds the wide metrics on screens of 600dp or more. For example,
    // 599dp gives DsTabBarItem.narrow and 600dp gives DsTabBarItem.wide.
    val narrow = if (screenWidthDp() >= 600.dp) DsTabBarItem.wide else DsTabBarItem.narrow
    // Created once per item and starting at 1f, so the image is unscaled. ImageWrapper reads it
    // and AnimateClick writes it.
    val scale = remember { Animatable(1f) }
    // Set to true by the click handler and cleared by AnimateClick; its value is the key of
    // AnimateClick's LaunchedEffect.
    val shouldAnimate = remember { mutableStateOf(false) }

    // width and offsetY are read here during composition, so a change in either recomposes the
    // item. The click handler never calls onItemClick itself; it only raises shouldAnimate, so the
    // callback fires from AnimateClick partway through the press animation.
    Box(
        contentAlignment = gravityToAlignment(narrow.gravityX, narrow.gravityY),
        modifier = modifier
            .size(width.value, narrow.height)
            .offset(y = offsetY.value)
            .combinedClickable(
                handler = describedInteractionHandler(label = "", action = {
                    shouldAnimate.value = true
                })
            )
            .semantics {
                // The description is set only when title is non-null, so an item with only
                // titleRes gets no content description here.
                item.title?.let { contentDescription = it }
            }
    ) {
        Column(
            modifier = Modifier.recomposeTrafficLight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ImageWrapper(
                narrow = narrow,
                style = style,
                selected = selected,
                item = item,
                scale = scale
            )

            // titleRes takes precedence over title. If both are null, the caption is an empty
            // string rather than being omitted.
            val text = item.titleRes?.let { stringResource(it) } ?: item.title ?: ""
            // The alpha state is applied only to the caption, so the image stays fully opaque
            // while the caption fades.
            Caption(
                narrow = narrow,
                size = size,
                style = style,
                selected = selected,
                caption = text,
                modifier = Modifier.recomposeTrafficLight().alpha(alpha = alpha.value)
            )
        }
    }
    // Called outside the Box but in the same composable, so the effect lives as long as this item
    // stays in composition.
    AnimateClick(shouldAnimate, { onItemClick(item) }, scale)
}

@Composable
private fun ImageWrapper(narrow: DsTabBarItem.Narrow,
                         style: DsTabBarItem.Style.BaseStyle,
                         selected: Boolean,
                         item: TabBarItem,
                         scale: Animatable<Float, AnimationVector1D>,
                         modifier: Modifier = Modifier.recomposeTrafficLight()
) {
    val badgeText = item.badgeText
    val iconResId = item.icon
    val lottieResId = item.lottie

    // The graphicsLayer scale changes only drawing, not layout size, so shrinking does not move
    // neighbouring items. clip = false lets the bulb and badge draw past the wrapper bounds.
    Box(
        modifier = modifier.size(narrow.imageWrapperWidth, narrow.imageWrapperHeight)
            .graphicsLayer {
                clip = false
                scaleX = scale.value
                scaleY = scale.value
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // The icon wins when both resources are set. When neither is set, nothing is drawn here,
        // but the bulb and badge can still appear.
        when {
            iconResId != null -> Icon(
                narrow = narrow,
                style = style,
                selected = selected,
                iconResId = iconResId,
            )
            lottieResId != null -> Lottie(
                narrow = narrow,
                style = style,
                selected = selected,
                lottieResId = lottieResId,
            )
        }

        // Bulb is a BoxScope extension so it can align itself inside this wrapper box.
        if (item.withBulb) Bulb(narrow = narrow)

        // A blank string such as " " hides the badge, the same as null.
        if (!badgeText.isNullOrBlank()) TextBadge(narrow = narrow, badgeText = badgeText)
    }
}

@Composable
private fun Icon(narrow: DsTabBarItem.Narrow,
                 style: DsTabBarItem.Style.BaseStyle,
                 selected: Boolean,
                 iconResId: Int,
                 modifier: Modifier = Modifier.recomposeTrafficLight()
) {
    // The tint reuses the caption text color, so the icon and the caption always share the color
    // for the selected state.
    Image(
        painter= painterResource(id = iconResId),
        contentDescription = null,
        colorFilter = ColorFilter.tint(style.captionTextColorByState(selected)),
        modifier = modifier.size(narrow.iconWidth, narrow.iconHeight)
    )
}

@Composable
private fun Lottie(narrow: DsTabBarItem.Narrow,
                   style: DsTabBarItem.Style.BaseStyle,
                   selected: Boolean,
                   lottieResId: Int,
                   modifier: Modifier = Modifier.recomposeTrafficLight()
) {
    val iconComposition = rememberLottieComposition(LottieCompositionSpec.RawRes(lottieResId))
    // The animation loops forever and plays whether or not the tab is selected.
    val iconProgress = animateLottieCompositionAsState(
        iconComposition.value,
        iterations = LottieConstants.IterateForever,
        isPlaying = true
    )
    // Every layer is recolored through the "**" key path with this color. The color's alpha is
    // also applied separately through the alpha modifier.
    val lottieColor = style.lottieColorByState(selected)

    LottieAnimation(
        composition = iconComposition.value,
        progress = { iconProgress.progress },
        modifier = modifier.size(narrow.lottieWidth, narrow.lottieHeight).alpha(lottieColor.alpha),
        dynamicProperties = LottieDynamicProperties(
            listOf(
                LottieDynamicProperty(
                    property = LottieProperty.COLOR_FILTER,
                    value = SimpleColorFilter(lottieColor.toArgb()),
                    keyPath = KeyPath("**")
                )
            )
        )
    )
}

@Composable
private fun BoxScope.Bulb(narrow: DsTabBarItem.Narrow, modifier: Modifier = Modifier.recomposeTrafficLight()) {
    // The bulb is positioned by gravity inside the wrapper box, and its x and y offsets are
    // derived from the same gravity values.
    DsKitBulb(
        modifier = modifier
            .wrapContentSize()
            .align(gravityToAlignment(narrow.bulbGravityX, narrow.bulbGravityY))
            .offset(
                x = toOffsetWithGravity(narrow.bulbOffsetX, narrow.bulbGravityX),
                y = toOffsetWithGravity(narrow.bulbOffsetY, narrow.bulbGravityY)
            ),
        isShadowEnabled = narrow.bulbIsShadowEnabled,
        size = narrow.bulbSizeData,
        style = narrow.bulbStyleData,
        testTag = ""
    )
}

@Composable
fun TextBadge(narrow: DsTabBarItem.Narrow, badgeText: String, modifier: Modifier = Modifier.recomposeTrafficLight()) {
    // The badge is not explicitly aligned, so it starts at the wrapper's TopStart content
    // alignment before its gravity-based offset is applied.
    DsKitTextBadge(
        badgeText = badgeText,
        badgeSizeIn = narrow.textBadgeSizeData,
        badgeStyleIn = narrow.textBadgeStyleData,
        "",
        modifier = modifier
            .wrapContentSize()
            .offset(
                x = toOffsetWithGravity(narrow.textBadgeOffsetX, narrow.textBadgeGravityX),
                y = toOffsetWithGravity(narrow.textBadgeOffsetY, narrow.textBadgeGravityY)
            ),
    )
}

@Composable
private fun Caption(narrow: DsTabBarItem.Narrow,
                    size: DsTabBarItem.Size.BaseSize,
                    style: DsTabBarItem.Style.BaseStyle,
                    selected: Boolean,
                    caption: String,
                    modifier: Modifier = Modifier
) {
    // When the size defines no caption typography, DsTypo.marynae is used. The height is fixed by
    // the size, and maxLines caps the wrapped text.
    DsKitTextView(
        typo = size.captionTypo ?: DsTypo.marynae,
        color = style.captionTextColorByState(selected),
        "",
        modifier = modifier
            .padding(top = narrow.captionOffsetTop)
            .height(size.captionHeight),
        text = caption,
        maxLines = size.captionLineCount,
        alignment = null,
    )
}

@Composable
fun AnimateClick(
    shouldAnimate: MutableState<Boolean>,
    onItemClick: () -> Unit,
    scale: Animatable<Float, AnimationVector1D>
) {
    // Remembered per call site. It marks a press animation in progress, and a run that sees it set
    // exits early.
    val isAnimating = remember { mutableStateOf(false) }

    // The effect restarts each time shouldAnimate.value changes. Because the value only changes on
    // a false-to-true flip, repeated clicks during a run are ignored. The flip back to false at
    // the end also starts a run, which exits at the first check.
    LaunchedEffect(shouldAnimate.value) {
        // Handles the run triggered by the reset to false, and any run that starts while another
        // is marked active. Clearing the flag leaves the next click able to flip it to true again.
        if (!shouldAnimate.value || isAnimating.value) {
            shouldAnimate.value = false
            return@LaunchedEffect
        }
        isAnimating.value = true

        // Shrinking to 0.8f takes 200ms. With the 100ms pause and the 200ms restore, one press
        // lasts about 500ms.
        scale.animateTo(
            targetValue = 0.8f,
            animationSpec = tween(
                durationMillis = 200,
                easing = EaseIn
            )
        )

        // The callback fires at the smallest scale, about 200ms after the click and before the
        // image grows back.
        onItemClick()

        delay(100)

        scale.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = 200,
                easing = EaseOut
            )
        )

        // isAnimating is cleared before shouldAnimate. Clearing shouldAnimate changes the effect
        // key, and the run it starts must not find a stale active mark.
        isAnimating.value = false
        shouldAnimate.value = false
    }
}
