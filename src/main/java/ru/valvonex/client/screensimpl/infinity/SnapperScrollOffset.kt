/*
 * Snapper callback that ignores the fling velocity and returns flingStartPx unchanged.
 */
package ru.valvonex.client.screensimpl.infinity

import dev.chrisbanes.snapper.SnapperLayoutInfo

private val SnapperScrollOffset: SnapperLayoutInfo.(flingVelocityPxPerMs: Int, flingStartPx: Int) -> Int =
  { _, flingStartPx -> flingStartPx }
