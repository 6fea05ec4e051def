/*
 * Carries a set of window insets together with the shouldUseInsets flag.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Immutable

@Immutable
data class NavbarInsets(
    val insets: WindowInsets,
    val shouldUseInsets: Boolean,
)
