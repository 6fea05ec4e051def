package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier

/**
 * Добавляет к модификатору отступ по window insets навбара.
 */
private fun navbarInsetsPadding(windowInsets: NavbarInsets): (Modifier) -> Modifier =
    { modifier -> modifier.windowInsetsPadding(windowInsets.insets) }
