package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Immutable

/**
 * Результат необходимости показа и готовности данных для блока.
 */
@Immutable
internal data class VisibilityResult(
    val isVisible: Boolean,
    val isLoaded: Boolean,
)
