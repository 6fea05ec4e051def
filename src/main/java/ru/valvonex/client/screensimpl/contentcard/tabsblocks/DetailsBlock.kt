/*
 * Supplies a lazy-list item body that draws nothing but a fixed 32 dp vertical gap.
 */
package ru.valvonex.client.screensimpl.contentcard.tabsblocks

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Same height as the additional materials and watch-also spacers.
 */
internal val detailsSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(32.dp))
}
