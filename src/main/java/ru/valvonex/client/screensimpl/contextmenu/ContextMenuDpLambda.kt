package ru.valvonex.client.screensimpl.contextmenu

import androidx.compose.ui.unit.Dp

/**
 * Возвращает сохранённое значение в виде Dp.
 */
internal class ContextMenuDpLambda(private val dp: Float) : Function0<Dp> {
    override operator fun invoke(): Dp {
        // The value is fixed at construction, so every call returns the same Dp.
        return Dp(dp)
    }
}
