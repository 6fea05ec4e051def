/*
 * Draws a Navbar whose info block alpha comes from an animation held in switchableNavbarSettings.
 * All other captured values are passed through unchanged. Unlike NavbarSurfaceBody, it calls
 * Navbar without a contentOffset.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import ru.valvonex.uikit.compose.ImmutableArray

internal class SwitchableNavbarBody(
    private val controlData: ControlBlockData,
    private val switchableNavbarSettings: SwitchableNavbarSettings,
    private val collapsableContent: ImmutableArray<NavbarContent>,
    private val alwaysExpandedContent: ImmutableArray<NavbarContent>,
    private val testTag: String,
    private val windowInsets: NavbarInsets,
    private val scrollBehavior: TopAppBarScrollBehavior,
    private val shouldUseInsets: Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The current animated alpha is read each time this body composes, so it reflects the
        // animation's value at that moment.
        val infoBlockAlpha = switchableNavbarSettings.infoBlockAlphaAnimation.value

        // copy changes only infoBlockAlpha and leaves the captured ControlBlockData as given, so
        // each composition builds its control data from the same base.
        Navbar(
            controlData = controlData.copy(infoBlockAlpha = infoBlockAlpha),
            collapsableContent = collapsableContent,
            alwaysExpandedContent = alwaysExpandedContent,
            testTag = testTag,
            windowInsets = windowInsets,
            scrollBehavior = scrollBehavior,
            shouldUseInsets = shouldUseInsets
        )
    }
}
