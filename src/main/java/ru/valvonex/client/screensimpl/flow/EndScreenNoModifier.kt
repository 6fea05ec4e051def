package ru.valvonex.client.screensimpl.flow

import androidx.compose.ui.Modifier

/**
 * Функция-заглушка. Возвращает пустой модификатор, игнорируя переданный.
 */
internal object EndScreenNoModifier : (Modifier) -> Modifier {
    /**
     * Any width or other settings in the argument are dropped.
     */
    override operator fun invoke(modifier: Modifier): Modifier = Modifier // Безусловно возвращаем дефолтный модификатор.
}
