/*
 * Draws the navbar on a full-width transparent Surface whose shadow, background fill and backdrop
 * blur come from one of two styles, picked by switchableNavbarSettings.isInSecondaryState. The
 * blur radius lives in a remembered Animatable that a LaunchedEffect animates whenever that flag
 * flips. Both branches convert its current px value to dp and pass it to bgBlurAbove. The inner
 * Navbar gets a copy of controlData carrying the settings' current info block alpha.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import ru.valvonex.dskt.generated.organism.DsNavbar
import ru.valvonex.uikit.compose.BlurState
import ru.valvonex.uikit.compose.BlurStyle
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.bgBlurAbove
import ru.valvonex.uikit.compose.coloredShadow
import ru.valvonex.uikit.compose.withBackground
import ru.valvonex.uikit.utils.getNavbarDefaultFillColor

@Composable
public fun SwitchableNavbarSurface(
    styleIn: DsNavbar.Style.BaseStyle,
    controlData: ControlBlockData,
    collapsableContent: ImmutableArray<NavbarContent>,
    alwaysExpandedContent: ImmutableArray<NavbarContent>,
    switchableNavbarSettings: SwitchableNavbarSettings,
    testTag: String?,
    customStyle: CustomDsNavbarStyle? = null,
    windowInsets: NavbarInsets,
    blurState: BlurState,
    scrollBehavior: TopAppBarScrollBehavior?,
    shouldUseInsets: Boolean,
) {

    val isInSecondaryState = switchableNavbarSettings.isInSecondaryState
    val style = styleIn
    // The secondary state uses the custom style's straightStateStyle when one is given; with no
    // customStyle both states share styleIn, and only the blur radius and the alpha differ.
    val secondaryStyle = customStyle?.straightStateStyle ?: styleIn
    val density = LocalDensity.current

    // Target radii: the secondary state blurs with blurState's clip radius, the other state with 0
    // px.
    val bgBlurRadiusPx = blurState.style.clipRadiusPx
    val bgBlurSecondaryRadiusPx = 0f

    // Seeded from the state at first composition, so nothing animates on entry; remember has no
    // keys, so a later change to blurState's radius only takes effect as a new target on the next
    // state flip.
    val blurRadiusAnimation = remember {
        Animatable(
            if (isInSecondaryState) bgBlurRadiusPx else bgBlurSecondaryRadiusPx
        )
    }

    // Keyed on the flag: a flip cancels any running animation and starts a new tween from the
    // current radius, e.g. reversing halfway through a switch starts from the midpoint value
    // rather than an end point.
    LaunchedEffect(isInSecondaryState) {
        // Clamps the animated radius so it never goes below 0 px.
        blurRadiusAnimation.updateBounds(lowerBound = 0f)
        val targetValue = if (isInSecondaryState) bgBlurRadiusPx else bgBlurSecondaryRadiusPx
        blurRadiusAnimation.animateTo(
            targetValue = targetValue,
            animationSpec = tween(durationMillis = switchableNavbarSettings.switchAnimationDuration)
        )
    }

    // Transparent Surface carries shadow, background and blur of the current state's style
    if (isInSecondaryState) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .coloredShadow(secondaryStyle.shadow)
                .withBackground(
                    secondaryStyle.getNavbarDefaultFillColor(),
                    secondaryStyle.fillGradient
                )
                .bgBlurAbove(
                    blurState,
                    BlurStyle(
                        clipRadius = with(density) { blurRadiusAnimation.value.toDp() }
                    )
                ),
            color = Color.Transparent,
        ) {
            // The alpha is put into a copy of controlData, so the caller's ControlBlockData is
            // left unchanged.
            val alpha = switchableNavbarSettings.infoBlockAlphaAnimation.value
            Navbar(
                controlData = controlData.copy(infoBlockAlpha = alpha),
                collapsableContent = collapsableContent,
                alwaysExpandedContent = alwaysExpandedContent,
                testTag = testTag,
                windowInsets = windowInsets,
                scrollBehavior = scrollBehavior,
                shouldUseInsets = shouldUseInsets
            )
        }
    } else {
        // Same as the secondary branch, but with styleIn's shadow, fill color and gradient.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .coloredShadow(style.shadow)
                .withBackground(style.getNavbarDefaultFillColor(), style.fillGradient)
                .bgBlurAbove(
                    blurState,
                    BlurStyle(
                        clipRadius = with(density) { blurRadiusAnimation.value.toDp() }
                    )
                ),
            color = Color.Transparent
        ) {
            val alpha = switchableNavbarSettings.infoBlockAlphaAnimation.value
            Navbar(
                controlData = controlData.copy(infoBlockAlpha = alpha),
                collapsableContent = collapsableContent,
                alwaysExpandedContent = alwaysExpandedContent,
                testTag = testTag,
                windowInsets = windowInsets,
                scrollBehavior = scrollBehavior,
                shouldUseInsets = shouldUseInsets
            )
        }
    }
}
