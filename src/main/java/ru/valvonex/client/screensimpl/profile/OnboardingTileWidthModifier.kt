/*
 * A modifier transform that appends the width from the given TileParams; the onboarding tile
 * passes it to conditional as the ifFalse branch.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier

internal class OnboardingTileWidthModifier(private val onboardingParams: TileParams) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier =
        modifier.width(onboardingParams.width)
}
