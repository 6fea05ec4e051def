/*
 * Sealed marker for nav bar control block info blocks, so every implementation must sit in this
 * module and package.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable

@Immutable
sealed interface NavBarControlBlockInfoBlock
