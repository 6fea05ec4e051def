/*
 * Snapper item-offset callback that returns 0 for any item, including null.
 */
package ru.valvonex.client.screensimpl.infinity

import dev.chrisbanes.snapper.SnapperLayoutInfo
import dev.chrisbanes.snapper.SnapperLayoutItemInfo

private val SnapperZeroOffset: SnapperLayoutInfo.(SnapperLayoutItemInfo?) -> Int = { 0 }
