package ru.valvonex.uikit.compose.custom

import androidx.compose.ui.unit.Dp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollableTabData(
    private val scrollState: androidx.compose.foundation.ScrollState,
    private val screenWidth: Dp,
    private val coroutineScope: CoroutineScope,
) {
    var selectedTab: Int? = null

    /**
     * Each call starts a new animated scroll in coroutineScope, and a newer scroll on the same
     * ScrollState cancels the running one.
     */
    fun onLaidOut(calculatedOffset: Int) {
        coroutineScope.launch {
            scrollState.animateScrollTo(
                value = calculatedOffset,
                animationSpec = ScrollableTabRowScrollSpec,
            )
        }
    }
}
