/*
 * Groups four integer column values for the settings layout's tabs, pager, gradient and
 * background; only gradientColumn may be null.
 */
package ru.valvonex.client.screensimpl.player.settings

import androidx.compose.runtime.Immutable

@Immutable
data class PlayerSettingsColumnSpec(
    val tabsColumn: Int,
    val pagerColumn: Int,
    val gradientColumn: Int?,
    val backgroundColumn: Int,
)
