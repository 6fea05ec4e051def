package ru.valvonex.pages.compose

import dev.chrisbanes.snapper.SnapperLayoutInfo
import dev.chrisbanes.snapper.SnapperLayoutItemInfo

/** Snaps every item at its start edge. */
internal val ZeroSnapOffset: SnapperLayoutInfo.(item: SnapperLayoutItemInfo) -> Int = { 0 }
