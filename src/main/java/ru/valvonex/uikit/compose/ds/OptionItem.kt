/*
 * Pairs an optional option with a skip flag and caption.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable

@Immutable
data class OptionItem(
    val option: OptionData? = null,
    val isSkip: Boolean = false,
    val skipCaption: String? = null,
)
