package ru.valvonex.client.screensimpl.contentcard.tabsblocks

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

@Composable
internal fun SeasonsBlock(
    state: SeasonsBlockState, childGridType: GridType, paddingStartEnd: Dp, screenWidth: Dp
) {
}
