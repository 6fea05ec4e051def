package ru.valvonex.pages.compose

import dev.chrisbanes.snapper.SnapperLayoutInfo

/** Always snaps to the proposed target index. */
internal val SnapperTargetOffset: SnapperLayoutInfo.(
    currentVisibleItemIndex: Int,
    targetItemIndex: Int,
) -> Int = { _, targetItemIndex -> targetItemIndex }
