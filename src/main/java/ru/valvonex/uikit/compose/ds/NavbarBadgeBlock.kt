/*
 * Info block with badge text and an optional icon that is null by default.
 */
package ru.valvonex.uikit.compose.ds

import ru.valvonex.uikit.utils.SoleaItem

data class NavbarBadgeBlock(
    val badgeText: String,
    val icon: SoleaItem? = null
) : NavBarControlBlockInfoBlock
