/*
 * Wraps a Navbar call in a @Composable () -> Unit object, so the whole navbar, with all of its
 * settings, can be passed wherever a content lambda is expected. Every value is captured at
 * construction and forwarded unchanged. contentOffset is a MutableState shared with the caller, so
 * changes to it reach Navbar without a new instance.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import ru.valvonex.uikit.compose.ImmutableArray

internal class NavbarSurfaceBody(
    private val controlData: ControlBlockData,
    private val collapsableContent: ImmutableArray<NavbarContent>,
    private val alwaysExpandedContent: ImmutableArray<NavbarContent>,
    private val testTag: String,
    private val contentOffset: MutableState<Dp>,
    private val windowInsets: NavbarInsets,
    private val scrollBehavior: TopAppBarScrollBehavior,
    private val shouldUseInsets: Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Every recomposition repeats this call with the same captured values. Only contentOffset
        // can change between calls, through its state; changing anything else needs a new object.
        Navbar(
            controlData = controlData,
            collapsableContent = collapsableContent,
            alwaysExpandedContent = alwaysExpandedContent,
            testTag = testTag,
            contentOffset = contentOffset,
            windowInsets = windowInsets,
            scrollBehavior = scrollBehavior,
            shouldUseInsets = shouldUseInsets
        )
    }
}
