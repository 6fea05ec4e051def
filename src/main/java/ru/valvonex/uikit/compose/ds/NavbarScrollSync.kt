/*
 * Keeps a top app bar scroll behavior's heightOffsetLimit equal to the control-block height minus
 * the total navbar height. For example, heights of 56 and 200 px give a limit of -144, so the bar
 * can collapse by at most 144 px.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlin.jvm.internal.Ref

/**
 * Синхронизация heightOffsetLimit у scrollBehavior с разницей
 * высоты контрол-блока и общей высоты навбара.
 */
@Composable
private fun NavbarScrollSync(
    scrollBehavior: TopAppBarScrollBehavior?,
    controlBlockHeightPx: Ref.FloatRef,
    totalBlockHeightPx: Ref.FloatRef,
) {
    // The Ref holders are not observable state, so a changed height restarts the effect only on a
    // later recomposition.
    LaunchedEffect(controlBlockHeightPx.element, totalBlockHeightPx.element) {
        // With a null scrollBehavior the check is always unequal, but the safe-call assignment
        // then does nothing.
        if (scrollBehavior?.state?.heightOffsetLimit != controlBlockHeightPx.element - totalBlockHeightPx.element) {
            scrollBehavior?.state?.heightOffsetLimit = controlBlockHeightPx.element - totalBlockHeightPx.element
        }
    }
}
