package ru.valvonex.uikit.compose.ds.textarea

import androidx.compose.runtime.Immutable

/**
 * Created on first access, then the same instance is reused.
 */
@Immutable
data class DsKitTextAreaSettings(
    val placeholder: String = "",
    val caption: String? = null,
    val hasCaption: Boolean = true,
    val isEnabled: Boolean = true,
    val onButtonClick: () -> Unit = {}
) {
    companion object {
        val default by lazy { DsKitTextAreaSettings() }
    }
}
