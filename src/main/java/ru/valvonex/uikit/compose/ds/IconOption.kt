/*
 * Wraps a SoleaItem so it can be used as an OptionData.
 */
package ru.valvonex.uikit.compose.ds

import ru.valvonex.uikit.utils.SoleaItem

data class IconOption(
    val soleaItem: SoleaItem
) : OptionData
