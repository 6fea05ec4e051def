package ru.valvonex.uikit.compose.ds

/**
 * hasSubtitle is a separate flag, so supplying a subtitle alone does not set it.
 */
data class NavbarHeaderBlock(
    val title: String,
    val subtitle: String = "",
    val hasSubtitle: Boolean = false,
) : NavBarControlBlockInfoBlock
