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
    /** The settings under the names the quiz screen gives them: hint, help message, whether to show it, enabled. */
    constructor(hint: String, helpMessage: String?, showRemaining: Boolean, enabled: Boolean) :
        this(placeholder = hint, caption = helpMessage, hasCaption = showRemaining, isEnabled = enabled)

    companion object {
        val default by lazy { DsKitTextAreaSettings() }
    }
}
