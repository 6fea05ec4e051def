/*
 * Builds the two-row body of a collapsing top app bar from two TopAppBarLayout calls. The top row
 * has a fixed pinned height and carries the navigation icon, actions and centred small title. The
 * bottom row shows the start-aligned title with its content, and its height shrinks as the scroll
 * behavior's height offset changes. All sizes are read from the `.element` of the Ref holders
 * passed in, so the caller must fill them in before this runs. Colors, alphas and semantics flags
 * are passed through unchanged.
 */
package ru.valvonex.uikit.compose.custom.customtopbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import kotlin.jvm.internal.Ref

/**
 * Both rows take the same three content colors. The top row pads for every inset side, while the
 * bottom row pads only the horizontal sides. Both rows clip to their bounds, so a bottom row that
 * is shrinking cuts off its title instead of drawing over content below. The bottom row gets empty
 * navigation and actions slots. Only that row receives titleBottomPaddingPx; the top row uses
 * zero.
 */
@Composable
private fun TwoRowsTopAppBarContent(
    hasBranding: Boolean,
    windowInsets: WindowInsets,
    colors: TopAppBarColors,
    pinnedHeightPx: Ref.FloatRef,
    smallTitle: @Composable () -> Unit,
    topTitleAlpha: Float,
    hideTopRowSemantics: Boolean,
    navigationIcon: @Composable () -> Unit,
    actionsRow: @Composable () -> Unit,
    maxHeightPx: Ref.FloatRef,
    scrollBehavior: TopAppBarScrollBehavior?,
    titleWithContent: @Composable () -> Unit,
    bottomTitleAlpha: Float,
    titleBottomPaddingPx: Ref.IntRef,
    hideBottomRowSemantics: Boolean,
) {
    // With branding, a Box puts both rows at the same top-start origin, so the bottom row overlaps
    // the top one. Without branding, a Column stacks the bottom row under the top row. In both
    // cases the bottom height is max minus pinned plus heightOffset. For example, with max 300,
    // pinned 112 and offset -50 it is 138 px, and a null scroll behavior uses offset 0, giving the
    // full 188.
    if (hasBranding) {
        // Both rows are stacked inside a Box
        Box {
            // Top row: small title with navigation icon and actions
            TopAppBarLayout(
                heightPx = pinnedHeightPx.element,
                navigationIconContentColor = colors.navigationIconContentColor,
                titleContentColor = colors.titleContentColor,
                actionIconContentColor = colors.actionIconContentColor,
                title = smallTitle,
                titleAlpha = topTitleAlpha,
                titleVerticalArrangement = Arrangement.Center,
                titleHorizontalArrangement = Arrangement.Center,
                titleBottomPadding = 0,
                hideTitleSemantics = hideTopRowSemantics,
                navigationIcon = navigationIcon,
                modifier = Modifier
                    .windowInsetsPadding(windowInsets)
                    .clipToBounds(),
                actions = actionsRow,
            )
            // Bottom row: title with content, height follows the scroll offset
            TopAppBarLayout(
                heightPx = maxHeightPx.element - pinnedHeightPx.element + (scrollBehavior?.state?.heightOffset ?: 0f),
                navigationIconContentColor = colors.navigationIconContentColor,
                titleContentColor = colors.titleContentColor,
                actionIconContentColor = colors.actionIconContentColor,
                title = titleWithContent,
                titleAlpha = bottomTitleAlpha,
                titleVerticalArrangement = Arrangement.Top,
                titleHorizontalArrangement = Arrangement.Start,
                titleBottomPadding = titleBottomPaddingPx.element,
                hideTitleSemantics = hideBottomRowSemantics,
                navigationIcon = {},
                modifier = Modifier
                    .windowInsetsPadding(windowInsets.only(WindowInsetsSides.Horizontal))
                    .clipToBounds(),
                actions = {},
            )
        }
    } else {
        // Both rows are placed one below the other
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Top row: small title with navigation icon and actions
            TopAppBarLayout(
                heightPx = pinnedHeightPx.element,
                navigationIconContentColor = colors.navigationIconContentColor,
                titleContentColor = colors.titleContentColor,
                actionIconContentColor = colors.actionIconContentColor,
                title = smallTitle,
                titleAlpha = topTitleAlpha,
                titleVerticalArrangement = Arrangement.Center,
                titleHorizontalArrangement = Arrangement.Center,
                titleBottomPadding = 0,
                hideTitleSemantics = hideTopRowSemantics,
                navigationIcon = navigationIcon,
                modifier = Modifier
                    .windowInsetsPadding(windowInsets)
                    .clipToBounds(),
                actions = actionsRow,
            )

            // Bottom row: title with content, height follows the scroll offset
            TopAppBarLayout(
                heightPx = maxHeightPx.element - pinnedHeightPx.element + (scrollBehavior?.state?.heightOffset ?: 0f),
                navigationIconContentColor = colors.navigationIconContentColor,
                titleContentColor = colors.titleContentColor,
                actionIconContentColor = colors.actionIconContentColor,
                title = titleWithContent,
                titleAlpha = bottomTitleAlpha,
                titleVerticalArrangement = Arrangement.Top,
                titleHorizontalArrangement = Arrangement.Start,
                titleBottomPadding = titleBottomPaddingPx.element,
                hideTitleSemantics = hideBottomRowSemantics,
                navigationIcon = {},
                modifier = Modifier
                    .windowInsetsPadding(windowInsets.only(WindowInsetsSides.Horizontal))
                    .clipToBounds(),
                actions = {},
            )
        }
    }
}
