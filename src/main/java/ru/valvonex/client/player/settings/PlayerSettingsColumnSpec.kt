/*
 * Immutable holder of the integer column values for tabs, pager, an optional gradient and
 * background; only this module can construct it.
 */
package ru.valvonex.client.player.settings

import androidx.compose.runtime.Immutable

@Immutable
data class PlayerSettingsColumnSpec internal constructor(
    val tabsColumn: Int,
    val pagerColumn: Int,
    val gradientColumn: Int?,
    val backgroundColumn: Int,
)
